/*
 * Runs when the colour picker's hide animation ends: it collapses both swatch rows, passes the
 * stored flag to the picker indicator, and then grows and fades the picker button back in over 150
 * ms.
 */
package com.torrovex.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FolderColorPickerHideListener extends AnimatorListenerAdapter {
    final Folder folder;
    /**
     * The flag handed to the indicator's animVisible call when the animation ends; it is fixed
     * when the listener is built.
     */
    final boolean visible;

    public FolderColorPickerHideListener(Folder folder, boolean visible) {
        super();
        this.folder = folder;
        this.visible = visible;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // When the hide animation ends, both rows become GONE and the indicator takes the passed
        // flag.
        Folder.getFirstColorRow(folder).setVisibility(View.GONE);
        Folder.getSecondColorRow(folder).setVisibility(View.GONE);
        Folder.getColorPickerIndicator(folder).animVisible(visible);
        // The button restarts from zero only if it is not VISIBLE; setListener(null) stops stale
        // listeners from firing again.
        if (Folder.getColorPickerButton(folder).getVisibility() != View.VISIBLE) {
            Folder.getColorPickerButton(folder).setAlpha(0.0f);
            Folder.getColorPickerButton(folder).setScaleX(0.0f);
            Folder.getColorPickerButton(folder).setScaleY(0.0f);
            Folder.getColorPickerButton(folder).setVisibility(View.VISIBLE);
        }
        // This runs whether or not the button was hidden, so a button that is already VISIBLE
        // animates from its current alpha and scale up to 1.
        Folder.getColorPickerButton(folder).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setListener(null).setDuration(150).start();
    }
}
