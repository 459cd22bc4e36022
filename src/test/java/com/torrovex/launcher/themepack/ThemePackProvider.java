/*
 * Serves the theme pack app's files to the code under test. install registers the package and this
 * provider over a folder, and tests write files into it with png or their own writers. The code
 * under test then reads single files back through openFile and lists widget folders through query.
 * Both calls map a URI onto that folder through fileFor, so install must set root before any URI
 * is resolved.
 */
package com.torrovex.launcher.themepack;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The theme pack app's provider as the tests serve it: themes/<theme>/icons/<name>,
 * themes/<theme>/wallpaper and themes/<theme>/widgets/<widget>[?name=file] from files under root.
 */
public class ThemePackProvider extends ContentProvider {
    /**
     * Set by install; fileFor resolves every URI against whatever folder it holds.
     */
    public static File root;

    /** Installs the theme pack app and registers this provider over a fresh folder. */
    public static File install() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.themepack.themepack";
        // Without install, the wallpaper stage reports themepack_not_installed, as
        // WallpaperStageTest checks.
        shadowOf(context.getPackageManager()).installPackage(info);
        root = new File(context.getCacheDir(), "themepack");
        root.mkdirs();
        Robolectric.setupContentProvider(ThemePackProvider.class, "com.themepack.iconpack.iconpack");
        return root;
    }

    /**
     * Writes a width by height PNG filled with one ARGB color, creating parent folders first; PNG
     * is lossless, so the quality argument has no effect.
     */
    public static void png(File file, int width, int height, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Path segment 0 is skipped, 1 names the theme and 2 the kind. For example,
     * themes/ocean/icons/settings maps to root/ocean/icons/settings.png, and
     * themes/ocean/widgets/clock?name=layer_cfg.json maps to
     * root/ocean/widgets/clock/layer_cfg.json.
     */
    private static File fileFor(Uri uri) {
        List<String> p = uri.getPathSegments();
        File theme = new File(root, p.get(1));
        switch (p.get(2)) {
            case "icons":
                return new File(theme, "icons/" + p.get(3) + ".png");
            case "wallpaper":
                return new File(theme, "wallpaper.png");
            // Any kind other than icons or wallpaper is treated as a widget folder; without a name
            // query the folder itself is returned, which query can list and openFile rejects.
            default:
                File dir = new File(theme, "widgets/" + p.get(3));
                String name = uri.getQueryParameter("name");
                return name == null ? dir : new File(dir, name);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(uri);
        // A file that was never written and a folder both fail here, which is how a missing
        // wallpaper or widget file reaches the caller.
        if (!file.isFile()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // File.list returns null when the path is not a folder, and query then returns null rather
        // than an empty cursor.
        String[] names = fileFor(uri).list();
        if (names == null) {
            return null;
        }
        // One column, name, with a row for each entry of the folder in the order File.list gives.
        MatrixCursor cursor = new MatrixCursor(new String[] {"name"});
        for (String name : names) {
            cursor.addRow(new Object[] {name});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
