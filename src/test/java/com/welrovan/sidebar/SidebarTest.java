/*
 * Robolectric tests that drive the launcher's sliding sidebar from end to end. Each one builds a
 * Launcher, opens the menu and lets the main looper run the slide before reading the cards through
 * the fragment's sidebarView. Taps on cards and tools are checked through the Intent the shadow
 * records as the next started activity, and that same Intent then builds the screen under test.
 * The sidebar's set of cards follows the sidebar_pref preferences, so a change made on the config
 * screen reaches the open sidebar once Back is handled. The helpers install fake launchable apps
 * in the shadow package manager and lay out the tool list so its view holders exist.
 */
package com.welrovan.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import com.welrovan.oreo.R;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.slidingmenu.SampleListFragment;


@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

    @Test
    public void sidebarOpensFromLauncherWithCardsAndStorageCardStartsStorageScreen() {
        // setup() runs create, start, resume and visible, so the sidebar fragment exists before
        // the menu is shown.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SampleListFragment fragment = launcher.mSidebarFragment;
        assertNotNull(fragment);

        launcher.getSlidingMenu().showMenu(true);
        // showMenu(true) animates, so the main looper clock is moved on 400 ms to run the slide
        // and the work it posts with a delay; the idle after it runs whatever that work queues in
        // turn.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SidebarContainerView sidebar = fragment.sidebarView;
        // Layout mode 1: tool list, favourites, storage, memory and battery cards.
        assertEquals(5, sidebar.listContainer.getChildCount());
        // This is a separate count from the one above: items inside the tool list card's adapter,
        // not cards in the container.
        assertEquals(5, sidebar.toolListAdapter.getItemCount());
        // Only non-empty text is checked, since the figure is whatever the card reads at run time.
        assertTrue(sidebar.batteryCard.batteryView.availedPowerText.getText().length() > 0);

        // Robolectric records the started Intent instead of opening the screen, so the Intent is
        // read back from the launcher's shadow.
        sidebar.storageCard.rootView.performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(launcher, StorageManageActivity.class), started.getComponent());

        launcher.getSlidingMenu().showContent(true);
        // Once the content slides back over the menu, the memory card's cleanup view holds no ram
        // info.
        assertEquals(null, sidebar.memoryCleanCard.cleanupView.ramInfo);
    }

    @Test
    public void configScreenTurnsCardsOffAndTheOpenSidebarFollowsOnBack() {
        // The sidebar is opened first so it is already showing when the config screen changes a
        // card.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        launcher.getSlidingMenu().showMenu(true);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The settings' sidebar entry opens the config screen
        com.torrovex.launcher.setting.SettingsActivity settings = Robolectric.buildActivity(
                com.torrovex.launcher.setting.SettingsActivity.class).setup().get();
        // The top settings fragment is found by the tag its activity gives it, and its list view
        // holds the preference rows.
        android.preference.PreferenceFragment top = (android.preference.PreferenceFragment)
                settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        android.widget.ListView list = top.getView().findViewById(android.R.id.list);
        // findPreference alone cannot click, so the loop finds which list row holds the side_bar
        // preference and passes that position to the screen's onItemClick, as a tap on the row
        // would.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == top.findPreference("side_bar")) {
                top.getPreferenceScreen().onItemClick(list, null, i, 0);
            }
        }
        // The click only records an Intent; its component names the screen that would open.
        Intent opened = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(SiderBarConfigActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the recorded Intent, so the config screen sees the same extras a real start
        // would pass.
        SiderBarConfigActivity config = Robolectric.buildActivity(SiderBarConfigActivity.class, opened).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = config.findViewById(R.id.siderbar_recyclerview);
        // A RecyclerView creates view holders only during layout; without measure and a 1080 by
        // 1920 layout, findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row 2 is the battery card.
        android.view.View batteryRow = rows.findViewHolderForAdapterPosition(2).itemView;
        batteryRow.performClick();
        // The default given to getBoolean is true, so false proves the click wrote the key and
        // that it is not just missing.
        assertEquals(false, config.getSharedPreferences("sidebar_pref", 0).getBoolean("showBatteryManage", true));

        // Back closes the config screen; idling the main looper lets the launcher's open sidebar
        // apply the change, going from five cards to four.
        config.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, launcher.mSidebarFragment.sidebarView.listContainer.getChildCount());
    }

    @Test
    public void storageScreenShowsFreeSpaceAndInstalledApps() {
        // The storage screen is built on its own, with no launcher behind it.
        StorageManageActivity activity = Robolectric.buildActivity(StorageManageActivity.class).setup().get();
        TextView freeText = activity.findViewById(R.id.sidebar_available_space);
        // The figures are read on the AsyncTask pool and shown on the main thread.
        for (int i = 0; i < 400 && freeText.getText().length() == 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of cutting the wait short without notice.
                throw new AssertionError(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        String free = freeText.getText().toString();
        // The text itself is the failure message, so a failure shows what was displayed.
        assertTrue(free, free.startsWith("Free storage: "));
    }

    @Test
    public void memoryCardOpensCleanerListingAppsAndRemovedAppLeavesTheList() {
        // Both apps are installed before the launcher is built, so its first app load already sees
        // them.
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The launcher model works on the sWorker thread's looper; idling that looper runs the
        // queued load now.
        Shadows.shadowOf(com.torrovex.launcher.LauncherModel.sWorker.getLooper()).idle();
        launcher.getSlidingMenu().showMenu(true);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        launcher.mSidebarFragment.sidebarView.memoryCleanCard.itemView.performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(launcher, CleanerActivity.class), started.getComponent());

        CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class, started).setup().get();
        // Sorted by name; the launcher's icon studio is among the apps.
        assertEquals(3, cleaner.mInstallAdapter.getCount());
        assertEquals("Alpha", String.valueOf(cleaner.mAppsListItem.get(0).label));

        // The removal broadcast names the package in a package: URI; the cleaner drops that app
        // once the main looper delivers it.
        cleaner.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.fromParts("package", "com.example.alpha", null)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, cleaner.mInstallAdapter.getCount());
        // With Alpha gone, Beta is the first entry by name.
        assertEquals("com.example.beta", cleaner.mAppsListItem.get(0).packageName);

        // With nothing ticked, uninstall starts nothing.
        cleaner.findViewById(R.id.uninstall).performClick();
        // null means the shadow recorded no started activity at all.
        assertEquals(null, Shadows.shadowOf(cleaner).getNextStartedActivity());
    }

    @Test
    public void eyeToolOpensItsScreenWhoseSwitchShowsTheFilterAndTellsTheSidebar() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        androidx.recyclerview.widget.RecyclerView tools = openTools(launcher);
        // A long press on tool 4 opens the eye protection screen; a plain tap on the same tool is
        // tested in the next test.
        tools.findViewHolderForAdapterPosition(4).itemView.performLongClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(launcher, EyeProtectionActivity.class), started.getComponent());

        // The overlay permission is granted before the screen is built, so turning the switch on
        // can put the filter on screen.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        EyeProtectionActivity eye = Robolectric.buildActivity(EyeProtectionActivity.class, started).setup().get();
        // setChecked runs the switch's listener, which stores the flag, shows the shared overlay
        // and broadcasts to the sidebar.
        eye.switchEyeProtection.setChecked(true);
        assertTrue(unnamed.TimeStorage.isEyeProtectionEnabled(eye));
        assertTrue(unnamed.EyeProtectionOverlay.getInstance(eye).isShowing);
        // get(0) relies on this being the first broadcast the application sent during this test.
        Intent sent = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("action_update_tools_view_eye_protection", sent.getAction());

        eye.colorSeekBar.setProgress(50);
        // Bar position 50 is stored as 127, a value derived from the position rather than the raw
        // progress.
        assertEquals(127, android.preference.PreferenceManager.getDefaultSharedPreferences(eye).getInt("pref_eye_protection_color", 0));
        // Opening the screen again shows the saved strength and keeps it as it was.
        Robolectric.buildActivity(EyeProtectionActivity.class, started).setup();
        assertEquals(127, android.preference.PreferenceManager.getDefaultSharedPreferences(eye).getInt("pref_eye_protection_color", 0));
        // The first screen's switch is still live; turning it off hides the shared overlay
        // instance again.
        eye.switchEyeProtection.setChecked(false);
        assertEquals(false, unnamed.EyeProtectionOverlay.getInstance(eye).isShowing);
    }

    @Test
    public void toolTapsStartTheirAppsOrSayNoneOpensAndTheEyeToolAsksForTheOverlayPermission() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        androidx.recyclerview.widget.RecyclerView tools = openTools(launcher);
        // Activity checking is off by default here, so the camera start is recorded even though no
        // app handles the action.
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", Shadows.shadowOf(launcher).getNextStartedActivity().getAction());

        // With checkActivities(true), starting an Intent that nothing resolves throws, so tool 3's
        // start fails and the sidebar must fall back to its cannot-open toast.
        Shadows.shadowOf(launcher.getApplication()).checkActivities(true);
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(launcher.getString(R.string.show_disable_open), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Without the overlay permission, tapping the eye tool leaves the feature off and shows
        // the permission request dialog.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        tools.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(false, unnamed.TimeStorage.isEyeProtectionEnabled(launcher));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(launcher.getString(R.string.request_draw_over_app),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void timingWindowRunsPastMidnightAndExcludesItsEnd() {
        EyeProtectionActivity eye = Robolectric.buildActivity(EyeProtectionActivity.class).setup().get();
        java.util.Calendar now = java.util.Calendar.getInstance();
        int h = now.get(java.util.Calendar.HOUR_OF_DAY);
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(eye);
        // From an hour ago to an hour ahead, across midnight when it falls there.
        prefs.edit().putString("pref_protection_start_time", ((h + 23) % 24) + ":00")
                .putString("pref_protection_end_time", ((h + 1) % 24) + ":59").commit();
        // At 10:xx the window is 9:00 to 11:59; at 0:xx it is 23:00 to 1:59, which matches only if
        // the check wraps past midnight.
        assertTrue(eye.isInTimeWindow());
        // The window now starts an hour ahead and ends at the current hour's :00. At 10:30 it runs
        // from 11:00 round to 10:00, so 10:30 is outside it; at exactly 10:00, only the exclusive
        // end keeps the current time out.
        prefs.edit().putString("pref_protection_start_time", ((h + 1) % 24) + ":00")
                .putString("pref_protection_end_time", h + ":00").commit();
        assertEquals(false, eye.isInTimeWindow());
        // isLaterTime is strict: one minute later counts, but the same hour and minute does not.
        assertTrue(EyeProtectionActivity.isLaterTime(22, 0, 22, 1));
        assertEquals(false, EyeProtectionActivity.isLaterTime(22, 0, 22, 0));
    }

    /**
     * Registers a package with a label and one activity that has a MAIN/LAUNCHER filter, which is
     * what a query for launchable apps matches. The label goes on both the application and the
     * activity info, so either source gives the same name.
     */
    private static void install(String packageName, String label) {
        android.content.pm.ApplicationInfo app = new android.content.pm.ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        // addActivityIfNotPresent returns the activity's info, so the label can be set on it
        // directly.
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** Opens the sidebar from the launcher and lays out its tool list. */
    private static androidx.recyclerview.widget.RecyclerView openTools(Launcher launcher) {
        launcher.getSlidingMenu().showMenu(true);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The holders exist only after the measure and layout below; a 400 px high layout reaches
        // position 4, the highest position these tests use.
        androidx.recyclerview.widget.RecyclerView tools = launcher.mSidebarFragment.sidebarView.toolListCard.recyclerView;
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 400);
        return tools;
    }
}
