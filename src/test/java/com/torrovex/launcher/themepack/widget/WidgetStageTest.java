/*
 * Runs WidgetApplier over six widget specs against ThemePackProvider's files. It checks that the
 * one good widget is copied, stored and remembered, while each bad one becomes its own failure.
 * The applier places through the layout manager it is given, so the stored row's screen must equal
 * that manager's screen id. The widget host shadow supplies the appWidgetId that links the stored
 * row to its saved type.
 */
package com.torrovex.launcher.themepack.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.themepack.AllocatingAppWidgetHost;
import com.torrovex.launcher.themepack.ThemePackProvider;
import com.torrovex.launcher.themepack.apply.FailureItem;
import com.torrovex.launcher.themepack.apply.WidgetApplyResult;
import com.torrovex.launcher.themepack.layout.ScreenLayoutManager;
import com.torrovex.launcher.themepack.parser.WidgetSpec;
import com.torrovex.launcher.themepack.resource.ResourceFetcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllocatingAppWidgetHost.class)
public class WidgetStageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void copiesAndPlacesGoodWidgetsAndReportsEachBadOne() throws Exception {
        File root = ThemePackProvider.install();
        // clock has the layer_cfg.json a widget needs; nocfg has a folder but no such file.
        write(new File(root, "ocean/widgets/clock/layer_cfg.json"), "{\"layers\":[]}");
        write(new File(root, "ocean/widgets/nocfg/readme.txt"), "no config");

        // Expected outcome in spec order: clock is placed, ../up fails its name check, gone has no
        // folder so copying fails, nocfg lacks its config, wide spans 99 columns, and odd asks for
        // a type other than the default.
        List<WidgetSpec> specs = Arrays.asList(
                new WidgetSpec("clock", null, 2, 2, null),
                new WidgetSpec("../up", null, 1, 1, null),
                new WidgetSpec("gone", null, 1, 1, null),
                new WidgetSpec("nocfg", null, 1, 1, null),
                new WidgetSpec("wide", null, 99, 1, null),
                new WidgetSpec("odd", "other_type", 1, 1, null));
        ScreenLayoutManager manager = new ScreenLayoutManager(4, context, 5);
        WidgetApplyResult result = (WidgetApplyResult) BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> new WidgetApplier(new ResourceFetcher()).applyWidgets(context, "Ocean", specs, manager, cont));

        // The failures print as the message if the ok count is off; reasons come back in spec
        // order, one per bad spec.
        assertEquals(result.getFailures().toString(), 1, result.getOk());
        assertEquals(5, result.getFail());
        List<String> reasons = new ArrayList<>();
        for (FailureItem item : result.getFailures()) {
            reasons.add(item.getReason());
        }
        assertEquals(Arrays.asList("invalid_widget_name", "resource_copy_failed", "malformed_widget",
                "span_exceeds_grid", "unknown_widget_type"), reasons);

        // The good widget's folder is copied under the app's external files dir at
        // res/themepack_widget/<name>.
        File copied = new File(context.getExternalFilesDir(null), "res/themepack_widget/clock/layer_cfg.json");
        assertTrue(copied.isFile());
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"appWidgetId", "spanX", "spanY", "screen"}, "itemType = 4", null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getInt(1));
            assertEquals(2, c.getInt(2));
            assertEquals(manager.getScreenId(), c.getLong(3));
            // The widget type is kept in shared preferences under pref_widget_type plus the row's
            // appWidgetId, so the allocated id ties the Favorites row to clock.
            assertEquals("clock", context.getSharedPreferences("widget_cfg_pref_name", 0)
                    .getString("pref_widget_type" + c.getInt(0), null));
        }
    }
}
