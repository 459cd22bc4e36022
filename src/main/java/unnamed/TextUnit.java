/*
 * Static helpers for three jobs: opening a link through DeviceFlags, reading and writing small
 * text files in the app's cache folder, and building the icon studio's folder paths and the
 * free-style widget's preference entries. Every widget setting lives in the one store returned by
 * InteractiveThumbnailGrid.prefs, under the widget's key plus a suffix such as _items, _size,
 * _value, _count, _position or _saved. The save methods commit with apply, so the disk write
 * happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Web pages, the search page's cached text files and the free-style widget's settings. */
public final class TextUnit {
    private TextUnit() {
    }

    /** Opens the page in the browser. */
    public static void openUrl(Context context, String url) {
        DeviceFlags.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The cached file of that name, or null while there is none. */
    public static File getCacheFile(Context context, String name) {
        // Only the cache folder is searched; a missing file gives null, while an existing empty
        // file is returned and later reads as empty text.
        File file = new File(context.getCacheDir(), name);
        return file.exists() ? file : null;
    }

    /** The file's text, or null when it cannot be read. */
    public static String readText(File file) {
        try {
            // The whole file is read into memory and decoded as UTF-8; any failure, including a
            // file deleted after getCacheFile found it, gives null.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps text as the cached file of that name. */
    public static void writeText(Context context, String name, String text) {
        try {
            // Any earlier content of the file is replaced; failures are only printed, so the
            // caller cannot tell that the text was not kept.
            Files.write(new File(context.getCacheDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tells the icon studio that its config changed, so that it builds the preview again. */
    public static void notifyConfigChanged(Context context) {
        // setPackage limits the broadcast to receivers inside this app.
        context.sendBroadcast(new Intent("UPDATE_ICONS").setPackage(context.getPackageName()));
    }

    /** The folder of an icon pack the studio made, by its name. */
    public static String getIconPackPath(Context context, String iconPack) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when external storage is unavailable; that null is handed
        // on to StringUtils2.concat rather than handled here.
        return StringUtils2.concat(dir != null ? dir.getAbsolutePath() : null, "/icon_studio/packs/" + iconPack);
    }

    /** The folder the studio exports an icon pack of that title into: the launcher's themes read it. */
    public static String getExportPath(Context context, String title) {
        File dir = context.getExternalFilesDir(null);
        return StringUtils2.concat(dir != null ? dir.getAbsolutePath() : null, "/icon_studio/export/" + title);
    }

    /*
     * The free-style widget's settings, in the "free_style_widget" preferences under its key
     * (InteractiveThumbnailGrid.key: "free_style_" + the widget's id): the edit screen's OK stores
     * them (FreeStyleSettingOkListener), the widget and its 4x1 frame read them.
     */

    private static android.content.SharedPreferences.Editor freeStyle(Context context) {
        // Each call takes a fresh editor, so each save method below commits only its own entry.
        return InteractiveThumbnailGrid.prefs(context).edit();
    }

    /** The slots' items as JSON, empty when the grid has none. */
    public static void saveString(Context context, String key, String json) {
        freeStyle(context).putString(key + "_items", json).apply();
    }

    /**
     * Here and in saveCount the key comes before the context, unlike the other save methods.
     */
    public static void saveSize(String key, Context context, int size) {
        freeStyle(context).putInt(key + "_size", size).apply();
    }

    /** The chosen style. */
    public static void saveValue(Context context, String key, int value) {
        freeStyle(context).putInt(key + "_value", value).apply();
    }

    public static void saveCount(String key, Context context, int count) {
        freeStyle(context).putInt(key + "_count", count).apply();
    }

    /** The grid shows its first place again. */
    public static void resetPreference(Context context, String key) {
        freeStyle(context).remove(key + "_position").apply();
    }

    /** Clears the stored mark, so that setting it again tells the widget. */
    public static void resetFlag(Context context, String key) {
        freeStyle(context).remove(key + "_saved").apply();
    }

    public static void saveBoolean(Context context, String key, boolean saved) {
        // Writes the same _saved entry that resetFlag removes.
        freeStyle(context).putBoolean(key + "_saved", saved).apply();
    }

    /** The widget's stored style, 100 while none is stored. */
    public static int readUnitCode(Context context, int appWidgetId) {
        // The key is built through InteractiveThumbnailGrid.key, just as writeUnit builds it, so a
        // style written by writeUnit is read back here.
        return InteractiveThumbnailGrid.prefs(context).getInt(InteractiveThumbnailGrid.key(appWidgetId) + "_value", 100);
    }

    /** The widget's stored items, empty while none are stored. */
    public static String readUnitName(Context context, int appWidgetId) {
        return InteractiveThumbnailGrid.prefs(context).getString(InteractiveThumbnailGrid.key(appWidgetId) + "_items", "");
    }

    public static void writeUnit(int appWidgetId, Context context, int value) {
        saveValue(context, InteractiveThumbnailGrid.key(appWidgetId), value);
    }
}
