/*
 * Home-screen wallpaper preview section. onFinishInflate caches the card, its wrapper and its top
 * scrim, all of which onMeasure uses. onMeasure sizes the card from the parent's measured width
 * and the screen aspect ratio, then sets the scrim's height to 30% of the wrapper's measured
 * height.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.welrovan.oreo.R;

import unnamed.ScreenSizeCalculator;

/**
 * The view containing a preview of the home screen wallpaper.
 */
public final class WallpaperSectionView extends SectionView {
    /**
     * Static and mutable, so a change applies to every instance; it is used only when the 9:16
     * preview flag is off.
     */
    public static float previewWidthRatio = 0.8f;
    public CardView homePreviewCard;
    public FrameLayout wallpaperWrapView;
    public View topScrimOverlay;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With the flag on, the ratio is capped: a screen ratio of 2.2 returns 1.8888888, while 1.5 is
     * returned unchanged.
     */
    public static float getPreviewAspectRatio(Context context) {
        if (context.getResources().getBoolean(R.bool.wallpaper_home_preview_9_16)) {
            return Math.min(1.8888888f,
                    ScreenSizeCalculator.getInstance().getScreenAspectRatio(context));
        }

        return ScreenSizeCalculator.getInstance().getScreenAspectRatio(context);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        homePreviewCard = findViewById(R.id.home_preview);
        wallpaperWrapView = homePreviewCard.findViewById(R.id.wallpaper_wrap_view);
        topScrimOverlay = wallpaperWrapView.findViewById(R.id.top_scrim_overlay);
        homePreviewCard.setCardElevation(0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CardView card = homePreviewCard;
        // A GONE card is skipped, so its size is left as it is.
        if (card.getVisibility() != View.GONE) {
            float aspectRatio = getPreviewAspectRatio(getContext());
            float previewWidthRatio1 = getContext()
                    .getResources()
                    .getBoolean(R.bool.wallpaper_home_preview_9_16) ? 0.8f : previewWidthRatio;

            // Worked example: parent width 1000, ratio 0.8 and aspect 2.0 give a card of 800 ×
            // 1600, and the parent target is 500 × 2.0 = 1000.
            int itemWidth = (int) (((ViewGroup) homePreviewCard.getParent()).getMeasuredWidth()
                    * previewWidthRatio1);
            int parentHeight = (int) (((ViewGroup) homePreviewCard.getParent()).getMeasuredWidth() * 0.5f);
            parentHeight = (int) (parentHeight * aspectRatio);

            int itemHeight = (int) (itemWidth * aspectRatio);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
            // Size is assigned only while either dimension is 10 or less, in practice unsized, so
            // later passes keep the first computed size.
            if (layoutParams.width <= 10 || layoutParams.height <= 10) {
                layoutParams.height = itemHeight;
                layoutParams.width = itemWidth;
                // When the card and parent heights differ, the parent and then the card are
                // measured again at exact sizes, so both reflect the new values in this pass.
                if (itemHeight != parentHeight) {
                    ((ViewGroup) homePreviewCard.getParent()).measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup) homePreviewCard.getParent())
                                    .getMeasuredWidth(),
                            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY));
                    homePreviewCard.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(itemHeight,
                                    View.MeasureSpec.EXACTLY));
                }

                homePreviewCard.setRadius(getResources().getDimension(R.dimen.wallpaper_picker_entry_card_corner_radius));
            }
        }

        if (wallpaperWrapView != null) {
            ViewGroup.LayoutParams layoutParams = wallpaperWrapView
                    .getLayoutParams();
            if (topScrimOverlay != null) {
                // For example, a wrapper measured 1600 tall gives a scrim 480 tall.
                int targetOffset = (int) (0.3f * wallpaperWrapView.getMeasuredHeight());

                layoutParams = topScrimOverlay.getLayoutParams();
                // setLayoutParams is called only when the height changes, so a steady layout does
                // not request another pass each time it is measured.
                if (layoutParams.height != targetOffset) {
                    layoutParams.height = targetOffset;
                    topScrimOverlay
                            .setLayoutParams(layoutParams);
                }
            }
        }
    }
}
