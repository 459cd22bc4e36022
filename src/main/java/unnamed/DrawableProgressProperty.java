/*
 * Maps the indicator's 0 to 1 fraction onto a 0 to 10000 float, so a fraction of 0.25 reads as
 * 2500. Setting a value divides it back and invalidates the drawable so it redraws.
 */
package unnamed;

public final class DrawableProgressProperty extends FloatValueProperty {
    @Override
    public final float getProgress(ProgressLevelDrawable drawable) {
        return drawable.indicator.fraction * 10000.0f;
    }

    @Override
    public final void setProgress(ProgressLevelDrawable drawable, float f) {
        drawable.indicator.fraction = f / 10000.0f;
        drawable.invalidateSelf();
    }
}
