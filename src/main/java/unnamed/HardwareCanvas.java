/*
 * Canvas whose isHardwareAccelerated always returns true, whatever its backing.
 */
package unnamed;

import android.graphics.Canvas;

public final class HardwareCanvas extends Canvas {
   @Override
   public final boolean isHardwareAccelerated() {
      return true;
   }
}
