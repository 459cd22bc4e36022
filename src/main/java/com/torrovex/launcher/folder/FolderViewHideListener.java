/*
 * Hides its view once the animation it listens to finishes; only the end callback acts, and the
 * start and repeat callbacks do nothing.
 */
package com.torrovex.launcher.folder;

import android.view.View;
import android.view.animation.Animation;

final class FolderViewHideListener implements Animation.AnimationListener {
    /**
     * Fixed at construction, so each listener serves exactly one view.
     */
    final View view;

    public FolderViewHideListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps layout space when the animation ends, unlike GONE, which would shift
        // neighbours.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
