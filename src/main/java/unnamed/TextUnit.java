package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Web pages and the search page's cached text files. */
public final class TextUnit {
    private TextUnit() {
    }

    /** Opens the page in the browser. */
    public static void openUrl(Context context, String url) {
        DeviceFlags.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The cached file of that name, or null while there is none. */
    public static File getCacheFile(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        return file.exists() ? file : null;
    }

    /** The file's text, or null when it cannot be read. */
    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps text as the cached file of that name. */
    public static void writeText(Context context, String name, String text) {
        try {
            Files.write(new File(context.getCacheDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Tells the icon studio that its config changed, so that it builds the preview again. */
    public static void notifyConfigChanged(Context context) {
        context.sendBroadcast(new Intent("UPDATE_ICONS").setPackage(context.getPackageName()));
    }

    /** The folder of an icon pack the studio made, by its name. */
    public static String getIconPackPath(Context context, String iconPack) {
        File dir = context.getExternalFilesDir(null);
        return StringUtils2.concat(dir != null ? dir.getAbsolutePath() : null, "/icon_studio/packs/" + iconPack);
    }

    /** The folder the studio exports an icon pack of that title into: the launcher's themes read it. */
    public static String getExportPath(Context context, String title) {
        File dir = context.getExternalFilesDir(null);
        return StringUtils2.concat(dir != null ? dir.getAbsolutePath() : null, "/icon_studio/export/" + title);
    }
}
