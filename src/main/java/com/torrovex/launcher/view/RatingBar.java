/*
 * Builds five ImageViews in a horizontal row. Each star's tap handler sets the rating to that
 * star's position through setStar, which redraws every star, and then reports the rating to the
 * listener. The stars get drawables only in setStar, so a caller must call it once before anything
 * shows. Taps are ignored while the bar is not clickable.
 */
package com.torrovex.launcher.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; a tap on a star sets that many and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener mListener;
    private float mStar;
    private final int mStarWidth;
    private final int mStarPadding;

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with the screen density; at density 2, each star is 64 px square
        // with a 16 px right margin.
        mStarWidth = (int) (32 * density);
        mStarPadding = (int) (8 * density);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(mStarWidth, mStarWidth);
            lp.rightMargin = mStarPadding;
            // count is captured separately for each star, so the third star's handler always sets
            // and reports 3.
            final int count = i + 1;
            star.setOnClickListener(v -> {
                if (isClickable()) {
                    setStar(count);
                    if (mListener != null) {
                        mListener.onRatingChange(count);
                    }
                }
            });
            addView(star, lp);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** Fills the first stars (yellow) and leaves the others grey. */
    public void setStar(float star) {
        // Clamps the value to 0..5; a star is filled while its index is below the rating, so 2.5
        // fills stars 0, 1 and 2.
        mStar = Math.max(0, Math.min(STARS, star));
        for (int i = 0; i < STARS; i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i < mStar ? 0xFFFFC107 : 0xFFBDBDBD);
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
    }

    /**
     * Returns the clamped rating last set, not the raw argument.
     */
    public float getStarStep() {
        return mStar;
    }

    public int getStarWidth() {
        return mStarWidth;
    }

    public int getStarPadding() {
        return mStarPadding;
    }
}
