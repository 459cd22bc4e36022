/*
 * Exposes the launcher model's app name comparator through a static method, so callers need no
 * instance.
 */
package com.torrovex.launcher.allapps;

import android.content.Context;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.LauncherModel;

import java.util.Comparator;

/** The drawer's name order of apps. */
public class AppInfoComparator {

    private final Context mContext;

    public AppInfoComparator(Context context) {
        mContext = context;
    }

    public static Comparator<AppInfo> getAppNameComparator() {
        return LauncherModel.getAppNameComparator();
    }
}
