/*
 * Feeds a grid from two parallel arrays, image ids and names, matched by index. Each cell shows
 * the picture and the name, and it carries the name as its tag. When itemSize is set, the picture
 * is resized to a square.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;

/**
 * The store's grid of categories: one picture and name each, paired by index. A cell's tag is its
 * category name, which the category tabs pass on to the category's list.
 */
public final class CategoryAdapter extends BaseAdapter {
    public int[] imageIds = new int[0];
    public String[] names = new String[0];
    public Context context;
    public LayoutInflater inflater;
    /** The cell's width and height in pixels; 0 leaves the layout's size. */
    public int itemSize;

    @Override
    public int getCount() {
        // The shorter array sets the count, so 5 images and 4 names give 4 cells, and no index
        // runs past either array.
        return Math.min(imageIds.length, names.length);
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused; a new one is inflated with the parent's layout params but is
        // not attached to the parent.
        if (view == null) {
            view = inflater.inflate(R.layout.store_category_item, parent, false);
        }
        ImageView image = view.findViewById(R.id.category_image);
        image.setImageResource(imageIds[position]);
        // A negative itemSize, like 0, leaves the size alone; any positive value makes the image
        // an itemSize by itemSize square.
        if (itemSize > 0) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            image.setLayoutParams(params);
        }
        ((TextView) view.findViewById(R.id.category_name)).setText(names[position]);
        view.setTag(names[position]);
        return view;
    }
}
