/*
 * Decodes a rectangle of an image into a Bitmap and reports the source's width and height.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public interface RegionDecoder {
   Bitmap decodeRegion(final Rect region, final BitmapFactory.Options options);

   int getHeight();

   int getWidth();
}
