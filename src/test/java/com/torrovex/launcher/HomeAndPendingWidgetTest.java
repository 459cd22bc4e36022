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
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        launcher.getSlidingMenu().showMenu(false);
        assertTrue(launcher.getSlidingMenu().isMenuShowing());
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void aWidgetWhoseAppIsMissingWaitsAndComesBackWithItsProvider() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        int id = launcher.getAppWidgetHost().allocateAppWidgetId();
        ComponentName provider = new ComponentName("com.example.notes", "com.example.notes.NotesWidget");
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(id, provider);
        item.container = ItemInfo.CONTAINER_DESKTOP;
        item.screenId = launcher.mWorkspace.getScreenIdForPageIndex(0);
        item.cellX = 0;
        item.cellY = 2;
        launcher.bindAppWidget(item);
        assertTrue(launcher.mWorkspace.getWidgetForAppWidgetId(id) instanceof PendingAppWidgetHostView);

        // The app comes back with its widget: the providers change and the real widget takes the place.
        TestApps.install("com.example.notes", "Notes");
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = provider.getPackageName();
        info.providerInfo.name = provider.getClassName();
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = provider.getPackageName();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(launcher));
        widgets.addInstalledProvider(info);
        widgets.bindAppWidgetId(id, provider);
        launcher.getAppWidgetHost().onProvidersChanged();
        View host = launcher.mWorkspace.getWidgetForAppWidgetId(id);
        assertTrue(host != null && !(host instanceof PendingAppWidgetHostView));
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
