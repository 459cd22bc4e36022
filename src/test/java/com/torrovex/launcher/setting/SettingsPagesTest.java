/*
 * Drives the launcher and its settings screen side by side under Robolectric. Each test opens a
 * settings page by tapping its list entry and changes one preference through the same dialog,
 * chooser or child activity a user would. It checks the stored value, then resumes the launcher
 * and asserts the visible effect. The launcher stays paused while settings are edited, so the
 * later resume is where it picks up the change. idle() drains the model's worker looper and then
 * the main looper after each step, so loads and posted UI work finish before any assertion.
 */
package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Launcher$State;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.WorkspaceDoubleTapTest;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.folder.FolderIcon;
import com.torrovex.launcher.gesture.AppChooserActivity;
import com.torrovex.launcher.setting.dock.DockBgSettingActivity;
import com.torrovex.launcher.slidingmenu.lib.SlidingMenu;
import com.welrovan.sidebar.SiderBarConfigActivity;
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
    /**
     * This is kept as a controller, not an activity, so tests can pause and resume the same
     * launcher around each settings change.
     */
    private ActivityController<Launcher> launcher;
    /**
     * The settings home is built once in setup; pages opened from it replace the fragment tagged
     * "SETTINGS_FRAGMENT" inside this same activity.
     */
    private SettingsActivity settings;

    /**
     * Installs five test apps, then builds the launcher first so its model loads them, and builds
     * settings while the launcher is paused. One resume and pause cycle follows, so every test
     * starts with a paused launcher that already reflects the defaults.
     */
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

    /**
     * Clears Robolectric's record of killed processes, which the icon-shape test checks, so no
     * later test starts with it set.
     */
    @After
    public void nextProcess() {
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void dockPageShowsTheAppNamesInTheDock() {
        BubbleTextView inDock = firstIcon(launcher.get().getHotseat().getLayout().getShortcutsAndWidgets());
        // The top byte of a colour is its alpha, so zero here means the dock label is drawn fully
        // transparent before the switch is tapped.
        assertEquals(0, inDock.getCurrentTextColor() >>> 24);
        tap(open("pref_dock"), "pref_show_app_name");
        assertTrue(LauncherPrefs.getBooleanCustomDefault(settings, "pref_dock_show_label", false));

        launcher.resume();
        idle();
        inDock = firstIcon(launcher.get().getHotseat().getLayout().getShortcutsAndWidgets());
        // Any non-zero alpha passes, so the exact label colour is not pinned.
        assertTrue(inDock.getCurrentTextColor() >>> 24 != 0);
    }

    /** The drawer style ("ui_drawer_style") is read by no launcher class of the first commit: the page's grid is. */
    @Test
    public void drawerPageGridPagesTheDrawer() {
        // Tapping the grid entry opens a two-picker dialog; both pickers are set to 3 and the
        // positive button confirms them.
        tap(open("pref_drawer"), "ui_drawer_portrait_grid");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker1)).setValue(3);
        ((NumberPicker) dialog.findViewById(R.id.picker2)).setValue(3);
        // The positive button commits the picker values, and idle lets posted work run before the
        // stored column count is read back.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, LauncherPrefs.getDrawerGridColumn(settings));

        launcher.resume();
        idle();
        // Clicking the all-apps handle opens the drawer, whose first page must now be a 3 by 3
        // grid, matching both pickers.
        launcher.get().findViewById(R.id.all_apps_handle).performClick();
        CellLayout page = (CellLayout) launcher.get().getAppsCustomizeContent().getPageAt(0);
        assertEquals(3, page.getCountX());
        assertEquals(3, page.getCountY());
    }

    /** The drawer's background is painted by no class of the first commit: its style picks the colour of the drawer's letter ruler as the drawer opens. */
    @Test
    public void drawerPageBackgroundStyleColoursTheDrawersRuler() {
        // The drawer is opened once before the change to record the ruler colour under the stored
        // default style.
        launcher.resume();
        idle();
        launcher.get().findViewById(R.id.all_apps_handle).performClick();
        // Light, the stored default: the darkest blue stands out on it.
        assertEquals(0xFF1A37E8, BubbleTextView.dimmedColor);
        // The launcher is paused again before editing, so the next resume is where the new style
        // is read.
        launcher.pause();
        choose(open("pref_drawer"), "pref_drawer_bg_color_style", "Dark");
        assertEquals("Dark", UserFonts.getDrawerBgColorStyle(settings));

        launcher.resume();
        idle();
        launcher.get().findViewById(R.id.all_apps_handle).performClick();
        // dimmedColor is a static field of BubbleTextView, so it is read from the class after each
        // opening rather than from a particular view.
        assertEquals(0xFF1CFBFF, BubbleTextView.dimmedColor);
    }

    @Test
    public void folderPageStyleRoundsTheFolderIcons() {
        // A folder is added at cell (3, 3) of the first workspace page before the style is chosen,
        // so an existing folder must take the new style on resume.
        Launcher home = launcher.get();
        CellLayout first = (CellLayout) home.mWorkspace.getPageAt(0);
        home.addFolder(first, ItemInfo.CONTAINER_DESKTOP, home.mWorkspace.getScreenIdForPageIndex(0), 3, 3);
        choose(open("pref_folder"), "ui_folder_style", "folder_circle_style");
        assertEquals("folder_circle_style", LauncherPrefs.getString(settings, R.string.folder_default_style, "ui_folder_style"));

        launcher.resume();
        idle();
        // After resuming, the page is fetched again and the folder is found by its cell.
        first = (CellLayout) home.mWorkspace.getPageAt(0);
        FolderIcon folder = (FolderIcon) first.getChildAt(3, 3);
        // The layout rule is compared by its simple class name.
        assertEquals("RoundFolderIconLayoutRule", folder.getLayoutRule().getClass().getSimpleName());
    }

    @Test
    public void gesturePageDoubleTapOpensTheDrawer() {
        // Action 5 opens the app drawer.
        pick(chooser(open("pref_gesture"), "pref_gesture_desktop_double_tap"), R.id.lo_shortcuts_list, "5");
        // The chooser stores the chosen action number as a string under the gesture's key.
        assertEquals("5", LauncherPrefs.getStringCustomDefault(settings, "pref_gesture_desktop_double_tap", ""));

        launcher.resume();
        idle();
        // The clock is first moved past the gesture pause, then two taps are sent 150 ms apart,
        // which the test expects to count as one double tap.
        WorkspaceDoubleTapTest.pastGesturePause();
        long t = SystemClock.uptimeMillis();
        WorkspaceDoubleTapTest.tap(launcher.get().mWorkspace, t);
        WorkspaceDoubleTapTest.tap(launcher.get().mWorkspace, t + 150);
        idle();
        // Launcher.mState is static, so the state is read from the class rather than the instance.
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }

    @Test
    public void gesturePageSwipeUpStartsTheChosenAppAndPinchInDoesTheChosenAction() {
        PreferenceFragment gestures = open("pref_gesture");
        // Both gestures are set on the same page instance: swipe up takes an app by title from the
        // apps list, and pinch in takes an action number from the shortcuts list.
        pick(chooser(gestures, "pref_gesture_swipe_up"), R.id.apps_list, "Alpha");
        pick(chooser(gestures, "pref_gesture_pinch_in"), R.id.lo_shortcuts_list, "5");

        launcher.resume();
        idle();
        View workspace = launcher.get().mWorkspace;
        // The started-activity queue is cleared just before the gesture, so the next started
        // activity is the one this swipe caused.
        Shadows.shadowOf(launcher.get()).clearNextStartedActivities();
        // One finger dragged from y 250 up to y 60 is the swipe up.
        WorkspaceDoubleTapTest.fingers(workspace, new float[][]{{160, 250}}, new float[][]{{160, 60}});
        Intent started = Shadows.shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"), started.getComponent());
        // Two fingers moving from y 10 and 284 toward 127 and 167 shrink their gap from 274 to 40
        // pixels, which is the pinch in.
        WorkspaceDoubleTapTest.fingers(workspace, new float[][]{{160, 10}, {160, 284}}, new float[][]{{160, 127}, {160, 167}});
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }

    @Test
    public void dockBackgroundAndSidebarSwitchShowOnTheHomeScreenAtOnce() {
        // The sidebar entry starts SiderBarConfigActivity instead of opening a page, so that
        // activity is built from the intent settings started, and its switch is turned off before
        // backing out.
        tap(shown(), "side_bar");
        SiderBarConfigActivity sidebar = Robolectric.buildActivity(SiderBarConfigActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        ((SwitchCompat) sidebar.findViewById(R.id.sidebar_switch)).setChecked(false);
        sidebar.onBackPressed();
        // The dock background entry likewise starts DockBgSettingActivity, and pausing and
        // stopping it is when the chosen transparency gets stored.
        tap(open("pref_dock"), "pref_dock_bg");
        ActivityController<DockBgSettingActivity> dock = Robolectric.buildActivity(DockBgSettingActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup();
        ((SeekBar) dock.get().findViewById(R.id.dock_alpha_seekBar)).setProgress(40);
        dock.pause().stop();

        launcher.resume();
        idle();
        // 40% transparency leaves 60% of full alpha.
        assertEquals(153, launcher.get().getHotseat().getBackground().getAlpha());
        // A rightward drag from the left edge, x 5 to x 200, must leave the sliding menu closed
        // now that the sidebar is switched off.
        SlidingMenu home = launcher.get().getSlidingMenu();
        WorkspaceDoubleTapTest.fingers(home, new float[][]{{5, 200}}, new float[][]{{200, 200}});
        assertFalse(home.isMenuShowing());
    }

    /** "pref_allowRotation" is read by no launcher class of the first commit: the page's icon shape is; the launcher starts again to draw its icons with it. */
    @Test
    public void themePageIconShapeRestartsTheLauncherWithIt() {
        // Choosing the Circle shape stores a theme package name rather than a shape key; on resume
        // the launcher kills its own process, which ShadowProcess records instead of ending the
        // run.
        choose(open("pref_theme"), "pref_override_icon_shape", "Circle");
        assertEquals("com.oro.launcher.o.round", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("pref_theme_package_name", ""));

        launcher.resume();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Taps the entry in the list of the page shown, as the user does. */
    private PreferenceFragment open(String key) {
        // Pending fragment transactions are run at once, so shown() returns the newly opened page
        // rather than the home.
        tap(shown(), key);
        settings.getFragmentManager().executePendingTransactions();
        idle();
        return shown();
    }

    /**
     * Returns whichever fragment currently holds the shared tag, or null if none does.
     */
    private PreferenceFragment shown() {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
    }

    private static void tap(PreferenceFragment page, String key) {
        // This walks the adapter rather than the visible rows, so entries off screen are still
        // found; only Preference items whose key matches count, and a missing key fails the test.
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
        // The value is turned into its index among the ListPreference's entry values, and that row
        // of the latest alert dialog is clicked.
        tap(page, key);
        android.preference.ListPreference pref = (android.preference.ListPreference) page.findPreference(key);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pref.findIndexOfValue(value));
        idle();
    }

    /** Taps the gesture page's entry: its chooser opens. */
    private AppChooserActivity chooser(PreferenceFragment gestures, String key) {
        // Asserts that the tap started AppChooserActivity, then builds it from that same intent so
        // it gets the extras settings sent.
        tap(gestures, key);
        Intent chooser = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AppChooserActivity.class.getName(), chooser.getComponent().getClassName());
        return Robolectric.buildActivity(AppChooserActivity.class, chooser).setup().get();
    }

    /** Picks the app of that name, or the action of that number, in the chooser's list. */
    private static void pick(AppChooserActivity chooser, int listId, String nameOrAction) {
        // A row matches if its title equals the text (an app) or its gestureTag does (an action),
        // so one helper serves both lists; String.valueOf turns a null tag into "null" instead of
        // throwing.
        ListView list = chooser.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof AppInfo && (nameOrAction.equals(String.valueOf(((AppInfo) item).title))
                    || nameOrAction.equals(String.valueOf(((AppInfo) item).gestureTag)))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no entry " + nameOrAction);
    }

    /**
     * Returns the first BubbleTextView child in layout order; the dock test uses it to get its
     * first icon.
     */
    private static BubbleTextView firstIcon(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BubbleTextView) {
                return (BubbleTextView) child;
            }
        }
        throw new AssertionError("no icon");
    }

    private static void idle() {
        // The worker looper is drained first, so work it posts to the main looper is run by the
        // second idle.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
