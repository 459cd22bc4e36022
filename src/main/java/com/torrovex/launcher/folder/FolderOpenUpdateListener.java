/*
 * Drives each frame of a folder's open animation from one animator whose values must be Floats, or
 * the cast fails. The raw fraction sets the folder's alpha. The folder's interpolator turns that
 * fraction into a progress that blends the folder from its start scale and offset to its natural
 * size and place. Meanwhile the animated icon view scales and moves toward the icon targets and
 * fades out. All start and target values are read from the folder on every frame.
 */
package com.torrovex.launcher.folder;

import android.animation.ValueAnimator;

final class FolderOpenUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Folder folder;

    public FolderOpenUpdateListener(Folder folder) {
        super();
        this.folder = folder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Folder alpha reaches 1 at 20% of raw progress (0.1 gives 0.5).
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float folderAlpha = Math.min(5.0f * floatValue, 1.0f);
        float interpolation = Folder.getOpenInterpolator(folder).getInterpolation(floatValue);
        float remaining = 1.0f - interpolation;
        // With interpolation 0 the folder uses its start scale and translation; with 1 it is at
        // scale 1, offset 0.
        float scaleX = (Folder.getStartScaleX(folder) * remaining) + interpolation;
        // For example, a start scale of 0.5 at interpolation 0.4 gives 0.5 * 0.6 + 0.4 = 0.7.
        float scaleY = (Folder.getStartScaleY(folder) * remaining) + interpolation;
        float translationX = remaining * Folder.getStartTranslationX(folder);
        float translationY = remaining * Folder.getStartTranslationY(folder);

        folder.setScaleX(scaleX);
        folder.setScaleY(scaleY);
        folder.setTranslationX(translationX);
        folder.setTranslationY(translationY);
        folder.setAlpha(folderAlpha);
        // The icon blends the other way: scale 1 at interpolation 0 and the icon target at
        // interpolation 1.
        float iconScaleX = (Folder.getIconScaleX(folder) * interpolation) + remaining;
        float iconScaleY = (Folder.getIconScaleY(folder) * interpolation) + remaining;
        float iconTranslationX = (Folder.getIconTranslationX(folder) * interpolation) + remaining;
        float iconTranslationY = (interpolation * Folder.getIconTranslationY(folder)) + remaining;

        Folder.getAnimatedIconView(folder).setScaleX(iconScaleX);
        Folder.getAnimatedIconView(folder).setScaleY(iconScaleY);
        Folder.getAnimatedIconView(folder).setTranslationX(iconTranslationX);
        Folder.getAnimatedIconView(folder).setTranslationY(iconTranslationY);
        // The icon fades out by a third of interpolated progress (0.2 gives alpha 0.4).
        Folder.getAnimatedIconView(folder).setAlpha(1.0f - Math.min(interpolation * 3.0f, 1.0f));
    }
}
