/*
 * Offsets the view against the jump caused by the keyboard's insets animation. onStart records the
 * view's screen top, and onEnd measures how far the view moved and translates it back by that
 * amount. onProgress, for the first running IME animation, sets the translation from
 * AnimationMath.lerp, using the stored offset, 0 and that animation's interpolated fraction.
 * translationOffset is written only in onEnd.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** Moves the view along with the IME while an insets animation runs. */
public final class KeyboardInsetsCallback extends ShaderVariable {

    public final View view;
    public final int[] windowLocation = new int[2];
    public int lastWindowTop;
    public int translationOffset;

    public KeyboardInsetsCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void onPrepare(CompatAnimationHolder animation) {
        // Clears any translation left from an earlier run, so that the location read in onStart is
        // untranslated.
        view.setTranslationY(0f);
    }

    @Override
    public void onStart() {
        view.getLocationOnScreen(windowLocation);
        lastWindowTop = windowLocation[1];
    }

    @Override
    public s76 onProgress(s76 insets,
            List runningAnimations) {
        for (CompatAnimationHolder animation : (List<CompatAnimationHolder>) runningAnimations) {
            // 8 is the IME inset type mask.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float translationY = AnimationMath.lerp(
                        translationOffset,
                        0,
                        animation.impl.getInterpolatedFraction());
                view.setTranslationY(translationY);
                // Only the first IME animation in the list drives the translation.
                break;
            }
        }
        return insets;
    }

    @Override
    public WallpaperTaskHolder onEnd(WallpaperTaskHolder animation) {
        view.getLocationOnScreen(windowLocation);
        final int currentWindowTop = windowLocation[1];
        // For example, a top of 1200 before and 800 now gives 400, and the view is drawn 400 px
        // lower, back at its old top.
        this.translationOffset = lastWindowTop - currentWindowTop;
        view.setTranslationY(translationOffset);
        return animation;
    }
}
