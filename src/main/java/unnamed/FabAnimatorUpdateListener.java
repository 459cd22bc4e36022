/*
 * Drives a FloatingActionButton animation frame by frame from a float ValueAnimator. Each update
 * reads the animated fraction, sets the button's alpha and scale from start/end pairs, and records
 * an interpolated value in the owner's matrixScale. It then has the owner refill a shared Matrix,
 * which is applied as the button's image matrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Update listener that interpolates the FAB's alpha, scale and image matrix during an animation.
 */
public final class FabAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final FabController owner;

  public final float startAlpha;
  public final float endAlpha;
  public final float startScaleX;
  public final float endScale;
  public final float startScaleY;
  public final float startTranslation;
  public final float endTranslation;
  public final Matrix matrix;

  public FabAnimatorUpdateListener(
      FabController owner,
      float startAlpha,
      float endAlpha,
      float startScaleX,
      float endScale,
      float startScaleY,
      float startTranslation,
      float endTranslation,
      Matrix matrix) {
    this.owner = owner;
    this.startAlpha = startAlpha;
    this.endAlpha = endAlpha;
    this.startScaleX = startScaleX;
    this.endScale = endScale;
    this.startScaleY = startScaleY;
    this.startTranslation = startTranslation;
    this.endTranslation = endTranslation;
    this.matrix = matrix;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Float values; any other type makes this cast throw
    // ClassCastException.
    float fraction = (Float) animation.getAnimatedValue();
    FloatingActionButton fab = owner.fab;
    // Alpha goes through lerpWithin with the extra bounds 0f and 0.2f, while scale and matrix
    // values use plain lerp.
    fab.setAlpha(AnimMath.lerpWithin(startAlpha, endAlpha, 0f, 0.2f, fraction));
    // Both axes end at the same endScale but may start from different values.
    fab.setScaleX(AnimMath.lerp(startScaleX, endScale, fraction));
    fab.setScaleY(AnimMath.lerp(startScaleY, endScale, fraction));
    owner.matrixScale = AnimMath.lerp(startTranslation, endTranslation, fraction);
    float horizontalChainWeight = AnimMath.lerp(startTranslation, endTranslation, fraction);
    // The same Matrix instance is refilled on every frame, so setImageMatrix has to follow this
    // call for the button to show the current frame.
    owner.updateImageMatrix(horizontalChainWeight, matrix);
    fab.setImageMatrix(matrix);
  }
}
