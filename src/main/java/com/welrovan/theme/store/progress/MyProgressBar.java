/*
 * Shows a white percentage label centred over a standard ProgressBar. setProgress stores the value
 * both in its own field and in the label text. onDraw rebuilds the label from getProgress, which
 * returns that stored field rather than the base class value.
 */
package com.welrovan.theme.store.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

    public final Context context;
    public Paint paint;
    public String text;
    /**
     * Holds the last value passed to setProgress; it starts at 0, so the label reads "0%" until
     * progress is set.
     */
    public int progress;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    private void setText(int value) {
        text = String.valueOf(value) + "%";
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Converts 15 dp to pixels with rounding; for example, density 2.0 gives 30.5, which
        // truncates to 30.
        paint.setTextSize((int) (15 * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    public synchronized int getProgress() {
        // The base value is discarded, and the mirrored field is returned.
        super.getProgress();
        return progress;
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setText(getProgress());
        Rect bounds = new Rect();
        Paint textPaint = paint;
        String label = text;
        textPaint.getTextBounds(label, 0, label.length(), bounds);
        // Offsetting by the bounds' centre centres the glyphs themselves; for example, width 400
        // and centerX 30 give x = 170.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        this.progress = progress;
        super.setProgress(progress);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }
}
