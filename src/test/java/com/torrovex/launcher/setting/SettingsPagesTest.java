package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Launcher$State;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.folder.FolderIcon;
import com.torrovex.launcher.gesture.AppChooserActivity;
import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** Each settings page, opened from the settings home as its entry is tapped: the changed preference is stored and the launcher applies it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    private ActivityController<Launcher> launcher;
    private SettingsActivity settings;

    @Before
    public void homeScreenLeftForTheSettings() {
        for (String name : new String[]{"Alpha", "Beta", "Gamma", "Delta", "Phone"}) {
            TestApps.install("com.example." + name.toLowerCase(), name);
        }
        // The phone app goes to the dock.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.phone", "com.example.phone.MainActivity"), new IntentFilter(Intent.ACTION_DIAL));
        launcher = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        launcher.pause();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        // The settings' first opening stored their defaults: the launcher takes them when it shows.
        launcher.resume();
        idle();
        launcher.pause();
    }

    @After
    public void nextProcess() {
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void dockPageShowsTheAppNamesInTheDock() {
        BubbleTextView inDock = firstIcon(launcher.get().getHotseat().getLayout().getShortcutsAndWidgets());
        assertEquals(0, inDock.getCurrentTextColor() >>> 24);
        tap(open("pref_dock"), "pref_show_app_name");
        assertTrue(LauncherPrefs.getBooleanCustomDefault(settings, "pref_dock_show_label", false));

        launcher.resume();
        idle();
        inDock = firstIcon(launcher.get().getHotseat().getLayout().getShortcutsAndWidgets());
        assertTrue(inDock.getCurrentTextColor() >>> 24 != 0);
    }

    /** The drawer style ("ui_drawer_style") is read by no launcher class of the first commit: the page's grid is. */
    @Test
    public void drawerPageGridPagesTheDrawer() {
        tap(open("pref_drawer"), "ui_drawer_portrait_grid");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(3);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, LauncherPrefs.getDrawerGridColumn(settings));

        launcher.resume();
        idle();
        launcher.get().findViewById(R.id.all_apps_handle).performClick();
        CellLayout page = (CellLayout) launcher.get().getAppsCustomizeContent().getPageAt(0);
        assertEquals(3, page.getCountX());
        assertEquals(3, page.getCountY());
    }

    /** The drawer's background is painted by no class of the first commit: its style picks the colour of the drawer's letter ruler as the drawer opens. */
    @Test
    public void drawerPageBackgroundStyleColoursTheDrawersRuler() {
        launcher.resume();
        idle();
        launcher.get().findViewById(R.id.all_apps_handle).performClick();
        // Light, the stored default: the darkest blue stands out on it.
        assertEquals(0xFF1A37E8, BubbleTextView.dimmedColor);
        launcher.pause();
        choose(open("pref_drawer"), "pref_drawer_bg_color_style", "Dark");
        assertEquals("Dark", UserFonts.getDrawerBgColorStyle(settings));

        launcher.resume();
        idle();
        launcher.get().findViewById(R.id.all_apps_handle).performClick();
        assertEquals(0xFF1CFBFF, BubbleTextView.dimmedColor);
    }

    @Test
    public void folderPageStyleRoundsTheFolderIcons() {
        Launcher home = launcher.get();
        CellLayout first = (CellLayout) home.mWorkspace.getPageAt(0);
        home.addFolder(first, ItemInfo.CONTAINER_DESKTOP, home.mWorkspace.getScreenIdForPageIndex(0), 3, 3);
        choose(open("pref_folder"), "ui_folder_style", "folder_circle_style");
        assertEquals("folder_circle_style", LauncherPrefs.getString(settings, R.string.folder_default_style, "ui_folder_style"));

        launcher.resume();
        idle();
        first = (CellLayout) home.mWorkspace.getPageAt(0);
        FolderIcon folder = (FolderIcon) first.getChildAt(3, 3);
        assertEquals("RoundFolderIconLayoutRule", folder.getLayoutRule().getClass().getSimpleName());
    }

    @Test
    public void gesturePageDoubleTapOpensTheDrawer() {
        tap(open("pref_gesture"), "pref_gesture_desktop_double_tap");
        Intent chooser = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AppChooserActivity.class.getName(), chooser.getComponent().getClassName());
        AppChooserActivity actions = Robolectric.buildActivity(AppChooserActivity.class, chooser).setup().get();
        ListView list = actions.findViewById(R.id.lo_shortcuts_list);
        // Action 5 opens the app drawer.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount() && position < 0; i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof AppInfo && ((AppInfo) item).gestureTag == 5) {
                position = i;
            }
        }
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        assertEquals("5", LauncherPrefs.getStringCustomDefault(settings, "pref_gesture_desktop_double_tap", ""));

        launcher.resume();
        idle();
        long t = SystemClock.uptimeMillis();
        touch(launcher.get().mWorkspace, t);
        touch(launcher.get().mWorkspace, t + 150);
        idle();
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }

    /** "pref_allowRotation" is read by no launcher class of the first commit: the page's icon shape is; the launcher starts again to draw its icons with it. */
    @Test
    public void themePageIconShapeRestartsTheLauncherWithIt() {
        choose(open("pref_theme"), "pref_override_icon_shape", "Circle");
        assertEquals("com.oro.launcher.o.round", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("pref_theme_package_name", ""));

        launcher.resume();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Taps the entry in the list of the page shown, as the user does. */
    private PreferenceFragment open(String key) {
        tap(shown(), key);
        settings.getFragmentManager().executePendingTransactions();
        idle();
        return shown();
    }

    private PreferenceFragment shown() {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
    }

    private static void tap(PreferenceFragment page, String key) {
        ListView list = page.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + key);
    }

    /** Taps the list entry and picks the value in its dialog. */
    private static void choose(PreferenceFragment page, String key, String value) {
        tap(page, key);
        android.preference.ListPreference pref = (android.preference.ListPreference) page.findPreference(key);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pref.findIndexOfValue(value));
        idle();
    }

    private static BubbleTextView firstIcon(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BubbleTextView) {
                return (BubbleTextView) child;
            }
        }
        throw new AssertionError("no icon");
    }

    private static void touch(View view, long down) {
        MotionEvent ev = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
        ev = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 20, 20, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
