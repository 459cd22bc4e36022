/*
 * Does nothing while AdManager2's static application is unset; otherwise it asks the singleton
 * built from that application for the startup ads.
 */
package unnamed;

/** Asks for the ads wanted at startup once the ad manager has had time to load its config. */
public final class DelayedInitTask implements Runnable {
    @Override
    public void run() {
        if (AdManager2.application != null) {
            AdManager2.getInstance(AdManager2.application).requestAdsAtStartup(AdManager2.application);
        }
    }
}
