package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** The eye protection settings in the default preferences: on or off, and the timing window's start and end ("H:M"). */
public final class TimeStorage {
    private TimeStorage() {
    }

    public static boolean isEyeProtectionEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_eye_protection", false);
    }

    public static void setEyeProtectionEnabled(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_eye_protection", enabled).commit();
    }

    public static String getStartTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_start_time", "22:00");
    }

    public static String getEndTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_protection_end_time", "07:00");
    }
}
