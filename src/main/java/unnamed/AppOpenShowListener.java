/*
 * Passes the shown ad's full-screen events to the manager on the main thread. Showing runs the
 * manager's shown step; dismissal detaches this callback, drops the manager's reference to the ad
 * and then runs the closed step.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;

/** Told the events of its manager's shown app-open ad; handles them on the main thread. */
public final class AppOpenShowListener implements AppOpenAdEventCallback {
    public final AdManager manager;

    public AppOpenShowListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.runOnMainThread(manager, manager::onFullScreenShown);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.runOnMainThread(manager, () -> {
            AppOpenAd ad = manager.appOpenAd;
            if (ad != null) {
                // Detached first, so no later event from this ad reaches the manager after the ad
                // is dropped.
                ad.setAdEventCallback(null);
                manager.appOpenAd = null;
            }
            manager.onFullScreenClosed();
        });
    }
}
