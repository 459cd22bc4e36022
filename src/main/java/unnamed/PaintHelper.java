/*
 * Wraps an Android Paint and translates between its enum settings and small integer codes, which
 * the getters and setters share. It also remembers the last blend mode code, so a repeated value
 * skips the Paint update, and the last color filter wrapper.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintHelper {

    public final Paint paint;
    public int blendMode;
    public ColorFilterWrapper colorFilterWrapper;
    public Shader shader;

    public PaintHelper(Paint paint) {
        this.paint = paint;
        // Blend mode code 3 is the assumed starting value, so a first setBlendMode(3) leaves the
        // Paint untouched.
        this.blendMode = 3;
    }

    /**
     * Cap codes are BUTT 0, ROUND 1 and SQUARE 2; setStrokeCap maps them back, and unknown codes
     * fall to BUTT.
     */
    public final int strokeCapCode() {
        Paint.Cap strokeCap = this.paint.getStrokeCap();
        if (strokeCap == null)
            return 0;

        switch (strokeCap) {
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Join codes are MITER 0, ROUND 1 and BEVEL 2, the same table that setStrokeJoin uses in
     * reverse.
     */
    public final int strokeJoinCode() {
        Paint.Join strokeJoin = this.paint.getStrokeJoin();
        if (strokeJoin == null)
            return 0;

        switch (strokeJoin) {
            case BEVEL:
                return 2;
            case ROUND:
                return 1;
            default:
                return 0;
        }
    }

    public final void setAlpha(float alpha) {
        // Maps 0 to 1 onto 0 to 255 with round-half-even; for example 0.5 gives 127.5, which rint
        // turns into 128.
        this.paint.setAlpha((int) (float) Math.rint(alpha * 255.0F));
    }

    public final void setBlendMode(int value) {
        if (this.blendMode == value)
            return;

        this.blendMode = value;
        // From API 29 the mode goes through BlendModeCompat; older releases get the PorterDuff
        // mode that BlendModes maps the code to, set as an xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModeCompat.impl.setBlendMode(this.paint, value);
        } else {
            this.paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(value)));
        }
    }

    public final void setColor(long color) {
        // The long color is converted to a packed ARGB int before it reaches the Paint.
        this.paint.setColor(ColorUtils.toArgb(color));
    }

    public final void setColorFilter(ColorFilterWrapper value) {
        // The wrapper is kept for later reads, and null clears the Paint's filter.
        this.colorFilterWrapper = value;
        ColorFilter filter = value != null ? value.colorFilter : null;
        this.paint.setColorFilter(filter);
    }

    public final void setStrokeCap(int value) {
        this.paint.setStrokeCap(value == 2 ? Paint.Cap.SQUARE : value == 1 ? Paint.Cap.ROUND : value == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    public final void setStrokeJoin(int value) {
        this.paint.setStrokeJoin(value == 0 ? Paint.Join.MITER : value == 2 ? Paint.Join.BEVEL : value == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public final void setStyle(int paintingStyle) {
        // 1 selects STROKE; any other code, including 2, selects FILL.
        this.paint.setStyle(paintingStyle == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
