/*
 * Draws a white, round-capped chevron pointing up, centred in the bounds, as a stroked path. The
 * path is rebuilt from the current bounds on every draw, so a resize needs no extra work. Alpha
 * and colour filter go straight to the paint and trigger a redraw.
 */
package com.torrovex.launcher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The upward caret of the all-apps handle. */
public class CaretDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CaretDrawable(Context context) {
        // The stroke is 2dp converted to pixels: 4px at density 2.
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The caret spans 60% of the width and 25% of the height, centred. For 48×48 bounds at the
        // origin, w = 28.8, h = 12, left = 9.6 and top = 18, so the apex sits at (24, 18).
        float w = b.width() * 0.6f;
        float h = b.height() * 0.25f;
        float left = b.left + (b.width() - w) / 2f;
        float top = b.top + (b.height() - h) / 2f;
        mPath.reset();
        mPath.moveTo(left, top + h);
        mPath.lineTo(left + w / 2f, top);
        mPath.lineTo(left + w, top + h);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is 48 pixels each way, not scaled by density.
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
