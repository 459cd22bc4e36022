/*
 * Ten int slots, with a bitmask recording which ones have been set.
 */
package unnamed;

public final class SparseSlots {
   public int presentMask;
   public final int[] slots;

   public SparseSlots() {
      this.slots = new int[10];
   }

   public final int getSeventhOrMax() {
      int value;
      // Bit 7 (value 128) marks slot 7 as set; when slot 7 is unset it reads as 65535.
      if ((this.presentMask & 128) != 0) {
         value = this.slots[7];
      } else {
         value = 65535;
      }

      return value;
   }

   public final void setSlot(int index, int value) {
      // An index outside 0..9 is ignored and leaves both the mask and the slots unchanged.
      if (index >= 0) {
         int[] slots = this.slots;
         if (index < slots.length) {
            this.presentMask = 1 << index | this.presentMask;
            slots[index] = value;
         }
      }
   }
}
