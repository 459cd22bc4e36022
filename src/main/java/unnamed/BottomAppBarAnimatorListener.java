/*
 * An animator listener shared by several BottomAppBar animations, with mode choosing what each
 * callback does. Mode 1 clears bar.W when its animation ends. Mode 2 clears m0 and a0 at the end.
 * Mode 0 calls G with b0 and n0 at start unless m0 is set. Any other mode forwards start to s0 and
 * moves the attached floating action button to the offset from BottomAppBar.x.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    // selects which of the bar's animations this listener serves
    public final int mode;
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int mode) {
        super();
        this.mode = mode;
        this.bar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 1:
                {
                    int ignored = BottomAppBar.u0;
                    bar.W = null;
                    return;
                }
            case 2:
                {
                    int ignored = BottomAppBar.u0;
                    bar.m0 = false;
                    bar.a0 = null;
                    return;
                }
            default:
                // Modes other than 1 and 2, mode 0 included, get only the adapter's default end
                // handling.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                // While m0 is set, G is skipped here; mode 2's end callback is what resets m0 to
                // false.
                if (!bar.m0) {
                    bar.G(bar.b0, bar.n0);
                }
                return;
            case 1:
                {
                    int ignored = BottomAppBar.u0;
                    return;
                }
            case 2:
                {
                    int ignored = BottomAppBar.u0;
                    return;
                }
            default:
                {
                    bar.s0.onAnimationStart(animator);
                    View view = bar.C();
                    FloatingActionButton button;
                    // C() may give a view that is not a FloatingActionButton, or null; only a
                    // FloatingActionButton has its translation changed.
                    if (view instanceof FloatingActionButton) {
                        button = (FloatingActionButton) view;
                    } else {
                        button = null;
                    }
                    if (button != null) {
                        button.setTranslationX(BottomAppBar.x(bar));
                    }
                    return;
                }
        }
    }
}
