/*
 * Static helpers whose only shared state is the desktop-lock unlock time, which the lock dialog
 * sets and the five-minute check reads. The other helpers open a store link, read the two purchase
 * flags from the launcher's settings, and read theme and night-mode colours. They also check
 * whether a package is installed and whether usage access is granted.
 */
package com.torrovex.launcher.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Process;

import unnamed.DisplayUtils;
import unnamed.PrefsStore;

/**
 * Theme and device helpers shared by the settings screens and the launcher.
 */
public final class Themes {

    private Themes() {
    }

    /** Opens the link in Google Play, else in any app that shows it; a toast when none can. */
    public static void gotoGooglePlayByUrl(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        // Pinning the package first sends the link to that store app; if no activity there takes
        // it, the package is cleared so that any app that views the URI may open it.
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException e2) {
                android.widget.Toast.makeText(context, com.welrovan.oreo.R.string.no_google_play_toast, android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** When the locked desktop was last unlocked for editing. */
    private static long sLastUnlockTime;

    /** Whether the last unlock of the locked desktop is more than five minutes old. */
    public static boolean isUnlockOver5Minute() {
        // 5 * 60 * 1000L is 300000 ms, and the long literal keeps the product in long.
        // sLastUnlockTime starts at 0 and only the dialog's unlock button sets it, so this is true
        // until the first unlock. After an unlock at time t it turns true again just after t +
        // 300000.
        return System.currentTimeMillis() - sLastUnlockTime > 5 * 60 * 1000L;
    }

    /** Tells that the desktop is locked; unlocking lets it be edited for five minutes. */
    public static void showDesktopLockDialog(com.torrovex.launcher.Launcher launcher) {
        // Only the unlock button changes state, by recording the current time; cancel leaves the
        // previous unlock time as it was.
        new androidx.appcompat.app.AlertDialog.Builder(launcher)
                .setTitle(com.welrovan.oreo.R.string.pref_desktop_lock_title)
                .setMessage(com.welrovan.oreo.R.string.desktop_lock_dialog_message)
                .setPositiveButton(com.welrovan.oreo.R.string.desktop_lock_dialog_unlock,
                        (dialog, which) -> sLastUnlockTime = System.currentTimeMillis())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * True once the store has confirmed a purchase of prime (the one-time key) or a running
     * subscription; the purchase screen records both in the launcher's settings.
     */
    public static boolean isPrimeUser(Context context) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        String name = PrefsStore.getPrefsName(context);
        // Either flag set to true is enough; each one reads as false when the store holds no value
        // for it under the settings name.
        return prefs.getBoolean(name, "is_purchased", false) || prefs.getBoolean(name, "is_sub_user", false);
    }

    /** The colour the theme gives the attribute, 0 when it gives none. */
    public static int getAttrColor(Context context, int attr) {
        // Resolves the single attribute against the context's theme. recycle returns the
        // TypedArray, so it must come after the colour has been read.
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    /** The MIUI version, -1 on other systems. */
    public static int getMiuiVersion() {
        return DisplayUtils.getMiuiVersion();
    }

    public static boolean isInstalledPackage(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * In night mode the dark colour of the given kind (1 text, 2 background), otherwise -1
     * (Color.WHITE), which callers read as "no dark-mode colour".
     */
    public static int getDarkModeColor(Context context, int kind) {
        // Masks uiMode down to its night bits; any value other than night-yes, including
        // undefined, counts as day.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (night != Configuration.UI_MODE_NIGHT_YES) {
            return Color.WHITE;
        }
        // Any kind other than 1 gets the background colour, not only kind 2.
        return kind == 1 ? 0xFFE0E0E0 : 0xFF121212;
    }

    public static boolean hasUsageStatsPermission(Context context) {
        // With no AppOpsManager there is no answer, and that is reported as not allowed.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        // Asks about the usage-stats op for this app's own uid and package; only MODE_ALLOWED
        // returns true, and every other mode returns false.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
