/*
 * Robolectric tests that drive the launcher end to end. Apps are set up in the shadow
 * PackageManager with install and uninstall, package broadcasts are sent, and the loopers are
 * drained. The tests then read back workspace views, the model's folder contents and the rows of
 * LauncherSettings.Favorites. They cover where installed apps are placed and how gone, disabled or
 * hidden apps leave pages and folders. They also cover the missing-app dialog, the overview opened
 * by a held press, desktop settings reapplied on resume, and the loader's dock and page layout.
 * find searches a view tree, and for a Workspace it searches the hotseat as well.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import com.torrovex.launcher.model.BgDataModel;
import com.torrovex.launcher.setting.LauncherPrefs;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void homeShowsInstalledAppsAndTapStartsApp() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        // Started with a HOME intent, the way the system starts a home activity.
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        idle();

        View alpha = find(launcher.mWorkspace, "Alpha");
        assertNotNull(alpha);
        assertNotNull(find(launcher.mWorkspace, "Beta"));
        assertNull("the launcher does not show itself", find(launcher.mWorkspace, "Oreo Launcher"));

        // performClick runs the icon's click handler. The shadow records the started intent
        // instead of launching anything, and getNextStartedActivity returns it.
        alpha.performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"), started.getComponent());
        assertEquals(Intent.ACTION_MAIN, started.getAction());

        // the icon studio, the launcher's other entry, is among the apps and starts from its icon
        find(launcher.mWorkspace, "Icon Studio").performClick();
        started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.galnerel.edit.studio.MainActivity.class.getName(), started.getComponent().getClassName());
        // The studio activity is built from the recorded intent, and isFinishing shows it stays
        // open with that intent rather than finishing at once.
        assertFalse(Robolectric.buildActivity(com.galnerel.edit.studio.MainActivity.class, started).setup().get().isFinishing());
    }

    @Test
    public void dockSearchBarOpensSearchPage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The dock's search bar container starts the search activity. Only the target class name
        // is compared.
        launcher.findViewById(R.id.search_button_container).performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.example.search.SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void installedAppAppearsAndRemovedAppGoes() {
        install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // Gamma is installed after the first load, so only the ACTION_PACKAGE_ADDED broadcast
        // below can make it appear on the workspace.
        install("com.example.gamma", "Gamma");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.gamma");
        View gamma = find(launcher.mWorkspace, "Gamma");
        assertNotNull(gamma);
        assertEquals("placed in the next free cell, after Alpha and the icon studio", 2, ((CellLayout.LayoutParams) gamma.getLayoutParams()).cellX);

        // uninstall removes the MainActivity and the package. The REMOVED broadcast must then drop
        // Alpha's icon while Gamma's stays.
        uninstall("com.example.alpha");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.alpha");
        assertNull(find(launcher.mWorkspace, "Alpha"));
        assertNotNull(find(launcher.mWorkspace, "Gamma"));
    }

    @Test
    public void removedAppLeavesItsFolderOnTheHomeScreen() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        com.torrovex.launcher.folder.FolderIcon folder = folderOnAlpha(launcher, "Beta");
        assertEquals(2, folder.mInfo.contents.size());

        uninstall("com.example.alpha");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.alpha");
        // The same FolderIcon is read after the broadcast. Its model contents and the views in its
        // folder both lose Alpha, going from 2 items to 1.
        assertEquals(1, folder.mInfo.contents.size());
        assertEquals("Beta", folder.mInfo.contents.get(0).title.toString());
        assertEquals(1, folder.getFolder().getItemsInReadingOrder().size());
        assertNull(find(folder.getFolder(), "Alpha"));

        // Beta, gone behind the launcher, is tapped in the folder and its icon removed from the missing-app dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        uninstall("com.example.beta");
        folder.performClick();
        // The folder is opened and the main looper is advanced by one second, so the delayed work
        // posted by opening runs before the item inside is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        folder.getFolder().getItemsInReadingOrder().get(0).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the positive button's removal has run, the folder that held Beta is empty.
        idle();
        assertEquals(0, folder.mInfo.contents.size());
    }

    @Test
    public void disabledAppLeavesItsFolderOnTheHomeScreen() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        install("com.example.gamma", "Gamma");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        // The ItemInfo tags are kept before the folder is made because their ids are needed at the
        // end to query the Favorites rows.
        ItemInfo alpha = (ItemInfo) find(page, "Alpha").getTag();
        ItemInfo beta = (ItemInfo) find(page, "Beta").getTag();
        ItemInfo gamma = (ItemInfo) find(page, "Gamma").getTag();
        com.torrovex.launcher.folder.FolderIcon folder = folderOnAlpha(launcher, "Beta", "Gamma");
        assertEquals(3, folder.mInfo.contents.size());

        // Alpha's launcher activity is disabled without uninstalling the package. The
        // PACKAGE_CHANGED broadcast alone then takes the folder from 3 items to 2.
        RuntimeEnvironment.getApplication().getPackageManager().setComponentEnabledSetting(
                new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"),
                android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        broadcast(Intent.ACTION_PACKAGE_CHANGED, "com.example.alpha");
        assertEquals(2, folder.mInfo.contents.size());
        assertEquals(2, folder.getFolder().getItemsInReadingOrder().size());
        assertNull(find(folder.getFolder(), "Alpha"));

        // Gamma, hidden, and Beta, uninstalled, leave the folder too; none of the apps keeps its row.
        LauncherModel.removeShortcutByHideSystemWide(launcher, "com.example.gamma;");
        idle();
        uninstall("com.example.beta");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.beta");
        assertEquals(0, folder.mInfo.contents.size());
        // The three apps' rows are queried by the ids saved earlier. A count of 0 shows that
        // disabling, hiding and uninstalling each deleted its app's stored row, not just its view.
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                null, "_id IN (?, ?, ?)", new String[] {String.valueOf(alpha.id), String.valueOf(beta.id), String.valueOf(gamma.id)}, null);
        assertEquals(0, c.getCount());
        c.close();
    }

    @Test
    public void appInstalledBesideAWidgetIsStoredUnderItsOwnId() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A custom search widget row with widget id 1 is written straight into the database before
        // any launcher starts, so the first load finds it already stored.
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(1, new LauncherAppWidgetProviderInfo(context,
                new com.torrovex.launcher.widget.custom.SearchWidget()).provider);
        widget.itemType = LauncherAppWidgetInfo.ITEM_TYPE_CUSTOM_APPWIDGET;
        new com.torrovex.launcher.model.ModelWriter(context).addItemToDatabase(widget, ItemInfo.CONTAINER_DESKTOP, 0, 0, 0);
        Robolectric.buildActivity(Launcher.class).setup();
        idle();
        // Gamma, added after the load, must get a new row. Two rows in the end show it did not
        // overwrite the widget's row, which would have left only one.
        install("com.example.gamma", "Gamma");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.gamma");
        android.database.Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null);
        assertEquals("the widget's row and Gamma's", 2, c.getCount());
        c.close();
    }

    @Test
    public void activityAddedByAnAppUpdateJoinsTheDrawer() {
        install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        ComponentName second = new ComponentName("com.example.alpha", "com.example.alpha.Second");
        // A second launcher activity is added to the already installed alpha package, as an app
        // update would add it. Only the PACKAGE_CHANGED broadcast tells the launcher about it.
        shadowPm().addActivityIfNotPresent(second).nonLocalizedLabel = "Alpha Two";
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowPm().addIntentFilterForActivity(second, filter);
        broadcast(Intent.ACTION_PACKAGE_CHANGED, "com.example.alpha");
        // The handle opens the drawer, so its content holds the app views that find searches.
        launcher.findViewById(R.id.all_apps_handle).performClick();
        assertNotNull(find(launcher.getAppsCustomizeContent(), "Alpha Two"));
    }

    @Test
    public void longPressShowsOverviewWhoseSettingsButtonOpensSettings() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View settings = launcher.findViewById(com.welrovan.oreo.R.id.settings_button);
        settings.performClick();
        assertNull("buttons act only in the overview", Shadows.shadowOf(launcher).getNextStartedActivity());

        // a press held on an empty spot of the workspace
        long down = SystemClock.uptimeMillis();
        // DOWN and UP arrive at the same point. idleMainLooper advances Robolectric's clock by one
        // second and runs the callbacks due by then, so the press counts as held before the UP is
        // sent.
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 200, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 240, 200, 0));
        assertEquals(Workspace.State.OVERVIEW, launcher.mWorkspace.mState);
        assertEquals(View.VISIBLE, launcher.getOverviewPanel().getVisibility());
        settings.performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        // Settings opens through ACTION_APPLICATION_PREFERENCES, limited to the launcher's own
        // package.
        assertEquals(Intent.ACTION_APPLICATION_PREFERENCES, started.getAction());
        assertEquals(launcher.getPackageName(), started.getPackage());

        // Back leaves the overview: the state returns to NORMAL and the panel becomes GONE.
        launcher.onBackPressed();
        assertEquals(Workspace.State.NORMAL, launcher.mWorkspace.mState);
        assertEquals(View.GONE, launcher.getOverviewPanel().getVisibility());

        // a tap at once after a sideways fling, while the page settles, is no long press
        WorkspaceDoubleTapTest.fingers(launcher.mWorkspace, new float[][] {{300, 200}}, new float[][] {{50, 200}});
        // The one-second advance after this tap would be long enough for a long press, yet the
        // state stays NORMAL because the page is still settling from the fling.
        WorkspaceDoubleTapTest.tap(launcher.mWorkspace, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Workspace.State.NORMAL, launcher.mWorkspace.mState);
    }

    /** A held press lets go once its finger moves past the touch slop, up as sideways, or a second finger comes. */
    @Test
    public void pressThatMovesOrGetsASecondFingerOpensNoOverview() {
        // Action 5 of the gesture settings opens the app drawer, as a swipe up does by default.
        LauncherPrefs.putString(RuntimeEnvironment.getApplication(), "pref_gesture_two_fingers_down", "5");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // 50 px up over 600 ms, past the long press's 500 ms
        WorkspaceDoubleTapTest.fingers(launcher.mWorkspace, new float[][] {{240, 250}}, new float[][] {{240, 200}}, 600);
        // Launcher.mState is read from the class and the workspace state from the instance. Both
        // are checked because a swipe that reaches the drawer must not also open the overview.
        assertEquals(Launcher$State.APPS, Launcher.mState);
        assertEquals(Workspace.State.NORMAL, launcher.mWorkspace.mState);
        // Back closes the drawer before the next gesture starts from the home screen.
        launcher.onBackPressed();

        // two fingers down over 700 ms; then two fingers held within the slop for as long
        WorkspaceDoubleTapTest.fingers(launcher.mWorkspace, new float[][] {{100, 100}, {220, 100}},
                new float[][] {{100, 250}, {220, 250}}, 700);
        // With the pref put before setup, this 150 px two-finger swipe down also reaches APPS, so
        // it was read as a swipe rather than a hold.
        assertEquals(Launcher$State.APPS, Launcher.mState);
        assertEquals(Workspace.State.NORMAL, launcher.mWorkspace.mState);
        launcher.onBackPressed();
        WorkspaceDoubleTapTest.fingers(launcher.mWorkspace, new float[][] {{100, 100}, {220, 100}},
                new float[][] {{105, 105}, {220, 110}}, 700);
        // Moves of 5 and 10 px stay within the slop, so only the second finger keeps the overview
        // from opening.
        assertEquals(Workspace.State.NORMAL, launcher.mWorkspace.mState);

        // held still but for a tremble within the slop, it opens the overview
        WorkspaceDoubleTapTest.fingers(launcher.mWorkspace, new float[][] {{240, 200}}, new float[][] {{245, 205}}, 700);
        assertEquals(Workspace.State.OVERVIEW, launcher.mWorkspace.mState);
        assertEquals(View.VISIBLE, launcher.getOverviewPanel().getVisibility());
    }

    @Test
    public void layoutIsSavedAndReadBackWithoutAppsThatAreGone() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Robolectric.buildActivity(Launcher.class).setup();
        idle();
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues moved = new android.content.ContentValues();
        moved.put("cellX", 3);
        moved.put("cellY", 2);
        // Beta's row is moved to cell (3, 2) through the content provider while nothing is shown.
        // An update count of 1 shows exactly one row had that title.
        assertEquals(1, resolver.update(LauncherSettings.Favorites.CONTENT_URI, moved, "title=?", new String[] {"Beta"}));
        // No broadcast follows the uninstall, so only the next load can notice that Alpha is gone.
        uninstall("com.example.alpha");

        // A second activity loads again from the database. Beta sits at its stored cell, and Alpha
        // is neither shown nor kept.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View beta = find(launcher.mWorkspace, "Beta");
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) beta.getLayoutParams();
        assertEquals(3, lp.cellX);
        assertEquals(2, lp.cellY);
        assertNull(find(launcher.mWorkspace, "Alpha"));
        android.database.Cursor c = resolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null);
        assertEquals("the gone app's row is deleted; Beta's and the icon studio's stay", 2, c.getCount());
        c.close();
    }

    @Test
    public void desktopSettingsApplyWhenTheLauncherShowsAgain() {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        install("com.example.gamma", "Gamma");
        org.robolectric.android.controller.ActivityController<Launcher> controller =
                Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle();
        assertEquals(2, ((CellLayout.LayoutParams) find(launcher.mWorkspace, "Gamma").getLayoutParams()).cellX);

        // The prefs change between pause and resume, so the grid and label settings must be read
        // again on resume for the checks below to pass.
        controller.pause();
        com.torrovex.launcher.setting.LauncherPrefs.putString(launcher, "ui_desktop_grid_layout", "4x2");
        com.torrovex.launcher.setting.LauncherPrefs.putBoolean(launcher, "ui_desktop_text_visible", false);
        controller.resume();
        idle();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        // With the grid pref set to "4x2", the first page reports 2 columns, so Gamma's old cellX
        // of 2 no longer fits.
        assertEquals(2, page.getCountX());
        BubbleTextView gamma = (BubbleTextView) find(launcher.mWorkspace, "Gamma");
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) gamma.getLayoutParams();
        assertEquals("moved into the narrower grid", 0, lp.cellX);
        assertEquals("below the search bar row", 2, lp.cellY);
        // Hidden labels show as a transparent text colour on the BubbleTextView, not as a missing
        // view.
        assertEquals(android.graphics.Color.TRANSPARENT, gamma.getCurrentTextColor());
    }

    /** Home pressed while the launcher shows: Android pauses it, hands it the intent and resumes it. */
    @Test
    public void homePressedWhileShowingClosesTheSidebarAndGoesToTheDefaultPage() {
        org.robolectric.android.controller.ActivityController<Launcher> controller =
                Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true);
        Launcher launcher = controller.get();
        idle();
        // A second screen with id 1 is inserted and shown, so a return to page 0 shows up in
        // getCurrentPage.
        launcher.mWorkspace.insertNewWorkspaceScreen(1L);
        launcher.mWorkspace.setCurrentPage(1);
        launcher.getSlidingMenu().showMenu(false);
        // One second of main-looper time lets the menu finish opening before Home is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The checks run only after another second has passed, so delayed work posted by resume
        // has run before them.
        controller.pause().newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
        assertEquals(0, launcher.mWorkspace.getCurrentPage());
    }

    @Test
    public void tapOnAppThatIsGoneOffersToRemoveItsIcon() {
        install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        androidx.appcompat.app.AlertDialog dialog = tapGoneAlpha(launcher);
        // The positive button removes both the icon and its stored row, leaving one row.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(find(launcher.mWorkspace, "Alpha"));
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null);
        assertEquals("the icon studio's row stays", 1, c.getCount());
        c.close();
    }

    @Test
    public void goneAppsDialogCanOpenItsStorePage() {
        install("com.example.alpha", "Alpha");
        install("com.example.store", "Store");
        // An activity in the store package answers VIEW for the market scheme in the default
        // category, so the neutral button's intent resolves to it while activity checking is on.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        shadowPm().addIntentFilterForActivity(new ComponentName("com.example.store", "com.example.store.MainActivity"), market);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        androidx.appcompat.app.AlertDialog dialog = tapGoneAlpha(launcher);
        // The neutral button starts a market details link for the gone package, Alpha.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=com.example.alpha", started.getDataString());
    }

    private static void broadcast(String action, String packageName) {
        // Sent through the application, so any receiver registered there gets it. The main looper
        // runs first to deliver the broadcast, then idle drains the worker and main loopers, and
        // the main looper runs again for results posted back to it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(action, android.net.Uri.fromParts("package", packageName, null)));
        ShadowLooper.idleMainLooper();
        idle();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void layOutPutsDockRolesInDockAndFillsPagesInOrder() {
        install("com.example.phone", "Phone");
        // An ACTION_DIAL filter gives Phone a dock role, and layOut is expected to put it in
        // CONTAINER_HOTSEAT.
        shadowPm().addIntentFilterForActivity(new ComponentName("com.example.phone", "com.example.phone.MainActivity"),
                new IntentFilter(Intent.ACTION_DIAL));
        InvariantDeviceProfile idp = LauncherAppState.getIDP(RuntimeEnvironment.getApplication());
        int perPage = idp.numRows * idp.numColumns;
        // perPage + 1 apps are installed, titled App a, App b and so on, which is one more than a
        // full page holds.
        for (int i = 0; i <= perPage; i++) {
            install("com.example.app" + (char) ('a' + i), "App " + (char) ('a' + i));
        }
        // The loader task is built directly. loadAllApps and layOut run synchronously into a fresh
        // BgDataModel, with no activity involved.
        LauncherModel$LoaderTask task = new LauncherModel$LoaderTask(RuntimeEnvironment.getApplication(),
                LauncherAppState.getInstance(RuntimeEnvironment.getApplication()).getModel());
        ArrayList<AppInfo> apps = task.loadAllApps();
        BgDataModel data = new BgDataModel();
        task.layOut(apps, idp, data);

        // perPage + 1 numbered apps plus Phone plus the icon studio make perPage + 3 items.
        assertEquals("with the icon studio", perPage + 3, data.workspaceItems.size());
        ItemInfo phone = byTitle(data, "Phone");
        assertEquals(ItemInfo.CONTAINER_HOTSEAT, phone.container);
        ItemInfo second = byTitle(data, "App b");
        assertEquals(ItemInfo.CONTAINER_DESKTOP, second.container);
        assertEquals(0L, second.screenId);
        assertEquals(1, second.cellX);
        assertEquals("the first page's top row is the search bar's", 1, second.cellY);
        // The top row of page 0 is kept for the search bar, so page 0 holds perPage - numColumns
        // apps. On a 5-row, 4-column grid that is 16 apps, App a to App p, so App q opens page 1
        // at (0, 0).
        ItemInfo last = byTitle(data, "App " + (char) ('a' + perPage - idp.numColumns));
        assertEquals("the app past a full page starts the next page", 1L, last.screenId);
        assertEquals(0, last.cellX);
        assertEquals(0, last.cellY);
        // Two screens are expected: the first full page and the page started by the overflow.
        assertEquals(2, data.workspaceScreens.size());
    }

    private static ItemInfo byTitle(BgDataModel data, String title) {
        for (ItemInfo item : data.workspaceItems) {
            // contentEquals compares with the CharSequence title as it is. A missing title throws
            // AssertionError naming it.
            if (title.contentEquals(item.title)) {
                return item;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * if there is none. For a Workspace, its pages are searched first and its launcher's hotseat
     * after, so dock icons are found from the workspace too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof Workspace) {
            return find(((Workspace) view).mLauncher.getHotseat(), text);
        }
        return null;
    }

    /** The apps titled dropped onto Alpha, first on page 0: the folder they make there with Alpha. */
    private static com.torrovex.launcher.folder.FolderIcon folderOnAlpha(Launcher launcher, String... dropped) {
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        ItemInfo alpha = (ItemInfo) find(page, "Alpha").getTag();
        int[] cell = {alpha.cellX, alpha.cellY}; // in the folder its cell becomes its place there
        // The first drop makes the folder from Alpha's icon and the first dropped icon. Every
        // later title is added to that folder at the same cell.
        launcher.mWorkspace.createUserFolderIfNecessary(find(page, dropped[0]), page, cell[0], cell[1]);
        for (int i = 1; i < dropped.length; i++) {
            launcher.mWorkspace.addToExistingFolderIfNecessary(find(page, dropped[i]), page, cell[0], cell[1]);
        }
        // The FolderIcon now occupies Alpha's former cell.
        return (com.torrovex.launcher.folder.FolderIcon) page.getChildAt(cell[0], cell[1]);
    }

    private static void idle() {
        // The worker looper is drained before the main looper, so results the worker posts to the
        // main thread also run.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    private static ShadowPackageManager shadowPm() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private static void uninstall(String packageName) {
        // Removes only the MainActivity that install added, and then the package itself.
        shadowPm().removeActivity(new ComponentName(packageName, packageName + ".MainActivity"));
        shadowPm().removePackage(packageName);
    }

    /**
     * Installs a package with the given label and a MainActivity of that label. The MAIN and
     * LAUNCHER filter is what the app list looks for, so the activity shows among the apps.
     */
    private static void install(String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowPm().installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        shadowPm().addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowPm().addIntentFilterForActivity(component, filter);
    }

    /** Alpha is uninstalled behind the running launcher; a tap on its icon shows the missing-app dialog. */
    private static androidx.appcompat.app.AlertDialog tapGoneAlpha(Launcher launcher) {
        idle();
        // With activity checking on, the tap's start fails to resolve, which leads to the dialog
        // instead of a recorded start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        uninstall("com.example.alpha");
        // The icon is still there because no broadcast told the launcher about the uninstall.
        find(launcher.mWorkspace, "Alpha").performClick();
        return (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}
