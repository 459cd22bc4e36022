/*
 * A text view that draws its text twice with different translucent white shadow glows, the second
 * pass clipped to the area below the top padding, to give an outlined look. The anti-aliased paint
 * is set once in the constructor.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ParallaxStrokeTextView extends AppCompatTextView {
    public ParallaxStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextPaint mPaint = getPaint();
        mPaint.setAntiAlias(true);

    }

    @Override
    public final void draw(Canvas canvas) {
        // The shadow sizes scale with density. Example: at density 2.0, the first pass uses a 5px
        // blur with no offset, and the second pass uses a 2px blur shifted down 1px.
        float density = this.getResources().getDisplayMetrics().density;
        this.getPaint().setShadowLayer(2.5f * density, 0f, 0f, 0x33FFFFFF);
        super.draw(canvas);
        canvas.save();
        // The second pass is clipped to start below the extended top padding, so its offset glow
        // does not cover the area above the text.
        canvas.clipRect(getScrollX(),
                getScrollY() + getExtendedPaddingTop(),
                getScrollX() + getWidth() ,
                getScrollY() + getHeight(),
                Region.Op.INTERSECT);
        // setShadowLayer stays on the paint after drawing, so both passes reset it each time and
        // the first pass never inherits the second pass's shadow.
        this.getPaint().setShadowLayer(1f * density, 0, 0.5f * density, 0x66ffffff);
        super.draw(canvas);
        canvas.restore();

    }

    public void setStrokeWidth(float width) {
        this.invalidate();
    }

    public void setStrokeColor(int color) {
        this.invalidate();
    }
}
