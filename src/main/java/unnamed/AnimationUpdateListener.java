/*
 * Drives five different animations from one ValueAnimator update listener, with the branch chosen
 * by the kind fixed at construction: scaling an item view, easing a download button's progress,
 * fading by alpha, scrolling a TabLayout, or scaling a TextView. Each branch casts target and the
 * animated value to the types it expects, so pairing a kind with the wrong target or animator type
 * fails with ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int kind;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The same value goes to both axes, so the view scales uniformly.
                final float scale = (float) animator.getAnimatedValue();
                final View animationView = ((ScaleAnimatedItem) target).view;

                animationView.setScaleX(scale);
                animationView.setScaleY(scale);
                break;
            }
            case 1: {
                float fraction = (float) animator.getAnimatedValue();
                DownloadProgressButton button = (DownloadProgressButton) target;
                float targetProgress = button.targetProgress;
                float progress = button.progress;
                // Recomputes progress from targetProgress, the current progress and the animated
                // fraction, then invalidate makes the button redraw with it.
                button.progress = MathUtils.interpolate(targetProgress, progress, fraction, progress);
                button.invalidate();
                break;
            }
            case 2: {
                int alpha;
                float animatedValue = (float) animator.getAnimatedValue();
                // Maps a 0..1 value onto the 0..255 alpha range, truncating, so 0.5 gives 127.
                alpha = (int) (animatedValue * 255);

                androidx.recyclerview.widget.d vh = (androidx.recyclerview.widget.d) target;

                vh.c.setAlpha(alpha);
                vh.d.setAlpha(alpha);
                vh.s.invalidate();
                break;
            }
            // Here the animator yields Integer values, which are used as the horizontal scroll
            // position.
            case 3:
                ((TabLayout) target).scrollTo(
                        (Integer) animator.getAnimatedValue(), 0
                );
                return;
            default: {
                final float scale = (float) animator.getAnimatedValue();
                final View titleView = (TextView) target;
                titleView.setScaleX(scale);
                titleView.setScaleY(scale);
                return;
            }
        }
    }
}
