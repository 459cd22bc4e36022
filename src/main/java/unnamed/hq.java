/*
 * Animates between two packed ARGB colors through a shared INSTANCE. evaluate unboxes the values
 * and delegates to evaluateArgb, which interpolates alpha directly and interpolates each color
 * channel after raising it to the power 2.2, then raises the result to 1/2.2 before repacking.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class hq implements TypeEvaluator {
   public static final hq INSTANCE = new hq();

   // interpolates in linear light (gamma 2.2) and converts the result back
   public static Integer evaluateArgb(float fraction, Integer startValue, Integer endValue) {
      // Unboxing throws NullPointerException if either color is null.
      int startInt = startValue;
      // The & 255 mask discards the sign extension from >> 24, so opaque colors, which are
      // negative ints, still give alpha values up to 255.
      float startA = (float)(startInt >> 24 & 255) / 255.0F;
      int endInt = endValue;
      // For example, a channel value of 128 becomes 128/255 ≈ 0.502, and raising that to 2.2 gives
      // about 0.220.
      float startR = (float)Math.pow((float)(startInt >> 16 & 255) / 255.0F, 2.2);
      float startG = (float)Math.pow((float)(startInt >> 8 & 255) / 255.0F, 2.2);
      float startB = (float)Math.pow((float)(startInt & 255) / 255.0F, 2.2);
      float endR = (float)Math.pow((float)(endInt >> 16 & 255) / 255.0F, 2.2);
      float endG = (float)Math.pow((float)(endInt >> 8 & 255) / 255.0F, 2.2);
      float endB = (float)Math.pow((float)(endInt & 255) / 255.0F, 2.2);
      float a = Interpolation.lerp((float)(endInt >> 24 & 255) / 255.0F, startA, fraction, startA);
      float r = Interpolation.lerp(endR, startR, fraction, startR);
      float g = Interpolation.lerp(endG, startG, fraction, startG);
      float b = Interpolation.lerp(endB, startB, fraction, startB);
      // 0.4545… is 1/2.2, so 0.220 turns back into about 0.502, which scales to 128.
      r = (float)Math.pow(r, 0.45454545454545453) * 255.0F;
      g = (float)Math.pow(g, 0.45454545454545453) * 255.0F;
      b = (float)Math.pow(b, 0.45454545454545453) * 255.0F;
      // Repacked as 0xAARRGGBB; an alpha of 128 or more sets the sign bit, which gives the usual
      // negative ARGB int.
      return (Math.round(a * 255.0F) << 24) | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
   }

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      return evaluateArgb(fraction, (Integer) startValue, (Integer) endValue);
   }
}
