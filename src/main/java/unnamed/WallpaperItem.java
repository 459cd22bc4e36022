/*
 * Base wallpaper picker item that shows a fixed drawable. createView inflates the item layout into
 * field a and, when a view and a drawable both exist, turns on dithering and places the drawable
 * in the image view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.oreo.R;

public abstract class WallpaperItem extends a46 {
    public final Drawable mDrawable;

    public WallpaperItem(Drawable drawable) {
        this.mDrawable = drawable;
    }

    @Override
    public final View createView(WallpaperPickerActivity activity, LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so the caller decides where the view goes.
        this.a = inflater.inflate(R.layout.wallpaper_picker_item, parent, false);
        // A null drawable still returns the inflated view, just without an image.
        if (this.a != null && this.mDrawable != null) {
            this.mDrawable.setDither(true);
            ImageView image = (ImageView) this.a.findViewById(R.id.wallpaper_image);
            image.setImageDrawable(this.mDrawable);
        }
        return this.a;
    }
}
