/*
 * Builds a switch mapping array sized by MathUtils.createValues(3), setting only index 0 to 1.
 */
package unnamed;

public abstract class TypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int length = MathUtils.createValues(3).length;
      int[] mapping = new int[length];

      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
