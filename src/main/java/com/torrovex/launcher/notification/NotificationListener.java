/*
 * Keeps a process-wide count of active notifications per package and pushes badge changes to the
 * launcher. Every connect, post and removal triggers a full recount from getActiveNotifications;
 * counts are never adjusted one by one. The recount compares old and new counts under the class
 * lock, then tells the Launcher which packages changed, if the Launcher is the model's current
 * callback.
 */
package com.torrovex.launcher.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.LauncherModel$Callbacks;
import com.torrovex.launcher.util.PackageUserKey;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The notification listener that the badge screens ask the user to enable: it counts the
 * notifications shown for each package, which the app icons show as their badge.
 */
public class NotificationListener extends NotificationListenerService {
    /**
     * Guarded by the class lock, which getCount and recount share. A package with no notifications
     * has no entry.
     */
    private static final Map<String, Integer> sCounts = new HashMap<>();

    /** Notifications now shown for the package; 0 when none or the listener is off. */
    public static synchronized int getCount(String packageName) {
        Integer count = sCounts.get(packageName);
        return count == null ? 0 : count;
    }

    @Override
    public void onListenerConnected() {
        recount();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        recount();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        recount();
    }

    private void recount() {
        StatusBarNotification[] active;
        try {
            // If this call throws SecurityException, the previous counts and badges stay
            // unchanged.
            active = getActiveNotifications();
        } catch (SecurityException e) {
            return;
        }
        HashSet<PackageUserKey> changed = new HashSet<>();
        synchronized (NotificationListener.class) {
            // A snapshot taken before clearing, so changes can be found by comparing old and new
            // counts.
            HashMap<String, Integer> before = new HashMap<>(sCounts);
            sCounts.clear();
            if (active != null) {
                for (StatusBarNotification sbn : active) {
                    Integer count = sCounts.get(sbn.getPackageName());
                    sCounts.put(sbn.getPackageName(), count == null ? 1 : count + 1);
                }
            }
            // The union of old and new packages catches both sides: a package going from 2
            // notifications to none has no new entry, so 2 is compared against null and the
            // package is marked changed.
            HashSet<String> packages = new HashSet<>(before.keySet());
            packages.addAll(sCounts.keySet());
            for (String pkg : packages) {
                if (!java.util.Objects.equals(before.get(pkg), sCounts.get(pkg))) {
                    changed.add(new PackageUserKey(pkg));
                }
            }
        }
        // The launcher's icons of those packages show their new counts.
        LauncherModel$Callbacks callbacks = LauncherAppState.getInstance(this).getModel().getCallback();
        if (!changed.isEmpty() && callbacks instanceof Launcher) {
            ((Launcher) callbacks).updateIconBadges(changed);
        }
    }
}
