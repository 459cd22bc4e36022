/*
 * Called once the ads SDK has started its adapters; it sets a shared static flag on AdManager2
 * without reading the status it is given.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

/** Marks Google's ads SDK started, after which the ad units may load. */
public final class MobileAdsInitListener implements OnAdapterInitializationCompleteListener {
    @Override
    public void onAdapterInitializationComplete(InitializationStatus initializationStatus) {
        AdManager2.mobileAdsInitialized = true;
    }
}
