/*
 * Converts color longs between color spaces through connection spaces. The three-argument
 * constructor stores the destination in sourceSpace, the connection form of the source in
 * destinationSpace, and that of the destination in connectionSpace, along with an optional
 * per-axis white-point scale. transformColor reads a color's components, turns them into XYZ
 * through destinationSpace, applies the scale, and builds the result through connectionSpace, with
 * sourceSpace as the target space.
 */
package unnamed;

public class ColorTransform {
   public final ColorSpaceInfo sourceSpace;
   public final ColorSpaceInfo destinationSpace;
   public final ColorSpaceInfo connectionSpace;
   public final float[] whitePointScale;

   public ColorTransform(ColorSpaceInfo source, ColorSpaceInfo destination, int renderIntent) {
      this(destination, toConnectionSpace(source), toConnectionSpace(destination), computeWhitePointScale(source, destination, renderIntent));
   }

   /**
    * A space whose model matches 12884901888L is replaced by ConnectionSpaces.adapt; any other
    * space is returned as is.
    */
   private static ColorSpaceInfo toConnectionSpace(ColorSpaceInfo space) {
      ColorSpaceInfo result;
      if (ModelIds.same(space.model, 12884901888L)) {
         result = ConnectionSpaces.adapt(space);
      } else {
         result = space;
      }

      return result;
   }

   private static float[] computeWhitePointScale(ColorSpaceInfo source, ColorSpaceInfo destination, int renderIntent) {
      float[] reference = AppLifecycle.referenceWhite;
      float[] scale = null;
      // Any render intent other than 3 leaves the scale null, so no white-point step runs.
      if (renderIntent == 3) {
         boolean sourceAdapted = ModelIds.same(source.model, 12884901888L);
         boolean destinationAdapted = ModelIds.same(destination.model, 12884901888L);
         // a scale is only needed when exactly one side gets adapted
         if (sourceAdapted && destinationAdapted || !sourceAdapted && !destinationAdapted) {
            scale = null;
         } else {
            // The adapted side must be an RgbSpace, or this cast throws.
            RgbSpace rgb = (RgbSpace)(sourceAdapted ? source : destination);
            WhitePointRef whitePoint = rgb.whitePoint;
            // The adapted side supplies its own white point, and the other side supplies the
            // shared reference white.
            float[] sourceWhite = sourceAdapted ? whitePoint.toXyzValues() : reference;
            float[] destinationWhite = destinationAdapted ? whitePoint.toXyzValues() : reference;
            // Each entry is the source white divided by the destination white on one axis; for
            // example, whites of 0.9 and 1.0 give 0.9, which shrinks that axis by a tenth.
            scale = new float[]{sourceWhite[0] / destinationWhite[0], sourceWhite[1] / destinationWhite[1], sourceWhite[2] / destinationWhite[2]};
         }
      }

      return scale;
   }

   public long transformColor(long color) {
      float r = ColorLongs.red(color);
      float g = ColorLongs.green(color);
      float b = ColorLongs.blue(color);
      float alpha = ColorLongs.alpha(color);
      ColorSpaceInfo space = this.destinationSpace;
      long xy = space.toPackedXy(r, g, b);
      // The packed long holds x's float bits in its high 32 bits and y's in its low 32 bits.
      float x = Float.intBitsToFloat((int)(xy >> 32));
      float y = Float.intBitsToFloat((int)(xy & 4294967295L));
      float z = space.toZ(r, g, b);
      float[] scale = this.whitePointScale;
      if (scale != null) {
         x *= scale[0];
         y *= scale[1];
         z *= scale[2];
      }

      // Alpha bypasses the XYZ step and is passed through unchanged.
      return this.connectionSpace.fromXyz(x, y, z, alpha, this.sourceSpace);
   }

   public ColorTransform(ColorSpaceInfo sourceSpace, ColorSpaceInfo destinationSpace, ColorSpaceInfo connectionSpace, float[] whitePointScale) {
      this.sourceSpace = sourceSpace;
      this.destinationSpace = destinationSpace;
      this.connectionSpace = connectionSpace;
      this.whitePointScale = whitePointScale;
   }
}
