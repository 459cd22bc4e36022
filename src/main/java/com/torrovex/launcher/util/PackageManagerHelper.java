/*
 * Answers per-user questions about a package through LauncherApps, plus the device-wide mode flag
 * from PackageManager. getApplicationInfo feeds the two flag checks. getAppLaunchIntent builds a
 * launch intent from the package's activity list.
 */
package com.torrovex.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.List;

/** What the package manager and LauncherApps tell about an installed package. */
public class PackageManagerHelper {
    private final Context mContext;
    private final PackageManager mPm;
    private final LauncherApps mLauncherApps;

    public PackageManagerHelper(Context context) {
        mContext = context;
        mPm = context.getPackageManager();
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    public boolean isSafeMode() {
        return mPm.isSafeMode();
    }

    private ApplicationInfo getApplicationInfo(String packageName, UserHandle user) {
        try {
            // Looked up for the given user, so a package installed only in another profile counts
            // as missing here.
            return mLauncherApps.getApplicationInfo(packageName, 0, user);
        } catch (PackageManager.NameNotFoundException e) {
            // Null makes both flag checks below answer false instead of throwing.
            return null;
        }
    }

    public boolean isAppSuspended(String packageName, UserHandle user) {
        ApplicationInfo info = getApplicationInfo(packageName, user);
        // Tests a single bit of flags; other bits set on the app do not affect the answer.
        return info != null && (info.flags & ApplicationInfo.FLAG_SUSPENDED) != 0;
    }

    public boolean isAppOnSdcard(String packageName, UserHandle user) {
        ApplicationInfo info = getApplicationInfo(packageName, user);
        return info != null && (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }

    /** The intent that starts the package's first launcher activity, or null when it has none. */
    public Intent getAppLaunchIntent(String packageName, UserHandle user) {
        List<LauncherActivityInfo> activities = mLauncherApps.getActivityList(packageName, user);
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        // Only the first listed activity is used when the package has several; NEW_TASK lets the
        // intent be started from any Context.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(activities.get(0).getComponentName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
