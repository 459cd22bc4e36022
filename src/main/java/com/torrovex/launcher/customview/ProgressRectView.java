/*
 * A custom View that adds no drawing or sizing of its own. Its count and step setters and its
 * drawing and size hooks all pass through to the base View. It therefore shows only what View
 * itself renders, such as a background set from XML.
 */
package com.torrovex.launcher.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressRectView extends View {

    public void setCount(int count) {
    }

    public void setCurStep(int curStep) {
    }

    /**
     * This is the constructor used for XML inflation. Attributes are passed to View unchanged.
     */
    public ProgressRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint(1).setColor(Color.parseColor("#ffffff"));
    }

    public ProgressRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Paint(1).setColor(Color.parseColor("#ffffff"));
    }

    /**
     * Declared final, so subclasses cannot replace the drawing. It draws only what View.onDraw
     * draws.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
