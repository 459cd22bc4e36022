/*
 * Robolectric tests of two launcher behaviours: a HOME intent closes the sliding sidebar, and a
 * widget whose provider package is absent shows as a PendingAppWidgetHostView until its provider
 * can be found. The widget tests follow one flow. They set up the launcher, drain the worker and
 * main loopers with idle, store and bind a waiting widget, and then make its provider available.
 * Finally they check that a host view other than the pending one now holds that widget id.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeAndPendingWidgetTest {

    @Test
    public void homeClosesTheOpenSidebar() {
        // The launcher shows: its window has the focus.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup().windowFocusChanged(true);
        Launcher launcher = controller.get();
        // The menu is opened first and checked with assertTrue, so the final assertFalse cannot
        // pass merely because the menu never opened.
        launcher.getSlidingMenu().showMenu(false);
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        // newIntent hands the HOME intent to the already created activity, with no pause or resume
        // around it. The assertion below shows that this delivery alone hides the menu.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void aWidgetWhoseAppIsMissingWaitsAndComesBackWithItsProvider() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Drains the work queued on LauncherModel's worker thread and on the main thread before
        // the test adds its own widget.
        idle();
        int id = placeWaitingWidget(launcher);
        assertTrue(launcher.mWorkspace.getWidgetForAppWidgetId(id) instanceof PendingAppWidgetHostView);

        // The app comes back with its widget: the providers change and the real widget takes the place.
        installProvider(launcher, id);
        // Called directly, as the framework would call it when providers change. No idle follows
        // before the lookup, so the pending view is replaced within this call.
        launcher.getAppWidgetHost().onProvidersChanged();
        View host = launcher.mWorkspace.getWidgetForAppWidgetId(id);
        // The null check comes first because a missing host would also pass the instanceof test,
        // since null is never an instance of anything.
        assertTrue(host != null && !(host instanceof PendingAppWidgetHostView));
    }

    @Test
    public void aWaitingWidgetIsBoundWhenItsAppIsInstalled() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        int id = placeWaitingWidget(launcher);
        installProvider(launcher, id);
        // Unlike the test above, onProvidersChanged is not called here. The rebind therefore has
        // to come from the launcher's handling of this package-added broadcast, which carries the
        // package in a package: URI.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.fromParts("package", NOTES.getPackageName(), null)));
        // Idle runs twice, so work that a task posts to one looper during the first pass also runs
        // before the view is checked.
        idle();
        idle();
        View host = launcher.mWorkspace.getWidgetForAppWidgetId(id);
        assertTrue(host != null && !(host instanceof PendingAppWidgetHostView));
    }

    /**
     * The provider component used by every widget in this class. No provider for it is listed
     * until installProvider runs.
     */
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.NotesWidget");

    /** A widget of an app that is not installed, stored and bound on the first page. */
    private static int placeWaitingWidget(Launcher launcher) {
        // The id comes from the launcher's own widget host. The same id is later bound in the
        // shadow AppWidgetManager and looked up on the workspace.
        int id = launcher.getAppWidgetHost().allocateAppWidgetId();
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(id, NOTES);
        launcher.getModelWriter().addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP,
                launcher.mWorkspace.getScreenIdForPageIndex(0), 0, 2);
        // At this point no installed provider matches NOTES, which is why callers find a
        // PendingAppWidgetHostView for the id right after this bind.
        launcher.bindAppWidget(item);
        return id;
    }

    private static void installProvider(Launcher launcher, int id) {
        // TestApps.install is called for the notes package before its provider is described below.
        TestApps.install(NOTES.getPackageName(), "Notes");
        // The provider info is filled in by hand. The provider component, the activity info and
        // its application info all carry the notes package, so code that reads any of them sees
        // the same app.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = NOTES;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = NOTES.getPackageName();
        info.providerInfo.name = NOTES.getClassName();
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = NOTES.getPackageName();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(launcher));
        // addInstalledProvider lists the provider, and bindAppWidgetId ties the id allocated in
        // placeWaitingWidget to it.
        widgets.addInstalledProvider(info);
        widgets.bindAppWidgetId(id, NOTES);
    }

    private static void idle() {
        // The worker looper runs first and the main looper second, so anything the worker posts to
        // the main thread during the first step is also run.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
