/*
 * Draws a single filled path, anti-aliased in white by default, over whatever the image view
 * draws. The path's coordinates are in a 100-unit box. On the first draw after setPath, the path
 * is scaled and centred into a cached drawPath, and later draws reuse that cache. setPath clears
 * the cache so the next draw rebuilds it.
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class PathView extends AppCompatImageView {

    public final Matrix pathMatrix;

    /**
     * path is the source geometry. drawPath is the scaled copy actually drawn, and null means it
     * still has to be built.
     */
    public Path path;
    public Path drawPath;

    public final Paint paint;

    public PathView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        paint = fillPaint;
        path = new Path();
        pathMatrix = new Matrix();
        // Without this call the view could skip draw, and the path would never appear.
        setWillNotDraw(false);
    }

    public final Path getDrawPath() {
        return this.drawPath;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final Matrix getPathMatrix() {
        return this.pathMatrix;
    }

    /**
     * A non-null path passed here is drawn exactly as given, with no scaling or centring.
     */
    public final void setDrawPath(Path drawPath) {
        this.drawPath = drawPath;
    }

    /**
     * Setting drawPath to null forces draw to rebuild the scaled path from the new source, and
     * invalidate schedules that redraw.
     */
    public final void setPath(Path path) {
        this.path = path;
        drawPath = null;
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // The side of the drawn box is half the view width, capped at 60dp. For example, with
        // width 400px and density 2, 200 is capped to 120, so scale is 1.2 and both offsets are
        // (400-120)/2 = 140.
        float widthF = getWidth() * 0.5f;
        float maxSize = 60.0f * Resources.getSystem().getDisplayMetrics().density;
        if (widthF > maxSize) {
            widthF = maxSize;
        }
        Path scaledPath = new Path();
        if (drawPath == null) {
            // path coordinates are in a 100x100 box; scale and center it in the view
            Matrix matrix = pathMatrix;
            matrix.reset();
            float scale = widthF / 100.0f;
            matrix.postScale(scale, scale);
            // Both the x and y offsets are computed from the width.
            matrix.postTranslate((((float) getWidth()) - widthF) / 2.0f, (((float) getWidth()) - widthF) / 2.0f);
            scaledPath.addPath(path, matrix);
            drawPath = scaledPath;
        }
        // Once built, the cached path is not rebuilt when the view is resized. Only setPath or
        // setDrawPath(null) makes draw scale it again.
        Path toDraw = drawPath;
        canvas.drawPath(toDraw, paint);
    }
}
