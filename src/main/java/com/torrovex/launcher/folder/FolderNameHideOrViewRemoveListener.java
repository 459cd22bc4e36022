/*
 * Serves two kinds of animation end, chosen by actionId. Id 0 finishes hiding a folder's name and
 * fades in its colour-picker layout; any other id takes a FolderController's flying view out of
 * the drag layer. The owner's type must match the id, or the cast throws.
 */
package com.torrovex.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torrovex.launcher.dragndrop.DragLayer;

final class FolderNameHideOrViewRemoveListener extends AnimatorListenerAdapter {
    public final int actionId;
    final Object owner;

    public FolderNameHideOrViewRemoveListener(int actionId, Object owner) {
        super();
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Id 0 makes the name GONE and then fades in the picker layout. Any other id needs a
        // FolderController owner.
        if (actionId == 0) {
            Folder folder = (Folder) owner;
            folder.mFolderName.setVisibility(View.GONE);
            // setListener(null) drops any listener left on the layout's animator from an earlier
            // animation.
            Folder.getColorPickerLayout(folder).animate().alpha(1.0f).setDuration(150).setListener(null).start();
            return;
        }
        super.onAnimationEnd(animator);
        FolderController folderController = (FolderController) owner;
        // The animation view is removed from the DragLayer only while it is still attached.
        DragLayer dragLayer = (DragLayer) FolderController.getAnimationView(folderController).getParent();
        if (dragLayer != null) {
            dragLayer.removeView(FolderController.getAnimationView(folderController));
        }
    }
}
