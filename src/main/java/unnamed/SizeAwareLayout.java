/*
 * Keeps a packed position long, with x in the high 32 bits and y in the low 32, and clamps it into
 * packed constraints held in bounds. setBounds and setPosition recompute the clamped values and
 * the centering offset only when the new value differs, so writing the fields directly skips that
 * step.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SizeAwareLayout {
   public int alignedX;
   public int alignedY;
   public long bounds;
   public long offset;
   public long position = ReceiverCompat.packSize(0, 0);

   public SizeAwareLayout() {
      // updateAlignment is not called here, so alignedX, alignedY and offset stay 0 until the
      // first setBounds or setPosition that changes a value.
      this.bounds = PlacementDefaults.DEFAULT_CONSTRAINTS;
      this.offset = 0L;
   }

   public final int getPositionX() {
      return (int)(this.position >> 32);
   }

   public abstract void layout(final long position, final float zIndex, final Function1 block);

   public abstract int measure(final LayoutAlignment alignment);

   public Object getTag() {
      return null;
   }

   public final void updateAlignment() {
      final int alignedX = ListUtils.coerceIn((int)(this.position >> 32), ConstraintsUtil.minWidth(this.bounds), ConstraintsUtil.maxWidth(this.bounds));
      final int alignedY = ListUtils.coerceIn((int)(this.position & 4294967295L), ConstraintsUtil.minHeight(this.bounds), ConstraintsUtil.maxHeight(this.bounds));
      this.alignedX = alignedX;
      this.alignedY = alignedY;
      // Example: position 100 by 40, with width limits 0 to 80 and height limits 50 to 200, gives
      // alignedX 80, alignedY 50 and offset (-10, 5), which is half of each clamp difference;
      // integer division truncates toward zero.
      this.offset = SearchSettings.packOffset((alignedX - (int)(this.position >> 32)) / 2, (alignedY - (int)(this.position & 4294967295L)) / 2);
   }

   public final void setBounds(final long bounds) {
      if (!ConstraintsUtil.areEqual(this.bounds, bounds)) {
         this.bounds = bounds;
         this.updateAlignment();
      }
   }

   public final void setPosition(final long position) {
      if (!SizeUtil.areEqual(this.position, position)) {
         this.position = position;
         this.updateAlignment();
      }
   }
}
