/*
 * Converts font sizes by a fixed linear factor: scale multiplies and unscale divides, so each
 * undoes the other. For example, with scale 1.5, 10 becomes 15 and 15 becomes 10.
 */
package unnamed;

public final class LinearFontScaleConverter implements ScaleConverter {
   public final float scale;

   @Override
   public final float unscale(float value) {
      // Float division: a scale of 0 yields Infinity or NaN rather than an exception.
      return value / this.scale;
   }

   @Override
   public final float scale(float value) {
      return value * this.scale;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         label24: {
            if (other instanceof LinearFontScaleConverter) {
               LinearFontScaleConverter converter = (LinearFontScaleConverter)other;
               // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
               // matches floatToIntBits in hashCode.
               if (Float.compare(this.scale, converter.scale) == 0) {
                  result = true;
                  break label24;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.scale);
   }

   @Override
   public final String toString() {
      return StringHelper.appendAndFinish(new StringBuilder("LinearFontScaleConverter(fontScale="), this.scale, ')');
   }

   public LinearFontScaleConverter(float scale) {
      this.scale = scale;
   }
}
