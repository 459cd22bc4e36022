/*
 * Handles the backup app-open ad having been shown. Run with an AppOpenEventListener as its
 * target, it resets the backup slot of that listener's ad manager and counts one daily show.
 */
package unnamed;

/**
 * DelayedRunnable's case 5, carried here while DelayedRunnable stays out of the build: the backup
 * app-open ad was shown, so it is cleared and one daily show counted. Point AppOpenEventListener
 * back at {@code new DelayedRunnable(5, this)} once DelayedRunnable compiles.
 */
public final class BackupAppOpenShownRunnable implements Runnable {
    public final Object target;

    public BackupAppOpenShownRunnable(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        // The constructor does not check the target, so any other type throws ClassCastException
        // here when the runnable runs.
        AppOpenEventListener appOpenEventListener = (AppOpenEventListener) this.target;
        int i3 = AdConstants.classInitValue;
        AdManager adManager3 = appOpenEventListener.adWrapper;
        // Clears the backup ad and uses the same "none" / -1 reset values as case 2, then
        // counts one daily show.
        adManager3.backupAppOpenAd = null;
        adManager3.backupStatus = "none";
        adManager3.expiresAt = -1L;
        AdManager2.incrementDailyCounter(AdManager2.application, "daily_show_ad");
    }
}
