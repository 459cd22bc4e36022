/*
 * These are static helpers with no shared state apart from themeDir. The colour scans read every
 * pixel of a bitmap into one int array through pixels, skip pixels with alpha below 128, and
 * reduce the rest either to the most frequent bucket or to an average. The other methods test
 * sources and paths, close streams quietly, delete a folder tree, and locate and parse the icon
 * studio's saved configs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The folder where downloaded themes are unpacked, one folder per theme name, and the colour
 * measures that match an icon to a theme's coloured backgrounds.
 */
public final class DrawableUtils {
    /** Returned by getDominantColor when no colour stands out. */
    public static final int NO_DOMINANT_COLOR = -15584170;
    /** Ends in a separator; KKStoreTabHostActivity points it at the app's external files. */
    public static String themeDir = new File(Environment.getExternalStorageDirectory(), ".ThemePlay").getPath() + File.separator;

    private DrawableUtils() {
    }

    /** Whether an image source (a path, Uri or resource) is given: not null, and no empty text. */
    public static boolean isValidSource(Object source) {
        // Among non-null values only an empty CharSequence is rejected: "" fails, while a Uri or a
        // resource id passes.
        return source != null && !(source instanceof CharSequence && ((CharSequence) source).length() == 0);
    }

    public static boolean fileExists(String path) {
        // A null path counts as absent instead of throwing.
        return path != null && new File(path).exists();
    }

    /**
     * The most frequent colour among the bitmap's opaque pixels (each channel rounded to 32
     * steps), or NO_DOMINANT_COLOR when it covers less than a tenth of them.
     */
    public static int getDominantColor(Bitmap bitmap) {
        Map<Integer, Integer> counts = new HashMap<>();
        int opaque = 0;
        int best = NO_DOMINANT_COLOR;
        int bestCount = 0;
        for (int pixel : pixels(bitmap)) {
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            opaque++;
            // Masking with 0xE0 keeps each channel's top three bits, giving 8 levels per channel:
            // red 200 (0xC8) falls into bucket 192 (0xC0). Color.rgb makes the key opaque.
            int key = Color.rgb(Color.red(pixel) & 0xE0, Color.green(pixel) & 0xE0, Color.blue(pixel) & 0xE0);
            int count = counts.merge(key, 1, Integer::sum);
            // The test is strictly greater, so on a tie the bucket that reached the count first
            // stays best.
            if (count > bestCount) {
                bestCount = count;
                best = key;
            }
        }
        // The winner must cover at least a tenth of the opaque pixels: out of 100, a count of 10
        // passes because 100 is not below 100, while 9 fails.
        return opaque == 0 || bestCount * 10 < opaque ? NO_DOMINANT_COLOR : best;
    }

    /** The average colour of the bitmap's opaque pixels; white when it has none. */
    public static int getMainColor(Bitmap bitmap) {
        long r = 0, g = 0, b = 0, n = 0;
        for (int pixel : pixels(bitmap)) {
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            r += Color.red(pixel);
            g += Color.green(pixel);
            b += Color.blue(pixel);
            n++;
        }
        // Long sums keep large bitmaps from overflowing. The division truncates, so one pixel of
        // red 255 and one of red 0 average to 127.
        return n == 0 ? Color.WHITE : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    private static int[] pixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // There is one int per pixel, and getPixels with a stride of width packs the rows back to
        // back.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /** Closes the stream if there is one; a failing close is ignored. */
    public static void closeOutputStream(java.io.OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** Closes the stream if there is one; a failing close is ignored. */
    public static void closeInputStream(java.io.InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** Deletes the folder and all it holds. */
    public static void deleteDir(String path) {
        File dir = new File(path);
        // listFiles returns null when path is no folder or can't be read; then only the delete of
        // path itself is tried.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children go first because delete can remove a folder only once it is empty.
                    deleteDir(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /** The folder of the icon packs the icon studio saved, one folder each. */
    public static String getPacksDir(android.content.Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir.getAbsolutePath() : null) + "/icon_studio/configs";
    }

    /** The icon config the studio saved for that pack (its configs.json). */
    public static com.galnerel.edit.studio.bean.IconConfig loadConfig(android.content.Context context, String name)
            throws java.io.IOException {
        File file = new File(getPacksDir(context) + "/" + name, "configs.json");
        // The whole file is read at once as UTF-8; a missing pack throws an IOException to the
        // caller.
        String json = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        return new com.google.gson.Gson().fromJson(json, com.galnerel.edit.studio.bean.IconConfig.class);
    }
}
