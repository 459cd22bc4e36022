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
        float min = Math.min(5.0f * floatValue, 1.0f);
        float interpolation = Folder.getOpenInterpolator(folder).getInterpolation(floatValue);
        float f = 1.0f - interpolation;
        // With interpolation 0 the folder uses its start scale and translation; with 1 it is at
        // scale 1, offset 0.
        float p = (Folder.getStartScaleX(folder) * f) + interpolation;
        float q = (Folder.getStartScaleY(folder) * f) + interpolation;
        float r = f * Folder.getStartTranslationX(folder);
        float s = f * Folder.getStartTranslationY(folder);

        folder.setScaleX(p);
        folder.setScaleY(q);
        folder.setTranslationX(r);
        folder.setTranslationY(s);
        folder.setAlpha(min);
        float l = (Folder.getIconScaleX(folder) * interpolation) + f;
        float m = (Folder.getIconScaleY(folder) * interpolation) + f;
        float n = (Folder.getIconTranslationX(folder) * interpolation) + f;
        float o = (interpolation * Folder.getIconTranslationY(folder)) + f;

        Folder.getAnimatedIconView(folder).setScaleX(l);
        Folder.getAnimatedIconView(folder).setScaleY(m);
        Folder.getAnimatedIconView(folder).setTranslationX(n);
        Folder.getAnimatedIconView(folder).setTranslationY(o);
        // The icon fades out by a third of interpolated progress (0.2 gives alpha 0.4).
        Folder.getAnimatedIconView(folder).setAlpha(1.0f - Math.min(interpolation * 3.0f, 1.0f));
    }
}
