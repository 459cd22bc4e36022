package unnamed;

import android.view.View;

/**
 * Spline that writes one float attribute to a view through the stored target.
 */
public final class ViewFloatAnimation extends ViewAttributeSpline {
   public float[] values;
   public AttributeValue target;

   @Override
   public final void setAttribute(AttributeValue target) {
      this.target = target;
   }

   @Override
   public final void setProperty(View view, float value) {
      float[] values = this.values;
      // The one-element array is reused on every frame, so values must be allocated before
      // setProperty runs.
      values[0] = this.valueAt(value);
      FontFileReader.applyAttribute(this.target, view, values);
   }
}
