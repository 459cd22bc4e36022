/*
 * Checks that notification badges appear only on icons of apps chosen in the badge preference.
 * Once the listener is enabled in secure settings, the register broadcast must lead to one rebind
 * request. Active notifications on a set-up NotificationListener are then counted per package and
 * shown on both workspace and drawer icons. Alpha is chosen and gets 2 from its two notifications.
 * Beta has one notification but is not chosen, so it shows 0.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;

import com.torrovex.launcher.notification.NotificationListener;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class IconBadgeTest {

    @Test
    public void theLaunchersIconsShowTheBadgeForTheChosenApps() throws Exception {
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        LauncherPrefs.putString(launcher, "pref_show_badge_app", "com.example.alpha;");
        // The badge screens' broadcast, once the access is given, has the listener connect.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                launcher.getPackageName() + "/" + NotificationListener.class.getName());
        // The counter is static and may carry counts from earlier tests, so the check is relative
        // to this value.
        int rebinds = ShadowNotificationListenerService.getRebindRequestCount();
        launcher.sendBroadcast(new Intent("com.welrovan.oreo.action_register_notification_listener")
                .setPackage(launcher.getPackageName()));
        idle();
        // The request may arrive after the loopers are idle, so the test polls for up to 400 × 10
        // ms, four seconds.
        for (int i = 0; i < 400 && ShadowNotificationListenerService.getRebindRequestCount() == rebinds; i++) {
            Thread.sleep(10);
        }
        assertEquals(rebinds + 1, ShadowNotificationListenerService.getRebindRequestCount());

        // setupService creates the service and runs onCreate, giving a listener whose shadow can
        // hold active notifications.
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        ShadowNotificationListenerService shadow = Shadows.shadowOf(listener);
        Notification n = new Notification();
        shadow.addActiveNotification("com.example.alpha", 1, n);
        shadow.addActiveNotification("com.example.alpha", 2, n);
        shadow.addActiveNotification("com.example.beta", 3, n);
        // The posted notification is null, so the counts asserted below rest only on the active
        // notifications.
        listener.onNotificationPosted(null);
        idle();

        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        // Alpha is at cell (0, 1) and beta at (1, 1), one row down from the top.
        BubbleTextView alpha = (BubbleTextView) page.getChildAt(0, 1);
        BubbleTextView beta = (BubbleTextView) page.getChildAt(1, 1);
        // This confirms the cell really holds alpha before its count is checked.
        assertEquals("com.example.alpha", ((ShortcutInfo) alpha.getTag()).getTargetComponent().getPackageName());
        assertEquals("a chosen app shows its count", 2, alpha.mBadgeCount);
        assertEquals("an app not chosen shows none", 0, beta.mBadgeCount);
        launcher.showAppsView(false, true);
        // The drawer's first cell holds alpha, and its icon must carry the same count.
        BubbleTextView drawerAlpha = (BubbleTextView) ((CellLayout) launcher.getAppsView().getPageAt(0)).getChildAt(0, 0);
        assertEquals(2, drawerAlpha.mBadgeCount);
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
