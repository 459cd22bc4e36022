/*
 * Reports an initialization failure to an Audience Network init listener. When run, it wraps the
 * stored throwable in an error InitResult and passes it to the listener.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorRunnable implements Runnable {
    public final AudienceNetworkAds.InitListener listener;
    public final Throwable error;

    public InitErrorRunnable(AudienceNetworkAds.InitListener listener, Throwable throwable) {
        this.listener = listener;
        this.error = throwable;

    }

    @Override
    public final void run() {

        AudienceNetworkAds.InitResult result;
        final AudienceNetworkAds.InitListener initListener = this.listener;
        // Failure still arrives through onInitialized, the only listener callback this runnable
        // makes.
        result = DynamicLoaderFactory.createErrorInitResult(this.error);
        initListener.onInitialized(result);
        return;
    }
}
