/*
 * Draws its image with rounded corners: the bitmap is masked into an offscreen copy of the same
 * size, and that copy is then stretched over the whole view.
 */
package com.example.feedback_client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectImageView extends AppCompatImageView {

    /**
     * Reused for every draw. It is reset before the final draw so the masking transfer mode does
     * not apply to the on-screen bitmap.
     */
    public final Paint mPaint = new Paint();

    public RoundRectImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Requires a BitmapDrawable; any other drawable type fails this cast.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Corner radius in bitmap pixels, applied before scaling. For example, a 200 px wide
            // bitmap shown in a 100 px view ends up with corners of about 7 px.
            int i = 14;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas2 = new Canvas(createBitmap);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            Paint paint = this.mPaint;
            paint.setAntiAlias(true);
            canvas2.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            bitmap.getWidth();
            // Draw the rounded mask, then keep only the bitmap pixels inside it
            canvas2.drawRoundRect(rectF, (float) i, (float) i, paint);
            // SRC_IN keeps bitmap pixels only where the mask drew, leaving the corners
            // transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas2.drawBitmap(bitmap, rect, rect, paint);
            Rect rect2 = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());

            Rect rect3 = new Rect(0, 0, getWidth(), getHeight());
            paint.reset();
            // Stretched to the full view size, so the scale type and padding play no part on this
            // path.
            canvas.drawBitmap(createBitmap, rect2, rect3, paint);
            return;
        }
        // Without a drawable, normal ImageView drawing runs.
        super.onDraw(canvas);
    }
}
