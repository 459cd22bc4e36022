/*
 * End-to-end tests of ApplyActivity, which takes a theme-pack JSON payload from its intent, runs
 * apply stages, and finishes with a status and result JSON. The tests write a pack on disk through
 * ThemePackProvider, register launchable apps with the package manager, start the activity through
 * apply(), and poll the main looper until it finishes. They then read the result JSON and count
 * the rows placed in the launcher's favorites table. The last test drives ApplyProcessor directly
 * with stub stage executors, to check how a stage that throws is reported.
 */
package com.torrovex.launcher.themepack.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.themepack.AllocatingAppWidgetHost;
import com.torrovex.launcher.themepack.ThemePackProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllocatingAppWidgetHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyActivityTest {
    /**
     * The payload asks for version 1 of the theme named ocean, with one clock widget spanning 2 by
     * 2 cells.
     */
    private static final String PAYLOAD =
            "{\"version\":1,\"theme_name\":\"ocean\",\"widgets\":[{\"widget_name\":\"clock\",\"span_x\":2,\"span_y\":2}]}";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The activity is added with a MAIN and LAUNCHER filter, so the package manager can resolve it
     * as a launchable app for a pack shortcut.
     */
    private void installApp(String pkg, String cls) {
        ComponentName cn = new ComponentName(pkg, cls);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    private static void write(File file, String text) throws Exception {
        // Parent directories are made first, because the pack paths are nested below the root; the
        // writer replaces any earlier content.
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    /** Starts ApplyActivity with the payload and waits until it finishes; returns its shadow. */
    private ShadowActivity apply(String json) throws Exception {
        Intent intent = new Intent(context, ApplyActivity.class);
        // A null payload adds no extra at all, which the malformed case relies on.
        if (json != null) {
            intent.putExtra("theme_pack_apply_json", json);
        }
        ActivityController<ApplyActivity> controller = Robolectric.buildActivity(ApplyActivity.class, intent).setup();
        // The work runs off the main thread, so the loop keeps draining the main looper and
        // sleeping 10 ms, for at most 2000 rounds, about 20 seconds, until the activity finishes.
        for (int i = 0; i < 2000 && !controller.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get());
    }

    private static JsonObject result(ShadowActivity activity) {
        return JsonParser.parseString(activity.getResultIntent().getStringExtra("apply_result_json")).getAsJsonObject();
    }

    private int count(String selection) {
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                null, selection, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void appliesThePackShortcutsWidgetsAndWallpaper() throws Exception {
        File root = ThemePackProvider.install();
        // An icon image named after the settings app and a wallpaper image are written into the
        // ocean pack.
        ThemePackProvider.png(new File(root, "ocean/icons/settings.png"), 48, 48, 0xffcc3333);
        ThemePackProvider.png(new File(root, "ocean/wallpaper.png"), 300, 500, 0xff2266aa);
        // A layer config is written for the clock widget so the widget stage has a resource to
        // copy.
        write(new File(root, "ocean/widgets/clock/layer_cfg.json"), "{\"layers\":[]}");
        installApp("com.android.settings", "com.android.settings.Settings");

        ShadowActivity activity = apply(PAYLOAD);

        JsonObject result = result(activity);
        assertEquals(result.toString(), Activity.RESULT_OK, activity.getResultCode());
        assertEquals("success", result.get("status").getAsString());
        JsonObject summary = result.getAsJsonObject("summary");
        assertEquals(1, summary.get("shortcuts_ok").getAsInt());
        assertEquals(1, summary.get("widgets_ok").getAsInt());
        assertTrue(summary.get("wallpaper_ok").getAsBoolean());
        // The LIKE pattern counts only shortcuts whose intent has both the settings package and
        // the pack id marker.
        assertEquals(1, count("intent LIKE '%com.android.settings%themepack_pack_id%'"));
        assertEquals(1, count("itemType = 4"));

        // Applying the pack again first removes the shortcuts it placed before.
        assertEquals(Activity.RESULT_OK, apply(PAYLOAD).getResultCode());
        assertEquals(1, count("intent LIKE '%com.android.settings%themepack_pack_id%'"));
    }

    @Test
    public void missingWallpaperAndWidgetLandInFailuresAndTheOtherStagesGoOn() throws Exception {
        File root = ThemePackProvider.install();
        ThemePackProvider.png(new File(root, "ocean/icons/settings.png"), 48, 48, 0xffcc3333);
        installApp("com.android.settings", "com.android.settings.Settings");

        ShadowActivity activity = apply(PAYLOAD);

        JsonObject result = result(activity);
        // Result code 1 is Activity.RESULT_FIRST_USER, used here for a partial result.
        assertEquals(1, activity.getResultCode());
        assertEquals("partial", result.get("status").getAsString());
        String failures = result.get("failures").toString();
        assertTrue(failures, failures.contains("wallpaper_not_found"));
        assertTrue(failures, failures.contains("resource_copy_failed"));
        assertEquals(1, result.getAsJsonObject("summary").get("shortcuts_ok").getAsInt());
        assertEquals(1, count("intent LIKE '%themepack_pack_id%'"));
    }

    @Test
    public void badPayloadsEndAtOnceWithOneFailure() throws Exception {
        // The null payload, broken JSON and a payload missing theme_name all give malformed_json;
        // version 2 gives unsupported_version.
        String[][] cases = {
            {null, "malformed_json"},
            {"{not json", "malformed_json"},
            {"{\"version\":1}", "malformed_json"},
            {"{\"version\":2,\"theme_name\":\"ocean\"}", "unsupported_version"},
        };
        String placed = "intent LIKE '%themepack_pack_id%' OR itemType = 4";
        // Counting before and after the loop shows that no bad payload wrote shortcuts or widgets.
        int before = count(placed);
        for (String[] c : cases) {
            ShadowActivity activity = apply(c[0]);
            JsonObject result = result(activity);
            assertEquals(Activity.RESULT_CANCELED, activity.getResultCode());
            assertEquals("failure", result.get("status").getAsString());
            assertEquals(1, result.getAsJsonArray("failures").size());
            assertEquals(c[1], result.getAsJsonArray("failures").get(0).getAsJsonObject().get("reason").getAsString());
        }
        // No stage ran.
        assertEquals(before, count(placed));
    }

    @Test
    public void aStageThatThrowsIsReportedWithThatStagesReason() throws Exception {
        // Six stub stages are given, the fourth of which throws; the asserts expect its failure
        // under the shortcut stage's reason, with the run still ending as partial.
        ApplyProcessor processor = new ApplyProcessor(Robolectric.buildActivity(ApplyActivity.class).get(), new StageExecutors(
                (p, c) -> Unit.INSTANCE,
                (ctx, p, c) -> Unit.INSTANCE,
                (p, c) -> StageResult.EMPTY,
                (ctx, p, c) -> { throw new IllegalStateException("no workspace"); },
                (ctx, p, c) -> new WidgetApplyResult(Collections.emptyList(), 1, 0),
                (ctx, p, c) -> new WallpaperResult(Collections.emptyList(), true)));
        // runBlocking runs the suspending execute call from Java, with a progress callback that
        // ignores every stage update.
        ApplyResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> processor.execute(UserFonts.parse(PAYLOAD), (stage, k) -> Unit.INSTANCE, c));
        assertEquals("partial", result.getStatus());
        assertEquals("shortcut_create_failed", result.getFailures().get(0).getReason());
    }
}
