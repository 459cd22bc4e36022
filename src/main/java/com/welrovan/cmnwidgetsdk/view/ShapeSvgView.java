/*
 * Shows an SVG file as a bitmap, optionally tinted. loadSvgFromFile parses the file with
 * AndroidSVG into svgDocument. renderSvg draws that document into a new bitmap exactly the view's
 * size, first trying to apply CSS that colors every element when svgColor is set. onDraw then
 * places that bitmap according to this class's own svgScaleType rather than ImageView's scale
 * type. The document is re-rendered on attach, size change and color change; detaching recycles
 * the bitmap but keeps the document, so a later attach renders it again.
 */
package com.welrovan.cmnwidgetsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import kotlin.text.StringsKt;

public final class ShapeSvgView extends AppCompatImageView {
    /**
     * Absolute path of the last file passed to loadSvgFromFile, recorded after its stream load
     * returns.
     */
    public String svgFilePath;
    /**
     * 0 means no tint; since 0 is also transparent black, that color cannot be used as a tint.
     */
    public int svgColor;
    public ScaleType scaleType;

    public SVG svgDocument;
    public final Paint paint;

    /**
     * The last bitmap renderSvg produced; onDraw draws it when non-null and otherwise falls back
     * to ImageView drawing.
     */
    public Bitmap renderedBitmap;

    public ShapeSvgView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ShapeSvgView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new Matrix();
        paint = new Paint(1);
        scaleType = ScaleType.FIT_CENTER;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    public final void loadSvgFromFile(final File file) {
        try {
            // try-with-resources closes the stream whether or not loading succeeds; failures,
            // including a missing file, are only logged.
            try (FileInputStream fis = new FileInputStream(file)) {
                loadSvgFromStream(fis);
                svgFilePath = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ShapeSvgView", "loadSvgFromFile failed: " + e.getMessage());
        }
    }
    
    public final void loadSvgFromStream(final FileInputStream fis) {
        try {
            // Any parse or render failure leaves svgDocument null, so later renderSvg calls do
            // nothing until another load succeeds.
            svgDocument = SVG.getFromInputStream(fis);
            renderSvg();
        } catch (SVGParseException e) {
            e.printStackTrace();
            Log.e("ShapeSvgView", "loadSvgFromStream failed: " + e.getMessage());
            svgDocument = null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ShapeSvgView", "loadSvgFromStream failed: " + e.getMessage());
            svgDocument = null;
        }
    }

    public final void renderSvg() {
        // Before the first layout the view is 0 by 0, so this returns early, and onSizeChanged or
        // onAttachedToWindow retries once a size exists.
        if (svgDocument == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The root element's width and height values are set to the view size, so the SVG
        // renders at the bitmap's pixel size (an empty document throws "SVG document is empty").
        svgDocument.setDocumentWidth((float) getWidth());
        svgDocument.setDocumentHeight((float) getHeight());

        if (svgColor != 0) {
            try {
                int alpha = Color.alpha(svgColor);
                int red = Color.red(svgColor);
                int green = Color.green(svgColor);
                int blue = Color.blue(svgColor);

                // Example: svgColor 0xFFFF0000 gives alpha 255, so both fill and stroke become
                // rgba(255, 0, 0, 1.0). !important lets this rule override colors set on the
                // elements themselves, and trimIndent strips the shared indentation and the blank
                // first and last lines.
                String cssColor = StringsKt.trimIndent("\n"
                        + "                            * {\n"
                        + "                                fill: rgba(" +
                                red + ", " + green + ", " + blue + ", " + (double) alpha / 255.0 + ") !important;\n" +
                 "                                stroke: rgba(" +
                                 red + ", " + green + ", " + blue + ", " + (double) alpha / 255.0 + ") !important;\n" +
                 "                            }\n"
                        + "                        ");

                // the CSS setter is looked up by reflection; a color filter is the fallback
                try {
                    // getMethod and getField find only public members. When neither exists, the
                    // fallback paints the canvas through a SRC_IN filter in svgColor before the
                    // SVG is drawn.
                    Method method = SVG.class.getMethod("setDocumentCSS", String.class);
                    method.invoke(svgDocument, cssColor);
                } catch (NoSuchMethodException e) {
                    try {
                        Field field = SVG.class.getField("documentCSS");
                        field.set(svgDocument, cssColor);
                    } catch (NoSuchFieldException e2) {
                        Log.e("ShapeSvgView", "documentCSS not available, using color filter instead");
                        Paint colorPaint = new Paint();
                        colorPaint.setColorFilter(new PorterDuffColorFilter(svgColor, PorterDuff.Mode.SRC_IN));
                        canvas.drawPaint(colorPaint);
                    }
                }
            } catch (Exception e) {
                // Other failures, such as an exception thrown by the invoked setter, set a SRC_IN
                // color filter on the view itself instead.
                Log.e("ShapeSvgView", "Failed to set SVG color via CSS: " + e.getMessage());
                setColorFilter(new PorterDuffColorFilter(svgColor, PorterDuff.Mode.SRC_IN));
            }
        } else {
            // Removes any view color filter left by an earlier tint fallback.
            clearColorFilter();
        }

        // The bitmap is kept in renderedBitmap for onDraw and also set as the image drawable.
        svgDocument.renderToCanvas(canvas);
        renderedBitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public final String getCurrentSvgFile() {
        return svgFilePath;
    }

    public final void setSvgColor(int color) {
        svgColor = color;
        renderSvg();
    }

    public final int getSvgColor() {
        return svgColor;
    }

    /**
     * Only placement changes, so a relayout and redraw are enough and the bitmap is not
     * re-rendered.
     */
    public final void setSvgScaleType(ScaleType svgScaleType) {
        this.scaleType = svgScaleType;
        requestLayout();
        invalidate();
    }

    public final ScaleType getSvgScaleType() {
        return scaleType;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        renderSvg();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycles the bitmap and drops it along with the drawable; svgDocument is kept so that
        // onAttachedToWindow can render again.
        if (renderedBitmap != null) {
            renderedBitmap.recycle();
        }
        renderedBitmap = null;
        setImageDrawable(null);
        clearColorFilter();
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        if (renderedBitmap != null) {
            Rect srcRect = new Rect(0, 0, renderedBitmap.getWidth(), renderedBitmap.getHeight());
            float srcWidth = srcRect.width();
            float srcHeight = srcRect.height();

            Rect destRect;
            if (srcWidth <= 0.0f || srcHeight <= 0.0f) {
                destRect = new Rect(0, 0, getWidth(), getHeight());
            } else {
                float viewWidth = (float) getWidth();
                float viewHeight = (float) getHeight();

                switch (scaleType) {
                    case CENTER: {
                        // CENTER keeps the bitmap size: a 200x100 bitmap in a 100x100 view gives
                        // left -50 and top 0, so the rect is (-50, 0, 150, 100) and both sides are
                        // cropped.
                        float left = (viewWidth - srcWidth) / 2.0f;
                        float top = (viewHeight - srcHeight) / 2.0f;
                        destRect = new Rect((int) left, (int) top, (int) (left + srcWidth), (int) (top + srcHeight));
                        break;
                    }
                    case CENTER_CROP: {
                        // The larger ratio fills the view: 200x100 in 100x100 gives scale max(0.5,
                        // 1) = 1, so the rect is the same (-50, 0, 150, 100) as CENTER.
                        float scale = Math.max(viewWidth / srcWidth, viewHeight / srcHeight);
                        float scaledWidth = srcWidth * scale;
                        float scaledHeight = srcHeight * scale;
                        float left = (viewWidth - scaledWidth) / 2.0f;
                        float top = (viewHeight - scaledHeight) / 2.0f;
                        destRect = new Rect((int) left, (int) top, (int) (left + scaledWidth), (int) (top + scaledHeight));
                        break;
                    }
                    case CENTER_INSIDE: {
                        float scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        float scaledWidth = srcWidth * scale;
                        float scaledHeight = srcHeight * scale;
                        float left = (viewWidth - scaledWidth) / 2.0f;
                        float top = (viewHeight - scaledHeight) / 2.0f;
                        destRect = new Rect((int) left, (int) top, (int) (left + scaledWidth), (int) (top + scaledHeight));
                        break;
                    }
                    case FIT_CENTER: {
                        // The smaller ratio fits the view: 200x100 in 100x100 gives scale 0.5,
                        // size 100x50, left 0 and top 25, so the rect is (0, 25, 100, 75). The int
                        // casts truncate fractional edges.
                        float scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        float scaledWidth = srcWidth * scale;
                        float scaledHeight = srcHeight * scale;
                        float left = (viewWidth - scaledWidth) / 2.0f;
                        float top = (viewHeight - scaledHeight) / 2.0f;
                        destRect = new Rect((int) left, (int) top, (int) (left + scaledWidth), (int) (top + scaledHeight));
                        break;
                    }
                    case FIT_END: {
                        float scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        float scaledWidth = srcWidth * scale;
                        float scaledHeight = srcHeight * scale;
                        // Same scale, pushed to the right and bottom edges: the 100x50 result
                        // lands at (0, 50, 100, 100).
                        float left = viewWidth - scaledWidth;
                        float top = viewHeight - scaledHeight;
                        destRect = new Rect((int) left, (int) top, (int) (left + scaledWidth), (int) (top + scaledHeight));
                        break;
                    }
                    case FIT_START: {
                        float scale = Math.min(viewWidth / srcWidth, viewHeight / srcHeight);
                        // Same scale anchored at the top-left: (0, 0, 100, 50).
                        destRect = new Rect(0, 0, (int) (srcWidth * scale), (int) (srcHeight * scale));
                        break;
                    }
                    case FIT_XY:
                        destRect = new Rect(0, 0, getWidth(), getHeight());
                        break;
                    // MATRIX and any other value are stretched over the whole view, as with
                    // FIT_XY.
                    default:
                        destRect = new Rect(0, 0, getWidth(), getHeight());
                        break;
                }
            }

            canvas.drawBitmap(renderedBitmap, srcRect, destRect, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Re-renders at the new size so the bitmap stays 1:1 with the view; with no document there
        // is nothing to render.
        if (svgDocument != null) {
            renderSvg();
        }
    }
}
