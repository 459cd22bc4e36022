/*
 * One-argument lambda that places layout at fixed x and y in the placement scope it is called
 * with.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ApplyRangeLambda extends kotlin.jvm.internal.Lambda implements Function1 {
   public final SizeAwareLayout layout;
   public final int x;
   public final int y;

   public ApplyRangeLambda(int x, int y, SizeAwareLayout layout) {
      super(1);
      this.layout = layout;
      this.x = x;
      this.y = y;
   }

   @Override
   public final Object invoke(Object scope) {
      // scope must be a PlacementContext, or the cast throws.
      PlacementContext.place((PlacementContext)scope, this.layout, this.x, this.y);
      return nq5.a;
   }
}
