/*
 * Keeps process-wide static state: a count of started activities that tells whether the app is in
 * front, and the search pages to notify, both fed by register. The first register installs one set
 * of lifecycle callbacks on the Application; later calls only add the activity to the list when it
 * implements SearchCallback. release uses reflection to clear input-method references to a closing
 * activity, and the other helpers read connectivity and two sidebar preferences.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.os.Bundle;

import com.torrovex.launcher.LauncherApplication;

import java.util.ArrayList;

/** The launcher process's state. */
public final class AppLifecycle {
    /** The search pages to tell when the installed apps change. */
    public static final ArrayList<SearchCallback> searchCallbacks = new ArrayList<>();
    /**
     * Counts activity starts minus stops seen after the first register; isForeground takes any
     * positive value to mean in front.
     */
    private static int startedActivities;
    /**
     * Set once, so that the callbacks are installed only once per process.
     */
    private static boolean tracking;

    private AppLifecycle() {
    }

    /** A search page to tell when the installed apps change; from then on it is known whether the app is in front. */
    public static synchronized void register(Activity activity) {
        // Checked and set under the class lock, so two first calls at the same time still install
        // the callbacks only once.
        if (!tracking) {
            tracking = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle state) { }
                @Override public void onActivityStarted(Activity a) { startedActivities++; }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { startedActivities--; }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
        // Registering the same activity twice adds it twice; each unregister removes one entry.
        if (activity instanceof SearchCallback) {
            searchCallbacks.add((SearchCallback) activity);
        }
    }

    public static synchronized void unregister(Activity activity) {
        // remove matches by equals, and an activity that was never added leaves the list
        // unchanged.
        searchCallbacks.remove(activity);
    }

    /** Lets go of a closing screen: the input method manager's views that still hold it are cleared. */
    public static void release(Activity activity) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Each field is tried on its own, so one that throws does not stop the others from being
        // cleared.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                java.lang.reflect.Field field = android.view.inputmethod.InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(manager);
                // Only a view whose context is this activity is cleared; views held for other
                // screens stay.
                if (view instanceof android.view.View && ((android.view.View) view).getContext() == activity) {
                    field.set(manager, null);
                }
            } catch (Throwable ignored) {
                // a field this Android version lacks holds nothing
            }
        }
    }

    /** Whether one of the app's screens is showing. */
    public static synchronized boolean isForeground() {
        return startedActivities > 0;
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkAvailable() {
        Context context = LauncherApplication.getContext();
        // Without an application context the answer is no connection, not an error.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is known but not connected, counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The sidebar's layout: 1 shows flat cards with the tool list first, other modes rounded
     * cards; kept in "sidebar_pref".
     */
    public static int getLayoutMode(Context context) {
        // Gives 1 when the key was never saved.
        return context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).getInt("layout_mode", 1);
    }

    /** The sidebar cards' screen style: 2 draws them larger with fixed tints; kept in "sidebar_pref". */
    public static int getScreenType(Context context) {
        // Gives 0 when the key was never saved.
        return context.getSharedPreferences("sidebar_pref", Context.MODE_PRIVATE).getInt("screen_type", 0);
    }
}
