/*
 * Resolves rect_color_bg from the context's resources once, at construction, so a later theme
 * change does not recolour an existing placeholder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.welrovan.oreo.R;

/** What a theme or wallpaper cell shows while its image loads: a plain block of rect_color_bg. */
public final class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Context context) {
        super(context.getResources().getColor(R.color.rect_color_bg));
    }
}
