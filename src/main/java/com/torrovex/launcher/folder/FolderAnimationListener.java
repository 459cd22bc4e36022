/*
 * Runs the start and end work of several folder animations, choosing the branch by actionId. Id 0
 * announces the close and marks the folder animating at start, then completes the close at end. Id
 * 1 puts the folder on a hardware layer while it animates, then removes the animated icon view. Id
 * 2 hides the color picker button and reveals both color rows at end. Other ids remove the
 * controller's animation view from its parent once the animation ends.
 */
package com.torrovex.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.dragndrop.DragLayer;

/**
 * One listener serves several animations, chosen by actionId. Ids 0, 1 and 2 expect a Folder
 * owner, and any other id expects a FolderController.
 */
final class FolderAnimationListener extends AnimatorListenerAdapter {
    public final int actionId;
    /**
     * Each callback casts this to the type its actionId expects, so a mismatched owner throws
     * ClassCastException when that callback runs.
     */
    final Object owner;

    public FolderAnimationListener(int actionId, Object owner) {
        super();
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (actionId != 0) {
            if (actionId != 1) {
                if (actionId != 2) {
                    super.onAnimationEnd(animator);
                    FolderController folderController = (FolderController) owner;
                    // This cast assumes the animation view sits in a DragLayer. A null parent
                    // means it is already detached, so nothing is removed.
                    DragLayer dragLayer = (DragLayer) FolderController.getAnimationView(folderController).getParent();
                    if (dragLayer != null) {
                        dragLayer.removeView(FolderController.getAnimationView(folderController));
                        return;
                    }
                    return;
                }
                // Id 2 swaps the picker button for the two color rows when the animation ends.
                Folder folder = (Folder) owner;
                Folder.getColorPickerButton(folder).setVisibility(View.GONE);
                Folder.getColorPickerIndicator(folder).animVisible(false);
                // A row is reset to zero only when it is not VISIBLE, so an already shown row
                // animates from its current values.
                if (Folder.getFirstColorRow(folder).getVisibility() != View.VISIBLE) {
                    Folder.getFirstColorRow(folder).setAlpha(0.0f);
                    Folder.getFirstColorRow(folder).setScaleY(0.0f);
                    Folder.getFirstColorRow(folder).setScaleX(0.0f);
                    Folder.getFirstColorRow(folder).setVisibility(View.VISIBLE);
                }
                // Each row reaches alpha and scale 1 over 150 ms, starting 150 ms after the picker
                // button and indicator are hidden.
                Folder.getFirstColorRow(folder).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(150).setDuration(150).start();
                if (Folder.getSecondColorRow(folder).getVisibility() != View.VISIBLE) {
                    Folder.getSecondColorRow(folder).setAlpha(0.0f);
                    Folder.getSecondColorRow(folder).setScaleY(0.0f);
                    Folder.getSecondColorRow(folder).setScaleX(0.0f);
                    Folder.getSecondColorRow(folder).setVisibility(View.VISIBLE);
                }
                Folder.getSecondColorRow(folder).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(150).setDuration(150).start();
                return;
            }
            Folder folder2 = (Folder) owner;
            // Drops the hardware layer that onAnimationStart set for id 1.
            folder2.setLayerType(View.LAYER_TYPE_NONE, null);
            // After the layer is dropped, the animated icon view is detached from its parent.
            Folder.getAnimatedIconView(folder2).removeFromParent();
            return;
        }
        // Only id 0 reaches this point, so close completion runs after the state was set to
        // animating in onAnimationStart.
        Folder.onCloseComplete((Folder) owner);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Only ids 0 and 1 do start work; other ids fall to the adapter's empty default.
        if (actionId != 0) {
            if (actionId != 1) {
                super.onAnimationStart(animator);
            } else {
                ((Folder) owner).setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            Folder folder = (Folder) owner;
            // Announces the closed folder text.
            Utilities.sendCustomAccessibilityEvent(folder, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, folder.getContext().getString(R.string.folder_closed));
            // Set at start so the folder stays marked as animating for the whole close, until the
            // end callback calls onCloseComplete.
            folder.mState = Folder.STATE_ANIMATING;
        }
    }
}
