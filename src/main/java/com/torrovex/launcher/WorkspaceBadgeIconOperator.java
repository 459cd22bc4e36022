/*
 * Refreshes app icon badges for a set of changed packages. Each icon's package and user are loaded
 * into one shared key and looked up in updatedBadges. The container of each refreshed icon goes
 * into folderIds for the folder pass.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.view.View;

import com.torrovex.launcher.util.PackageUserKey;

import java.util.HashSet;
import java.util.Set;

/**
 * The first pass of a badge update: an app icon of a package whose badge changed, or the dock's
 * phone app (whose missed calls come as notifications), shows its badge again; the folders that
 * hold such an app are noted for the second pass.
 */
final class WorkspaceBadgeIconOperator implements Workspace$ItemOperator {
    /**
     * One instance is overwritten for every icon, so it acts as a reusable lookup key. After the
     * walk it holds only the last icon's values.
     */
    final PackageUserKey packageUserKey;
    final Set<PackageUserKey> updatedBadges;
    final String[] phoneApp;
    final HashSet<Long> folderIds;

    public WorkspaceBadgeIconOperator(PackageUserKey packageUserKey, Set updatedBadges, String[] phoneApp, HashSet folderIds) {
        this.packageUserKey = packageUserKey;
        this.updatedBadges = updatedBadges;
        this.phoneApp = phoneApp;
        this.folderIds = folderIds;
    }

    @Override
    public boolean evaluate(View view, ItemInfo info) {
        ComponentName cn = info == null ? null : info.getTargetComponent();
        if (!(info instanceof ShortcutInfo) || !(view instanceof BubbleTextView) || cn == null) {
            return false;
        }
        packageUserKey.mPackageName = cn.getPackageName();
        packageUserKey.mUser = info.user;
        // phoneApp must hold the package at [0] and the class at [1]. A null array or one shorter
        // than two disables the phone match.
        boolean phone = phoneApp != null && phoneApp.length > 1
                && cn.getPackageName().equals(phoneApp[0]) && cn.getClassName().equals(phoneApp[1]);
        if (updatedBadges.contains(packageUserKey) || phone) {
            ((BubbleTextView) view).applyBadgeState(info, true);
            // Non-folder containers are added too; they simply match no folder in the second pass.
            folderIds.add(info.container);
        }
        // Never reports a match, so every icon is visited.
        return false;
    }
}
