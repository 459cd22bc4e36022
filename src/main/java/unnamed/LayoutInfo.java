/*
 * Holds, in final fields, an owner, an index within a count, a visibility flag and a rectangle,
 * and compares by all five.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Objects;

public final class LayoutInfo {
   public final int count;
   public final int index;
   public final LayoutParams owner;
   public final Rect service;
   public final boolean visible;

   public LayoutInfo(final LayoutParams owner, final int index, final int count, final boolean visible, final Rect service) {
      this.owner = owner;
      this.index = index;
      this.count = count;
      this.visible = visible;
      this.service = service;
   }

   @Override
   public final boolean equals(final Object o) {
      if (o instanceof LayoutInfo) {
         final LayoutInfo layoutInfo = (LayoutInfo)o;
         return Objects.equals(this.owner, layoutInfo.owner) && this.index == layoutInfo.index && this.count == layoutInfo.count && this.visible == layoutInfo.visible && Objects.equals(this.service, layoutInfo.service);
      } else {
         return false;
      }
   }

   /**
    * Hashes only owner, index and count; objects that are equal agree on all five fields, so they
    * still produce the same hash.
    */
   @Override
   public final int hashCode() {
      return Objects.hash(this.owner, this.index, this.count);
   }
}
