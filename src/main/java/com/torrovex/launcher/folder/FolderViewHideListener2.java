/*
 * Hides one view at the end of the animation it listens to, leaving the start and repeat callbacks
 * empty.
 */
package com.torrovex.launcher.folder;

import android.view.View;
import android.view.animation.Animation;

final class FolderViewHideListener2 implements Animation.AnimationListener {
    /**
     * Set once in the constructor, so a listener only ever hides the view it was made for.
     */
    final View view;

    public FolderViewHideListener2(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hides the view at the animation end while keeping its layout space, as GONE would not.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
