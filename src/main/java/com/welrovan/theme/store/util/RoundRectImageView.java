/*
 * Draws an image whose corners are clipped to a rounded rectangle when DimenUtils.enabled is true,
 * and draws normally otherwise. The radius comes from R.dimen.preview_corner, and the fixed
 * per-corner values of 14 apply only when that radius is 0. The clip path is built on the first
 * clipped draw and then reused, so later size or radius changes leave it as it was.
 */
package com.welrovan.theme.store.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welrovan.oreo.R;

import unnamed.DimenUtils;

public class RoundRectImageView extends ImageView {

    /**
     * Shared by both bottom corners, and used only when radius is 0.
     */
    public final int bottomRadius;
    /**
     * Built lazily in onDraw from the view size at that moment.
     */
    public Path clipPath;
    public int radius;
    public final int topLeftRadius;
    public final int topRightRadius;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 14;
        topLeftRadius = 14;
        topRightRadius = 14;
        bottomRadius = 14;
        // Replaces the initial 14, with the fraction dropped.
        radius = ((int) context.getResources().getDimension(R.dimen.preview_corner));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The static flag is checked on every draw.
        if (!DimenUtils.enabled) {
            super.onDraw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // A zero intrinsic size skips drawing entirely, while the -1 reported by size-less
            // drawables does not.
            if ((intrinsicWidth != 0) && (intrinsicHeight != 0)) {
                Matrix imageMatrix = getImageMatrix();
                // With no matrix and no top padding, the drawable is drawn without the rounded
                // clip.
                if ((imageMatrix == null) && (getPaddingTop() == 0) && (getPaddingTop() == 0)) {
                    drawable.draw(canvas);
                    return;
                }
                // Restoring to this count undoes the clip, translate and concat together.
                int saveCount = canvas.getSaveCount();
                canvas.save();
                if (clipPath == null) {
                    clipPath = new Path();
                    int topLeft = radius;
                    int bottom;
                    int topRight;
                    // a zero radius falls back to the per-corner radii
                    if (topLeft != 0) {
                        // One nonzero radius rounds every corner alike; for example, 20 gives 20
                        // on all four.
                        bottom = topLeft;
                        topRight = bottom;
                    } else {
                        topLeft = topLeftRadius;
                        topRight = topRightRadius;
                        bottom = bottomRadius;
                    }
                    int width = getWidth();
                    int height = getHeight();
                    clipPath.reset();
                    // The path runs anticlockwise, and each corner is a quadratic curve whose
                    // control point is the corner itself; for example, at 200x100 with radius 14
                    // it goes from (14,0) to (0,14), then down to (0,86).
                    clipPath.moveTo(topLeft, 0.0F);
                    clipPath.quadTo(0.0F, 0.0F, 0.0F, topLeft);
                    clipPath.lineTo(0.0F, height - bottom);
                    clipPath.quadTo(0.0F, height, bottom, height);
                    clipPath.lineTo(width - bottom, height);
                    clipPath.quadTo(width, height, width, height - bottom);
                    clipPath.lineTo(width, topRight);
                    clipPath.quadTo(width, 0.0F, width - topRight, 0.0F);
                    clipPath.lineTo(topLeft, 0.0F);
                    clipPath.close();
                }
                // The clip is applied before the translate, so it covers the full view bounds
                // rather than the padded area.
                canvas.clipPath(clipPath);
                canvas.translate(getPaddingLeft(), getPaddingTop());
                if (imageMatrix != null) {
                    canvas.concat(imageMatrix);
                }
                drawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * This has no effect once the clip path exists, because the cached path is not rebuilt.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
