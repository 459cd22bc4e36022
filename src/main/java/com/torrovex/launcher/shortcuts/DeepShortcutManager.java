/*
 * Keeps one process-wide instance that queries LauncherApps for pinned deep shortcuts and wraps
 * each result in ShortcutInfoCompat. Each query records whether it succeeded. An empty list alone
 * can mean either none pinned or a failed call, so callers ask wasLastCallSuccess right after to
 * tell which.
 */
package com.torrovex.launcher.shortcuts;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/** Asks LauncherApps for the deep shortcuts pinned to the home screen. */
public class DeepShortcutManager {
    private static DeepShortcutManager sInstance;

    private final LauncherApps mLauncherApps;
    /**
     * Overwritten by every query, so it reflects only the latest call; it is false before any
     * call.
     */
    private boolean mWasLastCallSuccess;

    private DeepShortcutManager(Context context) {
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            // Built on the application context, since the shared instance outlives whichever
            // caller first asked for it.
            sInstance = new DeepShortcutManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean wasLastCallSuccess() {
        return mWasLastCallSuccess;
    }

    /** The shortcuts pinned for the package (all packages when null) and user. */
    public List<ShortcutInfoCompat> queryForPinnedShortcuts(String packageName, UserHandle user) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        if (packageName != null) {
            query.setPackage(packageName);
        }
        List<ShortcutInfoCompat> result = new ArrayList<>();
        try {
            List<ShortcutInfo> shortcuts = mLauncherApps.getShortcuts(query, user);
            if (shortcuts != null) {
                for (ShortcutInfo shortcut : shortcuts) {
                    result.add(new ShortcutInfoCompat(shortcut));
                }
            }
            mWasLastCallSuccess = true;
        } catch (SecurityException | IllegalStateException e) {
            mWasLastCallSuccess = false;
        }
        return result;
    }
}
