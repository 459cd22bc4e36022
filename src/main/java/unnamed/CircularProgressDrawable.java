/*
 * Draws a circular progress indicator: a faint full ring as the track, then a white arc from the
 * top whose length is sweepAngle degrees. Callers assign paint, sweepAngle and strokeWidth
 * directly before the drawable is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CircularProgressDrawable extends Drawable {
    public Paint paint;

    /**
     * Arc length in degrees, swept clockwise from twelve o'clock for positive values, so 360
     * closes the ring.
     */
    public int sweepAngle;

    public int strokeWidth;
    // 设置颜色过滤器
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    // 设置透明度
    @Override
    public void setAlpha(int alpha) {

    }
    // 获取透明度
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    // 绘制圆形进度
    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // Shrinking by the stroke width and offsetting by half of it keeps a stroked ring inside
        // the bounds; for example, 100x100 bounds with strokeWidth 10 give radius 45, center (50,
        // 50) and an arc rectangle from (5, 5) to (95, 95).
        int w = width - strokeWidth;
        int h = height - strokeWidth;
        int radius = w / 2;
        int x = radius + (strokeWidth / 2);
        int y = h / 2 + (strokeWidth / 2);
        // The track color is white with alpha 0x33, about 20% opaque, so the white progress arc
        // stands out over it.
        paint.setColor(0x33 << 24 | 0xFFFFFF);
        canvas.drawCircle(x, y, radius, paint);
        RectF rectF = new RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                w + (strokeWidth / 2),
                h + (strokeWidth / 2)
        );
        paint.setColor(Color.WHITE);
        // A start angle of -90 puts the arc's start at the top, and useCenter false draws only the
        // curve, not a wedge to the center.
        canvas.drawArc(
                rectF,
                -90,
                sweepAngle,
                false,
                paint
        );
    }
}
