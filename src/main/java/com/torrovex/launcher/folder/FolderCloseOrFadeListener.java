/*
 * Runs the start and end work of folder close and fade animations, choosing the branch by
 * actionId. Id 0 announces the close and marks the folder animating at start, then clears its
 * layer type and completes the close at end. Id 1 reveals the folder name and fades it in once the
 * animation ends. Any other id hides the owner at end, and for those ids the owner can be any
 * View.
 */
package com.torrovex.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;

/**
 * The close and fade listener selected by actionId. For ids 0 and 1 the owner must be a Folder.
 */
final class FolderCloseOrFadeListener extends AnimatorListenerAdapter {
    public final int actionId;
    final View owner;

    public FolderCloseOrFadeListener(View owner, int actionId) {
        super();
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (actionId != 0) {
            if (actionId != 1) {
                super.onAnimationEnd(animator);
                // INVISIBLE hides the view but keeps its layout space.
                owner.setVisibility(View.INVISIBLE);
                return;
            }
            // Id 1 does nothing at start and acts only after the preceding animation has finished.
            Folder folder = (Folder) owner;
            // The name must be VISIBLE before its alpha fades in, or the fade would not show.
            if (folder.mFolderName.getVisibility() != View.VISIBLE) {
                folder.mFolderName.setVisibility(View.VISIBLE);
            }
            // setListener(null) clears any listener left on the name's shared
            // ViewPropertyAnimator.
            folder.mFolderName.animate().alpha(1.0f).setDuration(150).setListener(null).start();
            return;
        }
        Folder folder2 = (Folder) owner;
        // Clears the layer type before close completion runs.
        folder2.setLayerType(View.LAYER_TYPE_NONE, null);
        Folder.onCloseComplete((Folder) owner);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Only id 0 has start work; id 1 and all other ids fall to the adapter's empty default.
        if (actionId != 0) {
            super.onAnimationStart(animator);
            return;
        }
        // The announcement and the state change match the id 0 start branch of
        // FolderAnimationListener.
        Folder folder = (Folder) owner;
        Utilities.sendCustomAccessibilityEvent(folder, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, folder.getContext().getString(R.string.folder_closed));
        folder.mState = Folder.STATE_ANIMATING;
    }
}
