/*
 * Draws a square pie centred in the view. onDraw fits the largest centred square and paints the
 * background colours as equal slices over all of it. It then shrinks the square and paints the
 * foreground colours over the centre, so the background shows only as an outer ring.
 */
package com.android.customization.model.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour option's tile when it joins several schemes: the background colours as the sectors of
 * the outer ring, the foreground colours as the sectors of the inner disc.
 */
public class CircleColorGroupView extends View {
    public int[] foregroundColors = new int[0];
    public int[] backgroundColors = new int[0];

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public CircleColorGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the square, so a 100 by 60 view gets a 60 square at left 20, top
        // 0.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mBounds.set(left, top, left + size, top + size);
        drawSectors(canvas, backgroundColors);
        // Insetting by a fifth on every side leaves an inner disc three fifths as wide, e.g. a 60
        // square becomes 36 with a 12 wide ring.
        mBounds.inset(size / 5f, size / 5f);
        drawSectors(canvas, foregroundColors);
    }

    private void drawSectors(Canvas canvas, int[] colors) {
        // An empty array draws nothing, which also keeps the sweep below from being 360 over zero.
        if (colors.length == 0) {
            return;
        }
        // Slices are equal and start at twelve o'clock (-90 degrees), e.g. three colours give 120
        // degree slices at -90, 30 and 150.
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            mPaint.setColor(colors[i]);
            canvas.drawArc(mBounds, -90f + i * sweep, sweep, true, mPaint);
        }
    }
}
