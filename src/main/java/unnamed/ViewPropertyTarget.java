/*
 * Applies an evaluated float to one of three view properties chosen when the object is built: 0
 * sets elevation, 1 sets Y rotation, and any other value sets X translation.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyTarget extends ViewPropertyBase {
   public final int property;

   public ViewPropertyTarget(int property) {
      super();
      this.property = property;
   }

   @Override
   public final void setProperty(View view, float value) {
      switch (this.property) {
         case 0:
            view.setElevation(this.evaluate(value));
            break;
         case 1:
            view.setRotationY(this.evaluate(value));
            break;
         default:
            view.setTranslationX(this.evaluate(value));
      }

   }
}
