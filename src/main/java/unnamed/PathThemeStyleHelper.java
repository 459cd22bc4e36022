/*
 * Loads a named theme's icon images, path and point data and background layers from the app's
 * external files directory or bundled assets, and uses them to pick, tint and compose icon
 * bitmaps. loadTheme has to run first: it resets the per-theme state, fills the image lists and
 * maps through loadDrawable, parses the JSON pathString file into paths, points, relations and
 * colour roles, then hands off to ThemeLoadTask. pickIconDrawable chooses an overlay by the icon's
 * colour from the maps loadTheme filled. loadLayeredBackground stacks numbered background layers
 * tinted by colour role through mergeLayers. composeIcon combines bitmaps, measuring a mask region
 * once per theme into dstRect and the static offsets, and calls measureIconLayout, a stateless
 * pixel probe, to decide whether to shrink the drawn mask.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Per-theme state lives in the instance fields below and is replaced by loadTheme; offsetX and
 * offsetY are static and therefore shared by every instance of this helper.
 */
public final class PathThemeStyleHelper {
    public ArrayList addIcons;
    public final ArrayList addItems;
    /**
     * Filled by loadTheme from iconback.png and then iconback1 to iconback3.png, skipping any that
     * fail to load, so an index does not match a file number once one file is missing.
     */
    public final ArrayList backIcons;
    /**
     * Colour-variant back images keyed by base file name; created lazily by loadTheme, which only
     * tries the colour variants when the black variant exists.
     */
    public HashMap backDrawables;
    public String currentTheme;
    public final ArrayList decorationIds;
    public final ArrayList decorations;
    public BitmapDrawable defaultBackground;
    /**
     * Content rectangle that composeIcon finds in the secondary mask, grown by one pixel per side;
     * it stays empty until then and loadTheme empties it again, so the measurement happens once
     * per theme.
     */
    public Rect dstRect;
    public final ArrayList iconRotates;
    public final ArrayList iconScales;
    /**
     * Decoded entries of the theme JSON's paths array in file order; loadTheme empties it if
     * reading or parsing the theme file fails at any point.
     */
    public final ArrayList pathStrings;
    /**
     * Points from the flat points array; relations is only filled when its entry count equals this
     * list's size.
     */
    public final ArrayList points;
    public BitmapDrawable cachedBackground;
    /**
     * Role names from background_color_roles; entry i-1 names the colour for pathBackground_i.png
     * in loadLayeredBackground.
     */
    public final ArrayList colorRoles;
    public final Context context;
    /**
     * Hue in degrees mapped to an overlay drawable, built lazily by pickIconDrawable from
     * uponDrawables; loadTheme clears it so a new theme rebuilds it.
     */
    public final SparseArray hueDrawables;
    /**
     * Keys of hueDrawables; pickIconDrawable re-sorts this shared list on each call, so its order
     * reflects the hue of the last icon handled.
     */
    public final ArrayList hueKeys;
    public BitmapDrawable iconMask;
    public final Handler mainHandler;
    public final ObserverList pathChanged;
    public final ArrayList pending;
    /**
     * Colour-variant overlays keyed by base name in the iconupon_<colour>_type_var_shape form;
     * loadTheme only loads the colour entries when the black entry exists.
     */
    public HashMap uponDrawables;
    /**
     * Up to four plain overlays from iconupon.png and iconupon1 to iconupon3.png; pickIconDrawable
     * picks one at random when no colour variant is found.
     */
    public ArrayList uponIcons;
    /**
     * Maps a point index to the integers listed in the matching entry of the theme JSON's relation
     * array.
     */
    public final SparseArray relations;
    public AssetManager assetManager;
    public final SparseArray sparseCache;
    public String themeName;
    public final HashMap styleCache;
    /**
     * Normalised centre offsets of dstRect, written by composeIcon when it measures a mask and
     * zeroed by loadTheme; being static, a theme load on any instance resets them for all.
     */
    public static float offsetX;
    public static float offsetY;

    /**
     * The context is kept for external-storage paths and for resources when building drawables.
     */
    public PathThemeStyleHelper(Context context) {
        new ObserverList();
        ObserverSet themeObservers = new ObserverList();
        this.pathChanged = new ObserverList();
        this.backIcons = new ArrayList();
        this.iconMask = null;
        this.pathStrings = new ArrayList();
        this.colorRoles = new ArrayList();
        this.points = new ArrayList();
        this.relations = new SparseArray();
        this.addItems = new ArrayList();
        this.decorations = new ArrayList();
        this.decorationIds = new ArrayList();
        this.iconScales = new ArrayList();
        this.iconRotates = new ArrayList();
        ThemeObserver themeObserver = new ThemeObserver();
        this.styleCache = new HashMap();
        this.sparseCache = new SparseArray();
        this.pending = new ArrayList();
        this.hueDrawables = new SparseArray();
        this.hueKeys = new ArrayList();
        this.cachedBackground = null;
        this.dstRect = new Rect();
        this.context = context;
        // Bound to the main looper whichever thread constructs the helper.
        this.mainHandler = new Handler(Looper.getMainLooper());
        themeObservers.addObserver(themeObserver);
        // Registering with the app-wide theme settings means that observer list keeps a reference
        // to this helper through ThemeRefreshListener.
        AppHost.instance.getThemeSettings().changeObservers.addObserver(new ThemeRefreshListener(this));
    }

    /**
     * Analyses the opaque shape of an icon:
     * [0] 1 if row and column coverage match and exceed 45%, else -1;
     * [1] suggested scale factor;
     * [2] 1 if the diagonal inset suggests a round shape, else -1;
     * [3] uniform corner colour, or -1.
     */
    public static float[] measureIconLayout(Bitmap bitmap) {
        // A null or recycled bitmap yields four zeros, which differs from the -1 markers the
        // normal path produces and gives a scale of zero.
        if (bitmap == null || bitmap.isRecycled()) {
            return new float[4];
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int cornerColor = -1;
        int rowOpaque = 0;
        int columnOpaque = 0;
        double topGap = 0.0d;
        double diagonalGap = 0.0d;
        int topEdgeFound = 0;
        int diagonalEdgeFound = 0;
        // One pass walks i up to the smaller dimension, sampling the middle row at (i, height/2),
        // the middle column at (width/2, i) and the main diagonal at (i, i).
        for (int i = 0; i < width && i < height; i++) {
            int pixel = bitmap.getPixel(i, height / 2);
            // Opaque here means a non-zero pixel with alpha of at least 200 out of 255; the counts
            // are later divided by the full width and height.
            if (pixel != 0 && Color.alpha(pixel) >= 200) {
                rowOpaque++;
            }
            int pixel2 = bitmap.getPixel(width / 2, i);
            if (pixel2 != 0 && Color.alpha(pixel2) >= 200) {
                columnOpaque++;
            }
            // topGap counts fully transparent pixels down the middle column from the top until the
            // first pixel with any alpha, looking only at the first width/2 steps.
            if (i < width / 2) {
                if (topEdgeFound == 0 && Color.alpha(pixel2) == 0) {
                    topGap += 1.0d;
                } else {
                    topEdgeFound = 1;
                }
            }
            int pixel3 = bitmap.getPixel(i, i);
            int iAlpha = Color.alpha(pixel3);
            if (i < width / 2) {
                if (diagonalEdgeFound == 0 && iAlpha == 0) {
                    // 0.7853981633974483 is pi/4, so dividing by its cosine multiplies by the
                    // square root of 2, turning step i into the distance from the corner along the
                    // diagonal; the value freezes at the last transparent step.
                    diagonalGap = i / Math.cos(0.7853981633974483d);
                } else if (diagonalEdgeFound == 0) {
                    // Once the diagonal reaches the shape, four points placed symmetrically near
                    // all four corners, 4 px further in (0 px when i + 4 would reach the width),
                    // are sampled to see whether the corners share one colour.
                    int step = i + 4 < width ? 4 : 0;
                    int inner = i + step;
                    // getPixel throws for coordinates outside the bitmap, for example x equal to
                    // width when i and step are both 0; the catch keeps cornerColor at -1 and the
                    // edge is still marked found below.
                    try {
                        int pixel4 = bitmap.getPixel(inner, inner);
                        int pixel5 = bitmap.getPixel((width - i) - step, inner);
                        int pixel6 = bitmap.getPixel(inner, (height - i) - step);
                        int pixel7 = bitmap.getPixel((width - i) - step, (height - i) - step);
                        int maxRed = getMaxRed(pixel4, pixel6, pixel5, pixel7);
                        int minRed = getMinRed(pixel4, pixel6, pixel5, pixel7);
                        int maxBlue = getMaxBlue(pixel4, pixel6, pixel5, pixel7);
                        int minBlue = getMinBlue(pixel4, pixel6, pixel5, pixel7);
                        int maxGreen = getMaxGreen(pixel4, pixel6, pixel5, pixel7);
                        int minGreen = getMinGreen(pixel4, pixel6, pixel5, pixel7);
                        // Red, green and blue must each span at most 5 across the four samples for
                        // the top-left sample to become the corner colour; alpha is not compared.
                        if (Math.abs(maxRed - minRed) <= 5 && Math.abs(maxBlue - minBlue) <= 5 && Math.abs(maxGreen - minGreen) <= 5) {
                            cornerColor = pixel4;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    diagonalEdgeFound = 1;
                }
            }
        }
        // Length of the diagonal of a square bitmap of this width; half of it is the distance from
        // centre to corner.
        double dCos = width / Math.cos(0.7853981633974483d);
        float[] fArr = new float[4];
        // Compares the centre-to-edge distance straight up with the one along the diagonal, which
        // match for a circle. Example, a filled 100 px circle: topGap 0 gives 50; the diagonal
        // first hits it at about i = 15, so diagonalGap is about 14 * 1.414 = 19.8 and 70.7 - 19.8
        // truncates to 50, difference 0, round. A filled 100 px square gives 50 against 70,
        // difference 20, not round.
        if (Math.abs(((int) ((width / 2) - topGap)) - ((int) ((dCos / 2.0d) - diagonalGap))) < 4) {
            fArr[2] = 1.0f;
        } else {
            fArr[2] = -1.0f;
        }
        float f = ((rowOpaque * 1.0f) / width) - ((columnOpaque * 1.0f) / height);
        // The middle row and column must be opaque over nearly equal fractions (within 0.01) and
        // both over 45%; for example 80 of 100 against 80 of 100 qualifies, 80 against 60 does
        // not.
        if (Math.abs(f) < 0.01f && Math.min((rowOpaque * 1.0f) / width, (columnOpaque * 1.0f) / height) > 0.45f) {
            fArr[0] = 1.0f;
        } else {
            fArr[0] = -1.0f;
        }
        // The scale enlarges the shape until its smaller opaque span covers 105% of the height: a
        // 100 px icon whose smaller span is 70 px gives 1.05 / 0.7 = 1.5, and 1.95 when round.
        // With no opaque pixels on either line the float division gives positive infinity.
        fArr[1] = 1.05f / ((Math.min(columnOpaque, rowOpaque) * 1.0f) / height);
        if (fArr[2] == 1.0f) {
            fArr[1] = fArr[1] * 1.3f;
        }
        fArr[3] = cornerColor;
        return fArr;
    }

    /**
     * This and the five helpers below return one channel's minimum or maximum over four colours,
     * so measureIconLayout can test whether the sampled colours agree within a tolerance.
     */
    private static int getMinBlue(int i, int i2, int i3, int i4) {
        return Math.min(Math.min(Color.blue(i), Color.blue(i2)), Math.min(Color.blue(i3), Color.blue(i4)));
    }

    private static int getMinGreen(int i, int i2, int i3, int i4) {
        return Math.min(Math.min(Color.green(i), Color.green(i2)), Math.min(Color.green(i3), Color.green(i4)));
    }

    private static int getMinRed(int i, int i2, int i3, int i4) {
        return Math.min(Math.min(Color.red(i), Color.red(i2)), Math.min(Color.red(i3), Color.red(i4)));
    }

    private static int getMaxRed(int i, int i2, int i3, int i4) {
        return Math.max(Math.max(Color.red(i), Color.red(i2)), Math.max(Color.red(i3), Color.red(i4)));
    }

    private static int getMaxBlue(int i, int i2, int i3, int i4) {
        return Math.max(Math.max(Color.blue(i), Color.blue(i2)), Math.max(Color.blue(i3), Color.blue(i4)));
    }

    private static int getMaxGreen(int i, int i2, int i3, int i4) {
        return Math.max(Math.max(Color.green(i), Color.green(i2)), Math.max(Color.green(i3), Color.green(i4)));
    }

    public final BitmapDrawable loadDrawable(AssetManager assetManager, String assetPath) {
        BitmapDrawable bitmapDrawable;
        // Only paths with the love/ prefix consult external storage, with the prefix stripped:
        // love/t1/iconback.png is looked for as res/compose_widget/t1/iconback.png, then
        // res/t1/iconback.png, before the asset itself.
        if (assetPath.startsWith("love/")) {
            String replaceFirst = assetPath.replaceFirst("love/", "");
            // Files downloaded to external storage take precedence over bundled assets
            File file = new File(this.context.getExternalFilesDir(null), "res");
            File file2 = new File(file, "compose_widget");
            File file3 = new File(file2, replaceFirst);
            if (file3.exists()) {
                // A failed open or decode is swallowed and the lookup falls through to the next
                // location.
                try {
                    return decodeAndClose(new FileInputStream(file3));
                } catch (Exception e) {
                }
            }
            File file4 = new File(new File(this.context.getExternalFilesDir(null), "res"), replaceFirst);
            if (file4.exists()) {
                try {
                    return decodeAndClose(new FileInputStream(file4));
                } catch (Exception e) {
                }
            }
        }
        // The bundled asset at the unstripped path is the last resort; a missing asset yields
        // null. A non-null result can still wrap a null bitmap when the data does not decode.
        try {
            bitmapDrawable = decodeAndClose(assetManager.open(assetPath));
        } catch (Exception e2) {
            bitmapDrawable = null;
        }
        return bitmapDrawable;
    }

    /**
     * Closes the stream whether decoding succeeds or throws, ignoring close errors;
     * BitmapFactory.decodeStream returns null for data it cannot decode, and the drawable is then
     * built around that null.
     */
    private static BitmapDrawable decodeAndClose(InputStream in) {
        try {
            return new BitmapDrawable(BitmapFactory.decodeStream(in));
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads uponDrawables and uponIcons, which only a loadTheme call for a theme outside its
     * early-return names creates, so that call has to come first.
     */
    public final Drawable pickIconDrawable(Bitmap bitmap) {
        Drawable bitmapDrawable = null;
        int iS = IconColorUtils.primaryColor(bitmap);
        // -15584170 marks that no primary colour was found
        if (iS == -15584170) {
            iS = IconColorUtils.fallbackColor(bitmap);
        }
        int i = iS | 0xff000000;
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        // Dark colours (HSV value at most 0.25) take the black overlay and pale ones (saturation
        // under 0.2 and value over 0.75) the white overlay before hue matters. For example
        // 0xFF2196F3 has value 0.95 and saturation 0.86, so it goes on to the hue buckets with hue
        // 206.
        if (fArr[2] <= 0.25d) {
            bitmapDrawable = (Drawable) this.uponDrawables.get("iconupon_black_type_var_shape");
        } else if (fArr[1] < 0.2d && fArr[2] > 0.75d) {
            bitmapDrawable = (Drawable) this.uponDrawables.get("iconupon_white_type_var_shape");
        } else {
            int i2 = (int) fArr[0];
            SparseArray sparseArray = this.hueDrawables;
            ArrayList arrayList = this.hueKeys;
            // Filled once per theme: SparseArray.put stores the key even when the drawable is
            // null, so after the first call the size is six and this branch is skipped until
            // loadTheme clears the array.
            if (sparseArray.size() == 0) {
                sparseArray.put(0, (Drawable) this.uponDrawables.get("iconupon_red_type_var_shape"));
                sparseArray.put(60, (Drawable) this.uponDrawables.get("iconupon_yellow_type_var_shape"));
                sparseArray.put(120, (Drawable) this.uponDrawables.get("iconupon_green_type_var_shape"));
                sparseArray.put(180, (Drawable) this.uponDrawables.get("iconupon_cyan_type_var_shape"));
                sparseArray.put(240, (Drawable) this.uponDrawables.get("iconupon_blue_type_var_shape"));
                sparseArray.put(320, (Drawable) this.uponDrawables.get("iconupon_purple_type_var_shape"));
                arrayList.add(Integer.valueOf(0));
                arrayList.add(60);
                arrayList.add(120);
                arrayList.add(180);
                arrayList.add(240);
                arrayList.add(320);
            }
            // Try the hue buckets closest to the icon's hue first
            Collections.sort(arrayList, new HueComparator(i2, 0));
            // Buckets whose overlay the theme lacks hold null and are skipped, so the first
            // present drawable in the sorted order wins; with hue 206 the keys are ordered against
            // 206, between 180 and 240.
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                bitmapDrawable = (Drawable) sparseArray.get(((Integer) arrayList.get(i3)).intValue());
                if (bitmapDrawable != null) {
                    break;
                }
            }
        }
        if (bitmapDrawable == null) {
            bitmapDrawable = (Drawable) this.uponDrawables.get("iconback_white_type_var_shape");
        }
        if (bitmapDrawable == null) {
            bitmapDrawable = (Drawable) this.uponDrawables.get("iconback_black_type_var_shape");
        }
        if (bitmapDrawable != null) {
            return bitmapDrawable;
        }
        // A new Random on each call means repeated calls for the same bitmap can return different
        // overlays; an empty uponIcons list gives null.
        if (this.uponIcons.size() > 0) {
            return (Drawable) this.uponIcons.get(new Random().nextInt(this.uponIcons.size()));
        }
        return null;
    }

    /**
     * Layers are probed as pathBackground_1.png, _2 and so on until the first one loadDrawable
     * cannot find, so a gap in the numbering ends the stack.
     */
    public final BitmapDrawable loadLayeredBackground(AssetManager assetManager, String themeKey, HashMap colorMap) {
        ArrayList arrayList = this.colorRoles;
        try {
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            int i = 1;
            while (true) {
                BitmapDrawable bitmapDrawableLoadDrawable = loadDrawable(assetManager, "love/" + themeKey + "/pathBackground_" + i + ".png");
                if (bitmapDrawableLoadDrawable == null) {
                    // With no layers at all it returns defaultBackground, the single
                    // pathBackground.png loaded by loadTheme, which may itself be null.
                    return arrayList2.isEmpty() ? this.defaultBackground : mergeLayers(arrayList2, arrayList3);
                }
                Bitmap bitmap = bitmapDrawableLoadDrawable.getBitmap();
                // A drawable whose bitmap failed to decode adds nothing to either list, which
                // keeps bitmaps and colours paired by index for mergeLayers.
                if (bitmap != null) {
                    arrayList2.add(bitmap);
                    // Layer i takes the colour that colorMap holds for colorRoles[i-1]; a missing
                    // role or colour leaves -1. Example: roles [sky, ground] with only sky in
                    // colorMap and three layer files give colours [sky colour, -1, -1].
                    int iIntValue = -1;
                    int i2 = i - 1;
                    if (i2 < arrayList.size()) {
                        String str = (String) arrayList.get(i2);
                        if (colorMap.containsKey(str)) {
                            iIntValue = ((Integer) colorMap.get(str)).intValue();
                        }
                    }
                    arrayList3.add(Integer.valueOf(iIntValue));
                }
                i++;
            }
        } catch (Exception e) {
            // Any exception, including a colorMap value that is not an Integer, discards the
            // collected layers and falls back to defaultBackground.
            Log.e("PathThemeStyleHelper", "Failed to load layered background", e);
            return this.defaultBackground;
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of maskBitmap and recycles maskBitmap, so callers
     * cannot use it afterwards; sourceIcon, overlayBitmap and secondaryMask are not recycled here.
     */
    public final Bitmap composeIcon(Bitmap sourceIcon, Bitmap maskBitmap, Bitmap overlayBitmap, Bitmap secondaryMask) {
        // With no usable sourceIcon the overlay is handed back as is, possibly null, and
        // maskBitmap is left untouched.
        if (sourceIcon == null || sourceIcon.isRecycled()) {
            return overlayBitmap;
        }
        if (maskBitmap == null || maskBitmap.isRecycled()) {
            return null;
        }
        if (overlayBitmap != null && overlayBitmap.isRecycled()) {
            return null;
        }
        int width = maskBitmap.getWidth();
        int height = maskBitmap.getHeight();
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (this.dstRect.width() == 0 && secondaryMask != null) {
            // Measure the transparent area of the mask once and cache it with its centre offset
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(secondaryMask.getWidth(), secondaryMask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapCreateBitmap2);
            // Flags value 3 turns on anti-aliasing and bitmap filtering for every draw on this
            // canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            // Filling with opaque white and then erasing with DST_OUT leaves white only where
            // secondaryMask is transparent, so the detector sees the mask's see-through region as
            // content.
            canvas.drawColor(-1);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(secondaryMask, (Rect) null, new Rect(0, 0, bitmapCreateBitmap2.getWidth(), bitmapCreateBitmap2.getHeight()), paint);
            RectDetector rectDetector = RectDetector.getInstance(this.context);
            Rect[] rectArrC = RectDetector.getInstance(this.context).findContentRects(bitmapCreateBitmap2);
            int iMin = Math.min(secondaryMask.getWidth(), rectDetector.maxSize);
            int iMin2 = Math.min(secondaryMask.getHeight(), rectDetector.maxSize);
            // Only the first rectangle found is kept, grown by one pixel on each side.
            this.dstRect = rectArrC[0];
            Rect rect = this.dstRect;
            rect.top--;
            rect.left--;
            rect.right++;
            rect.bottom++;
            // Offsets are the rectangle's centre, normalised by the mask size capped at maxSize,
            // minus 0.5. Example on a 192 px mask with maxSize at least 192: found
            // (40,50)-(150,160) grows to (39,49)-(151,161), so offsetY = (56 + 49) / 192 - 0.5 =
            // 0.046875 and offsetX = (56 + 39) / 192 - 0.5 = about -0.005.
            offsetY = ((rect.height() >> 1) + this.dstRect.top) * 1.0f / iMin - 0.5f;
            offsetX = ((this.dstRect.width() >> 1) + this.dstRect.left) * 1.0f / iMin2 - 0.5f;
        }
        float fMax;
        // The scale makes the mask bitmap's content fill the measured region: each side compares
        // the region's share of secondaryMask with the content's share of maskBitmap, and the
        // larger ratio wins.
        if (this.dstRect.width() != 0 && secondaryMask != null) {
            RectDetector rectDetectorB = RectDetector.getInstance(this.context);
            int iMin3 = Math.min(maskBitmap.getWidth(), rectDetectorB.maxSize);
            int iMin4 = Math.min(maskBitmap.getHeight(), rectDetectorB.maxSize);
            int iMin5 = Math.min(secondaryMask.getWidth(), rectDetectorB.maxSize);
            int iMin6 = Math.min(secondaryMask.getHeight(), rectDetectorB.maxSize);
            Rect[] rectArrC2 = rectDetectorB.findContentRects(maskBitmap);
            // Example: region 112 of 192 px is 0.583 and content 150 of 192 px is 0.781, so the
            // scale is 0.583 / 0.781 = 0.747.
            fMax = Math.max((this.dstRect.width() * 1.0f) / iMin5 / ((rectArrC2[0].width() * 1.0f) / iMin3),
                    (this.dstRect.height() * 1.0f) / iMin6 / ((rectArrC2[0].height() * 1.0f) / iMin4));
            // A mask that measureIconLayout does not rate as symmetric is shrunk a further 20%,
            // e.g. 0.747 becomes 0.598.
            if (measureIconLayout(maskBitmap)[0] != 1.0f) {
                fMax *= 0.8f;
            }
        } else {
            // Without a measured region or a secondaryMask the scale defaults to 0.8.
            fMax = 0.8f;
        }
        float f = fMax;
        Canvas canvas2 = new Canvas(bitmapCreateBitmap);
        canvas2.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint2 = new Paint();
        int width2 = sourceIcon.getWidth();
        int height2 = sourceIcon.getHeight();
        int iCeil = (int) Math.ceil(maskBitmap.getWidth() * f);
        int iCeil2 = (int) Math.ceil(maskBitmap.getHeight() * f);
        Rect rect2 = new Rect(0, 0, width2, height2);
        Rect rect3 = new Rect(0, 0, width, height);
        Rect rect4 = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        // Centred box at 80% of the mask size, used when there is no secondaryMask; a 192 px mask
        // gives a 153 px box from 19 to 172.
        int width3 = (int) (maskBitmap.getWidth() * 0.8f);
        int height3 = (int) (maskBitmap.getHeight() * 0.8f);
        Rect rect5 = new Rect((width - width3) / 2, (height - height3) / 2, (width + width3) / 2, (height + height3) / 2);
        int iCeil3 = 0;
        int iCeil4 = 0;
        // Offsets apply only with a secondaryMask and turn the static normalised offsets into
        // output pixels, e.g. 0.046875 on 192 px rounds up to 9.
        if (secondaryMask != null) {
            iCeil3 = (int) Math.ceil(height * offsetY);
            iCeil4 = (int) Math.ceil(width * offsetX);
        }
        // Scaled box for the mask bitmap, shifted by the pixel offsets: right and bottom are (size
        // + scaled size) / 2 plus the offset, while left and top come from LayoutMath.centerStart
        // with the same values.
        Rect rect6 = new Rect(LayoutMath.centerStart(width, iCeil, 2, iCeil4), LayoutMath.centerStart(height, iCeil2, 2, iCeil3), ((width + iCeil) / 2) + iCeil4, ((height + iCeil2) / 2) + iCeil3);
        // sourceIcon is stretched over the whole output first, so everything drawn later sits on
        // top of it.
        canvas2.drawBitmap(sourceIcon, rect2, rect3, paint2);
        paint2.setColorFilter(null);
        Bitmap maskedIcon = maskBitmap;
        // A recycled secondaryMask skips this block and leaves maskedIcon as maskBitmap itself,
        // which is then drawn unscaled at full size.
        if (secondaryMask != null && !secondaryMask.isRecycled()) {
            int width4 = maskBitmap.getWidth();
            int height4 = maskBitmap.getHeight();
            maskedIcon = Bitmap.createBitmap(width4, height4, Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(maskedIcon);
            canvas3.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint paint3 = new Paint();
            int width5 = secondaryMask.getWidth();
            int height5 = secondaryMask.getHeight();
            // maskBitmap is placed into the scaled, offset box, then secondaryMask stretched over
            // the whole bitmap erases it through DST_OUT wherever the secondary mask is opaque.
            canvas3.drawBitmap(maskBitmap, new Rect(0, 0, width4, height4), rect6, paint3);
            Rect rect7 = new Rect(0, 0, width5, height5);
            maskedIcon.setHasAlpha(true);
            paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas3.drawBitmap(secondaryMask, rect7, new Rect(0, 0, width4, height4), paint3);
            if (!maskBitmap.isRecycled()) {
                maskBitmap.recycle();
            }
        }
        // The punched bitmap already holds its placement, so it is copied one to one; otherwise
        // maskBitmap goes into the centred 80% box.
        if (secondaryMask != null) {
            canvas2.drawBitmap(maskedIcon, rect4, rect4, paint2);
        } else {
            canvas2.drawBitmap(maskedIcon, rect4, rect5, paint2);
        }
        // The overlay is stretched over the full output as the top layer.
        if (overlayBitmap != null) {
            int width6 = overlayBitmap.getWidth();
            int height6 = overlayBitmap.getHeight();
            canvas2.drawBitmap(overlayBitmap, new Rect(0, 0, width6, height6), rect3, paint2);
        }
        // The check skips recycling when the punched path above already recycled maskBitmap.
        if (!maskBitmap.isRecycled()) {
            maskBitmap.recycle();
        }
        return bitmapCreateBitmap;
    }

    /**
     * Empty input gives null. The output takes the first layer's size; every layer is drawn at the
     * origin, so larger ones are clipped to it.
     */
    public final BitmapDrawable mergeLayers(ArrayList bitmaps, ArrayList colorLayers) {
        if (bitmaps.isEmpty()) {
            return null;
        }
        Bitmap bitmap = (Bitmap) bitmaps.get(0);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap2 = (Bitmap) bitmaps.get(i);
            // A layer with no matching colour entry uses -1.
            int iIntValue = i < colorLayers.size() ? ((Integer) colorLayers.get(i)).intValue() : -1;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // SRC_ATOP with an opaque filter colour replaces each pixel's colour by that colour
            // while keeping the pixel's alpha, so each layer is painted flat in its shape; -1 is
            // opaque white, so a layer without a role colour is drawn white.
            paint.setColorFilter(new PorterDuffColorFilter(iIntValue, PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
        }
        return new BitmapDrawable(this.context.getResources(), bitmapCreateBitmap);
    }

    /**
     * Resets the per-theme state that pickIconDrawable, loadLayeredBackground and composeIcon
     * read, so it has to run before them for each theme.
     */
    public final void loadTheme(Context context, final String themeName) {
        this.themeName = themeName;
        this.currentTheme = themeName;
        this.assetManager = context.getAssets();
        this.hueDrawables.clear();
        this.hueKeys.clear();
        this.sparseCache.clear();
        this.pending.clear();
        // Emptying dstRect and zeroing the static offsets makes the next composeIcon with a
        // secondaryMask measure again for this theme.
        this.dstRect.setEmpty();
        this.relations.clear();
        cachedBackground = null;
        offsetX = 0.0f;
        offsetY = 0.0f;
        this.defaultBackground = null;
        this.pathStrings.clear();
        this.points.clear();
        this.addItems.clear();
        this.decorations.clear();
        this.decorationIds.clear();
        this.relations.clear();
        // These names return straight after the reset with nothing loaded; backIcons, iconMask,
        // the drawable maps, uponIcons, addIcons, colorRoles, iconScales and iconRotates keep
        // whatever an earlier theme left in them.
        if (TextUtils.equals(themeName, "none") || TextUtils.equals(themeName, "circle") || TextUtils.equals(themeName, "circle_two") || TextUtils.equals(themeName, "circle_three")) {
            return;
        }
        AssetManager assetManagerAssets = context.getAssets();
        ArrayList arrayList = this.backIcons;
        ArrayList arrayList2 = this.addItems;
        ArrayList arrayList3 = this.colorRoles;
        ArrayList arrayList4 = this.iconRotates;
        try {
            loadDrawable(assetManagerAssets, "love/" + themeName + "/folder_background_drawable.png");
            // Back images load in the fixed order iconback, iconback1, iconback2, iconback3;
            // missing files are skipped rather than leaving gaps.
            BitmapDrawable bitmapDrawableLoadDrawable = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback.png");
            arrayList.clear();
            if (bitmapDrawableLoadDrawable != null) {
                arrayList.add(bitmapDrawableLoadDrawable);
            }
            BitmapDrawable bitmapDrawableLoadDrawable2 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback1.png");
            if (bitmapDrawableLoadDrawable2 != null) {
                arrayList.add(bitmapDrawableLoadDrawable2);
            }
            BitmapDrawable bitmapDrawableLoadDrawable3 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback2.png");
            if (bitmapDrawableLoadDrawable3 != null) {
                arrayList.add(bitmapDrawableLoadDrawable3);
            }
            BitmapDrawable bitmapDrawableLoadDrawable4 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback3.png");
            if (bitmapDrawableLoadDrawable4 != null) {
                arrayList.add(bitmapDrawableLoadDrawable4);
            }
            this.iconMask = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconmask.png");
            // The colour variants are only tried when this black variant loads, so a theme without
            // it gets an empty map even if other colour files exist.
            BitmapDrawable bitmapDrawableLoadDrawable5 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_black_type_var_shape.png");
            if (this.backDrawables == null) {
                this.backDrawables = new HashMap();
            }
            this.backDrawables.clear();
            if (bitmapDrawableLoadDrawable5 != null) {
                this.backDrawables.put("iconback_black_type_var_shape", bitmapDrawableLoadDrawable5);
                BitmapDrawable bitmapDrawableLoadDrawable6 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_white_type_var_shape.png");
                if (bitmapDrawableLoadDrawable6 != null) {
                    this.backDrawables.put("iconback_white_type_var_shape", bitmapDrawableLoadDrawable6);
                }
                BitmapDrawable bitmapDrawableLoadDrawable7 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_red_type_var_shape.png");
                if (bitmapDrawableLoadDrawable7 != null) {
                    this.backDrawables.put("iconback_red_type_var_shape", bitmapDrawableLoadDrawable7);
                }
                BitmapDrawable bitmapDrawableLoadDrawable8 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_yellow_type_var_shape.png");
                if (bitmapDrawableLoadDrawable8 != null) {
                    this.backDrawables.put("iconback_yellow_type_var_shape", bitmapDrawableLoadDrawable8);
                }
                BitmapDrawable bitmapDrawableLoadDrawable9 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_green_type_var_shape.png");
                if (bitmapDrawableLoadDrawable9 != null) {
                    this.backDrawables.put("iconback_green_type_var_shape", bitmapDrawableLoadDrawable9);
                }
                BitmapDrawable bitmapDrawableLoadDrawable10 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_cyan_type_var_shape.png");
                if (bitmapDrawableLoadDrawable10 != null) {
                    this.backDrawables.put("iconback_cyan_type_var_shape", bitmapDrawableLoadDrawable10);
                }
                BitmapDrawable bitmapDrawableLoadDrawable11 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_blue_type_var_shape.png");
                if (bitmapDrawableLoadDrawable11 != null) {
                    this.backDrawables.put("iconback_blue_type_var_shape", bitmapDrawableLoadDrawable11);
                }
                BitmapDrawable bitmapDrawableLoadDrawable12 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconback_purple_type_var_shape.png");
                if (bitmapDrawableLoadDrawable12 != null) {
                    this.backDrawables.put("iconback_purple_type_var_shape", bitmapDrawableLoadDrawable12);
                }
            }
            // Same gating for overlays: without the black overlay the map stays empty and
            // pickIconDrawable falls through to uponIcons.
            BitmapDrawable bitmapDrawableLoadDrawable13 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_black_type_var_shape.png");
            if (this.uponDrawables == null) {
                this.uponDrawables = new HashMap();
            }
            this.uponDrawables.clear();
            if (bitmapDrawableLoadDrawable13 != null) {
                this.uponDrawables.put("iconupon_black_type_var_shape", bitmapDrawableLoadDrawable13);
                BitmapDrawable bitmapDrawableLoadDrawable14 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_white_type_var_shape.png");
                if (bitmapDrawableLoadDrawable14 != null) {
                    this.uponDrawables.put("iconupon_white_type_var_shape", bitmapDrawableLoadDrawable14);
                }
                BitmapDrawable bitmapDrawableLoadDrawable15 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_red_type_var_shape.png");
                if (bitmapDrawableLoadDrawable15 != null) {
                    this.uponDrawables.put("iconupon_red_type_var_shape", bitmapDrawableLoadDrawable15);
                }
                BitmapDrawable bitmapDrawableLoadDrawable16 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_yellow_type_var_shape.png");
                if (bitmapDrawableLoadDrawable16 != null) {
                    this.uponDrawables.put("iconupon_yellow_type_var_shape", bitmapDrawableLoadDrawable16);
                }
                BitmapDrawable bitmapDrawableLoadDrawable17 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_green_type_var_shape.png");
                if (bitmapDrawableLoadDrawable17 != null) {
                    this.uponDrawables.put("iconupon_green_type_var_shape", bitmapDrawableLoadDrawable17);
                }
                BitmapDrawable bitmapDrawableLoadDrawable18 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_cyan_type_var_shape.png");
                if (bitmapDrawableLoadDrawable18 != null) {
                    this.uponDrawables.put("iconupon_cyan_type_var_shape", bitmapDrawableLoadDrawable18);
                }
                BitmapDrawable bitmapDrawableLoadDrawable19 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_blue_type_var_shape.png");
                if (bitmapDrawableLoadDrawable19 != null) {
                    this.uponDrawables.put("iconupon_blue_type_var_shape", bitmapDrawableLoadDrawable19);
                }
                BitmapDrawable bitmapDrawableLoadDrawable20 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon_purple_type_var_shape.png");
                if (bitmapDrawableLoadDrawable20 != null) {
                    this.uponDrawables.put("iconupon_purple_type_var_shape", bitmapDrawableLoadDrawable20);
                }
            }
            if (this.uponIcons == null) {
                this.uponIcons = new ArrayList();
            }
            this.uponIcons.clear();
            BitmapDrawable bitmapDrawableLoadDrawable21 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon.png");
            if (bitmapDrawableLoadDrawable21 != null) {
                this.uponIcons.add(bitmapDrawableLoadDrawable21);
            }
            BitmapDrawable bitmapDrawableLoadDrawable22 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon1.png");
            if (bitmapDrawableLoadDrawable22 != null) {
                this.uponIcons.add(bitmapDrawableLoadDrawable22);
            }
            BitmapDrawable bitmapDrawableLoadDrawable23 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon2.png");
            if (bitmapDrawableLoadDrawable23 != null) {
                this.uponIcons.add(bitmapDrawableLoadDrawable23);
            }
            BitmapDrawable bitmapDrawableLoadDrawable24 = loadDrawable(assetManagerAssets, "love/" + themeName + "/iconupon3.png");
            if (bitmapDrawableLoadDrawable24 != null) {
                this.uponIcons.add(bitmapDrawableLoadDrawable24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Add icons load in the fixed order icon_add, icon_add1, icon_add2, icon_add3, skipping
        // missing files.
        try {
            if (this.addIcons == null) {
                this.addIcons = new ArrayList();
            }
            this.addIcons.clear();
            BitmapDrawable bitmapDrawableLoadDrawable25 = loadDrawable(assetManagerAssets, "love/" + themeName + "/icon_add.png");
            if (bitmapDrawableLoadDrawable25 != null) {
                this.addIcons.add(bitmapDrawableLoadDrawable25);
            }
            BitmapDrawable bitmapDrawableLoadDrawable26 = loadDrawable(assetManagerAssets, "love/" + themeName + "/icon_add1.png");
            if (bitmapDrawableLoadDrawable26 != null) {
                this.addIcons.add(bitmapDrawableLoadDrawable26);
            }
            BitmapDrawable bitmapDrawableLoadDrawable27 = loadDrawable(assetManagerAssets, "love/" + themeName + "/icon_add2.png");
            if (bitmapDrawableLoadDrawable27 != null) {
                this.addIcons.add(bitmapDrawableLoadDrawable27);
            }
            BitmapDrawable bitmapDrawableLoadDrawable28 = loadDrawable(assetManagerAssets, "love/" + themeName + "/icon_add3.png");
            if (bitmapDrawableLoadDrawable28 != null) {
                this.addIcons.add(bitmapDrawableLoadDrawable28);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        InputStream inputStreamOpen = null;
        BufferedReader bufferedReader = null;
        try {
            // A downloaded pathString file takes precedence over the bundled asset
            File externalFilesDir = new File(context.getExternalFilesDir(null), "res");
            File file = new File(new File(externalFilesDir, "compose_widget"), themeName);
            // The choice is made by directory, not file: if res/compose_widget/<theme> exists it
            // is used even without a pathString inside, and then the asset is read rather than
            // res/<theme>.
            if (!file.exists()) {
                file = new File(new File(context.getExternalFilesDir(null), "res"), themeName);
            }
            File file2 = new File(file, "pathString");
            if (file2.exists()) {
                inputStreamOpen = new FileInputStream(file2);
            } else {
                inputStreamOpen = assetManagerAssets.open("love/" + themeName + "/pathString");
            }
            bufferedReader = new BufferedReader(new InputStreamReader(inputStreamOpen));
            // Lines are joined with no separator before being parsed as a single JSON object.
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                } else {
                    stringBuffer.append(line);
                }
            }
            JSONObject jSONObject = new JSONObject(new String(stringBuffer));
            String strOptString = jSONObject.optString("all_path");
            if (!TextUtils.isEmpty(strOptString)) {
                PathCodec.decode(strOptString);
            }
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("paths");
            if (jSONArrayOptJSONArray != null) {
                for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                    // Entries keep file order, so each decoded path sits at the same index as in
                    // the JSON array.
                    this.pathStrings.add(PathCodec.decode(jSONArrayOptJSONArray.optString(i)));
                }
            }
            // Points are stored as a flat x, y list
            JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONArray("points");
            // An odd-length array is ignored entirely; [10, 20, 30, 40] gives (10, 20) and (30,
            // 40), and a non-numeric entry becomes NaN through optDouble.
            if (jSONArrayOptJSONArray2 != null && jSONArrayOptJSONArray2.length() % 2 == 0) {
                for (int i2 = 0; i2 < jSONArrayOptJSONArray2.length(); i2 += 2) {
                    try {
                        this.points.add(new PointF((float) jSONArrayOptJSONArray2.optDouble(i2), (float) jSONArrayOptJSONArray2.optDouble(i2 + 1)));
                    } catch (Exception e3) {
                    }
                }
            }
            jSONObject.optDouble("bg_scale", 0.8199999928474426d);
            if (jSONObject.has("offset_y")) {
                jSONObject.optDouble("offset_y", 0.10000000149011612d);
            }
            if (jSONObject.has("path_color")) {
                jSONObject.optString("path_color", "");
            }
            if (jSONObject.has("relation")) {
                JSONArray jSONArray = jSONObject.getJSONArray("relation");
                // Relations are kept only when there is one entry per point; an entry that is not
                // an array makes optJSONArray return null and the length call throw into the outer
                // catch, which also empties pathStrings.
                if (jSONArray.length() == this.points.size()) {
                    this.relations.clear();
                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                        JSONArray jSONArrayOptJSONArray3 = jSONArray.optJSONArray(i3);
                        ArrayList arrayList5 = new ArrayList();
                        this.relations.put(i3, arrayList5);
                        for (int i4 = 0; i4 < jSONArrayOptJSONArray3.length(); i4++) {
                            arrayList5.add(Integer.valueOf(jSONArrayOptJSONArray3.optInt(i4)));
                        }
                    }
                }
            }
            // add_item values append to addItems, which was cleared at the start of loadTheme.
            if (jSONObject.has("add_item")) {
                JSONArray jSONArray2 = jSONObject.getJSONArray("add_item");
                for (int i5 = 0; i5 < jSONArray2.length(); i5++) {
                    arrayList2.add(Integer.valueOf(jSONArray2.optInt(i5)));
                }
            }
            // iconScales and iconRotates are cleared only when their key is present, so a theme
            // without the key keeps the previous theme's values.
            if (jSONObject.has("icon_scale")) {
                this.iconScales.clear();
                JSONArray jSONArray3 = jSONObject.getJSONArray("icon_scale");
                for (int i6 = 0; i6 < jSONArray3.length(); i6++) {
                    this.iconScales.add(Float.valueOf((float) jSONArray3.optDouble(i6)));
                }
            }
            if (jSONObject.has("icon_rotate")) {
                arrayList4.clear();
                JSONArray jSONArray4 = jSONObject.getJSONArray("icon_rotate");
                for (int i7 = 0; i7 < jSONArray4.length(); i7++) {
                    arrayList4.add(Integer.valueOf(jSONArray4.optInt(i7)));
                }
            }
            // Decoration values and ids append to lists cleared at the start of loadTheme; their
            // lengths are not checked against each other.
            if (jSONObject.has("draw_decoration")) {
                JSONArray jSONArray5 = jSONObject.getJSONArray("draw_decoration");
                for (int i8 = 0; i8 < jSONArray5.length(); i8++) {
                    this.decorations.add(Integer.valueOf(jSONArray5.optInt(i8)));
                }
            }
            if (jSONObject.has("draw_decoration_id")) {
                JSONArray jSONArray6 = jSONObject.getJSONArray("draw_decoration_id");
                for (int i9 = 0; i9 < jSONArray6.length(); i9++) {
                    this.decorationIds.add(Integer.valueOf(jSONArray6.optInt(i9)));
                }
            }
            // colorRoles is cleared here rather than at the start, so it keeps earlier values if
            // parsing throws before this point; blank names are dropped, which moves later roles
            // to lower layer numbers.
            arrayList3.clear();
            if (jSONObject.has("background_color_roles")) {
                JSONArray jSONArray7 = jSONObject.getJSONArray("background_color_roles");
                for (int i10 = 0; i10 < jSONArray7.length(); i10++) {
                    String strOptString2 = jSONArray7.optString(i10);
                    if (!TextUtils.isEmpty(strOptString2)) {
                        arrayList3.add(strOptString2);
                    }
                }
            }
        } catch (Exception e6) {
            // Any failure, such as a missing pathString or malformed JSON, empties pathStrings
            // while points, relations and the other lists keep what was parsed before it.
            this.pathStrings.clear();
        } finally {
            // Both reader and stream are closed in turn, with close errors ignored.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e7) {
                }
            }
            if (inputStreamOpen != null) {
                try {
                    inputStreamOpen.close();
                } catch (IOException e8) {
                }
            }
        }
        try {
            // pathBackground.png becomes defaultBackground, the fallback loadLayeredBackground
            // returns when no numbered layers load.
            this.defaultBackground = loadDrawable(assetManagerAssets, "love/" + themeName + "/pathBackground.png");
        } catch (Exception e9) {
            e9.printStackTrace();
        }
        // Runs as the last step, after every field above has been filled for this theme, passing
        // this helper, the asset manager and the theme name.
        TaskRunner.run(new ThemeLoadTask(6, this, assetManagerAssets, themeName));
    }

}
