/*
 * Gathers static file helpers for the launcher: recursive copy and delete of folders, reading text
 * assets, extracting a zipped asset into a folder, and building a package ranking list from a
 * zipped JSON asset. The one-time storage migration check reads default shared preferences, hands
 * the work to StorageMigrateRunnable through BackgroundTasks, and then records a flag so later
 * calls do not schedule it again. The variant check caches its answer in a static field that every
 * caller shares. Most I/O failures are printed or swallowed, so callers get partial or empty
 * results rather than exceptions.
 */
package com.torrovex.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherApplication;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import unnamed.StorageChecker;
import unnamed.BackgroundTasks;
import unnamed.StorageMigrateRunnable;
import unnamed.TaskCallback;

public abstract class FileUtil {
    /**
     * Public and not final, so any caller can reassign this path.
     */
    public static String THEME_FILE_PATH = "/.ThemePlay/";

    /**
     * Cache for cs8s: -1 means not yet computed, 1 means the package name matched, and 0 means it
     * did not.
     */
    private static int variantFlag = -1;

    public FileUtil() {

    }

    /**
     * 复制文件或文件夹
     * @param oldPath  原文件或文件夹
     * @param newPath  复制后的文件或文件夹
     */
    public static void copy(File oldPath, File newPath) {
        // Delegates to copyFile, which recurses into folders and leaves any file that already
        // exists at the target untouched.
        copyFile(oldPath, newPath);
    }

    /**
     * 存储分区迁移适配，将 .ThemePlay 和 launcher_oro 文件夹复制到新位置
     * */
    public static void checkMigrate11(Launcher launcher) {
        // Defaults to false, so a missing preference leaves the migration eligible to run.
        boolean showCheck = false;
        try {
            showCheck = LauncherPrefs.getBooleanCustomDefault(launcher,
                    "migrate_android_11", false);
        } catch (ClassCastException e) {
            // The key exists but holds a non-boolean value. It is overwritten with true, which
            // marks the migration as done and skips it on this call and on later ones; commit
            // writes it synchronously.
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(launcher);
            settings.edit().remove("migrate_android_11").putBoolean("migrate_android_11", true).commit();
            showCheck = true;
        }
        if (!showCheck && StorageChecker.canMigrate(launcher)) {
            boolean Show = false;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
            // The value is -1 when unset, and only stored versions 1 to 162 can trigger the
            // migration.
            int primaryVersion = sharedPreferences.getInt("key_primary_version", -1);
            if (primaryVersion > 0 && primaryVersion < 163) {
                // Each launcher flavor has its own upper bound. For example, a P launcher with
                // stored version 90 passes (90 <= 97) while 120 does not, and if no flavor flag is
                // set, Show stays false.
                Show = (Utilities.IS_O_LAUNCHER && primaryVersion <= 111)
                        || (Utilities.IS_P_LAUNCHER && primaryVersion <= 97)
                        || (Utilities.IS_GN8_LAUNCHER && primaryVersion <= 72)
                        || (Utilities.IS_GS8_LAUNCHER && primaryVersion <= 14);
            }
            if (Show) {
                BackgroundTasks.execute(new StorageMigrateRunnable(launcher), new IgnoredResultCallback());
                // Set right after scheduling, not after the task ends, so later calls skip the
                // migration whatever the task's outcome.
                LauncherPrefs.putBoolean(launcher, "migrate_android_11", true);
            }
        }
    }

    /**
     * 复制文件
     * @param oldFile  源文件或文件夹
     * @param newFile  复制后的新文件
     */
    private static void copyFile(File oldFile, File newFile){
        // Folders are recreated at the target, and each child is copied under the same name, depth
        // first.
        if(oldFile.isDirectory()){
            if(!newFile.exists()){
                newFile.mkdirs();
                oldFile.toString();
                newFile.toString();
            }
            File[] files = oldFile.listFiles();
            // listFiles returns null when the folder cannot be listed; in that case nothing under
            // it is copied.
            if(files != null) {
                for (int i = 0; i < files.length; i++)
                    copyFile(files[i], new File(newFile, files[i].getName()));
            }
        }else{
            // An existing target file is never overwritten. createNewFile also returns false if
            // the file appears in the meantime, which skips the copy.
            if(!newFile.exists()){
                try {
                    if(newFile.createNewFile()) {
                        FileInputStream fis;
                        FileOutputStream fos;
                        fis = new FileInputStream(oldFile);
                        fos = new FileOutputStream(newFile);
                        // Uses a 256 KiB buffer. read returns -1 at the end of the stream, which
                        // ends the loop below.
                        int size = 256 * 1024;
                        byte[] buffer = new byte[size];

                        int byteReaded = 0;  //读取的字节数

                        while ((byteReaded = fis.read(buffer)) > 0) {
                            fos.write(buffer, 0, byteReaded);
                        }

                        oldFile.toString();
                        newFile.toString();
                        fis.close();
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static boolean cs8s(Launcher launcher) {
        // Computed once per process. The package name, with its dots removed and its characters
        // reversed, is compared with a fixed set of strings, and later calls only read the cached
        // flag.
        if (variantFlag == -1) {
            String pkgName = launcher.getPackageName().replace(".", "");
            StringBuffer stringBuffer = new StringBuffer(pkgName);
            stringBuffer = stringBuffer.reverse();
            String variantPkgName = stringBuffer.toString();
                if (TextUtils.equals(variantPkgName, "oerorehcnualmoc")
                    || TextUtils.equals(variantPkgName, "rehcnualsyxalag02srehcnualmoc")
                    || TextUtils.equals(variantPkgName, "rehcnualprehcnualmoc")
                    || TextUtils.equals(variantPkgName, "31diordnarehcnualmoc")
                    || TextUtils.equals(variantPkgName, "xallaraprehcnualmoc")
                    || TextUtils.equals(variantPkgName, "etonrehcnualrehcnual")) {
                variantFlag = 1;
            } else {
                variantFlag = 0;
            }
        }
        return variantFlag > 0;
    }

    //删除文件夹和文件夹里面的文件
    public static void deleteFolder(String pPath) {
        // Children are deleted first because File.delete removes only empty folders. Every
        // exception is ignored, so part of the tree can remain.
        try {
            File pDir = new File(pPath);
            if(pDir.exists()) {
                try {
                    File[] files = new File(pPath).listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isFile()) {
                                file.delete();
                            } else {
                                deleteFolder(file.getAbsolutePath());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // This delete is still attempted if deleting a child failed; in that case it
                // returns false and the folder stays.
                pDir.delete();
            }
        } catch (Exception e) {
        }
    }

    public static String getBasePath(){
        // Joins ROOT_PATH and launcher_oro with the platform separator, so a root of /x gives
        // /x/launcher_oro.
        return LauncherApplication.ROOT_PATH + File.separator + "launcher_oro";
    }

    public static String readAssetFile(Context context, String fileName) {
        AssetManager manager = context.getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream inputStream = manager.open(fileName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String str;
            // readLine drops line breaks, so the lines are joined with no separator. On an
            // IOException, the text read so far, possibly empty, is returned.
            while ((str = bufferedReader.readLine()) != null) {
                stringBuilder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns package keys for the device country first, then the keys under CN that are not
     * already present. The list is empty on a null context, a missing asset, or a failure before
     * any key is added.
     */
    public static ArrayList<String> readAssetsRankPkgFile(Context context) {
        ArrayList<String> pkgList = new ArrayList<>();
        if (context == null) return pkgList;
        AssetManager manager = context.getAssets();
        if (manager == null) return pkgList;
        final StringBuffer stringBuffer = new StringBuffer();

        InputStream inputStream = null;
        try {
            // rank_100 is opened as a zip; the data of each file entry is decoded as GBK and
            // concatenated into one JSON string.
            inputStream = manager.open("rank_100");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(null != inputStream) {
            try {
                ZipEntry zipEntry;
                ZipInputStream inZip = new ZipInputStream(inputStream);
                while ((zipEntry = inZip.getNextEntry()) != null) {
                    if (zipEntry.isDirectory()) {
                    } else {
                        // The reader wraps inZip directly, so it reads only the current entry's
                        // data until getNextEntry moves on to the next entry.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inZip, "GBK"));
                        String str;
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuffer.append(str);
                        }
                    }
                }

                String contentString = new String(stringBuffer);

                boolean isZw = false;
                if (Utilities.ATLEAST_T) {
                    isZw = false;
                }

                // The country code of the default locale is upper-cased, so en_US gives US. It
                // selects the JSON object whose keys become list entries.
                Locale l = Locale.getDefault();
                String country = null;
                if (TextUtils.isEmpty(country)) {
                    country = l.getCountry().toLowerCase();
                }
                country = country != null ? country : "error";
                country = country.toUpperCase();

                if (!TextUtils.isEmpty(contentString)) {
                    JSONObject rankListJson = new JSONObject(contentString);
                    // A missing country key adds no local entries; the catch keeps whatever was
                    // added so far, which may be nothing.
                    JSONObject countryJsonObject = rankListJson.optJSONObject(country);
                    Iterator<String> iterator = countryJsonObject != null
                            ? countryJsonObject.keys() : new ArrayList<String>().iterator();
                    while (iterator.hasNext()) {
                        pkgList.add(iterator.next());
                    }
                    // CN keys are appended after the local ones, and duplicates are skipped. When
                    // the country is CN, every key is already present, so nothing more is added.
                    countryJsonObject = rankListJson.optJSONObject("CN");
                    iterator = countryJsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!pkgList.contains(key)) {
                            pkgList.add(key);
                        }
                    }
                }

            } catch (Exception e){
            }
        }
        return pkgList;
    }

    /**
     * Replaces outputDir with the contents of the zip asset fromwhichDir. If the asset cannot be
     * opened, the existing folder is left as it is.
     */
    public static void upZipInternalTheme(Context context, File outputDir, String fromwhichDir){
        AssetManager manager = context.getAssets();
        if (manager == null) return;
        InputStream inputStream = null;
        try {
            inputStream = manager.open(fromwhichDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != inputStream) {
            if (outputDir.exists()) {
                // Existing contents are removed first so that no files from an earlier extraction
                // remain.
                deleteFolder(outputDir.getAbsolutePath());
            }
            outputDir.mkdirs();
            ZipInputStream inSide = null;
            ZipEntry zipEntry;
            String  temp = "";
            try {
                inSide = new ZipInputStream(inputStream);
                while ((zipEntry = inSide.getNextEntry()) != null) {
                    File file = new File(outputDir, zipEntry.getName());
                    // 判断路径是否安全
                    try {
                        // Each entry name is resolved to a canonical path, which must start with
                        // outputDir's path. Otherwise the entry is skipped: for example, an entry
                        // named ../x resolves outside the folder and is not written.
                        temp = file.getCanonicalPath();
                        if (!temp.startsWith(outputDir.getPath())) {
                            throw new SecurityException("Found Zip Path Traversal Vulnerability with " + temp);
                        }
                    } catch (SecurityException e) {
                        // 跳过不安全的条目
                        continue;
                    }
                    // Directory entries create nothing; the parent folders of a file entry are
                    // created before it is written.
                    if (zipEntry.isDirectory()) {
                    } else {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // FileOutputStream truncates any existing file. inSide.read returns only
                        // the current entry's bytes and -1 at its end, so each file receives only
                        // its own entry's data.
                        FileOutputStream fos = new FileOutputStream(file);
                        long size = zipEntry.getSize();
                        byte[] buffer = new byte[8192];
                        int len = inSide.read(buffer);
                        while (len > 0) {
                            fos.write(buffer, 0, len);
                            len = inSide.read(buffer);
                        }
                        fos.flush();
                        fos.close();
                    }
                }
            } catch (ZipException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                if (inSide != null) {
                    try {
                        // Closing the ZipInputStream also closes the asset stream it wraps.
                        inSide.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    /**
     * Callback that checkMigrate11 passes to BackgroundTasks.execute; it discards the result
     * string it receives.
     */
    static final class IgnoredResultCallback implements TaskCallback {
        @Override
        public final void back(String str) {
        }

        public IgnoredResultCallback() {
        }
    }
}
