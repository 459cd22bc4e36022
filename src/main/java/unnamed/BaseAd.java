/*
 * Abstract base for a loadable ad that can be linked into a chain through next; subclasses supply
 * readiness, the ad object and loading, while this class shares one close listener along the chain
 * and delivers load notifications on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;

public abstract class BaseAd {
    /**
     * Following ad in the chain; setListener recurses through it, so the chain must end in null
     * rather than loop back.
     */
    public BaseAd next;
    public AdCloseListener listener;

    /**
     * loadedAt is compared with System.currentTimeMillis, and -1 marks a value that was never set.
     */
    public long expiresAt = -1;
    public long retryAt = -1;
    public long loadedAt = -1;
    public String source = "fb";
    public String placement = "Boost";
    public String adType = "interstitial";
    public String placementId;
    public String subPlacement;
    public String fallbackPlacement = "none";

    public abstract boolean isReady();

    public void onPrepare(Activity activity) {
        toString();
        int debugLevel = AdConstants.debugLevel;
    }

    public abstract Object getAdObject();

    public abstract void load(Context context);

    /**
     * The rest of the chain is updated first, then this ad, so every linked ad reports to the same
     * listener.
     */
    public final void setListener(AdCloseListener adCloseListener) {
        BaseAd baseAd = this.next;
        if (baseAd != null) {
            baseAd.setListener(adCloseListener);
        }
        this.listener = adCloseListener;
    }

    public final void notifyLoaded() {
        AdFilledRunnable taskRunnable4 = new AdFilledRunnable(this);
        // Runs the callback at once when already on the main thread, otherwise posts it to the
        // main looper, so it always executes there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            taskRunnable4.run();
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(taskRunnable4);
    }

    // an ad that was never loaded, or was loaded more than an hour ago, is stale
    public final boolean isStale() {
        return this.loadedAt < 0 || System.currentTimeMillis() - this.loadedAt > 3600000;
    }

    /**
     * Both load callbacks funnel into notifyLoaded.
     */
    public void onAdLoaded(Ad ad) {
        notifyLoaded();
    }

    public void onAdsLoaded() {
        notifyLoaded();
    }

    @Override
    public final String toString() {
        return " place:" + placement + " source:" + source + " Type:" + adType + " pid:" + placementId;
    }
}
