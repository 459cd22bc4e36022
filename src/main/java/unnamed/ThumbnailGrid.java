/*
 * Contract for a grid of thumbnails: count, position and size, tiles and views by index, loading
 * into an image view, item replacement, enabling and reset.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public interface ThumbnailGrid {
   int getCount();

   int getPosition();

   int getSelectedIndex();

   int getSize();

   CellOffset getTile(int index);

   View getItem(int index);

   void loadInto(ImageView view);

   void reset();

   void setEnabled(boolean enabled);

   void setItems(ArrayList items);

   void setPosition(int position);
}
