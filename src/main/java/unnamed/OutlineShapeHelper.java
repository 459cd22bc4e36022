/*
 * Singleton that sets an Outline to a path's platform Path.
 */
package unnamed;

import android.graphics.Outline;

public final class OutlineShapeHelper {
   public static final OutlineShapeHelper INSTANCE = new OutlineShapeHelper();

   public final void setOutlinePath(Outline outline, GraphicsPath path) {
      // Only NativeGraphicsPath works; other types reach ErrorReporter.fail instead.
      if(path instanceof NativeGraphicsPath) {
         outline.setPath(((NativeGraphicsPath)path).path);
      } else {
         ErrorReporter.fail("Unable to obtain android.graphics.Path");
      }
   }
}
