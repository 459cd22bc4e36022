/*
 * Animator update listener whose behaviour is chosen by mode. In mode 0 each animated fraction is
 * pushed into an AnimatedShapeDrawable, and also into the AppBarLayout's v drawable when that is
 * one as well. Every other mode invalidates the parent of the view reached through a
 * CoroutineLogger target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class ToolbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final Object drawable;

    public ToolbarAnimationListener(int mode, Object target, Object drawable) {
        this.mode = mode;
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0: {
                final AppBarLayout layout = (AppBarLayout) this.target;
                final AnimatedShapeDrawable drawable = (AnimatedShapeDrawable) this.drawable;
                final int z = AppBarLayout.z;
                // The animator must produce Float values; any other type fails this cast.
                final float floatValue = (float)animator.getAnimatedValue();
                drawable.setFraction(floatValue);
                final Drawable v1 = layout.v;
                if (v1 instanceof AnimatedShapeDrawable) {
                    ((AnimatedShapeDrawable)v1).setFraction(floatValue);
                }
                final Iterator iterator = layout.r.iterator();
                // A non-empty r collection makes the update throw whatever
                // TextUtils2.unexpectedElement returns.
                if (iterator.hasNext()) {
                    throw TextUtils2.unexpectedElement(iterator);
                }
                return;
            }
            default: {
                ((View)((ViewReference)((CoroutineLogger)this.target).target).view.getParent()).invalidate();
            }
        }
    }
}
