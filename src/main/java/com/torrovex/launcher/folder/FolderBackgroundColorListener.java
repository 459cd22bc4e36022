/*
 * Handles a color picked for a folder background. It saves the color for this folder, applies it
 * to the folder, retints the folder icon's background when the style allows, and then tells the
 * folder that its background changed.
 */
package com.torrovex.launcher.folder;

import android.content.Context;

import unnamed.OnColorSelectedListener;
import unnamed.PrefsStore;
import unnamed.StringUtils2;

final class FolderBackgroundColorListener implements OnColorSelectedListener {
    final Folder folder;

    public FolderBackgroundColorListener(Folder folder) {
        super();
        this.folder = folder;
    }

    @Override // unnamed.OnColorSelectedListener
    public final void onColorSelected(int color) {
        Context context = folder.getContext();

        // The color is saved under a key built from the folder id before it is applied, so it is
        // restored per folder.
        PrefsStore.getInstance(context).putInt(color, PrefsStore.getPrefsName(context), StringUtils2.keyForId(folder.mInfo.id, "pref_folder_background_color_"));
        Folder.applyBackgroundColor(folder, color);
        FolderIcon folderIcon = folder.mFolderIcon;
        if (folderIcon != null) {
            // The icon background is retinted only in the One UI 3 style and when a folder icon
            // exists.
            if (Folder.IS_ONE_UI3_STYLE) {
                folderIcon.mBackground.setBgColor(color);
                // The redraw makes the new icon background color visible.
                folderIcon.invalidate();
            }
        }
        // This runs last, after the preferences, the folder and the icon already hold the new
        // color.
        Folder.onBackgroundColorChanged(folder);
    }
}
