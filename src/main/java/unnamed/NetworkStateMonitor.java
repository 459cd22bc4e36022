/*
 * Keeps the last connectivity state and the listener to tell of changes. A static check asks
 * ConnectivityManager whether the active network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * An image loader's connectivity monitor (AppEventReceiver's kind 1 is its receiver): it keeps the
 * last known state and the listener told of changes. The served Glide keeps its own monitor
 * package-private, so the receiver's case names this one.
 */
public final class NetworkStateMonitor {
    public boolean isConnected;
    public RequestManagerConnectivityListener listener;

    /** True when the active network is connected; without the permission to ask, assumes it is. */
    public static boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
