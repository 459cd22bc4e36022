/*
 * On each frame of a value animation, interpolates a corner radius between startRadius and
 * endRadius by the animated fraction and applies it, with a fixed clip rectangle, to the host's
 * root layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class ClipBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startRadius;
    public final float endRadius;
    public final SearchViewTransition host;
    public final Rect clipBounds;

    public ClipBoundsUpdateListener(SearchViewTransition host, float startRadius, float endRadius, Rect clipBounds) {
        this.host = host;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.clipBounds = clipBounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = valueAnimator.getAnimatedFraction();
        // Example: radii 0 and 24 at fraction 0.25 give 6; only the radius changes across frames,
        // never the rectangle.
        float radius = AnimationMath.lerp(this.startRadius, this.endRadius, progress);
        ClippableRoundedCornerLayout container = this.host.rootView;
        // The rectangle's four edges and the radius go to the container's a method on every
        // update.
        container.a(this.clipBounds.left, this.clipBounds.top, this.clipBounds.right, this.clipBounds.bottom, radius);
    }
}
