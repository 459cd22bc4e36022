package com.torrovex.launcher.util;

import android.content.Context;

import unnamed.PrefsStore;

/** Theme and account helpers of the launcher. */
public final class Themes {
    private Themes() {
    }

    /**
     * True once the store has confirmed a purchase of prime (the one-time key) or a running
     * subscription; the purchase screen records both in the launcher's settings.
     */
    public static boolean isPrimeUser(Context context) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        String name = PrefsStore.getPrefsName(context);
        return prefs.getBoolean(name, "is_purchased", false) || prefs.getBoolean(name, "is_sub_user", false);
    }
}
