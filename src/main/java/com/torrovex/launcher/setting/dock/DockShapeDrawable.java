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
 * The dock's background: shape 1 a platform (wider at the bottom), 2 a rectangle, 3 a pill, 4 an
 * arc over the dock, 5 a rounded rectangle; in the colour and opacity the dock settings chose.
 * Unless it covers the navigation bar too, it keeps clear of the bottom navHeight pixels.
 */
public class DockShapeDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private int mShape;
    private int mColor;
    private int mAlpha;
    private final boolean mNavigationBarBg;
    private boolean mIsSetting;
    private int mNavHeight;

    public DockShapeDrawable(Context context, int shape, int color, int alpha, boolean navigationBarBg) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mShape = shape;
        mColor = color;
        mAlpha = alpha;
        mNavigationBarBg = navigationBarBg;
    }

    /** The preview of the dock settings draws the whole bounds, with no navigation bar under it. */
    public void setIsSetting(boolean isSetting) {
        mIsSetting = isSetting;
        invalidateSelf();
    }

    public void setNavHeight(int navHeight) {
        mNavHeight = navHeight;
        invalidateSelf();
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidateSelf();
    }

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bottom = b.bottom;
        if (!mIsSetting && !(mNavigationBarBg && mShape == 2)) {
            bottom -= mNavHeight;
        }
        float inset = 8 * mDensity;
        mPaint.setColor(mColor);
        mPaint.setAlpha(mAlpha);
        mPath.reset();
        switch (mShape) {
            case 1: {
                float slope = (bottom - b.top) / 3f;
                mPath.moveTo(b.left + inset + slope, b.top + inset);
                mPath.lineTo(b.right - inset - slope, b.top + inset);
                mPath.lineTo(b.right, bottom);
                mPath.lineTo(b.left, bottom);
                mPath.close();
                break;
            }
            case 2:
                mPath.addRect(b.left, b.top, b.right, bottom, Path.Direction.CW);
                break;
            case 3: {
                RectF r = new RectF(b.left + inset, b.top + inset, b.right - inset, bottom - inset);
                float radius = r.height() / 2f;
                mPath.addRoundRect(r, radius, radius, Path.Direction.CW);
                break;
            }
            case 4: {
                float rise = (bottom - b.top) / 4f;
                mPath.moveTo(b.left, b.top + rise);
                mPath.quadTo(b.exactCenterX(), b.top - rise, b.right, b.top + rise);
                mPath.lineTo(b.right, bottom);
                mPath.lineTo(b.left, bottom);
                mPath.close();
                break;
            }
            default: {
                RectF r = new RectF(b.left + inset, b.top + inset, b.right - inset, bottom - inset);
                float radius = 24 * mDensity;
                mPath.addRoundRect(r, radius, radius, Path.Direction.CW);
                break;
            }
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
