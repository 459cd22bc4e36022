/*
 * Links a circular reveal widget to animator events, with behavior chosen by mode. Mode 0 builds
 * the reveal cache at start and destroys it at end. Any other mode leaves start to the adapter
 * and, at end, widens the reveal radius to Float.MAX_VALUE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CircularRevealWidget view;

    public RevealAnimatorListener(CircularRevealWidget view, int mode) {
        this.mode = mode;
        this.view = view;

    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode){
            default:
            super.onAnimationStart(animation);
            break;
            case 0:
                view.buildCircularRevealCache();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode){
            default:
                // The fetched info is changed and then set back, so the widget takes up the new
                // radius.
                CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                view.setRevealInfo(revealInfo);
                break;
            case 0:
                view.destroyCircularRevealCache();
        }
    }
}
