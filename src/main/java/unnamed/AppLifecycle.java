package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torrovex.launcher.LauncherApplication;

/** The launcher process's state. */
public final class AppLifecycle {
    private AppLifecycle() {
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkAvailable() {
        Context context = LauncherApplication.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The sidebar's layout: 1 shows flat cards with the tool list first, other modes rounded
     * cards; kept in "sidebar_pref".
     */
    public static int getLayoutMode(Context context) {
        return context.getSharedPreferences("sidebar_pref", 0).getInt("layout_mode", 1);
    }

    /** The sidebar cards' screen style: 2 draws them larger with fixed tints; kept in "sidebar_pref". */
    public static int getScreenType(Context context) {
        return context.getSharedPreferences("sidebar_pref", 0).getInt("screen_type", 0);
    }
}
