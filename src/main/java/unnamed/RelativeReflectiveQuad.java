/*
 * Immutable value holding two float offsets, dx and dy, which it uses for equality, hashing and
 * printing.
 */
package unnamed;

public final class RelativeReflectiveQuad extends BitFlagsBase {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuad(float dx, float dy) {
      // Every instance passes the same constant 1 to BitFlagsBase.
      super(1);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeReflectiveQuad)) {
         return false;
      } else {
         RelativeReflectiveQuad quad = (RelativeReflectiveQuad)other;
         // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, consistent with the
         // floatToIntBits hash.
         if (Float.compare(this.dx, quad.dx) != 0) {
            return false;
         } else if (Float.compare(this.dy, quad.dy) != 0) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two bit patterns with the usual multiplier 31; dx 0 and dy 0 give 0 because
      // both bit patterns are 0.
      return Float.floatToIntBits(this.dy) + Float.floatToIntBits(this.dx) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RelativeReflectiveQuadTo(dx=");
      builder.append(this.dx);
      builder.append(", dy=");
      // MathUtils.finish appends dy and the closing parenthesis.
      return MathUtils.finish(builder, this.dy, ')');
   }
}
