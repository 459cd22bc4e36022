/*
 * A circular colour swatch: a filled disc with an inner ring, and a check bitmap drawn over it
 * when selected. onSizeChanged works out the square area for the circle and a smaller area for the
 * bitmap, and onDraw paints from those bounds. Each setter stores its value and invalidates so the
 * next draw picks it up.
 */
package com.torrovex.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welrovan.oreo.R;

import androidx.core.graphics.ColorUtils;

public class ColorView extends View {
    private final Bitmap selectBitmap;
    private int color;
    private final Paint paint;
    private final RectF bitmapBound;
    private int height;
    private final RectF bound;
    private boolean isSelect;
    private boolean isStroke;
    private int strokeColor;
    private int strokeWidth;
    private int width;

    public ColorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ColorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.color = -16777216;
        this.strokeColor = -1;
        this.strokeWidth = 2;
        this.bitmapBound = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle edges.
        this.paint = new Paint(1);
        this.bound = new RectF();
        // The selection bitmap is decoded once per view and reused on every draw.
        this.selectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_color_select);
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.color);
        canvas.drawCircle(this.bound.centerX(), this.bound.centerY(), this.bound.width() / 2.0f, this.paint);
        int i = this.strokeColor;
        if (!this.isStroke) {
            // When the stroke flag is off, the ring is drawn in the stroke colour at alpha 127,
            // about half opacity, so matching swatches get a solid ring and the rest a faded one.
            i = ColorUtils.setAlphaComponent(this.strokeColor, 127);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setColor(i);
        // The ring radius is reduced by the stroke width so the stroke stays inside the filled
        // disc.
        canvas.drawCircle(this.bound.centerX(), this.bound.centerY(), (this.bound.width() / 2.0f) - ((float) this.strokeWidth), this.paint);
        if (this.isSelect) {
            canvas.drawBitmap(this.selectBitmap, null, this.bitmapBound, null);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        int height;
        super.onSizeChanged(i, i2, i3, i4);
        this.width = i;
        this.height = i2;
        // The side of the square is the shorter dimension minus the padding on that axis. For
        // example, width 100, height 80 and top/bottom padding of 10 give a side of 60, offsets of
        // 20 and 10, and a bound of (20,10,80,70).
        if (this.width > this.height) {
            height = (this.height - getPaddingTop()) - getPaddingBottom();
        } else {
            height = (this.width - getPaddingLeft()) - getPaddingRight();
        }
        int i5 = (this.width - height) / 2;
        int i6 = (this.height - height) / 2;
        this.bound.set((float) i5, (float) i6, (float) (i5 + height), (float) (i6 + height));
        // The check bitmap is inset by 10% of the side on every edge: with a side of 60 the inset
        // is 6, giving a bitmap bound of (26,16,74,64).
        float inset = this.bound.width() * 0.1f;
        this.bitmapBound.set(i5 + inset, i6 + inset, (i5 + height) - inset, (i6 + height) - inset);
    }

    public void setColor(int i) {
        this.color = i;
        invalidate();
    }

    public void setSelect(boolean z) {
        this.isSelect = z;
        invalidate();
    }

    public void setStroke(boolean z) {
        this.isStroke = z;
        invalidate();
    }

    public void setStrokeColor(int i) {
        this.strokeColor = i;
        invalidate();
    }

    public void setStrokeWidth(int i) {
        this.strokeWidth = i;
        invalidate();
    }
}
