/*
 * Updates folder views on each frame of a float-valued ValueAnimator. Id 0 moves the folder and
 * its animated icon view between their stored values and their rest values, both driven by the
 * close interpolator, and fades them. Any other id applies the raw value to both color rows. The
 * start and icon values are read from the Folder on every frame, so they must be set before the
 * animator runs.
 */
package com.torrovex.launcher.folder;

import android.animation.ValueAnimator;

final class FolderCloseOrColorRowsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int actionId;
    final Folder folder;

    public FolderCloseOrColorRowsUpdateListener(Folder folder, int actionId) {
        this.actionId = actionId;
        this.folder = folder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Id 0 drives the close frame. Any other id scales and fades both color rows.
        switch (actionId) {
            case 0:
                // The animator must produce Float values; any other type throws ClassCastException
                // here.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Icon alpha reaches 0 at half of raw progress (0.25 gives 0.5).
                float iconFade = Math.min(2.0f * floatValue, 1.0f);
                // The close interpolator is used here in place of the open one.
                float interpolation = Folder.getCloseInterpolator(folder).getInterpolation(floatValue);
                float remaining = 1.0f - interpolation;
                // At interpolation 0 the folder takes its start values; at 1 it is at scale 1 and
                // offset 0.
                float scaleX = (Folder.getStartScaleX(folder) * remaining) + interpolation;
                float scaleY = (Folder.getStartScaleY(folder) * remaining) + interpolation;
                float translationX = remaining * Folder.getStartTranslationX(folder);
                float translationY = remaining * Folder.getStartTranslationY(folder);
                folder.setScaleX(scaleX);
                folder.setScaleY(scaleY);
                folder.setTranslationX(translationX);
                folder.setTranslationY(translationY);
                // Folder alpha follows raw progress directly, unlike the open frame's clamped 5x
                // ramp.
                folder.setAlpha(floatValue);
                // The icon moves the other way: it has scale 1 at interpolation 0 and its stored
                // scale at 1. A stored 2.0 at interpolation 0.5 gives 2.0 * 0.5 + 0.5 = 1.5.
                float iconScaleX = (Folder.getIconScaleX(folder) * interpolation) + remaining;
                float iconScaleY = (Folder.getIconScaleY(folder) * interpolation) + remaining;
                float iconTranslationX = (Folder.getIconTranslationX(folder) * interpolation) + remaining;
                float iconTranslationY = (interpolation * Folder.getIconTranslationY(folder)) + remaining;
                Folder.getAnimatedIconView(folder).setScaleX(iconScaleX);
                Folder.getAnimatedIconView(folder).setScaleY(iconScaleY);
                Folder.getAnimatedIconView(folder).setTranslationX(iconTranslationX);
                Folder.getAnimatedIconView(folder).setTranslationY(iconTranslationY);
                Folder.getAnimatedIconView(folder).setAlpha(1.0f - iconFade);
                return;
            default:
                // Every id except 0 takes this branch, and the animator's range sets the
                // direction, so a run from 1 to 0 shrinks and hides both rows.
                float rowValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Both rows share one value for alpha and scale, so 0.5 means half size and half
                // opacity.
                Folder.getFirstColorRow(folder).setAlpha(rowValue);
                Folder.getFirstColorRow(folder).setScaleX(rowValue);
                Folder.getFirstColorRow(folder).setScaleY(rowValue);
                Folder.getSecondColorRow(folder).setAlpha(rowValue);
                Folder.getSecondColorRow(folder).setScaleX(rowValue);
                Folder.getSecondColorRow(folder).setScaleY(rowValue);
                return;
        }
    }
}
