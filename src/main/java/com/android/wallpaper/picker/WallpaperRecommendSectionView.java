/*
 * Section that sizes its own height so one row of four wallpaper tiles, shaped like the screen,
 * fits inside it.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import unnamed.ScreenSizeCalculator;

public class WallpaperRecommendSectionView extends SectionView {

    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView wallpaperRV = findViewById(
                R.id.internal_wallpaper_rv);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Worked example: width 1080, padding 48, margin 16 and aspect ratio 2.0 give (1080 - 48 -
        // 48) / 4 = 246 wide and 492 tall per tile.
        float aspectRatio =
                ScreenSizeCalculator.getInstance()
                        .getScreenAspectRatio(getContext());
        int imageWidth = MeasureSpec.getSize(widthMeasureSpec);
        float paddingSize = getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding);
        float margin = getResources().getDimension(R.dimen.wallpaper_picker_entry_drawable_padding);
        imageWidth = (int) (imageWidth - paddingSize - margin * 3f);
        imageWidth = imageWidth / 4;
        int imageHeight = (int) (imageWidth * aspectRatio);

        float height = getResources().getDimension(R.dimen.section_bottom_padding) + imageHeight;
        height += getResources().getDimension(R.dimen.section_top_padding);
        // This 12 is added as raw pixels, not scaled from a dimension resource.
        height += 12f;
        height += getResources().getDimension(R.dimen.wallpaper_picker_entry_margin_vertical);

        // The height is passed as EXACTLY, so the parent's height constraint is replaced by the
        // computed value.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }
}
