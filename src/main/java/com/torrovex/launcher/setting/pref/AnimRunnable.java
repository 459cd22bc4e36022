/*
 * A timer step for AnimPreferenceImageView that fires one pulse through the view's animation set
 * and reschedules itself every 5000 ms.
 */
package com.torrovex.launcher.setting.pref;

import android.animation.AnimatorSet;
import android.os.Handler;

// Starts the animation when it is idle and schedules itself again.
final class AnimRunnable implements Runnable {
    final AnimPreferenceImageView view;

    public AnimRunnable(final AnimPreferenceImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        final AnimPreferenceImageView view = this.view;
        final Handler handler = view.mHandler;
        if (handler != null) {
            final AnimatorSet set = view.mAnimatorSet;
            // Skipping the start while a pulse is still running stops it from restarting midway.
            if (set != null && !set.isRunning()) {
                view.mAnimatorSet.start();
            }
            // The repost does not depend on whether a pulse started, so the loop continues until
            // the view removes the callback.
            handler.postDelayed(AnimPreferenceImageView.getAnimRunnable(view), 5000L);
        }
    }
}
