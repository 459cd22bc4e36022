/*
 * Removes every item of one package for the running user when the dialog is confirmed. A
 * one-element package set and the user build a single ItemInfoMatcher. The same matcher first
 * picks the background model's items for deletion from the database, then the views to remove from
 * the workspace, so both use the same selection.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;
import android.os.UserHandle;

import com.torrovex.launcher.model.ModelWriter;
import com.torrovex.launcher.util.ItemInfoMatcher;

import java.util.HashSet;

/**
 * On confirm, deletes every item of the package for the current user from the database, then from
 * the workspace.
 */
final class RemoveMissingAppListener implements DialogInterface.OnClickListener {
    final String val$packageName;
    final Launcher launcher;

    public RemoveMissingAppListener(final Launcher launcher, final String val$packageName) {
        this.launcher = launcher;
        this.val$packageName = val$packageName;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Only items of the running user match; the same package under another profile is kept.
        final UserHandle myUserHandle = android.os.Process.myUserHandle();
        final Workspace mWorkspace = this.launcher.mWorkspace;
        final HashSet<String> set = new HashSet<>(1);
        set.add(this.val$packageName);
        final ItemInfoMatcher matcher = ItemInfoMatcher.ofPackages(set, myUserHandle);
        final ModelWriter modelWriter = mWorkspace.mLauncher.getModelWriter();
        // Database rows go first; the matcher filters the background model's item map.
        modelWriter.deleteItemsFromDatabase(matcher.filterItemInfos(modelWriter.mBgDataModel.itemsIdMap));
        mWorkspace.removeItemsByMatcher(matcher);
    }
}
