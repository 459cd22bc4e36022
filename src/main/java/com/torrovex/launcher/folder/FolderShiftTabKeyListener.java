/*
 * Moves focus to the given last child when Shift+Tab arrives while the folder itself holds focus,
 * so backward focus traversal wraps from the folder to its end.
 */
package com.torrovex.launcher.folder;

import android.view.KeyEvent;
import android.view.View;

final class FolderShiftTabKeyListener implements View.OnKeyListener {
    final Folder folder;
    final View lastChild;

    public FolderShiftTabKeyListener(View lastChild, Folder folder) {
        super();
        this.folder = folder;
        this.lastChild = lastChild;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only Shift+Tab (META_SHIFT_ON = 1), while the folder itself has focus, jumps focus to
        // the last child. Other keys pass through.
        if (keyCode != KeyEvent.KEYCODE_TAB || !keyEvent.hasModifiers(KeyEvent.META_SHIFT_ON) || !folder.isFocused()) {
            return false;
        }
        // Returns whether the child took focus. True consumes the key; false lets the key continue
        // as if this listener were not there.
        return lastChild.requestFocus();
    }
}
