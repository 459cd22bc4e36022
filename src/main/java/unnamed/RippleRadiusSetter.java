/*
 * Singleton that forwards a radius in pixels to RippleDrawable.setRadius, a method present from
 * API level 23.
 */
package unnamed;

import android.graphics.drawable.RippleDrawable;

public final class RippleRadiusSetter {

   public static final RippleRadiusSetter INSTANCE = new RippleRadiusSetter();

   public final void setRadius(RippleDrawable rippleDrawable, int radius) {
      rippleDrawable.setRadius(radius);
   }
}
