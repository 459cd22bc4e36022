/*
 * Shows one bitmap scaled to cover the view and moves it sideways by a progress value from 0 to 1.
 * Setting a bitmap or drawable, or a new layout, rebuilds the scale-and-offset matrix, and
 * applyProgress rebuilds it with the offset taken from progress. Each draw reads the live matrix
 * back, turns its horizontal translation into progress and passes that to the listener's slide
 * button. Touch events go to a gesture detector, and a move while zoomed past the first drawn
 * scale decides whether the parent may take over the gesture. computeFitMatrix must run first,
 * because applyProgress does nothing until imageMatrix exists.
 */
package com.welrovan.theme.store;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.Arrays;

import unnamed.GestureListener;
import unnamed.Interpolator2;
import unnamed.MathUtils;
import unnamed.PropertyAccessor;
import unnamed.ProgressChangeListener;
import unnamed.ScaleListener;

public class TransformSetImageView extends ImageView {
    public static final PropertyAccessor progressProperty = new PropertyAccessor(Float.class, "progress", 8);
    public final GestureDetector gestureDetector;
    public float progress;
    public ProgressChangeListener progressListener;
    public Bitmap bitmap;
    public Matrix imageMatrix;
    public boolean firstDraw;
    public float[] matrixValues;
    public float initialScale;
    public ObjectAnimator animator;
    public float remainingWidth;

    public TransformSetImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Stored even before a bitmap exists; it has no effect until applyProgress runs with a
        // bitmap and a matrix.
        this.progress = 0.5f;
        this.remainingWidth = 0.0f;
        this.gestureDetector = new GestureDetector(this.getContext(), new GestureListener(this));
        new ScaleGestureDetector(this.getContext(), new ScaleListener(this));
        // ImageView applies setImageMatrix only with the MATRIX scale type, so every matrix built
        // here depends on this line.
        this.setScaleType(ImageView.ScaleType.MATRIX);
        // Makes the first onDraw record initialScale, the zoom baseline used by
        // computeImageAlignment.
        this.firstDraw = true;
    }

    /**
     * Builds a cover-fit matrix. The larger of the two axis ratios is used, so the scaled bitmap
     * fills the view and overflows on one axis. Returns null until a bitmap exists.
     */
    public final Matrix computeFitMatrix() {
        if (this.bitmap == null) {
            return null;
        }
        if (this.imageMatrix == null) {
            this.imageMatrix = new Matrix();
        }
        this.imageMatrix.reset();
        float viewWidth = this.getWidth();
        float viewHeight = this.getHeight();
        float bitmapWidth = this.bitmap.getWidth();
        float bitmapHeight = this.bitmap.getHeight();
        // Before layout getWidth and getHeight are 0, so both ratios are 0; onLayout calls this
        // again once the view has a size.
        float widthScale = viewWidth / bitmapWidth;
        float heightScale = viewHeight / bitmapHeight;
        float max = Math.max(widthScale, heightScale);
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        // Example: view 1080x1920 and bitmap 2000x1000 give widthScale 0.54 and heightScale 1.92,
        // so max is 1.92, the scaled bitmap is 3840x1920, and only the X offset is set.
        if (widthScale < heightScale) {
            offsetX = MathUtils.center(bitmapWidth, max, viewWidth, 2.0f);
        } else {
            offsetY = MathUtils.center(bitmapHeight, max, viewHeight, 2.0f);
        }
        // Negative when the scaled bitmap overflows horizontally: 1080 - 2000 * 1.92 = -2760 in
        // the example above.
        this.remainingWidth = viewWidth - bitmapWidth * max;
        this.imageMatrix.postScale(max, max);
        this.imageMatrix.postTranslate(offsetX, offsetY);
        return this.imageMatrix;
    }

    public final void applyProgress(float progress) {
        this.progress = progress;
        // With no bitmap or no matrix yet, only the progress value is stored and nothing is
        // redrawn.
        if (this.bitmap != null && this.imageMatrix != null) {
            this.imageMatrix.reset();
            final float viewWidth = this.getWidth();
            final float viewHeight = this.getHeight();
            final float bitmapWidth = this.bitmap.getWidth();
            final float bitmapHeight = this.bitmap.getHeight();
            final float widthScale = viewWidth / bitmapWidth;
            final float heightScale = viewHeight / bitmapHeight;
            final float max = Math.max(widthScale, heightScale);
            float offsetX = 0.0f;
            float offsetY = 0.0f;
            if (widthScale < heightScale) {
                // Same cover scale as computeFitMatrix, but the offset on the overflowing axis
                // comes from progress rather than a fixed divisor of 2.
                offsetX = Interpolator2.center(bitmapWidth, max, viewWidth, progress);
            } else {
                offsetY = Interpolator2.center(bitmapHeight, max, viewHeight, progress);
            }
            this.remainingWidth = viewWidth - bitmapWidth * max;
            this.imageMatrix.postScale(max, max);
            this.imageMatrix.postTranslate(offsetX, offsetY);
            this.setImageMatrix(this.imageMatrix);
            // The redraw runs onDraw, which reads the new matrix and recomputes progress from it.
            this.invalidate();
        }
    }

    public void setOnProgressChangeListener(ProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the matrix the view is really drawing with, so progress also follows matrices set
        // by code outside applyProgress.
        imageMatrix = getImageMatrix();
        float[] matrixValues = new float[9];
        imageMatrix.getValues(matrixValues);
        Log.e("TransformSetImageView", "TransformSetImageView: image view  =" + Arrays.toString(matrixValues));
        Log.e("TransformSetImageView", "onDraw: scaleX = " + matrixValues[0]);
        Log.e("TransformSetImageView", "onDraw: scaleY = " + matrixValues[4]);
        Log.e("TransformSetImageView", "onDraw: translate Y = " + matrixValues[5]);
        Log.e("TransformSetImageView", "onDraw: translate X = " + matrixValues[2]);
        final float scaleX = matrixValues[0];
        final float translateX = matrixValues[2];
        if (bitmap != null) {
            // Divides translateX by the horizontal overflow of the bitmap scaled to the view
            // height. Example: view 1080x1920 and bitmap 2000x1000 give 1080 - 3840 = -2760, and
            // translateX -1380 gives 0.5.
            progress = translateX / (this.getWidth() - bitmap.getWidth() * (float) this.getHeight() / bitmap.getHeight());
            // Clamps to 0..1 so a translation past either edge still gives a valid slider
            // position.
            if (progress < 0.0f) {
                progress = 0.0f;
            }
            if (progress > 1.0f) {
                progress = 1.0f;
            }
            if (progressListener != null) {
                ((WallpaperSetActivity) progressListener).slideButton.setProgress(progress);
            }
        }
        // The scale seen on the first draw becomes the baseline; any larger scale later counts as
        // zoomed in.
        if (this.firstDraw) {
            this.firstDraw = false;
            this.initialScale = scaleX;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null) {
            // Recomputes the fit for the new size, because the matrix depends on getWidth and
            // getHeight.
            this.setImageMatrix(this.computeFitMatrix());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returns true for every event, so this view receives the whole gesture and not just the
        // first down event.
        this.gestureDetector.onTouchEvent(motionEvent);
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            computeImageAlignment();
        }
        return true;
    }

    private void computeImageAlignment() {
        matrixValues = new float[9];
        if (this.imageMatrix == null) {
            this.imageMatrix = this.getImageMatrix();
        }
        imageMatrix.getValues(matrixValues);
        // Only when zoomed past the first drawn scale does the view ask the parent to stop
        // intercepting touches.
        if (matrixValues[0] > this.initialScale) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
            // the width of the zoomed image
            float zoomableViewWidth = matrixValues[0] * this.getDrawable().getIntrinsicWidth();
            // Screen width minus zoomed image width, which is negative while the image is wider
            // than the screen.
            float leftOver = (float) this.getContext().getResources().getDisplayMetrics().widthPixels - zoomableViewWidth;
            // Example: screen 1080 and zoomed width 2000 give leftOver -920; a translateX of -1000
            // lies past the right edge, so the parent may intercept again.
            if (leftOver > matrixValues[2]) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    public void setPosition(int position) {

    }

    public void setProgress(float progress) {
        applyProgress(progress);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        this.setImageMatrix(this.computeFitMatrix());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only a BitmapDrawable updates the bitmap field and the matrix; any other drawable leaves
        // the previous bitmap in place.
        if (drawable instanceof BitmapDrawable) {
            this.bitmap = ((BitmapDrawable)drawable).getBitmap();
            this.setImageMatrix(this.computeFitMatrix());
        }
    }

    public float getProgress() {
        return progress;
    }
}
