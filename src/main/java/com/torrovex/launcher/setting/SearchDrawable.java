/*
 * Paints a search-bar background into its bounds in one of five styles chosen by an integer shape
 * code, and for styles 3 and 4 also paints a logo bitmap on top. The constructor, setLogo and
 * setScaleLogo turn a logo resource, picked by index into the pref_search_logo array, into a
 * bitmap through drawableToBitmap and keep it in mBmp, which draw only reads. upDate changes shape
 * and colour but leaves mBmp as the last logo call made it. Each setter calls invalidateSelf so
 * whatever view hosts the drawable repaints.
 */
package com.torrovex.launcher.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;

public final class SearchDrawable extends Drawable {
    /**
     * Logo bitmap for styles 3 and 4; it stays null until a logo with a valid index is loaded, and
     * draw then paints the shape without a logo.
     */
    private Bitmap mBmp;
    private int mColor;
    private final Context mContext;
    /**
     * Resource ids read from pref_search_logo, indexed by the logo number; an id of 0 is stored
     * for an entry that is not a resource.
     */
    private final int[] mLogoIds;
    private int mLogo;
    private final Paint mPaint;
    /**
     * Left offset of the circle in style 4.
     */
    private final int mRoundStart;
    private int mShape;
    /**
     * Left inset of the pill in style 3, also used to shift the logo's centring.
     */
    private final int mStart;

    public SearchDrawable(Context context, int shape, int color, int logo) {
        this.mShape = shape;
        this.mColor = color;
        this.mLogo = logo;
        this.mContext = context;
        Paint paint = new Paint();
        this.mPaint = paint;
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.BLACK);
        paint2.setAlpha(51);
        this.mStart = Utilities.pxFromDp(10.0f, context.getResources().getDisplayMetrics());
        this.mRoundStart = Utilities.pxFromDp(14.0f, context.getResources().getDisplayMetrics());
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.pref_search_logo);
        int length = typedArray.length();
        int[] logoIds = new int[length];
        this.mLogoIds = logoIds;
        for (int i = 0; i < length; i++) {
            logoIds[i] = typedArray.getResourceId(i, 0);
        }
        int currentLogo = this.mLogo;
        // Only styles 3 and 4 load a bitmap here. An index at or past the array end leaves mBmp
        // null, so draw paints the shape alone.
        if (currentLogo < this.mLogoIds.length && (shape == 4 || shape == 3)) {
            // Style 4 shrinks logos 2 to 5 to 70 percent, for example a 200 x 60 bitmap becomes
            // 140 x 42; the filter flag in createBitmap smooths the scaled pixels.
            if (shape == 4 && currentLogo >= 2 && currentLogo <= 5) {
                Bitmap bmp = drawableToBitmap(this.mContext.getDrawable(this.mLogoIds[currentLogo]));
                Matrix matrix = new Matrix();
                matrix.postScale(0.7f, 0.7f);
                this.mBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                return;
            }
            this.mBmp = drawableToBitmap(this.mContext.getDrawable(this.mLogoIds[currentLogo]));
        }
    }

    /**
     * Rasterises a drawable at its intrinsic size. The width and height must be positive, since
     * Bitmap.createBitmap rejects zero or negative sizes, which a drawable with no intrinsic size
     * reports as -1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // -1 is PixelFormat.OPAQUE, so an opaque drawable gets RGB_565 with no alpha channel and
        // every other drawable gets ARGB_8888, which keeps transparent edges.
        Bitmap sBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(sBitmap);
        // Bounds must be set before drawing, because a drawable paints only inside its bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return sBitmap;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        Paint paint = this.mPaint;
        paint.setStrokeWidth(0.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.mColor);
        // Shapes: 0 rounded rectangle, 1 pill, 2 outlined rectangle, 3 and 4 also draw the logo bitmap
        int shape = this.mShape;
        if (shape != 0) {
            if (shape != 1) {
                if (shape != 2) {
                    if (shape != 3) {
                        if (shape == 4) {
                            // Integer division: a height of 101 gives a radius of 50, not 50.5.
                            float radius = height / 2;
                            int roundStart = this.mRoundStart;
                            // Example with height 100 and mRoundStart at 42 px: the circle's
                            // centre is at (92, 50) with radius 50, so it spans x 42 to 142.
                            canvas.drawCircle(roundStart + radius, radius, radius, paint);
                            Bitmap bitmap = this.mBmp;
                            if (bitmap != null) {
                                // Centres the logo inside the circle: a 70 px wide bitmap with
                                // height 100 and offset 42 gives left = 15 + 42 = 57.
                                int left = ((height - bitmap.getWidth()) / 2) + roundStart;
                                int top = (height - this.mBmp.getHeight()) / 2;
                                canvas.drawBitmap(this.mBmp, left, top, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    float radius = height / 2;
                    int start = this.mStart;
                    // Arc -270 (which equals 90, the bottom) sweeping 180 degrees clockwise fills
                    // the left half-disc; with useCenter false and a fill paint the chord region
                    // is a full half-disc. With start 30 and height 100 it fills the box 30 to
                    // 130.
                    canvas.drawArc(new RectF(start, 0.0f, height + start, height), -270.0f, 180.0f, false, paint);
                    canvas.drawRect(new RectF(start + radius, 0.0f, width - radius, height), paint);
                    // The right half-disc runs from -90 (top) to 90 (bottom). Example with width
                    // 240 and height 100: the middle rectangle spans 80 to 190 and this arc fills
                    // the box 140 to 240.
                    canvas.drawArc(new RectF(width - height, 0.0f, width, height), -90.0f, 180.0f, false, paint);
                    Bitmap bitmap2 = this.mBmp;
                    if (bitmap2 != null) {
                        // Centres the logo in the span after the inset: width 240, start 30 and a
                        // 70 px bitmap give (210 - 70) / 2 = 70, drawn at x 100.
                        int left = ((width - start) - bitmap2.getWidth()) / 2;
                        int top = (height - this.mBmp.getHeight()) / 2;
                        canvas.drawBitmap(this.mBmp, left + start, top, null);
                        return;
                    }
                    return;
                }
                // Style 2 strokes the bounds rectangle with an 8 px line instead of filling it.
                paint.setStrokeWidth(8.0f);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rect, paint);
                return;
            }
            // Style 1 is a pill: the left half-circle from bottom to top, the top edge, the right
            // half-circle from top to bottom, and the bottom edge back. The first arcTo on an
            // empty path starts the contour at the arc's start.
            Path mPath = new Path();
            float radius = height / 2;
            mPath.arcTo(new RectF(0.0f, 0.0f, height, height), -270.0f, 180.0f);
            mPath.lineTo(width - radius, 0.0f);
            mPath.arcTo(new RectF(width - height, 0.0f, width, height), -90.0f, 180.0f);
            mPath.lineTo(radius, height);
            canvas.drawPath(mPath, paint);
            return;
        }
        // Style 0, and any code outside 1 to 4 returns earlier without painting; the corner radius
        // is 10 raw pixels, not scaled by density.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, width, height), 10.0f, 10.0f, paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, matching the transparent areas around the rounded and
        // circular shapes.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only mPaint; the logo bitmap is drawn with a null paint, so it is not
        // filtered.
        this.mPaint.setColorFilter(colorFilter);
    }

    /**
     * Loads the logo at full size for any shape, unlike the constructor; an out-of-range index
     * keeps the old bitmap but still records the index and repaints.
     */
    public final void setLogo(int logo) {
        this.mLogo = logo;
        if (logo < this.mLogoIds.length) {
            this.mBmp = drawableToBitmap(this.mContext.getDrawable(this.mLogoIds[logo]));
        }
        invalidateSelf();
    }

    /**
     * Same as setLogo but scaled to 70 percent, the size the constructor uses for logos 2 to 5 in
     * style 4.
     */
    public final void setScaleLogo(int logo) {
        this.mLogo = logo;
        if (logo < this.mLogoIds.length) {
            Bitmap bmp = drawableToBitmap(this.mContext.getDrawable(this.mLogoIds[logo]));
            Matrix matrix = new Matrix();
            matrix.postScale(0.7f, 0.7f);
            this.mBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        invalidateSelf();
    }

    /**
     * Keeps mBmp as it is, so a logo must be set separately when the style changes between 3 and
     * 4.
     */
    public final void upDate(int shape, int color) {
        this.mShape = shape;
        this.mColor = color;
        invalidateSelf();
    }
}
