/*
 * Stand-in for IronSource's mediation SDK entry point (ads SDK, not served here): the activity
 * lifecycle calls that the settings screen makes. No ads are loaded, so there is nothing to pause
 * or resume.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    private IronSource() {
    }

    /**
     * Empty in this stub; the SDK tracks activity lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
