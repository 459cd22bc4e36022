/*
 * Keeps the store's folder paths in static fields that init fills lazily, then hands out files
 * under them: one wallpaper config text file, PNG thumbnails in the wallpaper folder's thumb/
 * subfolder, and deletes in both folders. Most methods call init first, directly or through
 * configFile, so the folders exist before any read or write. I/O failures are printed or turned
 * into empty results instead of being thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.torrovex.launcher.LauncherApplication;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.util.ArrayList;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Where the store keeps its files: the theme folder, the downloaded wallpapers and their cached
 * thumbnails, and the wallpaper config last fetched from the server.
 */
public final class LauncherInit {
    /** The store's folder, ending in a separator. */
    public static String basePath;
    /** Installed theme apps' previews go to cacheDir + "Cache/". */
    public static String cacheDir;
    /** Downloaded and set wallpapers, ending in a separator. */
    public static String wallpaperDir;

    private LauncherInit() {
    }

    /** Sets the folders on the first call; wallpaperDir is the store's (KKStoreTabHostActivity's). */
    public static synchronized void init() {
        // Each path is set only while it is null, so later calls keep the first paths;
        // synchronized keeps two first calls from setting them at the same time.
        if (basePath == null) {
            basePath = new File(Environment.getExternalStorageDirectory(), ".ThemePlay").getPath() + File.separator;
            new File(basePath).mkdirs();
        }
        if (cacheDir == null) {
            // Unless set elsewhere first, cacheDir is the store folder itself, so the Cache
            // subfolder goes inside it.
            cacheDir = basePath;
        }
        if (wallpaperDir == null) {
            // the store's folders, which its screen sets again when it opens
            KKStoreTabHostActivity.initStoragePaths(LauncherApplication.mInstance);
        }
        // These run on every call and recreate the wallpaper and Cache folders if they were
        // removed; mkdirs on an existing folder just returns false.
        new File(wallpaperDir).mkdirs();
        new File(cacheDir, "Cache").mkdirs();
    }

    /**
     * Every config access goes through here, so reading or writing the config first makes sure the
     * folders exist.
     */
    private static File configFile() {
        init();
        return new File(basePath, "wallpaper_cfg.txt");
    }

    /** Keeps the wallpaper config text the server sent. */
    public static void saveConfig(String config) {
        try {
            // Files.write with no options creates or truncates the file, so each save replaces the
            // previous config entirely.
            Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The kept wallpaper config's path, or null before any was fetched. */
    public static String getStoragePath() {
        File file = configFile();
        // A missing file, or a directory with that name, gives null, which loadConfig turns into
        // "".
        return file.isFile() ? file.getPath() : null;
    }

    /** The kept wallpaper config, or "" before any was fetched. */
    public static String loadConfig() {
        String path = getStoragePath();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Writes a set wallpaper's preview as PNG into the wallpaper folder's thumb/, which the mine
     * list reads (both callers' previews, whatever cache says).
     */
    public static void saveBitmap(Bitmap bitmap, String name, boolean cache) {
        if (bitmap == null) {
            return;
        }
        init();
        File file = new File(wallpaperDir + "thumb/", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The thumbnails (.png) in the wallpaper folder's thumb/ (set wallpapers, live wallpapers as
     * "<type><name>.png"), newest first.
     */
    public static ArrayList<String> loadWallpaperList() {
        init();
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when thumb/ is missing or unreadable, which gives an empty list
        // here.
        File[] files = new File(wallpaperDir, "thumb").listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            // Newest first: files last changed at times 200 and 100 come out in the order 200,
            // 100.
            java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /** The local view's list: the same thumbnails (its delete prompt reloads it with loadWallpaperList). */
    public static ArrayList<String> loadCachedWallpapers() {
        return loadWallpaperList();
    }

    /**
     * The wallpapers of the wallpaper config kept at path (getStoragePath), in the config's order;
     * an empty list when it can't be read.
     */
    public static ArrayList<WallpaperData> loadWallpapers(String path) {
        ArrayList<WallpaperData> wallpapers = new ArrayList<>();
        try {
            String config = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            org.json.JSONArray array = new org.json.JSONObject(config).optJSONArray("wallpapers");
            // The config must be a JSON object with a wallpapers array; without one the list is
            // empty, missing fields become "", and an entry that is not an object throws, keeping
            // only the entries read before it.
            for (int i = 0; array != null && i < array.length(); i++) {
                org.json.JSONObject json = array.getJSONObject(i);
                WallpaperData data = new WallpaperData();
                data.name = json.optString("name");
                data.url = json.optString("url");
                data.thumbnailUrl = json.optString("preview");
                data.category = json.optString("category");
                wallpapers.add(data);
            }
        } catch (IOException | org.json.JSONException e) {
            e.printStackTrace();
        }
        return wallpapers;
    }

    /** Deletes name from the wallpaper folder, when it is there. */
    public static void deleteWallpaperFile(String name) {
        init();
        // The result of delete is ignored, so a missing file is not an error.
        new File(wallpaperDir, name).delete();
    }

    /** Deletes name from the thumbnails (thumb/), when it is there. */
    public static void deleteCachedFile(String name) {
        init();
        // As above, a missing thumbnail is silently ignored.
        new File(wallpaperDir + "thumb/", name).delete();
    }
}
