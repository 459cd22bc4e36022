/*
 * Shows an image that plays a short squash-and-stretch pulse on a repeating timer while it is
 * attached to a window. Attaching builds the animation once and posts AnimRunnable on a
 * main-looper Handler; the runnable starts the animation and reposts itself, so the pulse repeats
 * until detaching cancels the animation and removes the pending runnable. The animation set, the
 * handler and the runnable are shared fields that AnimRunnable reads directly. On a later attach
 * the existing set is reused and the first pulse comes after 400 ms instead of 2000 ms.
 */
package com.torrovex.launcher.setting.pref;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import com.torrovex.launcher.views.QPreferenceImageView;

public class AnimPreferenceImageView extends QPreferenceImageView {
    /**
     * Null until the first attach; AnimRunnable skips starting it while null, and its presence
     * marks whether the animation was already built.
     */
    AnimatorSet mAnimatorSet;
    /**
     * Bound to the main looper, so the runnable, and the animator start it makes, always run on
     * the UI thread.
     */
    final Handler mHandler;

    /**
     * One instance for the view's lifetime, so removeCallbacks with this same object cancels every
     * pending post.
     */
    private final Runnable animRunnable = new AnimRunnable(this);

    public AnimPreferenceImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimPreferenceImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(context.getMainLooper());
    }

    public static Runnable getAnimRunnable(final AnimPreferenceImageView view) {
        return view.animRunnable;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final AnimatorSet animatorSet = mAnimatorSet;
        final Runnable runnable = animRunnable;
        final Handler handler = mHandler;
        if (animatorSet != null) {
            animatorSet.cancel();
            handler.removeCallbacks(runnable);
            // On re-attach the animation already exists; any leftover post is dropped before the
            // single new post, so only one timer loop runs.
            handler.postDelayed(runnable, 400L);
            return;
        }
        mAnimatorSet = new AnimatorSet();
        final AnimatorSet animatorSet2 = new AnimatorSet();
        final ValueAnimator ofFloat = ObjectAnimator.ofFloat(this, ViewAnimator.SCALE_Y, 1.0f, 0.5f, 1.0f);
        final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, ViewAnimator.SCALE_X, 1.0f, 1.5f, 1.0f);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
            }
        });
        animatorSet2.playTogether(ofFloat, ofFloat2);
        animatorSet2.setDuration(100L);
        final AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(ObjectAnimator.ofFloat(this, ViewAnimator.SCALE_X, 1.0f, 0.5f, 1.0f), ObjectAnimator.ofFloat(this, ViewAnimator.SCALE_Y, 1.0f, 1.5f, 1.0f));
        animatorSet3.setDuration(100L);
        // Phase one squeezes X to 0.5 while stretching Y to 1.5; phase two does the opposite.
        // AnimatorSet.setDuration on the outer set applies to each child, so both phases run 200
        // ms rather than their own 100 ms.
        mAnimatorSet.playSequentially(animatorSet3, animatorSet2);
        mAnimatorSet.setDuration(200L);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(final Animator animator) {
                super.onAnimationCancel(animator);
                // Cancelling mid-pulse would leave the view distorted, so the scale is reset to 1.
                AnimPreferenceImageView.this.setScaleX(1.0f);
                AnimPreferenceImageView.this.setScaleY(1.0f);
            }
        });
        handler.postDelayed(runnable, 2000L);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final AnimatorSet set = mAnimatorSet;
        if (set != null) {
            set.cancel();
        }
        // Without this the runnable would keep reposting itself after the view is gone.
        mHandler.removeCallbacks(animRunnable);
    }
}
