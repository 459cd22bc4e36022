/*
 * Downloads a zipped wallpaper configuration, extracts its text entry and hands it to the
 * launcher. onHandleIntent runs on the IntentService worker thread and asks getConfigUrl for the
 * address. getConfigUrl either reuses the URL cached in the shared preferences or fetches a fresh
 * set of three URLs and stores them with a timestamp. The archive is saved as wallpaper.zip in the
 * cache directory, and readConfigFromZip pulls the JSON text out of it. Its config_version is
 * committed to the default preferences, then the text is passed to LauncherInit.saveConfig and a
 * package-scoped broadcast announces it.
 */
package com.welrovan.theme.store.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LauncherInit;
import unnamed.ZipPaths;

@Deprecated
public class WpaperConfigService extends IntentService {
    /**
     * Stored as the config version when the JSON has no readable config_version, and also the
     * default passed when reading the version extra from the intent.
     */
    public final static int DEFAULT_CODE = 0;
    public static int state;

    public WpaperConfigService() {
        super("WpaperConfigService");
    }

    /**
     * Returns the wallpaper config URL, preferring the cached value; the MODE_MULTI_PROCESS
     * preferences file also holds the theme and tab URLs written below.
     */
    public final String getConfigUrl() {
        String configUrl;
        SharedPreferences prefs = WpaperConfigService.this.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
        configUrl = prefs.getString("wallpaper_cfg_url", "");

        if (!TextUtils.isEmpty(configUrl)) {
            long now = System.currentTimeMillis();
            // A missing timestamp reads as -1, so now minus last exceeds the reuse window and the
            // cached URL is not reused.
            long last = prefs.getLong("last_req_service_cfg", -1);
            // a cached https URL is reused for two days
            if (configUrl.contains("https") && now - last < 172800000L) {
                return configUrl;
            }
            // A cached URL without https, or one older than the window, is dropped so the branch
            // below fetches new ones.
            configUrl = null;
        }
        if (TextUtils.isEmpty(configUrl)) {
            // Element 1 is the wallpaper URL, and elements 0 and 2 are stored as the theme and tab
            // URLs. All three share one timestamp, which restarts the reuse window.
            String[] cfg = ThemeConfigService.requestConfigUrls();
            configUrl = cfg[1];
            final String themeCfg = cfg[0];
            final String tabCfg = cfg[2];
            prefs.edit().putString("theme_cfg_url", themeCfg).putString("wallpaper_cfg_url", configUrl)
                    .putString("tab_cfg_url", tabCfg).putLong("last_req_service_cfg", System.currentTimeMillis()).commit();

        }
        return configUrl;
    }

    @Override
    public final void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            // Any other action, and a null intent, does nothing.
            if ("com.kk.launcher.ACTION_GET_THEME_CONFIG".equals(action)) {
                try {
                    final String versionCode = "new_wallpaper_version";
                    intent.getIntExtra(versionCode, DEFAULT_CODE);
                    String configUrl = getConfigUrl();
                    if (TextUtils.isEmpty(configUrl)) {
                        // A fixed fallback archive address is used when neither the cache nor the
                        // fresh request yields a URL.
                        configUrl = "https://wallpaper-config.example/theme_wallpaper/Wallpapers_cfg_cn.zip";
                    }
                    int bytesCopied = 0;
                    String result = "";
                    try {
                        URL url = new URL(configUrl);
                        URLConnection urlConnection = null;
                        InputStream inputStream = null;
                        FileOutputStream output = null;
                        try {
                            urlConnection = url.openConnection();
                            // The archive always lands at the same cache path, so each run either
                            // overwrites or reuses the previous download.
                            File wallpaper = new File(WpaperConfigService.this.getCacheDir() + File.separator + "wallpaper.zip");
                            if (urlConnection != null) {
                                int length = urlConnection.getContentLength();

                                if (!wallpaper.exists()) {
                                    wallpaper.createNewFile();
                                }
                                // The body is downloaded only when the cached file's size differs
                                // from the reported content length; a matching size skips the
                                // network read and parses the existing file. For example, a
                                // freshly created 0-byte file against a 5000-byte length is
                                // replaced, and an unknown length of -1 never matches, so it
                                // always downloads.
                                if (!wallpaper.exists() || wallpaper.length() != length) {
                                    output = new FileOutputStream(wallpaper);
                                    inputStream = urlConnection.getInputStream();
                                    ThemeConfigService.copyStream(inputStream, output);
                                    if (length != bytesCopied && length != -1) {
                                        Log.e("WpaperConfigService", "Download incomplete bytesCopied="
                                                + bytesCopied + ", length" + length);
                                    }
                                    output.close();
                                }
                            }
                            // Runs even when the connection is null or no download happened,
                            // parsing whatever wallpaper.zip currently holds; an exception
                            // anywhere above leaves result empty.
                            result = readConfigFromZip(wallpaper);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // An empty result, from a failed read or an archive with no matching
                        // entry, skips saving and broadcasting.
                        if (result != null && result.length() != 0) {
                            int version = DEFAULT_CODE;
                            try {
                                final String configVersion = "config_version";
                                JSONObject json = new JSONObject(result);
                                version = json.getInt(configVersion);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The version is committed synchronously before the config is saved
                            // and the broadcast is sent.
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(versionCode, version).commit();
                            LauncherInit.saveConfig(result);
                            Intent mIntent = new Intent();
                            mIntent.setAction("com.welrovan.theme_WALLPAPER_ONLINE_ACTION");
                            // setPackage limits delivery of the broadcast to receivers in this
                            // app.
                            mIntent.setPackage(getPackageName());
                            this.getApplication().sendBroadcast(mIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
    @SuppressWarnings("unchecked")
    public static String readConfigFromZip(File fileCompresseioned) {
        String unZipContents = "";

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(fileCompresseioned);
            // The enumeration is raw, which is what the unchecked suppression above covers.
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String entryName = entry.getName();

                try {
                    // Each entry name is resolved against the archive's own directory. Any
                    // exception from this check aborts the scan and returns an empty string, even
                    // if a config entry was already read.
                    String rootDir = fileCompresseioned.getParentFile().getCanonicalPath();
                    File uncompressedFile = new File(rootDir, entryName);
                    ZipPaths.checkInsideDirectory(uncompressedFile, rootDir);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "";
                }

                // The startsWith test accepts any top-level name beginning with Wallpapers_cfg_,
                // while the endsWith tests also accept the two named files inside a folder, for
                // example data/Wallpapers_cfg_cn.txt. If several entries match, the last one in
                // archive order wins.
                if (entryName.endsWith("Wallpapers_cfg_cn.txt")
                        || entryName.endsWith("Wallpapers_cfg_foreign.txt")
                        || entryName.startsWith("Wallpapers_cfg_")) {

                    InputStream in = zipFile.getInputStream(entry);
                    if (in != null) {

                        BufferedReader br = new BufferedReader(new InputStreamReader(in,
                                "UTF-8"));
                        StringBuffer down = new StringBuffer();
                        String str = null;
                        // readLine strips line breaks and the lines are appended with no
                        // separator, so the JSON arrives as a single line.
                        while ((str = br.readLine()) != null) {
                            down.append(str);
                        }
                        unZipContents = down.toString();
                    }
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the archive on both the normal and the error paths.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return unZipContents;
    }

}
