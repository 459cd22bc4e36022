/*
 * An IntentService that acts only on configAction, on its worker thread. It resolves the theme
 * config URL and downloads the zip into the cache directory as theme.zip. It then takes the
 * Themes_cfg_ text out of the zip and writes it to configFilePath(). Finally it stores its
 * config_version under CONFIG_KEY in the default preferences and posts Unit to
 * ThemeStoreData.themeList. Empty text, or a failure in the download or the zip, ends the run
 * before the config file is opened, so the previous config and version remain. IO and security
 * exceptions are only printed.
 */
package com.welrovan.theme.store.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import unnamed.LauncherInit;
import unnamed.ThemeStoreData;
import unnamed.ZipPaths;

/**
 * Fetches the theme store's config: the zip at the theme config URL holds Themes_cfg_*.txt, a
 * JSON object with the online themes ("themes", "layer_themes"), the filter labels ("data") and
 * its "config_version". The text is kept in configFilePath(), where the store's lists read it.
 */
public class ThemeConfigService extends IntentService {
    public static final String configAction = "com.welrovan.theme.ACTION_GET_THEME_CONFIG";
    /** The preference under which the stored config's version is kept. */
    public static final String CONFIG_KEY = "extra_theme_version";
    static final String THEME_CFG_URL = "https://wallpaper-config.example/theme_wallpaper/Themes_cfg_cn.zip";
    static final String WALLPAPER_CFG_URL = "https://wallpaper-config.example/theme_wallpaper/Wallpapers_cfg_cn.zip";
    static final String TAB_CFG_URL = "https://wallpaper-config.example/theme_wallpaper/Tabs_cfg_cn.zip";

    public ThemeConfigService() {
        super("ThemeConfigService");
    }

    /** The theme, wallpaper and tab config URLs, in that order. */
    public static String[] requestConfigUrls() {
        // The order matters: getConfigUrl stores indexes 0, 1 and 2 under the theme, wallpaper and
        // tab keys.
        return new String[]{THEME_CFG_URL, WALLPAPER_CFG_URL, TAB_CFG_URL};
    }

    /** Copies in to out and closes both; returns the bytes copied. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        long count = 0;
        // try-with-resources closes both streams even when a read or write throws, so callers must
        // not use them afterwards.
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                count += n;
            }
        }
        return count;
    }

    public static String configFilePath() {
        // init() runs first because the path is built from LauncherInit.basePath, which is
        // concatenated as it stands and so must end with a separator.
        LauncherInit.init();
        return LauncherInit.basePath + "theme_cfg.txt";
    }

    /** The kept theme config; throws before any was fetched. */
    public static String loadConfig() throws IOException {
        // Decoded as UTF-8, matching how onHandleIntent writes the file; a missing file makes
        // readAllBytes throw.
        return new String(Files.readAllBytes(new File(configFilePath()).toPath()), StandardCharsets.UTF_8);
    }

    /** The theme config URL stored by either config service within two days, else a fresh one. */
    String getConfigUrl() {
        // The multi-process mode lets values written by another process be read here.
        SharedPreferences prefs = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
        String url = prefs.getString("theme_cfg_url", "");
        // The stored URL is reused only if it is non-empty, starts with https and was requested
        // under 172800000 ms (48 hours) ago. A missing timestamp reads -1, which makes the age far
        // too large, so a fresh set is stored.
        if (!TextUtils.isEmpty(url) && url.startsWith("https")
                && System.currentTimeMillis() - prefs.getLong("last_req_service_cfg", -1) < 172800000L) {
            return url;
        }
        String[] urls = requestConfigUrls();
        // All three URLs and the new timestamp go into one commit, so the wallpaper and tab keys
        // are refreshed whenever the theme one is.
        prefs.edit().putString("theme_cfg_url", urls[0]).putString("wallpaper_cfg_url", urls[1])
                .putString("tab_cfg_url", urls[2]).putLong("last_req_service_cfg", System.currentTimeMillis()).commit();
        return urls[0];
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored before the network is touched.
        if (intent == null || !configAction.equals(intent.getAction())) {
            return;
        }
        try {
            URLConnection connection = new URL(getConfigUrl()).openConnection();
            File zip = new File(getCacheDir(), "theme.zip");
            // copyStream closes both the connection's stream and the file; theme.zip is
            // overwritten on every run and left in the cache.
            copyStream(connection.getInputStream(), new FileOutputStream(zip));
            String config = readConfigFromZip(zip);
            if (TextUtils.isEmpty(config)) {
                return;
            }
            try (FileOutputStream out = new FileOutputStream(configFilePath())) {
                out.write(config.getBytes(StandardCharsets.UTF_8));
            }
            // Text that is not JSON, or that lacks config_version, is still kept, and version 0 is
            // stored with it.
            int version = 0;
            try {
                version = new JSONObject(config).getInt("config_version");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(CONFIG_KEY, version).commit();
            // themeList is posted only after both the file and the version are stored.
            ThemeStoreData.themeList.postValue(Unit.INSTANCE);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /** The text of the zip's Themes_cfg_*.txt entry, or "". */
    static String readConfigFromZip(File file) throws IOException {
        String config = "";
        try (ZipFile zipFile = new ZipFile(file)) {
            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                // Each entry's name is resolved beside the zip and passed with the zip's folder to
                // ZipPaths.checkInsideDirectory before anything is read from it.
                ZipPaths.checkInsideDirectory(new File(file.getParentFile(), entry.getName()), file.getParent());
                // Matching uses the entry's last path segment, so a Themes_cfg_ file in any folder
                // counts. When several match, the last one in the zip wins.
                if (!entry.isDirectory() && new File(entry.getName()).getName().startsWith("Themes_cfg_")) {
                    StringBuilder text = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry), StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are appended without their line breaks, so the kept text is the
                        // entry's lines run together.
                        text.append(line);
                    }
                    config = text.toString();
                }
            }
        }
        return config;
    }
}
