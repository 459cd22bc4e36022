/*
 * Tears down a blur overlay once its animation ends: the end callback clears the view's background
 * and blur source and removes the view from the launcher's drag layer. The start, repeat and
 * cancel callbacks do nothing.
 */
package com.torrovex.launcher;

import android.animation.Animator;

import com.midelor.blur.util.LauncherRootBlurView;

/**
 * Once the blur fade ends, it drops the drawable and blur source and takes the view out of the
 * drag layer. Cancel does not do this on its own; removal depends on onAnimationEnd also being
 * called.
 */
final class RemoveBlurViewListener implements Animator.AnimatorListener {
    final Launcher launcher;
    final LauncherRootBlurView view;

    public RemoveBlurViewListener(Launcher launcher, LauncherRootBlurView view) {
        this.launcher = launcher;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        LauncherRootBlurView view = this.view;
        // Clearing the drawable and blur source before removal releases what the view holds for
        // drawing the blur.
        view.setBackgroundDrawable(null);
        view.blurSource = null;
        launcher.mDragLayer.removeView(view);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
