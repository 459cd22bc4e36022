/*
 * Coordinates the sources table with the running source: select rewrites every row's selected flag
 * so only the chosen component is true, selectSource does that through MainThreadPoster, and
 * sendAction builds an explicit HANDLE_COMMAND intent for currentSource and starts it as a
 * service. currentSource is static shared state that nothing in this class assigns; sendAction
 * only reads it.
 */
package com.welrovan.auto.wallpaper.sources;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welrovan.auto.wallpaper.room.MuzeiDatabase;
import com.welrovan.auto.wallpaper.room.Source;
import com.welrovan.auto.wallpaper.room.SourceDao;

import java.util.ArrayList;

import unnamed.MainThreadPoster;

/**
 * Picks the auto wallpaper's source and hands commands to it. The selected source is the one row of
 * the sources table marked selected; a command (1001: the next artwork) goes to the source's
 * component as an intent.
 */
public final class SourceManager {
    public static final String ACTION_HANDLE_COMMAND = "com.welrovan.auto.wallpaper.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.welrovan.auto.wallpaper.extra.COMMAND_ID";

    /** The source the last refresh asked; commands go to it, else to the selected source. */
    public static Source currentSource;

    private SourceManager() {
    }

    /**
     * Marks the source of the component as the only selected one, off the main thread, then runs
     * onSelected (when given) there.
     */
    public static void selectSource(Context context, ComponentName componentName, Runnable onSelected) {
        // The application context is captured so the posted work does not hold the caller's
        // Activity.
        final Context appContext = context.getApplicationContext();
        MainThreadPoster.execute(() -> {
            select(appContext, componentName);
            if (onSelected != null) {
                onSelected.run();
            }
        });
    }

    /** Marks the component's source as the only selected one; returns it, or null when no source has the component. */
    public static Source select(Context context, ComponentName componentName) {
        SourceDao dao = MuzeiDatabase.getInstance(context).sourceDao();
        Source chosen = null;
        ArrayList all = dao.getAllSourcesList();
        for (Object item : all) {
            Source source = (Source) item;
            // Each row is compared with the wanted component; with no match every row ends up
            // unselected and null is returned.
            boolean selected = source.componentName.equals(componentName);
            if (selected) {
                chosen = source;
            }
            // Only rows whose flag actually changes are written, so selecting the already selected
            // source causes no updates.
            if (source.selected != selected) {
                source.selected = selected;
                dao.update(source);
            }
        }
        return chosen;
    }

    /** Sends the command to the current source; false when there is none or nothing takes it. */
    public static boolean sendAction(Context context, int commandId) {
        // Read once so the null checks and the intent use the same source.
        Source source = currentSource;
        if (source == null || source.componentName == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_HANDLE_COMMAND)
                .setComponent(source.componentName)
                .putExtra(EXTRA_COMMAND_ID, commandId);
        try {
            // startService returns null when no service matches the component and can throw, for
            // example a SecurityException when the service is not accessible; both cases yield
            // false.
            return context.startService(intent) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
