/*
 * Turns an IconConfig into a SIZE-square bitmap, painting layers in a fixed order. The background
 * comes first: shadow, fill, inner shadow, stroke. The logo follows: long shadow, drop shadow,
 * outline, blur, the logo itself, its inner shadow. Texture, glossy and decorations go on last.
 * The background path is built once and clips the inner shadow, texture and glossy, and drawLogo's
 * alpha mask feeds the logo effects and the logo-only glossy. Icon-pack substitution finds
 * something only after prepare has filled iconMappings. Shape offsets are fractions of SIZE with
 * dy flipped so positive means up; shadow offsets are not flipped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.Decoration;
import com.galnerel.edit.studio.bean.Global;
import com.galnerel.edit.studio.bean.Glossy;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.bean.Logo;
import com.galnerel.edit.studio.bean.LongShadow;
import com.galnerel.edit.studio.bean.Shadow;
import com.galnerel.edit.studio.bean.Stroke;
import com.galnerel.edit.studio.bean.Texture;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The icon studio's icon builder: draws an app icon from an IconConfig, the background shape with
 * its fill, shadows and stroke, the app's own icon as the logo with its colour, stroke, shadows and
 * blur, then the global glossy, texture and decorations. It also holds the icon pack's appfilter
 * (component to drawable names) that the export writes out.
 */
public final class DecorationHost {
    /** Side of a built icon in pixels. */
    public static final int SIZE = 192;
    /** The canvas the builder and the decoration renderer draw on, one bitmap at a time. */
    public static final Canvas canvas = new Canvas();

    public final Context context;
    public String title = "";
    public String iconPack = "";
    /** Component string ("pkg/cls") to the drawable names the appfilter gives it, in file order. */
    public final LinkedHashMap<String, List<String>> iconMappings = new LinkedHashMap<>();

    public DecorationHost(Context context) {
        this.context = context;
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes alter what buildIcon looks
     * up.
     */
    public final HashMap<String, List<String>> getIconMappings() {
        return iconMappings;
    }

    /**
     * Returns the same map as getIconMappings.
     */
    public final HashMap<String, List<String>> getComponentMappings() {
        return iconMappings;
    }

    /** Reads the bundled appfilter; a missing or broken file leaves the mappings empty. */
    public final void prepare(Context context) {
        // Clearing first means that calling prepare again rebuilds the map instead of appending to
        // the entries already there.
        iconMappings.clear();
        Resources res = context.getResources();
        // The resource is looked up by name at run time; when this package has none, the id is 0
        // and the map stays empty.
        int id = res.getIdentifier("appfilter_android_wallpaper_iconpack", "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        try {
            XmlPullParser parser = android.util.Xml.newPullParser();
            // try-with-resources closes the stream even when parsing throws; the outer catch then
            // keeps whatever entries were read before the failure.
            try (java.io.InputStream in = res.openRawResource(id)) {
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    // Only start tags named item are read; all other events, including text and
                    // end tags, are passed over.
                    if (e != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                        continue;
                    }
                    String component = parser.getAttributeValue(null, "component");
                    String drawable = parser.getAttributeValue(null, "drawable");
                    // An item that lacks either attribute is dropped without notice.
                    if (component == null || drawable == null) {
                        continue;
                    }
                    // "ComponentInfo{pkg/cls}" keeps only "pkg/cls"
                    int open = component.indexOf('{');
                    int close = component.lastIndexOf('}');
                    // Example: ComponentInfo{com.a/com.a.Main} becomes com.a/com.a.Main; a value
                    // without matching braces is used whole.
                    String key = open >= 0 && close > open ? component.substring(open + 1, close) : component;
                    // A repeated component collects every drawable in file order; buildIcon only
                    // ever tries the first.
                    List<String> names = iconMappings.get(key);
                    if (names == null) {
                        names = new ArrayList<>();
                        iconMappings.put(key, names);
                    }
                    names.add(drawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The packaged drawable of that name, or null when the package has none. */
    public final Drawable getDecorationDrawable(Resources resources, String packageName, String name, Resources.Theme theme) {
        // A name that getIdentifier cannot find gives id 0, which is returned as null instead of
        // being passed to getDrawable.
        int id = resources.getIdentifier(name, "drawable", packageName);
        return id == 0 ? null : resources.getDrawable(id, theme);
    }

    /**
     * Builds the icon of one app. With useIconPack, the pack's drawable for the component (when the
     * appfilter names one this package holds) is the logo instead of the app's icon.
     */
    public final Bitmap buildIcon(Context context, Drawable icon, ComponentName componentName, boolean useIconPack,
            IconConfig config, List<Decoration> decorations) {
        Drawable logoDrawable = icon;
        if (useIconPack && componentName != null) {
            // Keys must match prepare's pkg/cls form exactly; flattenToString writes the full
            // class name after the slash.
            List<String> names = iconMappings.get(componentName.flattenToString());
            if (names != null && !names.isEmpty()) {
                // Only the first mapped name is tried. If this package lacks that drawable, the
                // app's own icon stays the logo.
                Drawable mapped = getDecorationDrawable(context.getResources(), context.getPackageName(), names.get(0), null);
                if (mapped != null) {
                    logoDrawable = mapped;
                }
            }
        }
        // Every call makes a fresh bitmap and canvas, so built icons never share pixels with each
        // other or with the static canvas.
        Bitmap out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        // The shape is computed once and handed to every step that clips to the background.
        Path shape = backgroundPath(config.getBackground());
        drawBackground(c, config.getBackground(), shape);
        // With no drawable at all, the logo and its effects are skipped and logoMask is null,
        // which sends drawGlossy to clipping by the shape.
        Bitmap logoMask = logoDrawable != null ? drawLogo(c, config.getLogo(), toBitmap(logoDrawable)) : null;
        Global global = config.getGlobal();
        // The texture is drawn after the logo, so within the shape it lies over the logo as well
        // as the background.
        drawTexture(context, c, global.getTexture(), shape);
        drawGlossy(c, global.getGlossy(), shape, logoMask);
        // Global decorations come first and the per-call list after, so later entries paint over
        // earlier ones; the copy leaves the config's own list unchanged.
        List<Decoration> all = new ArrayList<>(global.getDecorations());
        if (decorations != null) {
            all.addAll(decorations);
        }
        for (Decoration decoration : all) {
            drawDecoration(context, c, decoration);
        }
        return out;
    }

    // ---- background ----

    private void drawBackground(Canvas c, Background bg, Path shape) {
        // The drop shadow goes beneath the fill; the inner shadow and the stroke go above it.
        Shadow shadow = bg.getShadow();
        if (shadow.getEnabled()) {
            Paint p = shadowPaint(shadow);
            c.save();
            // Shadow offsets are fractions of SIZE and, unlike shape offsets, are not flipped: a
            // positive y moves the shadow down.
            c.translate(shadow.getOffsetX() * SIZE, shadow.getOffsetY() * SIZE);
            c.drawPath(shape, p);
            c.restore();
        }
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        applyColor(fill, bg.getFill());
        c.drawPath(shape, fill);
        Shadow inner = bg.getInnerShadow();
        if (inner.getEnabled()) {
            // The shadow falls inside the shape: a thick blurred outline, shifted, clipped to it.
            Paint p = shadowPaint(inner);
            p.setStyle(Paint.Style.STROKE);
            // The band is at least 1 pixel wide, so a zero radius still draws; only the half of
            // the band inside the shape survives the clip.
            p.setStrokeWidth(Math.max(1f, inner.getRadius()));
            c.save();
            // The clip is set before the translate, so it stays on the unshifted shape while the
            // outline moves.
            c.clipPath(shape);
            c.translate(inner.getOffsetX() * SIZE, inner.getOffsetY() * SIZE);
            c.drawPath(shape, p);
            c.restore();
        }
        Stroke stroke = bg.getStroke();
        if (stroke.getEnabled()) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            applyColor(p, stroke.getColor());
            p.setStyle(Paint.Style.STROKE);
            // Width is a fraction of SIZE: 0.05 gives 9.6 pixels, centred on the outline, so half
            // of it lies outside the shape.
            p.setStrokeWidth(stroke.getWidth() * SIZE);
            c.drawPath(shape, p);
        }
    }

    /** The background's outline: the named shape scaled by size, turned and moved by the offset. */
    static Path backgroundPath(Background bg) {
        float s = SIZE;
        Path path = new Path();
        RectF box = new RectF(0, 0, s, s);
        // A null name becomes empty and, like any unknown name, falls through to the default
        // circle.
        String shape = bg.getShape() == null ? "" : bg.getShape();
        switch (shape) {
            case "squircle":
            case "ios_roundsq":
                // A corner radius of 0.3 of the side is 57.6 pixels; round_rectangle's 0.12 is
                // 23.04 pixels.
                path.addRoundRect(box, s * 0.3f, s * 0.3f, Path.Direction.CW);
                break;
            case "round_rectangle":
                path.addRoundRect(box, s * 0.12f, s * 0.12f, Path.Direction.CW);
                break;
            case "teardrop":
                // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left; the
                // square bottom-right corner forms the teardrop's point.
                path.addRoundRect(box, new float[]{s / 2, s / 2, s / 2, s / 2, 0, 0, s / 2, s / 2}, Path.Direction.CW);
                break;
            case "hexagon":
                polygon(path, 6, s);
                break;
            case "round_pentagon":
                polygon(path, 5, s);
                break;
            case "octagon":
                polygon(path, 8, s);
                break;
            default:
                path.addCircle(s / 2, s / 2, s / 2, Path.Direction.CW);
        }
        Matrix m = new Matrix();
        // Scale and rotation both pivot on the centre, and the offset is applied after them, so it
        // moves the shape already scaled and turned.
        m.setScale(bg.getSize(), bg.getSize(), s / 2, s / 2);
        m.postRotate(bg.getRotation(), s / 2, s / 2);
        // dy is negated: a positive dy moves the shape up
        m.postTranslate(bg.getOffset().getDx() * s, -bg.getOffset().getDy() * s);
        path.transform(m);
        return path;
    }

    /**
     * Vertices lie on the circle of radius s/2, so flat sides stop short of the box: the hexagon's
     * side vertices sit near x 12.9 and 179.1.
     */
    private static void polygon(Path path, int sides, float s) {
        for (int i = 0; i < sides; i++) {
            // Starting at -π/2 puts the first vertex at the top centre, (96, 0) for SIZE 192; on
            // screen the vertices then run clockwise, because y grows downward.
            double a = -Math.PI / 2 + 2 * Math.PI * i / sides;
            float x = (float) (s / 2 + s / 2 * Math.cos(a));
            float y = (float) (s / 2 + s / 2 * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    // ---- logo ----

    /** Draws the logo and its effects; returns the logo's alpha mask. */
    private Bitmap drawLogo(Canvas c, Logo logo, Bitmap source) {
        // The logo takes half the icon at size 1
        float side = SIZE * 0.5f * logo.getSize();
        Matrix m = new Matrix();
        // x and y are scaled separately, so a non-square source is stretched to a square; logo
        // size 1 gives 96 by 96 pixels.
        m.setScale(side / source.getWidth(), side / source.getHeight());
        // Centring uses (192 - 96) / 2 = 48 on each axis; the rotation about the icon centre and
        // the flipped-y offset come after it.
        m.postTranslate((SIZE - side) / 2, (SIZE - side) / 2);
        m.postRotate(logo.getRotation(), SIZE / 2f, SIZE / 2f);
        m.postTranslate(logo.getOffset().getDx() * SIZE, -logo.getOffset().getDy() * SIZE);
        // The logo goes onto its own transparent layer, so the tint and the mask are taken from
        // the logo alone.
        Bitmap layer = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        new Canvas(layer).drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Render mode bit 2 (0b010) paints the logo in its first colour
        if ((logo.getMode() & 2) != 0 && !logo.getColors().isEmpty()) {
            Canvas lc = new Canvas(layer);
            Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG);
            applyColor(tint, logo.getColors().get(0));
            // SRC_IN keeps the layer's alpha and replaces its colour, so a gradient tint follows
            // the logo's outline.
            tint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            lc.drawRect(0, 0, SIZE, SIZE, tint);
        }
        // The mask is alpha only, so every later effect that draws it takes its colour from the
        // paint it is drawn with.
        Bitmap mask = layer.extractAlpha();
        LongShadow longShadow = logo.getLongShadow();
        if (longShadow.getEnabled()) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.BLACK);
            // Opacity is in 0 to 255 units and clamped; the trail is built opaque and then faded
            // as a whole by this paint.
            p.setAlpha(clampAlpha(longShadow.getOpacity()));
            double a = Math.toRadians(longShadow.getAngle());
            // The mask is repeated pixel by pixel along the angle, up to radius % of the icon
            int steps = (int) (longShadow.getRadius() / 100f * SIZE);
            Bitmap trail = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ALPHA_8);
            Canvas tc = new Canvas(trail);
            Paint opaque = new Paint();
            // Radius 25 gives 48 copies, a trail 48 pixels long; at angle 45 each copy moves one
            // step further down and to the right.
            for (int i = 1; i <= steps; i++) {
                tc.drawBitmap(mask, (float) (Math.cos(a) * i), (float) (Math.sin(a) * i), opaque);
            }
            // The trail reaches the main canvas before the logo, so the logo covers where it
            // starts.
            c.drawBitmap(trail, 0, 0, p);
        }
        Shadow shadow = logo.getShadow();
        if (shadow.getEnabled()) {
            // The drop shadow is the mask drawn with shadowPaint, so its colour and blur come from
            // the shadow settings, not from the logo.
            c.drawBitmap(mask, shadow.getOffsetX() * SIZE, shadow.getOffsetY() * SIZE, shadowPaint(shadow));
        }
        Stroke stroke = logo.getStroke();
        if (stroke.getEnabled()) {
            // The outline is the mask drawn around the logo in eight directions
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            applyColor(p, stroke.getColor());
            float w = stroke.getWidth() * SIZE;
            for (int i = 0; i < 8; i++) {
                double a = Math.PI * i / 4;
                // Each of the eight copies sits w pixels out at a 45-degree step; a width of 0.02
                // of SIZE is 3.84 pixels.
                c.drawBitmap(mask, (float) (Math.cos(a) * w), (float) (Math.sin(a) * w), p);
            }
        }
        Paint logoPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (logo.getBlur().getEnabled()) {
            c.save();
            c.translate(logo.getBlur().getOffsetX() * SIZE, logo.getBlur().getOffsetY() * SIZE);
            Paint blur = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The blur radius is size times 8 and never below 1 pixel, because BlurMaskFilter
            // takes only a positive radius.
            blur.setMaskFilter(new BlurMaskFilter(Math.max(1f, logo.getBlur().getSize() * 8f), BlurMaskFilter.Blur.NORMAL));
            c.drawBitmap(mask, 0, 0, blur);
            c.restore();
        }
        // The logo itself goes above all of its outer effects and below its inner shadow.
        c.drawBitmap(layer, 0, 0, logoPaint);
        Shadow inner = logo.getInnerShadow();
        if (inner.getEnabled()) {
            // Inside the logo, where the shifted mask does not cover it
            Bitmap shade = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas sc = new Canvas(shade);
            // The shade starts as the whole mask in the shadow colour; DST_OUT then removes the
            // shifted mask, leaving a rim on the side opposite the offset.
            sc.drawBitmap(mask, 0, 0, shadowPaint(inner));
            Paint cut = new Paint();
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            sc.drawBitmap(mask, inner.getOffsetX() * SIZE, inner.getOffsetY() * SIZE, cut);
            c.drawBitmap(shade, 0, 0, null);
        }
        // The mask is handed back for drawGlossy's logo-only target.
        return mask;
    }

    // ---- global ----

    private void drawGlossy(Canvas c, Glossy glossy, Path shape, Bitmap logoMask) {
        if (!glossy.getEnabled()) {
            return;
        }
        // A white disc of (1 + radius) times the icon's side, centred on the icon's edge in the
        // direction of angle (0 is the top); target bit 1 keeps it on the background shape (the
        // logo on it included), bit 256 alone on the logo.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setAlpha(clampAlpha(glossy.getOpacity()));
        // Angle 0 centres the disc at (96, 0); radius 0 gives 192 pixels, which reaches exactly
        // the bottom middle but not the bottom corners.
        float r = SIZE * (1f + glossy.getRadius());
        // Subtracting 90 makes angle 0 point up; angle 90 then points right, centring the disc at
        // (192, 96).
        double a = Math.toRadians(glossy.getAngle() - 90);
        float cx = (float) (SIZE / 2f + Math.cos(a) * SIZE / 2f);
        float cy = (float) (SIZE / 2f + Math.sin(a) * SIZE / 2f);
        // Without a logo mask the shape clip is used whatever the target says; with a mask, a
        // target that has neither bit draws nothing.
        if ((glossy.getTarget() & Global.TARGET_DROP_BACKGROUND) != 0 || logoMask == null) {
            c.save();
            c.clipPath(shape);
            c.drawCircle(cx, cy, r, p);
            c.restore();
        } else if ((glossy.getTarget() & Global.TARGET_LOGO) != 0) {
            // the logo's mask covers the whole layer, so DST_IN keeps the disc on the logo only
            int count = c.saveLayer(0, 0, SIZE, SIZE, null);
            c.drawCircle(cx, cy, r, p);
            Paint keep = new Paint();
            keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Drawn with DST_IN, the mask keeps the disc only where the logo's alpha is, and in
            // that proportion.
            c.drawBitmap(logoMask, 0, 0, keep);
            c.restoreToCount(count);
        }
    }

    private void drawTexture(Context context, Canvas c, Texture texture, Path shape) {
        if (!texture.getEnabled()) {
            return;
        }
        // The image is read from the app's external files folder on every call; a missing file or
        // an undecodable image skips the texture.
        Bitmap image = studioImage(context, "/icon_studio/texture/", texture.getType());
        if (image == null) {
            return;
        }
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setAlpha(clampAlpha(texture.getOpacity()));
        c.save();
        c.clipPath(shape);
        // A null source rectangle stretches the whole image over the full icon before the shape
        // clip trims it.
        c.drawBitmap(image, null, new RectF(0, 0, SIZE, SIZE), p);
        c.restore();
    }

    private void drawDecoration(Context context, Canvas c, Decoration decoration) {
        if (!decoration.getEnabled()) {
            return;
        }
        // A packaged drawable of that name wins; only when there is none is the studio's file of
        // that name tried.
        Drawable d = getDecorationDrawable(context.getResources(), context.getPackageName(), decoration.getName(), null);
        Bitmap image = d != null ? toBitmap(d) : studioImage(context, "/icon_studio/decoration/", decoration.getName());
        if (image == null) {
            return;
        }
        // A third of the icon at scale 1, turned about the icon's centre, moved by the offset
        float side = SIZE * 0.33f * decoration.getScale();
        Matrix m = new Matrix();
        // At scale 1 the side is 0.33 of SIZE, 63.36 pixels.
        m.setScale(side / image.getWidth(), side / image.getHeight());
        m.postTranslate((SIZE - side) / 2, (SIZE - side) / 2);
        m.postRotate(decoration.getRotation(), SIZE / 2f, SIZE / 2f);
        m.postTranslate(decoration.getOffset().getDx() * SIZE, -decoration.getOffset().getDy() * SIZE);
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        p.setAlpha(clampAlpha(decoration.getOpacity()));
        if (decoration.getFillColor()) {
            // SRC_IN recolours every visible pixel with the fill's first hex code, or white when
            // it is missing or unreadable; the fill's gradient settings are not used here.
            p.setColorFilter(new android.graphics.PorterDuffColorFilter(
                    parse(decoration.getFill().getHexCode(), 0, Color.WHITE), PorterDuff.Mode.SRC_IN));
        }
        c.drawBitmap(image, m, p);
    }

    // ---- helpers ----

    private static Bitmap studioImage(Context context, String folder, String name) {
        File dir = context.getExternalFilesDir(null);
        File file = new File(StringUtils2.concat(dir != null ? dir.getAbsolutePath() : null, folder + name));
        // decodeFile gives null for an unreadable image, and callers treat that the same as a
        // missing file.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    private static Paint shadowPaint(Shadow shadow) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour comes from the first hex code, or black when it is missing or unreadable;
        // opacity then replaces its alpha.
        p.setColor(parse(shadow.getColor().getHexCode(), 0, Color.BLACK));
        p.setAlpha(clampAlpha(shadow.getOpacity()));
        // A radius of 0 or less gives a hard-edged shadow, because BlurMaskFilter takes only a
        // positive radius.
        if (shadow.getRadius() > 0) {
            p.setMaskFilter(new BlurMaskFilter(shadow.getRadius(), BlurMaskFilter.Blur.NORMAL));
        }
        return p;
    }

    /** Type 0 is one colour, 1 a linear gradient along angle, 2 a radial gradient of radius. */
    static void applyColor(Paint paint, ColorInfo info) {
        List<String> hex = info.getHexCode();
        int first = parse(hex, 0, Color.WHITE);
        // A gradient type with fewer than two hex codes falls back to the solid first colour.
        if (info.getType() == 0 || hex.size() < 2) {
            paint.setColor(first);
        } else {
            int[] colors = new int[hex.size()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = parse(hex, i, Color.WHITE);
            }
            // Stops are used only when there is exactly one per colour; a null array spreads the
            // colours evenly.
            float[] stops = info.getStartPoints().length == colors.length ? info.getStartPoints() : null;
            float cx = SIZE / 2f + info.getOffsetX() * SIZE;
            float cy = SIZE / 2f + info.getOffsetY() * SIZE;
            Shader shader;
            if (info.getType() == 1) {
                double a = Math.toRadians(info.getAngle());
                // The gradient spans one icon width through the offset centre: angle 0 with no
                // offset runs from x 0 to x 192.
                float dx = (float) (Math.cos(a) * SIZE / 2), dy = (float) (Math.sin(a) * SIZE / 2);
                shader = new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colors, stops, Shader.TileMode.CLAMP);
            } else {
                // A radius of 0 or less defaults to half the icon, 96 pixels.
                float radius = info.getRadius() > 0 ? info.getRadius() : SIZE / 2f;
                shader = new RadialGradient(cx, cy, radius, colors, stops, Shader.TileMode.CLAMP);
            }
            // With a shader set, the shader supplies the colour, and only the paint's alpha still
            // affects the result.
            paint.setColor(Color.BLACK);
            paint.setShader(shader);
        }
        // Final alpha is the first colour's alpha times opacity over 255: an opaque first colour
        // at opacity 128 gives 128. For gradients this fades the shader as a whole.
        paint.setAlpha(Math.round(Color.alpha(first) * clampAlpha(info.getOpacity()) / 255f));
    }

    private static int parse(List<String> hex, int index, int fallback) {
        try {
            // An index past the end, or a malformed code, including one too short to read, gives
            // the fallback instead of an exception.
            return index < hex.size() ? Color.parseColor(hex.get(index)) : fallback;
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return fallback;
        }
    }

    private static int clampAlpha(float value) {
        // Rounds, then clamps to 0..255: 300.4 gives 255, -5 gives 0 and 127.5 gives 128.
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    static Bitmap toBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report 0 or less and are drawn at SIZE by SIZE instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : SIZE;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : SIZE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // The drawable's bounds are changed here and stay that way after this returns.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        return bitmap;
    }
}
