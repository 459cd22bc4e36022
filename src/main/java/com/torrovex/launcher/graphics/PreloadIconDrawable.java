/*
 * Wraps an icon drawable, keeps the two drawables' bounds in step, and redraws on every level
 * change. The icon is drawn half transparent until the level reaches 100, then opaque, with a
 * white progress arc on top.
 */
package com.torrovex.launcher.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The icon of an app being installed: the icon dimmed, with the install's progress (the drawable's
 * level, 0 to 100) as an arc around it.
 */
public class PreloadIconDrawable extends Drawable {
    private final Drawable mIcon;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PreloadIconDrawable(Drawable icon) {
        mIcon = icon;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        // Taking the icon's bounds also passes them back to the icon through onBoundsChange.
        setBounds(icon.getBounds());
    }

    public Drawable getIcon() {
        return mIcon;
    }

    /** Whether the install has not reached its end yet. */
    public boolean hasNotCompleted() {
        return getLevel() < 100;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mIcon.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells the framework that the drawable's look changed with the level.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        mIcon.setAlpha(hasNotCompleted() ? 128 : 255);
        mIcon.draw(canvas);
        Rect b = getBounds();
        // The stroke is a sixteenth of the width, and the arc is inset by it: a 128-pixel icon
        // gets an 8-pixel stroke on a 112-pixel oval.
        float stroke = b.width() / 16f;
        mPaint.setStrokeWidth(stroke);
        RectF arc = new RectF(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke);
        // The sweep starts at the top (-90 degrees) and runs clockwise. Level 25 sweeps 90
        // degrees, and level 100 the full circle.
        canvas.drawArc(arc, -90, 360f * getLevel() / 100f, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the arc's paint; the icon's own alpha is set in
        // draw from the progress.
        mPaint.setAlpha(alpha);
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
