/*
 * Starts the Audience Network SDK once, before any of its ad units are used.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/** Starts Facebook's Audience Network ahead of its ad units. */
public final class AdPreloader {
    private AdPreloader() {
    }

    public static void init(Context context) {
        // Initialising only when not yet done makes repeated calls harmless; the application
        // context avoids keeping an activity alive.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context.getApplicationContext());
        }
    }
}
