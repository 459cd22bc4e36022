/*
 * Runs once when a folder's open animation ends. It sends the folder name back to its resting X
 * over 633 ms with a fast-out, slow-in curve, starts the page dots' entry animation, and may set
 * an option on the folder's model.
 */
package com.torrovex.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.animation.AnimationUtils;

import com.torrovex.launcher.pageindicators.PageIndicatorDots;

/**
 * At the end of the open animation, slides the name back to its resting X and plays the page-dot
 * entry animation.
 */
final class FolderOpenEndListener extends AnimatorListenerAdapter {
    final Folder folder;
    /**
     * Set once at construction; only true lets the end of the animation change the folder's model.
     */
    final boolean updateAnimationFlag;

    public FolderOpenEndListener(Folder folder, boolean updateAnimationFlag) {
        super();
        this.folder = folder;
        this.updateAnimationFlag = updateAnimationFlag;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    @SuppressLint({"InlinedApi"})
    public final void onAnimationEnd(Animator animator) {
        // No start() call is needed, because a ViewPropertyAnimator starts on its own at the next
        // frame once configured.
        folder.mFolderName.animate().setDuration(633L).translationX(0.0f).setInterpolator(AnimationUtils.loadInterpolator(folder.mLauncher, android.R.interpolator.fast_out_slow_in));
        PageIndicatorDots pageIndicatorDots = folder.mPageIndicator;
        // The page indicator may be null, so the dot animation is skipped then.
        if (pageIndicatorDots != null) {
            pageIndicatorDots.playEntryAnimation();
        }
        // Option 4 is written through the model writer only when this listener was built with
        // true.
        if (updateAnimationFlag) {
            folder.mInfo.setOption(4, true, folder.mLauncher.getModelWriter());
        }
    }
}
