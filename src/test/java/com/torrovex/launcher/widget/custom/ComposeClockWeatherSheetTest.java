package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AnalogClock;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ComposeClockWeatherSheetTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void aStyleTappedInTheClockWeatherSheetIsFetchedAndKeptForTheWidget() throws Exception {
        standin.ContentServer.start();
        Launcher launcher = CustomWidgetsTest.launchWith(new ComposeClockWeatherWidget());
        ComposeClockWeatherWidgetView view = (ComposeClockWeatherWidgetView) CustomWidgetsTest.hostOf(launcher).getChildAt(0);
        assertNull("the built-in look has no clock layer", view.findViewById(R.id.analog_clock_dail));

        // As the widget's long-press menu opens it (Workspace$14, action 105).
        ComposeClockWeatherBottomDialogFragment sheet = new ComposeClockWeatherBottomDialogFragment();
        sheet.composeWidgetView = view;
        sheet.show(launcher.getSupportFragmentManager(), "widget_dialog");
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.getView().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv).performClick();

        waitFor(() -> "compose_heart_1".equals(view.widgetType));
        assertEquals("compose_heart_1", view.widgetType);
        assertEquals("compose_heart_1", ColorWidgetBean$Companion.getWidgetType(launcher, view.widgetId));
        File styles = new File(new File(launcher.getExternalFilesDir(null), "res"), "compose_widget");
        assertTrue("the style's layers are where the widget reads them", new File(styles, "compose_heart_1/layer_cfg.json").isFile());
        assertFalse(new File(styles, "compose_heart_1.zip").exists());
        // its analog clock layer shows, with the dial it names
        waitFor(() -> view.findViewById(R.id.analog_clock_dail) != null);
        assertTrue(view.findViewById(R.id.analog_clock_dail) instanceof AnalogClock);
        assertEquals(1, view.styleLayers.size());
    }
}
