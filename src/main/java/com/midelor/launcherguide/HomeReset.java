/*
 * Opens the home-app settings in a new task. If starting them throws, for instance because no
 * activity handles the action, it opens a chooser over every home activity instead.
 */
package com.midelor.launcherguide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Asks the system to let the user choose the default home app: the system's home settings where
 * there are any, else the home chooser.
 */
public final class HomeReset {

    private HomeReset() {
    }

    public static void reset(Context context) {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser and the intent inside it both carry NEW_TASK, because the given context
            // need not be an activity.
            context.startActivity(Intent.createChooser(home, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The welcome guide's name for reset. */
    public static void a(Context context) {
        reset(context);
    }
}
