/*
 * Immutable horizontal alignment value holding one bias, compared and hashed by its float bits.
 */
package unnamed;

public final class HorizontalBias {
   public final float bias;

   public HorizontalBias(float bias) {
      this.bias = bias;
   }

   public final int computeOffset(int start, int end, LayoutDirection layoutDirection) {
      LayoutDirection ltr = LayoutDirection.Ltr;
      float bias = this.bias;
      // For any direction other than Ltr, the bias is mirrored by negating it.
      if (layoutDirection != ltr) {
         bias *= -1.0F;
      }

      // Half the span, (end - start) / 2, is passed to MathUtils.lerp together with 1 and the
      // bias; start 0 and end 100 give a half span of 50.
      return MathUtils.lerp(1.0F, bias, (end - start) / 2.0F);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalBias)) {
         return false;
      } else {
         HorizontalBias horizontal = (HorizontalBias)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
         // matches hashCode's floatToIntBits.
         return Float.compare(this.bias, horizontal.bias) == 0 ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.bias);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Horizontal(bias=");
      return MathUtils.finish(builder, this.bias, ')');
   }
}
