/*
 * An ImageView that shows a snapshot of another view. copy draws the source view into a bitmap
 * this view owns and displays it. The bitmap and its canvas are reused until the source's measured
 * size changes.
 */
package com.torrovex.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class PreviewImageView extends ImageView {
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public PreviewImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PreviewImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void copy(View view) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // An unmeasured view reports 0, so 200 is used for each missing dimension to keep
        // createBitmap from getting a zero size.
        if (measuredWidth <= 0) {
            measuredWidth = 200;
        }
        if (measuredHeight <= 0) {
            measuredHeight = 200;
        }
        // A cached bitmap whose size no longer matches is dropped so the next step allocates one
        // of the new size.
        if (!(this.mBitmap == null || (this.mBitmap.getWidth() == measuredWidth && this.mBitmap.getHeight() == measuredHeight))) {
            this.mBitmap = null;
        }
        if (this.mBitmap == null) {
            this.mBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            this.mCanvas = new Canvas(this.mBitmap);
        }
        // Clearing first stops the previous snapshot from showing through the source view's
        // transparent areas.
        this.mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        view.draw(this.mCanvas);
        setImageBitmap(this.mBitmap);
    }
}
