/*
 * Wraps a framework ShortcutInfo, passing its fields through unchanged and turning it into the
 * launch intent a home-screen shortcut item keeps.
 */
package com.torrovex.launcher.shortcuts;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

/** A deep shortcut as LauncherApps reports it. */
public class ShortcutInfoCompat {
    private final ShortcutInfo mShortcutInfo;

    public ShortcutInfoCompat(ShortcutInfo shortcutInfo) {
        mShortcutInfo = shortcutInfo;
    }

    public String getPackage() {
        return mShortcutInfo.getPackage();
    }

    public String getId() {
        return mShortcutInfo.getId();
    }

    public UserHandle getUserHandle() {
        return mShortcutInfo.getUserHandle();
    }

    public CharSequence getShortLabel() {
        return mShortcutInfo.getShortLabel();
    }

    /** The intent a pinned shortcut item stores: its package and id, for ShortcutKey.fromIntent. */
    public Intent makeIntent() {
        // The user is not stored in the intent, so ShortcutKey.fromIntent must be given it
        // separately; only the package and the id extra round-trip.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory("com.android.launcher3.DEEP_SHORTCUT")
                .setPackage(getPackage())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra(ShortcutKey.EXTRA_SHORTCUT_ID, getId());
    }

    public ShortcutInfo getShortcutInfo() {
        return mShortcutInfo;
    }
}
