/*
 * Adds no spacing rules of its own. The pixel size is resolved once in the constructor, and every
 * offset query is forwarded to a SpaceDecoration built with that span count and size. The view
 * passed in serves only for its resources.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** The wallpaper grid's gaps: lib_theme_item_space_padding around and between spanCount columns. */
public final class WallpaperItemDecoration extends RecyclerView.ItemDecoration {
    public final SpaceDecoration spacing;

    public WallpaperItemDecoration(int spanCount, View view) {
        this.spacing = new SpaceDecoration(spanCount,
                view.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        spacing.getItemOffsets(outRect, view, parent, state);
    }
}
