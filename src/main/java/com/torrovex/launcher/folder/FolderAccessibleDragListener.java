/*
 * Toggles accessible drag for a folder's view group through the adapter, and while it is on hides
 * the folder footer from accessibility services.
 */
package com.torrovex.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import com.torrovex.launcher.accessibility.AccessibleDragListenerAdapter;

final class FolderAccessibleDragListener extends AccessibleDragListenerAdapter {
    final Folder folder;

    public FolderAccessibleDragListener(Folder folder, ViewGroup viewGroup) {
        super(viewGroup, 1);
        this.folder = folder;
    }

    @Override
    public final void enableAccessibleDrag(boolean z) {
        // The adapter's own handling runs first, and only then is the footer's accessibility
        // importance switched.
        super.enableAccessibleDrag(z);
        // During accessible drag, value 4 hides the footer and its descendants from accessibility,
        // and 0 restores auto.
        Folder.getFooter(folder).setImportantForAccessibility(z ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
