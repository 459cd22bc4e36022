package com.torrovex.launcher.folder;

import android.animation.ValueAnimator;

final class FolderCloseOrColorRowsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int actionId;
    final Folder folder;

    public FolderCloseOrColorRowsUpdateListener(Folder folder, int i) {
        this.actionId = i;
        this.folder = folder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Id 0 drives the close frame. Any other id scales and fades both color rows.
        switch (actionId) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Icon alpha reaches 0 at half of raw progress (0.25 gives 0.5).
                float coverModeAlphaInMultiply = Math.min(2.0f * floatValue, 1.0f);
                // The close interpolator is used here in place of the open one.
                float interpolation = Folder.getCloseInterpolator(folder).getInterpolation(floatValue);
                float f = 1.0f - interpolation;
                // At interpolation 0 the folder takes its start values; at 1 it is at scale 1 and
                // offset 0.
                float p = (Folder.getStartScaleX(folder) * f) + interpolation;
                float q = (Folder.getStartScaleY(folder) * f) + interpolation;
                float r = f * Folder.getStartTranslationX(folder);
                float s = f * Folder.getStartTranslationY(folder);
                folder.setScaleX(p);
                folder.setScaleY(q);
                folder.setTranslationX(r);
                folder.setTranslationY(s);
                // Folder alpha follows raw progress directly, unlike the open frame's clamped 5x
                // ramp.
                folder.setAlpha(floatValue);
                float l = (Folder.getIconScaleX(folder) * interpolation) + f;
                float m = (Folder.getIconScaleY(folder) * interpolation) + f;
                float n = (Folder.getIconTranslationX(folder) * interpolation) + f;
                float o = (interpolation * Folder.getIconTranslationY(folder)) + f;
                Folder.getAnimatedIconView(folder).setScaleX(l);
                Folder.getAnimatedIconView(folder).setScaleY(m);
                Folder.getAnimatedIconView(folder).setTranslationX(n);
                Folder.getAnimatedIconView(folder).setTranslationY(o);
                Folder.getAnimatedIconView(folder).setAlpha(1.0f - coverModeAlphaInMultiply);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Both rows share one value for alpha and scale, so 0.5 means half size and half
                // opacity.
                Folder.getFirstColorRow(folder).setAlpha(floatValue2);
                Folder.getFirstColorRow(folder).setScaleX(floatValue2);
                Folder.getFirstColorRow(folder).setScaleY(floatValue2);
                Folder.getSecondColorRow(folder).setAlpha(floatValue2);
                Folder.getSecondColorRow(folder).setScaleX(floatValue2);
                Folder.getSecondColorRow(folder).setScaleY(floatValue2);
                return;
        }
    }
}
