/*
 * Starts the launcher with one built-in widget already stored in the first cell of the home
 * screen. The tests then check the view that widget inflates and how it reacts to broadcasts,
 * saved preferences, its style sheet and WidgetApplyEvent posts on ThemeEventHub. launchWith
 * writes the widget to the database before the Launcher is built, so the first load places it.
 * hostOf finds the widget's LauncherAppWidgetHostView by a depth-first walk of the workspace.
 * Styles chosen for a widget are kept per widget id through ColorWidgetBean$Companion, and several
 * tests read them back with id 1, the id launchWith gives. Tests waiting on network or background
 * work poll the main looper with short sleeps up to a cap.
 */
package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextClock;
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
import com.torrovex.launcher.model.WidgetItem;
import com.torrovex.launcher.widget.PendingAddWidgetInfo;
import com.midelor.manager.WidgetApplyInfo;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.welrovan.theme.store.ThemeApplyActivity;

import unnamed.DrawableUtils;
import unnamed.IconPackComposeUtils;
import unnamed.ThemeEventHub;
import unnamed.ThemeInfo;
import unnamed.WidgetApplyEvent;

@RunWith(RobolectricTestRunner.class)
public class CustomWidgetsTest {

    @Test
    public void digitalClockOnHomeScreenShowsTodayAndFollowsTimeBroadcasts() {
        Launcher launcher = launchWith(new DigitalClockWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) host.getLayoutParams();
        // launchWith copies the span from PendingAddWidgetInfo, so this checks the span the
        // digital clock's provider gives.
        assertEquals(4, lp.cellHSpan);
        assertTrue(host.getChildAt(0) instanceof DigitalClockWidgetView);
        TextView date = host.findViewById(R.id.digital_date);
        // Formatted with the same pattern and default locale, so it matches what the widget shows
        // for today.
        String today = new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date());
        assertEquals(today, date.getText().toString());

        // Clearing the text first proves the time-changed broadcast, not the first bind, writes
        // the date back.
        date.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(today, date.getText().toString());
    }

    @Test
    public void weatherClockShowsTheSavedCitysWeatherFromItsHost() throws Exception {
        standin.ContentServer.start();
        // The weather view reads the city from the weather_pref preferences, so it is saved before
        // the launcher starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("weather_pref", 0).edit().putString("city", "Springfield").commit();
        Launcher launcher = launchWith(new WeatherWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        assertTrue(host.getChildAt(0) instanceof WeatherWidgetView);
        com.weather.widget.LiuDigtalClock clock = (com.weather.widget.LiuDigtalClock) ((ViewGroup) host.getChildAt(0)).getChildAt(0);
        // The clock's temperature field stays null until the weather fetch completes. The loop
        // waits for it with 50 ms sleeps up to 400 times, about 20 seconds.
        for (int i = 0; i < 400 && clock.temperature == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("21°", ((TextView) host.findViewById(R.id.digital_clock_temperature)).getText().toString());
        // The weather condition is exposed as the view's content description, not as text.
        assertEquals("Sunny", host.findViewById(R.id.digital_clock_weather).getContentDescription());
    }

    @Test
    public void theWeatherPageOpenedFromTheClockChoosesTheCityTheClockShows() throws Exception {
        standin.ContentServer.start();
        Launcher launcher = launchWith(new WeatherWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        host.findViewById(R.id.digital_clock_weather).performClick();
        // Robolectric records the started intent instead of launching it, so the weather page is
        // built by hand from that same intent.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(), next.getComponent().getClassName());

        com.weather.widget.WidgetWeatherActivity page = Robolectric.buildActivity(com.weather.widget.WidgetWeatherActivity.class, next).setup().get();
        page.cityField.setText("Springfield");
        page.saveButton.performClick();
        TextView temperature = host.findViewById(R.id.digital_clock_temperature);
        // Waits for both the page's own text and the home-screen temperature, showing that saving
        // the city on the page also updates the widget.
        for (int i = 0; i < 400 && (page.weatherText.length() == 0 || temperature.length() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Springfield  21°  Sunny", page.weatherText.getText().toString());
        assertEquals("21°", temperature.getText().toString());
    }

    @Test
    public void parallaxWeatherTakesTheSceneSavedForItsWidgetId() {
        // Stored before launch for widget id 1, the id launchWith gives. The view must therefore
        // read it when created rather than take a default.
        ColorWidgetBean$Companion.setWidgetType(RuntimeEnvironment.getApplication(), 1, "parallax_weather_key_2");
        Launcher launcher = launchWith(new ParallaxWeatherWidget());
        ParallaxWeatherView weatherView = (ParallaxWeatherView) hostOf(launcher).getChildAt(0);
        assertEquals(1, weatherView.widgetId);
        assertEquals("parallax_weather_key_2", weatherView.getType());
        ParallaxBeachWeatherWidgetView scene = weatherView.parallaxBeachWeatherWidgetView;
        assertEquals("parallax_weather_key_2", scene.getType());
        assertEquals("the beach scene's light colour", -12960, scene.mLightColor);
        assertNotNull(scene.findViewById(R.id.digital_clock_temperature));
    }

    @Test
    public void theParallaxWeatherSheetAppliesTheStyleTappedAndKeepsItForTheWidget() {
        Launcher launcher = launchWith(new ParallaxWeatherWidget());
        ParallaxWeatherView weatherView = (ParallaxWeatherView) hostOf(launcher).getChildAt(0);
        // opened as the widget's edit action (WorkspaceWidgetMenuListener, action 105) opens it
        ParallaxWeatherWidgetBottomDialogFragment sheet = new ParallaxWeatherWidgetBottomDialogFragment();
        // The weather view is set before show() because the sheet applies each tapped style to it.
        sheet.parallaxWeatherWidgetView = weatherView;
        sheet.show(launcher.getSupportFragmentManager(), "widget_dialog");
        ShadowLooper.idleMainLooper();
        RecyclerView styles = sheet.getView().findViewById(R.id.rv);
        layOut(styles);
        // Rows exist only after layOut, so the item count is checked together with a real layout.
        assertEquals(10, styles.getAdapter().getItemCount());

        // Adapter position 3 is the fourth style, parallax_weather_key_4; positions map to keys
        // counted from 1.
        styles.getChildAt(3).findViewById(R.id.iv).performClick();
        ShadowLooper.idleMainLooper();
        // Laid out again so the visible rows rebind with the new selection.
        layOut(styles);
        assertEquals("parallax_weather_key_4", weatherView.getType());
        assertEquals("parallax_weather_key_4", weatherView.parallaxBeachWeatherWidgetView.getType());
        assertEquals("parallax_weather_key_4", ColorWidgetBean$Companion.getWidgetType(RuntimeEnvironment.getApplication(), 1));
        // Only rows currently laid out are checked. Each must show the mark exactly when it sits
        // at adapter position 3.
        for (int i = 0; i < styles.getChildCount(); i++) {
            View row = styles.getChildAt(i);
            assertEquals("the mark on the style chosen only", styles.getChildAdapterPosition(row) == 3,
                    row.findViewById(R.id.selected).getVisibility() == View.VISIBLE);
        }
    }

    private static void layOut(View view) {
        // An exact 1080 by 1920 size, so the RecyclerView creates and binds rows that getChildAt
        // can return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void clockShowsTheTimeAndTakesTheClockStyleAppliedToIt() {
        Context context = RuntimeEnvironment.getApplication();
        Launcher launcher = launchWith(new SamsungClockWidget());
        SamsungClockView clock = (SamsungClockView) hostOf(launcher).getChildAt(0);
        // the launcher's own clock face: the time over its art
        assertTrue(clock.findViewById(R.id.digital_clock_time) instanceof TextClock);
        // The launcher's own face is digital, so no analog clock exists until a clock style is
        // applied.
        assertNull(clock.findViewById(R.id.analog_clock));

        // a style for another kind of widget leaves the clock as it is
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("compose_widget", "clock_theme_key_1", "")));
        ShadowLooper.idleMainLooper();
        // The clock only answers events of type parallax_clock_cfg. A compose_widget event with
        // the same key must leave it unchanged.
        assertNull(clock.findViewById(R.id.analog_clock));

        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("parallax_clock_cfg", "clock_theme_key_1", "")));
        ShadowLooper.idleMainLooper();
        // With the clock's own type, clock_theme_key_1 swaps in an analog face and stores the key
        // for widget id 1.
        assertTrue(clock.findViewById(R.id.analog_clock) instanceof AnalogClock);
        assertEquals("clock_theme_key_1", clock.widgetType);
        assertEquals("clock_theme_key_1", ColorWidgetBean$Companion.getWidgetType(context, 1));
    }

    @Test
    public void theClockWeatherWidgetAddedFromTheListShowsTheBatteryLevel() {
        // This widget is added through the widgets list, as a user would, instead of through
        // launchWith.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        launcher.showWidgetsView();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        RecyclerView list = launcher.mWidgetsView.findViewById(R.id.widgets_list_view);
        // The launcher's own widgets come first; the clock and weather widget is the last of them.
        list.scrollToPosition(7);
        // Scrolling and then laying out gives adapter position 7 a view holder. Without both,
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(7).itemView;
        assertEquals(ComposeClockWeatherWidget.class.getName(),
                ((WidgetItem) row.getTag()).widgetInfo.provider.getClassName());
        // Clicking the row adds the widget. The model worker stores it, and the main looper then
        // binds its view.
        row.performClick();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        LauncherAppWidgetHostView host = hostOf(launcher);
        assertTrue(host.getChildAt(0) instanceof ComposeClockWeatherWidgetView);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57));
        ShadowLooper.idleMainLooper();
        // Battery level 57 shows as 57%. The icon's drawable level uses the 0 to 10000 drawable
        // scale, so 57 times 100 gives 5700.
        assertEquals("57%", ((TextView) host.findViewById(R.id.battery_level)).getText().toString());
        assertEquals(5700, ((ImageView) host.findViewById(R.id.battery_iv)).getDrawable().getLevel());
    }

    @Test
    public void aThemeWhosePackNamesAClockStyleGivesItToTheClockWhenApplied() throws Exception {
        Launcher launcher = launchWith(new SamsungClockWidget());
        SamsungClockView clock = (SamsungClockView) hostOf(launcher).getChildAt(0);
        // a downloaded theme whose pack holds a clock style and names it in its widget_cfgs
        File pack = new File(DrawableUtils.themeDir, "Lagoon");
        pack.mkdirs();
        // widget_cfgs names the style's type and key, and download_url names the file inside the
        // pack that holds it.
        Files.write(new File(pack, "icon_color_adapter.json").toPath(), ("{\"widget_cfgs\":[{\"widget_type\":\"parallax_clock_cfg\","
                + "\"widget_name\":\"clock_theme_key_1\",\"download_url\":\"clock_theme_key_1\"}]}").getBytes());
        // An empty JSON object is enough here, since only the copying and applying of the style
        // are checked.
        Files.write(new File(pack, "clock_theme_key_1").toPath(), "{}".getBytes());
        ThemeInfo theme = new ThemeInfo();
        theme.internal = true;
        theme.themeName = "Lagoon";
        theme.packageName = "com.example.lagoon";
        ThemeApplyActivity screen = Robolectric.buildActivity(ThemeApplyActivity.class,
                new Intent().putExtra("theme_data", theme)).setup().get();
        // The download button applies the theme. The pack's clock style is then copied and applied
        // asynchronously, hence the polling wait below.
        screen.findViewById(R.id.theme_download_button).performClick();

        for (int i = 0; i < 400 && !"clock_theme_key_1".equals(clock.widgetType); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // copied where the clock reads its fetched styles, it shows as one of them
        assertTrue(new File(launcher.getExternalFilesDir(null), "res/parallax_clock_cfg/clock_theme_key_1").isFile());
        assertNotNull(clock.findViewById(R.id.parallax_view));
        assertEquals("clock_theme_key_1", ColorWidgetBean$Companion.getWidgetType(launcher, 1));
    }

    @Test
    public void aWidgetCfgWithoutADownloadUrlLeavesTheNextOnesToBeFetched() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pack = new File(DrawableUtils.themeDir, "Reef");
        pack.mkdirs();
        // The first cfg has no download_url. Composing must skip it and still copy the second one;
        // stopping at the first would leave clock_theme_key_3 missing.
        Files.write(new File(pack, "icon_color_adapter.json").toPath(), ("{\"widget_cfgs\":[{\"widget_type\":\"parallax_clock_cfg\","
                + "\"widget_name\":\"clock_theme_key_2\"},{\"widget_type\":\"parallax_clock_cfg\","
                + "\"widget_name\":\"clock_theme_key_3\",\"download_url\":\"clock_theme_key_3\"}]}").getBytes());
        Files.write(new File(pack, "clock_theme_key_3").toPath(), "{}".getBytes());
        IconPackComposeUtils.compose(context, DrawableUtils.themeDir, "Reef");
        File copied = new File(context.getExternalFilesDir(null), "res/parallax_clock_cfg/clock_theme_key_3");
        // The wait only sleeps and idles no looper, so the copy must not depend on a queued
        // main-thread task.
        for (int i = 0; i < 200 && !copied.isFile(); i++) {
            Thread.sleep(10);
        }
        assertTrue(copied.isFile());
    }

    @Test
    public void theThreeDWeatherClockKeepsTwentyFourHourTimeInItsOwnLayout() {
        // the weather widget's clock in the flavour that shows the 3D one (WeatherWidgetView)
        DigitalClockWeather3D clock = new DigitalClockWeather3D(RuntimeEnvironment.getApplication(), null);
        TextClock time = clock.findViewById(R.id.digital_clock_time);
        // Both the 12-hour and 24-hour formats are HH:mm, so the time shows in 24-hour form
        // whatever the device setting.
        assertEquals("HH:mm", time.getFormat12Hour().toString());
        assertEquals("HH:mm", time.getFormat24Hour().toString());
        assertNotNull(clock.findViewById(R.id.digital_clock_weather));
    }

    @Test
    public void theSearchWidgetOpensTheLaunchersSearchPage() {
        Launcher launcher = launchWith(new SearchWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        assertTrue(host.getChildAt(0) instanceof SearchWidgetView);
        host.findViewById(R.id.search_content).performClick();
        // Robolectric records the intent rather than starting the page, so only its target class
        // is checked.
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.example.search.SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSearchWidgetMovedOnTheHomeScreenStillTakesTheStyleChosen() {
        Launcher launcher = launchWith(new SearchWidget());
        LauncherAppWidgetHostView host = hostOf(launcher);
        // Adding the host again places it anew, as a move on the home screen does. The style
        // broadcast must still reach it afterwards.
        launcher.mWorkspace.addInScreen(host, (ItemInfo) host.getTag());
        com.torrovex.launcher.setting.LauncherPrefs.putInt(launcher, 5, "ui_desktop_search_bar_background");
        // setPackage limits the broadcast to the launcher's own package.
        launcher.sendBroadcast(new Intent("search_style_action").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        // With the background preference set to 5, the broadcast must make the no-background
        // search content visible.
        assertEquals(View.VISIBLE, host.findViewById(R.id.search_no_bg_content).getVisibility());
    }

    @Test
    public void aClockStyleWhoseCfgIsCutShortLeavesTheClockBlank() throws Exception {
        Launcher launcher = launchWith(new SamsungClockWidget());
        SamsungClockView clock = (SamsungClockView) hostOf(launcher).getChildAt(0);
        File style = new File(launcher.getExternalFilesDir(null), "res/parallax_clock_cfg/clock_theme_key_5");
        style.mkdirs();
        // A cut-off JSON array whose parsing fails. The clock must end up with an empty parallax
        // view rather than crash.
        Files.write(new File(style, "cfg.json").toPath(), "[{\"type\":\"dial\",".getBytes());
        ThemeEventHub.instance.post(new WidgetApplyEvent(new WidgetApplyInfo("parallax_clock_cfg", "clock_theme_key_5", "")));
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewGroup) clock.findViewById(R.id.parallax_view)).getChildCount());
    }

    /** Puts the widget in the launcher's database at the first cell, as a placed widget is stored, and starts the launcher. */
    static Launcher launchWith(CustomAppWidget widget) {
        Context context = RuntimeEnvironment.getApplication();
        // The provider info supplies the widget's span and item type, which are copied onto the
        // stored item.
        PendingAddWidgetInfo pending = new PendingAddWidgetInfo(new LauncherAppWidgetProviderInfo(context, widget));
        // 1 is the widget id that tests later use to read stored styles and that the views report.
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(1, pending.info.provider);
        item.itemType = pending.itemType;
        item.spanX = pending.spanX;
        item.spanY = pending.spanY;
        // Stored on the desktop container at the first cell before the launcher exists, so its
        // first load binds the widget.
        new ModelWriter(context).addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The worker runs the load before the main looper binds the views it posts.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    static LauncherAppWidgetHostView hostOf(Launcher launcher) {
        // Asserts here so each test fails with one clear message when no widget was placed.
        LauncherAppWidgetHostView host = find(launcher.mWorkspace);
        assertNotNull("the widget is on the home screen", host);
        return host;
    }

    private static LauncherAppWidgetHostView find(View view) {
        // Depth-first pre-order search for the first host view; the earliest match in tree order
        // wins, and null means none was found.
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
