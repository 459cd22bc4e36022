/*
 * A TextView whose text and background fill follow state and progress. Every setter stores its
 * value and calls updateText, which picks the label and invalidates, so onDraw repaints the fill
 * under the text. Setting the download listener also installs a ThemeDownloadClickListener as the
 * view's own click listener, so clicks reach the listener only after that call.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.Locale;

import unnamed.OnDownLoadButtonClickListener;
import unnamed.ThemeDownloadClickListener;

/**
 * The theme detail screen's download button. State 0 offers the download with the zip's size,
 * state 1 fills with the download's progress, state 2 (the theme's folder exists) offers to apply it.
 * A click goes to ClickDispatcher5's case 6 (ThemeDownloadClickListener), which reads the listener.
 */
public class DownLoadButton extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int state;
    public int progress;
    public double zipSize;
    public OnDownLoadButtonClickListener listener;

    public DownLoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1E88E5);
        // This runs at construction with state 0 and zipSize 0, so the button starts on the plain
        // download label.
        updateText();
    }

    public void setOnDownLoadButtonClickListener(OnDownLoadButtonClickListener listener) {
        this.listener = listener;
        setOnClickListener(new ThemeDownloadClickListener(this));
    }

    /** The zip's size in MB, shown on the download state. */
    public void setZipSize(double zipSize) {
        this.zipSize = zipSize;
        updateText();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (state != 1) {
            // Leaving state 1 resets progress, so a later download starts its fill and text at 0%.
            progress = 0;
        }
        updateText();
    }

    /** Progress in percent, 0 to 100. */
    public void setDownLoadProgress(int progress) {
        // Out-of-range values are clamped: 150 shows 100% and -5 shows 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        updateText();
    }

    private void updateText() {
        if (state == 2) {
            setText(R.string.apply);
        } else if (state == 1) {
            setText(progress + "%");
        } else if (zipSize > 0) {
            // Locale.US keeps a dot as the decimal separator, so 12.345 becomes "12.3". A size of
            // 0 or below falls back to the plain download text.
            setText(getResources().getString(R.string.theme_download_size, String.format(Locale.US, "%.1f", zipSize)));
        } else {
            setText(R.string.download);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == 1) {
            paint.setColor(0xFF64B5F6);
            // The fill is drawn before super.onDraw so the label stays on top; width 300 at 40%
            // fills 120 px from the left.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
