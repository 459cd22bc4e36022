/*
 * Paints the dock's background as a Drawable whose look comes from a shape number, a colour and an
 * alpha, all held in one Paint. Each setter changes one field and calls invalidateSelf, so the
 * view holding the drawable redraws with the new value. draw takes the rectangle from the bounds
 * and trims mNavHeight off the bottom only on the home screen with navEnable off. It then picks
 * the outline by mShape.
 */
package com.torrovex.launcher.setting.dock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The dock's background: one colour in one of the dock shapes (1 platform, 2 rectangle, 3 round,
 * 4 arc, 5 rounded), at an alpha of 0 to 255. On the home screen the shape stops above the
 * navigation bar unless navEnable is set; in the settings preview the whole bounds are used.
 */
public class DockShapeDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mShape;
    private boolean mNavEnable;
    private boolean mIsSetting;
    /**
     * Pixels cut from the bottom; stays 0 until setNavHeight is called.
     */
    private int mNavHeight;

    public DockShapeDrawable(Context context, int shape, int color, int alpha, boolean navEnable) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mShape = shape;
        mNavEnable = navEnable;
        mPaint.setColor(color);
        // The alpha is set after the colour because Paint.setColor also replaces the alpha with
        // the colour's own.
        mPaint.setAlpha(alpha);
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidateSelf();
    }

    public void setColor(int color) {
        int alpha = mPaint.getAlpha();
        mPaint.setColor(color);
        // Puts back the alpha that setColor just overwrote, so a colour change keeps the dock's
        // transparency.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    public void setNavEnable(boolean navEnable) {
        mNavEnable = navEnable;
        invalidateSelf();
    }

    public void setIsSetting(boolean isSetting) {
        mIsSetting = isSetting;
        invalidateSelf();
    }

    public void setNavHeight(int navHeight) {
        mNavHeight = navHeight;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bottom = b.bottom;
        if (!mIsSetting && !mNavEnable) {
            bottom -= mNavHeight;
        }
        // The margin is 8dp in pixels; at density 2.75 that is 22px, so the platform's top edge
        // starts 44px in from each side.
        float margin = 8 * mDensity;
        RectF r = new RectF(b.left, b.top, b.right, bottom);
        switch (mShape) {
            case 1: { // platform: a trapezoid, narrower at the top
                Path p = new Path();
                p.moveTo(r.left + margin * 2, r.top);
                p.lineTo(r.right - margin * 2, r.top);
                p.lineTo(r.right, r.bottom);
                p.lineTo(r.left, r.bottom);
                p.close();
                canvas.drawPath(p, mPaint);
                break;
            }
            case 3: // round: a pill inside the margins
                r.inset(margin, margin / 2);
                // A radius of half the height makes both ends full semicircles; a pill 178px tall
                // gets a radius of 89.
                canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, mPaint);
                break;
            case 4: { // arc: the top edge bulges upwards
                Path p = new Path();
                p.moveTo(r.left, r.top + margin * 2);
                // Both ends sit 2 margins below the top and the control point 2 margins above it,
                // so the curve's peak at the centre lies exactly on r.top.
                p.quadTo(r.centerX(), r.top - margin * 2, r.right, r.top + margin * 2);
                p.lineTo(r.right, r.bottom);
                p.lineTo(r.left, r.bottom);
                p.close();
                canvas.drawPath(p, mPaint);
                break;
            }
            case 5: // rounded rectangle inside the margins
                r.inset(margin, margin / 2);
                // The corner radius is 4 margins, 32dp, however tall the dock is.
                canvas.drawRoundRect(r, 4 * margin, 4 * margin, mPaint);
                break;
            default: // 2 rectangle
                canvas.drawRect(r, mPaint);
                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
