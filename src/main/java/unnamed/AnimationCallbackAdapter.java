/*
 * Adapts an AndroidX Animatable2Compat callback to the platform Animatable2 callback type. Each
 * start or end event is forwarded, with the same drawable, to the wrapped listener.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
  public final Animatable2Compat.AnimationCallback listener;

  public AnimationCallbackAdapter(Animatable2Compat.AnimationCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void onAnimationStart(Drawable drawable) {
    this.listener.onAnimationStart(drawable);
  }

  @Override
  public final void onAnimationEnd(Drawable drawable) {
    this.listener.onAnimationEnd(drawable);
  }
}
