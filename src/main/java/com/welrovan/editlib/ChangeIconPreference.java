/*
 * Stores the overrides made by the icon editor for each app, keyed by "package/class". A
 * singleton, created lazily on the application context, owns the SharedPreferences file that holds
 * the names. Static helpers put the icons as PNG files in a "change_icon" folder under the app's
 * files directory; the file name uses the same key with '/' turned into '_'. removeValue clears
 * both the name and the file, so both stores stay in step.
 */
package com.welrovan.editlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.torrovex.launcher.LauncherApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The icons and names that the icon editor set for the drawer's apps: the name under the app's
 * "package/class" key in the "change_icon" settings, the icon as a PNG file of the same key.
 */
public final class ChangeIconPreference {
    /**
     * One shared instance, made on the first getInstance call; the synchronized method keeps two
     * threads from making two.
     */
    private static ChangeIconPreference sInstance;
    private final SharedPreferences mPrefs;

    private ChangeIconPreference(Context context) {
        mPrefs = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
    }

    public static synchronized ChangeIconPreference getInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps the singleton from holding a short-lived activity.
            sInstance = new ChangeIconPreference(context.getApplicationContext());
        }
        return sInstance;
    }

    private static String key(String packageName, String className) {
        return packageName + "/" + className;
    }

    /** The name set for the app, or null when none is. */
    public String getValue(String packageName, String className) {
        return mPrefs.getString(key(packageName, className), null);
    }

    public void setValue(Context context, String packageName, String className, String title) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        mPrefs.edit().putString(key(packageName, className), title).apply();
    }

    /** Forgets the app's name and icon. */
    public void removeValue(String packageName, String className) {
        mPrefs.edit().remove(key(packageName, className)).apply();
        // Deleting a file that does not exist just returns false, so removal works whether or not
        // an icon was ever saved.
        iconFile(packageName, className).delete();
    }

    public static File iconFile(String packageName, String className) {
        File dir = new File(LauncherApplication.getContext().getFilesDir(), "change_icon");
        // Creates the folder on each call, so a later write never meets a missing directory; if
        // the folder already exists, mkdirs just returns false.
        dir.mkdirs();
        // Example: key "a.b/a.b.C" becomes the file "a.b_a.b.C.png".
        return new File(dir, key(packageName, className).replace('/', '_') + ".png");
    }

    /** Writes the icon set for the app. */
    public static void saveBmp(Bitmap bitmap, String packageName, String className) {
        try (FileOutputStream out = new FileOutputStream(iconFile(packageName, className))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The name is kept; the icon shows as before.
        }
    }
}
