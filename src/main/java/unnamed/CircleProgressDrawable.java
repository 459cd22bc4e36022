/*
 * Draws an open arc. Set paint before the first draw, and call setAngle to change the arc length
 * and trigger a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A ring drawn with paint, its arc sweepAngle degrees long from the top, strokeWidth wide. */
public final class CircleProgressDrawable extends Drawable {
    public int sweepAngle;
    public int strokeWidth;
    public Paint paint;

    public void setAngle(int angle) {
        sweepAngle = angle;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke straddles the path, so insetting by half the width keeps it inside the
        // bounds: bounds from 0 to 100 with width 10 give an oval from 5 to 95.
        float inset = strokeWidth / 2.0f;
        RectF oval = new RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        // An angle of -90 degrees is the top, positive sweeps run clockwise, and false means no
        // lines are drawn to the centre.
        canvas.drawArc(oval, -90.0f, sweepAngle, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
