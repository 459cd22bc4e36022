/*
 * Holds the AdManager that a rewarded-ad show or close event refers to.
 */
package unnamed;

/**
 * Holds the ad manager whose rewarded ad an event is about (TaskRunnable4 case 3 when it shows,
 * DelayedRunnable case 3 when it closes). Not in the first commit: written from those cases.
 */
public final class AdHolder {
    public final AdManager adManager;

    public AdHolder(AdManager adManager) {
        this.adManager = adManager;
    }
}
