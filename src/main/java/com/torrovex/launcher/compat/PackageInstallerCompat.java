/*
 * Queries the system PackageInstaller on every call and maps each session's package to its
 * progress. One instance is kept, built from the application context.
 */
package com.torrovex.launcher.compat;

import android.content.Context;
import android.content.pm.PackageInstaller;

import java.util.HashMap;

/** The packages being installed now, with their progress. */
public class PackageInstallerCompat {
    private static PackageInstallerCompat sInstance;

    private final PackageInstaller mInstaller;

    private PackageInstallerCompat(Context context) {
        mInstaller = context.getPackageManager().getPackageInstaller();
    }

    public static synchronized PackageInstallerCompat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PackageInstallerCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Each package with an install session going on, mapped to its progress in percent. */
    public HashMap<String, Integer> updateAndGetActiveSessionCache() {
        // A new map on every call; nothing is stored between calls, despite the method's name.
        HashMap<String, Integer> activePackages = new HashMap<>();
        for (PackageInstaller.SessionInfo info : mInstaller.getAllSessions()) {
            if (info.getAppPackageName() != null) {
                // Progress is a fraction from 0 to 1 scaled to percent and truncated: 0.456
                // becomes 45. A session with no package name is skipped, and when two sessions
                // share a package the later one in the list wins.
                activePackages.put(info.getAppPackageName(), (int) (info.getProgress() * 100));
            }
        }
        return activePackages;
    }
}
