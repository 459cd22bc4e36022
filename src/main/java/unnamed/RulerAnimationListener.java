/*
 * Routes animator updates by type: types 0 and 1 fade a panel's content view using the animated
 * Float as its alpha, and any other type hands the animator to RulerView.applyAnimatedOffset.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.torrovex.launcher.view.RulerView;

public final class RulerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public RulerAnimationListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                AnimatedPanel searchPanel = (SearchPanel) this.target;
                Float f = (Float) valueAnimator.getAnimatedValue();
                // The animator must produce Float values in 0 to 1, because the value is used
                // directly as the view's alpha.
                searchPanel.contentView.setAlpha(f.floatValue());
                return;
            case 1:
                AnimatedPanel detailPanel = (DetailPanel) this.target;
                detailPanel.contentView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                RulerView.applyAnimatedOffset((RulerView) this.target, valueAnimator);
                return;
        }
    }
}
