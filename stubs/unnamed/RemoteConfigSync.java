/* Stand-in for the remote config SDK that StartupTask case 2 syncs (not in the first commit; its server can't be
   had): a sync fetches nothing, so the app keeps its default config and the listener is not called. */
package unnamed;

import android.content.Context;

public final class RemoteConfigSync {
    /** The config the app runs with when nothing was fetched. */
    public static final Object defaultConfig = new Object();

    private RemoteConfigSync() {
    }

    public static void sync(Context context, SyncListener listener, Object config, boolean force) {
    }
}
