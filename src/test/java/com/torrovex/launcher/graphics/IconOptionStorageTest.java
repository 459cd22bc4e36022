/*
 * Checks how the grid_control provider stores the customization picker's icon options: an applied
 * choice and its preview are kept apart, a mask is kept only as a preview, the "none" shape turns
 * shapes off, and the themed switch changes the theme package. put writes one value and asserts
 * that exactly one row was updated, while read returns a query's first cell. Results are checked
 * either through the provider or straight from the default SharedPreferences.
 */
package com.torrovex.launcher.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.torrovex.launcher.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the customization picker's icon options are stored by (the launcher's grid_control provider). */
@RunWith(RobolectricTestRunner.class)
public class IconOptionStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private Uri uri(String path) {
        return Uri.parse("content://" + context.getPackageName() + ".grid_control/" + path);
    }

    /**
     * Only Boolean and String values are handled; any other type fails the String cast.
     */
    private void put(String path, String key, Object value) {
        ContentValues values = new ContentValues();
        if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else {
            values.put(key, (String) value);
        }
        assertEquals(1, resolver.update(uri(path), values, null, null));
    }

    private String read(String path) {
        try (Cursor c = resolver.query(uri(path), null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void aPreviewNeverTakesThePlaceOfTheAppliedChoice() {
        // For back and decorator, a later preview write leaves the applied value as what the
        // provider returns.
        for (String option : new String[]{"icon_back_name", "icon_decorator_name"}) {
            put(option, "name", "{\"applied\":1}");
            put(option + "_preview", "name", "{\"preview\":1}");
            assertEquals(option, "{\"applied\":1}", read(option));
        }
        // The stroke is checked in the prefs instead, under theme_icon_stroke, which the preview
        // write leaves untouched.
        put("icon_stroke_name", "name", "{\"applied\":1}");
        put("icon_stroke_name_preview", "name", "{\"preview\":1}");
        assertEquals("{\"applied\":1}", prefs.getString("theme_icon_stroke", null));
        // A mask is only ever previewed: it is kept under its preview key.
        put("icon_mask_name", "name", "circle");
        assertEquals("circle", prefs.getString("theme_icon_mask_preview", null));
    }

    @After
    public void launcherNeedsNoRestart() {
        // Switching themed icons asks the launcher to restart when it next resumes.
        Launcher.mNeedRestart = false;
    }

    @Test
    public void theNoneShapeTurnsIconShapesOffAndThemedIconsSwitchTheTheme() {
        // "none" turns use_icon_shape off, but the provider still answers "none" as the shape
        // name.
        put("icon_shape_name", "name", "none");
        assertFalse(prefs.getBoolean("use_icon_shape", true));
        assertEquals("none", read("icon_shape_name"));

        // Turning themed icons on or off also switches the stored theme package between two fixed
        // packages.
        put("icon_themed", "boolean_value", true);
        assertTrue(prefs.getBoolean("themed_icons", false));
        assertEquals("com.welrovan.theme.wallpaper_adapter", prefs.getString("pref_theme_package_name", null));
        put("icon_themed", "boolean_value", false);
        assertEquals("com.oro.launcher.wallpaper_adapter_samsung", prefs.getString("pref_theme_package_name", null));
    }
}
