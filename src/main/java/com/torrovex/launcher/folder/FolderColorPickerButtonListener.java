/*
 * Handles taps on a folder's colour-picker button by opening or closing the picker through the
 * folder itself, keeping no state beyond that folder.
 */
package com.torrovex.launcher.folder;

import android.view.View;

final class FolderColorPickerButtonListener implements View.OnClickListener {
    final Folder folder;

    public FolderColorPickerButtonListener(Folder folder) {
        super();
        this.folder = folder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Commits a pending name edit first, so the picker never toggles with editing left open.
        if (folder.isEditingName()) {
            folder.doneEditingFolderName();
        }
        folder.toggleColorPicker();
    }
}
