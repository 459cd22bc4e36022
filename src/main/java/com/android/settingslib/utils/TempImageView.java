/*
 * Shows an image the same way a plain ImageView does, but catches any Exception thrown while
 * drawing. That frame may then be left partly drawn or empty, with nothing logged. Errors still
 * propagate.
 */
package com.android.settingslib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TempImageView extends ImageView {
    public TempImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception ignored) {
            // Drawing failures are swallowed so the view does not crash.
        }
    }

    public TempImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
