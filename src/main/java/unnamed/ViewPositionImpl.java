/*
 * Sets a view's bounds through ViewCompatApi until that call turns out to be missing.
 */
package unnamed;

import android.view.View;

public class ViewPositionImpl extends ViewPositionBase {
  public static boolean nativeAvailable = true;

  @Override
  public void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
    if (nativeAvailable) {
      try {
        ViewCompatApi.setLeftTopRightBottom(v, left, top, right, bottom);
        return;
      } catch (final NoSuchMethodError e) {
        // The flag is static, so after one NoSuchMethodError every instance silently skips the
        // call.
        nativeAvailable = false;
        return;
      }
    }
  }

  public ViewPositionImpl() {
    super(0);
  }
}
