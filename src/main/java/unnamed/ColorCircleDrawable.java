/*
 * Draws a color swatch as circles: a tiled checkerboard disc behind translucent colors, a border
 * ring, and a circle in the chosen color on top. The constructor prepares the three paints once,
 * and draw sizes every circle from the current bounds, so one instance fits any view size. Alpha
 * and color filter changes reach only the border and checkerboard paints, never the color paint.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welrovan.oreo.R;

public final class ColorCircleDrawable extends Drawable {
    public final Paint borderPaint = new Paint();
    public final Paint alphaOverlayPaint;
    public final Paint colorIndicatorPaint;
    public int color;

    public ColorCircleDrawable(Resources resources, int color) {
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);

        // The cast throws ClassCastException if this resource is not a bitmap drawable; the bitmap
        // is tiled in both directions to fill any circle size.
        Bitmap bitmap = ((BitmapDrawable) resources.getDrawable(R.drawable.colorpicker_item_alpha, null)).getBitmap();
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        this.alphaOverlayPaint = new Paint();
        this.alphaOverlayPaint.setAntiAlias(true);
        this.alphaOverlayPaint.setShader(bitmapShader);

        this.colorIndicatorPaint = new Paint();
        this.colorIndicatorPaint.setAntiAlias(true);
        // Stroke width is 2 dp in pixels, for example 6 px at density 3; draw uses half of it to
        // inset the color circle.
        this.colorIndicatorPaint.setStrokeWidth(resources.getDisplayMetrics().density * 2.0f);

        this.color = color;
        this.colorIndicatorPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!bounds.isEmpty()) {
            int centerX = bounds.centerX();
            int centerY = bounds.centerY();
            // Example: 100 by 60 bounds give half the shorter side, 30, and a radius of 29; at
            // density 3 the color circle is drawn with radius 29 minus 3, that is 26.
            int minDimension = Math.min(bounds.width(), bounds.height()) / 2;
            int radius = minDimension - 1;

            // Translucent colors get a checkerboard backdrop
            if (Color.alpha(this.color) < 255) {
                canvas.drawCircle(centerX, centerY, radius - 0.6f, this.alphaOverlayPaint);
            }
            canvas.drawCircle(centerX, centerY, radius, this.borderPaint);
            if (this.colorIndicatorPaint != null) {
                canvas.drawCircle(centerX, centerY, radius - (this.colorIndicatorPaint.getStrokeWidth() / 2.0f), this.colorIndicatorPaint);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        // It reports itself stateful, yet onStateChange ignores every state and returns false, so
        // state changes never cause a redraw.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] state) {
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        // The color indicator paint is left untouched, so the swatch color keeps its own alpha.
        this.borderPaint.setAlpha(alpha);
        this.alphaOverlayPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.borderPaint.setColorFilter(colorFilter);
        this.alphaOverlayPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
