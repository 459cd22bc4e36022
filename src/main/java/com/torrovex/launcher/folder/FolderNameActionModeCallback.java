/*
 * Keeps text action modes from appearing: onCreateActionMode returns false, which Android treats
 * as cancelling the mode, so the other callbacks have nothing to act on.
 */
package com.torrovex.launcher.folder;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

// Action mode callback that refuses to start any action mode.
final class FolderNameActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Nothing to release, since no mode is ever created.
     */
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    public FolderNameActionModeCallback() {
    }
}
