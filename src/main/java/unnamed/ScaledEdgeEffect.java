/*
 * EdgeEffect that records the screen density at construction and clears pullDistance on every
 * pull, absorb and release before handing the event to the platform.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
   public float pullDistance;
   public final float density;

   public ScaledEdgeEffect(Context context) {
      super(context);
      // The density is kept unscaled: a display scale of 2.75 stores 2.75.
      this.density = context.getResources().getDisplayMetrics().density * 1.0F;
   }

   @Override
   public final void onAbsorb(int velocity) {
      this.pullDistance = 0.0F;
      super.onAbsorb(velocity);
   }

   @Override
   public final void onPull(float deltaDistance, float displacement) {
      this.pullDistance = 0.0F;
      super.onPull(deltaDistance, displacement);
   }

   @Override
   public final void onRelease() {
      this.pullDistance = 0.0F;
      super.onRelease();
   }

   @Override
   public final void onPull(float deltaDistance) {
      this.pullDistance = 0.0F;
      super.onPull(deltaDistance);
   }
}
