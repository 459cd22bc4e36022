/*
 * Shows the "no colors" option as a theme tile. Binding its thumbnail clears the color filter on
 * each preview swatch, hides the color group image and shows the empty-state icon. The tile counts
 * as active only while color preferences are disabled.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.oreo.R;

import java.util.HashMap;

public final class ColorPreviewTile extends ThemeTileBase {
    @Override
    public final void bindThumbnailTile(View view) {
        int i = 0;
        while (true) {
            // Walks mPreviewColorIds in order. The findViewById result is not null-checked, so
            // each id must exist in the bound view.
            int[] previewColorIds = this.mPreviewColorIds;
            if (i >= previewColorIds.length) {
                break;
            }
            ((ImageView) view.findViewById(previewColorIds[i])).getDrawable().setColorFilter(0, PorterDuff.Mode.SRC_IN);
            i++;
        }
        ImageView colorsGroup = (ImageView) view.findViewById(R.id.color_preview_colors_group);
        // Both views are null-checked, so layouts without them still bind.
        if (colorsGroup != null) {
            colorsGroup.setVisibility(View.GONE);
        }
        ImageView emptyPreview = (ImageView) view.findViewById(R.id.color_preview_empty);
        if (emptyPreview != null) {
            emptyPreview.setVisibility(View.VISIBLE);
            emptyPreview.setImageResource(R.drawable.ic_color_none_empty);
        }
    }

    @Override
    public final boolean isActive(ColorOptionState option) {
        // A non-ThemeTileItem option throws ClassCastException here.
        return !ColorPreferences.from(((ThemeTileItem) option).context).isEnabled();
    }

    @Override
    public final boolean isPrimeOption() {
        return false;
    }

    public ColorPreviewTile(String title, HashMap colors, PreviewInfo previewInfo, int index, ColorOptionKind kind) {
        super(title, colors, previewInfo, index, kind);
    }
}
