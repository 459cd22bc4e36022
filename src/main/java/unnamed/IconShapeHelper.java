/*
 * Cuts an app icon into a chosen outline at a fixed pixel size and keeps each result. getShapePath
 * picks outline data from a built-in table of 100-unit SVG paths, or from the path stored in
 * preferences for the custom shape. drawIcon scales that outline into the bitmap, draws a blurred
 * shadow, clips the background colour and icon to it, and strokes its edge. Results go into a
 * shared static map keyed by the source bitmap, so later calls for the same bitmap return the
 * stored bitmap until the map is cleared.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.graphics.PathParser;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cuts app icons to the icon shape chosen on the icon layout screen: the shape filled with a
 * background colour, the icon over it, a stroke round it and a soft shadow under it.
 */
public final class IconShapeHelper {
    /** Icons already cut, by their source bitmap; cleared whenever a shape setting changes. */
    public static final Map<Bitmap, Bitmap> cache = java.util.Collections.synchronizedMap(new WeakHashMap<>());

    /** Each shape's outline in a 100 by 100 box, as SVG path data. */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("square", "M0,0 H100 V100 H0 Z");
        // roundedSquare(10) gives corners of radius 10 units; round_square's 25 rounds a quarter
        // of each side at every corner.
        PATHS.put("square_small_corner", roundedSquare(10));
        PATHS.put("round_square", roundedSquare(25));
        PATHS.put("circle", "M50,0 A50,50 0 1 1 50,100 A50,50 0 1 1 50,0 Z");
        PATHS.put("squircle", "M50,0 C10,0 0,10 0,50 C0,90 10,100 50,100 C90,100 100,90 100,50 C100,10 90,0 50,0 Z");
        PATHS.put("teardrop", "M50,0 A50,50 0 0 1 100,50 V100 H50 A50,50 0 0 1 0,50 A50,50 0 0 1 50,0 Z");
        PATHS.put("lemon", "M50,0 H100 V50 A50,50 0 0 1 50,100 H0 V50 A50,50 0 0 1 50,0 Z");
        PATHS.put("shape3", "M50,0 L93.3,25 V75 L50,100 L6.7,75 V25 Z");
        PATHS.put("shape8", "M30,0 H70 L100,30 V70 L70,100 H30 L0,70 V30 Z");
        PATHS.put("heart", "M50,96 C20,76 0,56 0,31 C0,13 14,2 30,2 C40,2 47,8 50,16 C53,8 60,2 70,2 C86,2 100,13 100,31 C100,56 80,76 50,96 Z");
    }

    /**
     * The application context is kept, so the helper holds no activity.
     */
    private final Context context;
    /**
     * Pixel width and height of every bitmap drawIcon makes; it must be positive for
     * Bitmap.createBitmap.
     */
    private final int size;

    public IconShapeHelper(Context context, int size) {
        this.context = context.getApplicationContext();
        this.size = size;
    }

    /**
     * Builds a square outline with corner arcs of radius r, so straight edges run from r to 100 -
     * r. Each number is written with one decimal in the US locale, so the decimal point stays a
     * dot on any device. For r = 10, far is 90 and the path starts M10.0,0 H90.0 A10.0,10.0 0 0 1
     * 100,10.0.
     */
    private static String roundedSquare(float r) {
        float far = 100 - r;
        return String.format(java.util.Locale.US,
                "M%1$.1f,0 H%2$.1f A%1$.1f,%1$.1f 0 0 1 100,%1$.1f V%2$.1f A%1$.1f,%1$.1f 0 0 1 %2$.1f,100"
                        + " H%1$.1f A%1$.1f,%1$.1f 0 0 1 0,%2$.1f V%1$.1f A%1$.1f,%1$.1f 0 0 1 %1$.1f,0 Z", r, far);
    }

    /**
     * The outline of the chosen shape in the 100 box: "customize" takes the path the corner slider
     * stored (a square before that); a shape with no outline here is a squircle.
     */
    public Path getShapePath() {
        SharedPreferences prefs = BitmapLoader.getPrefs(context);
        String shape = Checks.getIconShape(context);
        // An unknown shape name gets null from the table and falls through to the squircle below;
        // the custom shape with nothing stored falls back to the square.
        String data = TextUtils.equals(shape, "customize")
                ? prefs.getString("icon_custom_path", PATHS.get("square")) : PATHS.get(shape);
        if (data == null) {
            data = PATHS.get("squircle");
        }
        Path path = PathParser.createPathFromPathData(data);
        // Each call parses a fresh Path, so drawIcon can transform it without touching another
        // caller's copy; a null parse result is replaced by the squircle.
        return path != null ? path : PathParser.createPathFromPathData(PATHS.get("squircle"));
    }

    /**
     * icon cut to the chosen shape at this helper's size over backgroundColor, with a stroke of
     * strokeColor (none when transparent) as wide as the stored stroke width allows, and blur's
     * shadow under it.
     */
    public Bitmap drawIcon(Bitmap icon, int backgroundColor, BlurFilter blur, int strokeColor) {
        // The cache is keyed by the source bitmap alone, so a hit returns the earlier result as it
        // is, whatever colours, blur or size this call passes.
        Bitmap cached = cache.get(icon);
        if (cached != null) {
            return cached;
        }
        // A 4% margin on each side leaves room for the shadow and stroke. At size 100 the inset is
        // 4, the scale is 92 / 100 = 0.92, and the outline spans 4 to 96.
        float inset = size * 0.04f;
        Path shape = getShapePath();
        Matrix matrix = new Matrix();
        matrix.setScale((size - 2 * inset) / 100f, (size - 2 * inset) / 100f);
        matrix.postTranslate(inset, inset);
        shape.transform(matrix);

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The shadow is drawn first so the fill covers all but its blurred fringe; 0x40000000 is
        // black at alpha 0x40.
        paint.setColor(0x40000000);
        paint.setMaskFilter(blur.forSize(size));
        canvas.drawPath(shape, paint);
        // The mask filter is cleared so the icon and stroke, drawn with the same paint, are not
        // blurred.
        paint.setMaskFilter(null);

        // Clipping sits between save and restore, so the stroke drawn afterwards is not cut to the
        // outline.
        canvas.save();
        canvas.clipPath(shape);
        canvas.drawColor(backgroundColor);
        // The icon is scaled into the same inset square that the outline fills.
        canvas.drawBitmap(icon, null, new RectF(inset, inset, size - inset, size - inset), paint);
        canvas.restore();

        // The stored width is in units of a 48-pixel icon: the default 1.0 at size 96 gives a
        // 2-pixel stroke.
        float strokeWidth = BitmapLoader.getPrefs(context).getFloat("icon_stroke_width", 1.0f) * size / 48f;
        // strokeColor >>> 24 is its alpha, so a fully transparent colour, or a zero or negative
        // width, draws no stroke.
        if ((strokeColor >>> 24) != 0 && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(shape, paint);
        }
        cache.put(icon, result);
        return result;
    }
}
