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
}
