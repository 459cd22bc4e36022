/*
 * A TextView that paints a progress bar behind its text. setProgress clamps the value and redraws.
 * onDraw fills the left share of the width, draws the border if enabled, then lets TextView draw
 * the text on top.
 */
package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The video preview's download button: shows its current text over the part of the button that
 * the download has filled, with an optional border.
 */
public class DownloadProgressButton extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showBorder = true;
    /** Download progress, 0 to 100. */
    public float progress;

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The view's background is drawn before onDraw, so this dark green sits under the lighter
        // progress fill.
        setBackgroundColor(0xFF2E7D32);
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0, so the fill never passes the view's
        // edges.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF66BB6A);
        // The fill width scales with progress: a 200 px wide button at 25 fills x from 0 to 50.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            // A 2 px stroke centred on a rectangle inset by 1 px keeps the whole border inside the
            // view's bounds.
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
        }
        // Called last so the text is painted over the fill and the border rather than under them.
        super.onDraw(canvas);
    }
}
