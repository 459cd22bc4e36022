/*
 * A Runnable bound to a launcher that, when run, asks the system through
 * NotificationListenerService.requestRebind to bind the launcher's NotificationListener again. The
 * component is named from the launcher's package and the listener class, so it has to match the
 * listener service the app declares.
 */
package unnamed;

import android.content.ComponentName;
import android.service.notification.NotificationListenerService;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.notification.NotificationListener;

/**
 * Work that the launcher hands to the pool; kind 0: the user has just given the notification
 * access, and the launcher's notification listener is asked to connect, so that the icons get
 * their badges without waiting for the next start.
 */
public final class LauncherRunnable implements Runnable {
    public final int kind;
    public final Launcher launcher;

    public LauncherRunnable(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        NotificationListenerService.requestRebind(new ComponentName(launcher, NotificationListener.class));
    }
}
