/*
 * Exercises the clock widget's style sheet from the tap to the saved choice. A clock widget is
 * stored and the launcher is started. The sheet is shown bound to the clock view, and its list is
 * filled from the content server. Tapping the only listed style makes the widget fetch the style
 * pack, unpack it under the external files dir and apply it. The test then checks the view's type,
 * the type saved for the widget id, the unpacked cfg.json, the deleted zip, the style's parallax
 * layout and that the sheet has closed.
 */
package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ClockStyleSheetTest {

    /**
     * Pumps the main looper at most 2000 times with 10 ms sleeps, about 20 s in all, so results
     * posted from background threads can land; on timeout it returns quietly and the next
     * assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void aStyleTappedInTheClockSheetIsFetchedAppliedAndKeptForTheWidget() throws Exception {
        // The sheet's style list and the style pack both come from this server, so it is started
        // before anything asks for them.
        standin.ContentServer.start();
        Launcher launcher = CustomWidgetsTest.launchWith(new SamsungClockWidget());
        LauncherAppWidgetHostView host = CustomWidgetsTest.hostOf(launcher);
        SamsungClockView clock = (SamsungClockView) host.getChildAt(0);

        // As the widget's long-press menu opens it (WorkspaceWidgetMenuListener, action 105).
        SamsungClockWidgetBottomDialogFragment sheet = new SamsungClockWidgetBottomDialogFragment();
        // The sheet applies styles to the clock held in this field, so the field is set before
        // show.
        sheet.samsungClockView = clock;
        sheet.show(launcher.getSupportFragmentManager(), "widget_dialog");
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.getView().findViewById(R.id.rv);
        // The host lists two styles; the second is of a newer version than this launcher takes.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // One entry out of the two the host lists shows that the newer-version style is filtered
        // out.
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView makes no rows until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv).performClick();

        // Applying involves a download and an unzip, hence the bounded wait rather than a single
        // idle.
        waitFor(() -> "clock_theme_1".equals(clock.widgetType));
        assertEquals("clock_theme_1", clock.widgetType);
        assertEquals("clock_theme_1", ColorWidgetBean$Companion.getWidgetType(launcher, clock.widgetId));
        File styles = new File(new File(launcher.getExternalFilesDir(null), "res"), "parallax_clock_cfg");
        assertTrue(new File(styles, "clock_theme_1/cfg.json").isFile());
        assertFalse("the pack's zip is removed", new File(styles, "clock_theme_1.zip").exists());
        assertNotNull("the style's own layout shows", clock.findViewById(R.id.parallax_view));
        // The sheet dismisses itself after applying; this extra idle lets that fragment
        // transaction run before isAdded is read.
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }
}
