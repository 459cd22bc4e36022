/*
 * Refreshes icon badges for a set of changed entries in three steps. First it updates workspace
 * icons, including the apps inside folders. Then it updates folder icons from what that first step
 * collected, and finally the apps view.
 */
package com.torrovex.launcher;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.PackageUserKey;

import java.util.HashSet;
import java.util.Set;

final class UpdateIconBadgesRunnable implements Runnable {
    final Set val$updatedBadges;
    final Launcher launcher;

    public UpdateIconBadgesRunnable(final Launcher launcher, final Set val$updatedBadges) {
        this.launcher = launcher;
        // The same set instance goes to the workspace icon operator and to the apps view.
        this.val$updatedBadges = val$updatedBadges;
    }

    @Override
    public final void run() {
        final Workspace mWorkspace = this.launcher.mWorkspace;
        final PackageUserKey packageUserKey = new PackageUserKey(null);
        final HashSet set = new HashSet();
        // The first pass collects into the set, which the second pass then reads, so the order of
        // the two passes matters.
        mWorkspace.mapOverItems(true, new WorkspaceBadgeIconOperator(packageUserKey, this.val$updatedBadges, UserFonts.initStringData(LauncherPrefs.getStringCustomDefault(mWorkspace.getContext(), "pref_more_missed_call_count_dock_default", "com.android.contacts;com.android.contacts.activities.DialtactsActivity;")), set));
        mWorkspace.mapOverItems(false, new WorkspaceBadgeFolderOperator(mWorkspace, set));
        // The apps view gets the same updated badges as the workspace.
        this.launcher.mAppsView.updateIconBadges(this.val$updatedBadges);
    }
}
