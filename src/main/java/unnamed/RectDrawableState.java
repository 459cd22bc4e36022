/*
 * Constant state for a shape drawable that also keeps a RectF; newDrawable builds a fresh
 * ClipOutDrawer tied to this state.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ShapeDrawableState {
   public final RectF bounds;

   public RectDrawableState(RectDrawableState state) {
      super(state);
      // The copy shares the source's RectF object, so changing the rectangle through one state
      // changes it for both.
      this.bounds = state.bounds;
   }

   @Override
   public final Drawable newDrawable() {
      ClipOutDrawer drawable = new ClipOutDrawer(this);
      drawable.state = this;
      drawable.invalidateSelf();
      return drawable;
   }

   public RectDrawableState(ShapeModel model, RectF bounds) {
      super(model);
      this.bounds = bounds;
   }
}
