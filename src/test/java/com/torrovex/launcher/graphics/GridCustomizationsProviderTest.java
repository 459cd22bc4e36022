/*
 * Exercises the launcher's grid_control content provider through the ContentResolver. update
 * stores an option and returns 1 for a served path, query returns a cursor whose first cell holds
 * the stored value, and call with "get_preview" renders a home-screen preview. Paths the provider
 * doesn't serve return 0 from update and a null cursor from query. The preview test runs its call
 * on a background thread while this thread pumps the main looper. It then pumps the worker and
 * main loopers until PreviewSurfaceHandler.previewCache holds the view under the request's
 * callback id.
 */
package com.torrovex.launcher.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovex.launcher.LauncherModel;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

import unnamed.PreviewSurfaceHandler;

@RunWith(RobolectricTestRunner.class)
public class GridCustomizationsProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /**
     * The authority is the app's package name plus ".grid_control"; the path picks the option.
     */
    private Uri uri(String path) {
        return Uri.parse("content://" + context.getPackageName() + ".grid_control/" + path);
    }

    /**
     * Returns the first column of the first row and closes the cursor. It is only used on served
     * paths, because an unknown path gives a null cursor.
     */
    private String read(String path) {
        try (Cursor c = resolver.query(uri(path), null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void storesTheChosenOptionsAndAnswersThem() {
        ContentValues shape = new ContentValues();
        shape.put("name", "squircle");
        assertEquals(1, resolver.update(uri("icon_shape_name"), shape, null, null));
        assertEquals("squircle", read("icon_shape_name"));
        // Storing a shape name also switches use_icon_shape on.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("use_icon_shape", false));

        ContentValues colors = new ContentValues();
        colors.put("string_value", "{\"color\":\"#ff0000\"}");
        assertEquals(1, resolver.update(uri("color_cfg_preview"), colors, null, null));
        assertEquals("{\"color\":\"#ff0000\"}", read("color_cfg_preview"));
        // A preview write leaves the applied colour key at its empty JSON object.
        assertEquals("{}", read("color_cfg"));

        // Paths the provider doesn't serve change nothing and answer nothing.
        assertEquals(0, resolver.update(uri("unknown"), shape, null, null));
        assertNull(resolver.query(uri("unknown"), null, null, null, null));
    }

    @Test
    public void theThemedIconsSwitchReadsBackAsItWasSet() {
        // Both values are tried in turn, so a switch stuck on true cannot pass.
        for (boolean on : new boolean[] {true, false}) {
            ContentValues themed = new ContentValues();
            themed.put("boolean_value", on);
            assertEquals(1, resolver.update(uri("set_icon_themed"), themed, null, null));
            com.torrovex.launcher.theme.LauncherThemeUtil.S_THEME_PKG = ""; // the launcher starts again after a switch
            assertEquals(on ? "1" : "0", read("get_icon_themed"));
        }
    }

    @Test
    public void rendersAPreviewOfTheHomeScreen() throws Exception {
        TestApps.install("com.example.alpha", "Alpha");
        Bundle request = new Bundle();
        // Width and height set the preview size, and the callback id 41 is the key the rendered
        // view is cached under.
        request.putBinder("host_token", new Binder());
        request.putInt("width", 540);
        request.putInt("height", 1200);
        request.putInt("display_id", 0);
        request.putInt("callback_id", 41);

        // Android calls a provider on a binder thread; the preview's host is made on the main one.
        FutureTask<Bundle> call = new FutureTask<>(() -> resolver.call(uri(""), "get_preview", null, request));
        new Thread(call).start();
        // At most 4000 rounds of 5 ms, about 20 s, because nothing else runs the main looper while
        // the provider call waits on it.
        for (int i = 0; i < 4000 && !call.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // get() rethrows any failure from the call's thread, so it fails the test here.
        Bundle response = call.get();
        assertNotNull(response);
        assertNotNull(response.getParcelable("callback"));
        for (int i = 0; i < 100 && !PreviewSurfaceHandler.previewCache.containsKey(41); i++) {
            shadowOf(LauncherModel.sWorker.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The cached value is the root view of the rendered home screen.
        View preview = (View) PreviewSurfaceHandler.previewCache.get(41);
        ArrayList<CharSequence> titles = new ArrayList<>();
        collect(preview, titles);
        // The titles list is put in the message so that a failure shows what was found.
        assertTrue(titles.toString(), titles.contains("Setting"));
        assertTrue(titles.toString(), titles.contains("Alpha"));
    }

    /**
     * Walks the view tree depth-first. TextView is tested first, so icons that extend TextView add
     * their label instead of being searched as groups.
     */
    private static void collect(View view, ArrayList<CharSequence> titles) {
        if (view instanceof TextView) {
            titles.add(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
