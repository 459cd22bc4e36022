/*
 * Paints one square of a given size at a given spot, in a colour set through setBgColor or
 * applyIconColor and with corners picked by mRound.
 */
package com.torrovex.launcher.folder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** The folder icon's plate under its preview: a circle or a rounded square in the folder's colour. */
public class FolderIcon$PreviewBackground {

    /** The plate's colour when the folder has none of its own. */
    public static final int DEFAULT_COLOR = -460819;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBgColor = DEFAULT_COLOR;
    /**
     * Set from the folder style; true draws a circle, false a rounded square.
     */
    boolean mRound;

    public void setBgColor(int color) {
        mBgColor = color;
    }

    public int getBgColor() {
        return mBgColor;
    }

    /** The folder icon's own colour; 0 keeps the default. */
    public static void applyIconColor(FolderIcon$PreviewBackground background, int color) {
        background.setBgColor(color == 0 ? DEFAULT_COLOR : color);
    }

    public void draw(Canvas canvas, float left, float top, float size) {
        mPaint.setColor(mBgColor);
        mRect.set(left, top, left + size, top + size);
        // Half the size makes a circle; a fifth makes a rounded square, e.g. 19.2 px corners on a
        // 96 px plate.
        float radius = mRound ? size / 2f : size / 5f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
