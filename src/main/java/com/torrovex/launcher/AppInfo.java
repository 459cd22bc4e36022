/*
 * Describes one launchable app activity for lists: its component, launch intent, install time and
 * gesture tag. Helpers build a standard launch intent, a key of component and user, and a home
 * screen shortcut.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import com.torrovex.launcher.util.ComponentKey;

/** An installed app's launchable activity, as the app list holds it. */
public class AppInfo extends ItemInfoWithIcon {

    public ComponentName componentName;
    public Intent intent;
    public long firstInstallTime;
    /** The gesture action this entry stands for in the gesture app chooser. */
    public int gestureTag;

    public AppInfo() {
        // Every entry made this way is typed as an application.
        itemType = ITEM_TYPE_APPLICATION;
    }

    /** The intent that starts the activity as the launcher starts apps. */
    public static Intent makeLaunchIntent(ComponentName cn) {
        // NEW_TASK lets the intent start from a non-activity context, and RESET_TASK_IF_NEEDED
        // brings an app already running back to its task's root as a launcher tap would.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        // Returns the stored field, which makeLaunchIntent does not fill, so it is null until
        // something sets it.
        return intent;
    }

    public ComponentKey toComponentKey() {
        return new ComponentKey(componentName, user);
    }

    /** A home screen shortcut for this app. */
    public ShortcutInfo makeShortcut() {
        return new ShortcutInfo(this);
    }
}
