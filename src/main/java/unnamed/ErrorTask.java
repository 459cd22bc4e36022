/*
 * Switches on kind and casts target to that kind's listener. Only kind 3 is handled; any other
 * kind throws an IllegalArgumentException that names it.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

/**
 * An ad's failure handed to the main thread; the kind picks whose. Not in the first commit: written
 * from its caller (kind 3, the backup app-open ad that could not be shown).
 */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final FullScreenContentError error;

    public ErrorTask(int kind, Object target, FullScreenContentError error) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // The backup ad that failed to show is dropped, and its listener told that no ad stays on screen.
                AdManager adManager = ((AppOpenEventListener) target).adWrapper;
                // A null error is logged as "null" instead of throwing.
                AdLog.log("backup app open show failed: " + (error == null ? null : error.getMessage()));
                AppOpenAd ad = adManager.backupAppOpenAd;
                if (ad != null) {
                    // The callback is detached before the field is cleared, so the dropped ad
                    // sends no further events.
                    ad.setAdEventCallback(null);
                    adManager.backupAppOpenAd = null;
                }
                // The status becomes "none" before onFullScreenClosed runs, so that call already
                // finds no backup ad.
                adManager.backupStatus = "none";
                adManager.onFullScreenClosed();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
