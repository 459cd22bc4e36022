/*
 * Spline that writes its evaluated value into a ConstraintAttribute on a view, reusing a one-slot
 * buffer on each call.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class ViewFloatAnimation extends ViewAttributeSpline {
   public float[] values;
   public ConstraintAttribute target;

   @Override
   public final void setAttribute(ConstraintAttribute target) {
      this.target = target;
   }

   @Override
   public final void setProperty(View view, float value) {
      // values needs at least one slot before setProperty runs, otherwise this line throws.
      float[] values = this.values;
      values[0] = this.evaluate(value);
      CustomSupport.setInterpolatedValue(this.target, view, values);
   }
}
