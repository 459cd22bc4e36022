package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.CustomAppWidget;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherAppWidgetProviderInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.model.ModelWriter;
import com.torrovex.launcher.widget.PendingAddWidgetInfo;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CustomWidgetsTest {

    @Test
    public void digitalClockOnHomeScreenShowsTodayAndFollowsTimeBroadcasts() {
        Launcher launcher = launchWith(new DigitalClockWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) host.getLayoutParams();
        assertEquals(4, lp.cellHSpan);
        assertTrue(host.getChildAt(0) instanceof DigitalClockWidgetView);
        TextView date = host.findViewById(R.id.digital_date);
        String today = new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date());
        assertEquals(today, date.getText().toString());

        date.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(today, date.getText().toString());
    }

    @Test
    public void weatherClockShowsTheSavedCitysWeatherFromItsHost() throws Exception {
        standin.ContentServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("weather_pref", 0).edit().putString("city", "Springfield").commit();
        Launcher launcher = launchWith(new WeatherWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        assertTrue(host.getChildAt(0) instanceof WeatherWidgetView);
        com.weather.widget.LiuDigtalClock clock = (com.weather.widget.LiuDigtalClock) ((ViewGroup) host.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 100 && clock.temperature == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("21°", ((TextView) host.findViewById(R.id.digital_clock_temperature)).getText().toString());
        assertEquals("Sunny", host.findViewById(R.id.digital_clock_weather).getContentDescription());
    }

    /** Puts the widget in the launcher's database at the first cell, as a placed widget is stored, and starts the launcher. */
    static Launcher launchWith(CustomAppWidget widget) {
        Context context = RuntimeEnvironment.getApplication();
        PendingAddWidgetInfo pending = new PendingAddWidgetInfo(new LauncherAppWidgetProviderInfo(context, widget));
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(1, pending.info.provider);
        item.itemType = pending.itemType;
        item.spanX = pending.spanX;
        item.spanY = pending.spanY;
        new ModelWriter(context).addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    static LauncherAppWidgetHostView hostOf(Launcher launcher) {
        LauncherAppWidgetHostView host = find(launcher.mWorkspace);
        assertNotNull("the widget is on the home screen", host);
        return host;
    }

    private static LauncherAppWidgetHostView find(View view) {
        if (view instanceof LauncherAppWidgetHostView) {
            return (LauncherAppWidgetHostView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LauncherAppWidgetHostView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
