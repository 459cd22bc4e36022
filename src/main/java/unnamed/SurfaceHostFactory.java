/*
 * Static wrapper around the SurfaceControlViewHost constructor, plus an empty init hook.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.Display;
import android.view.SurfaceControlViewHost;

/** Makes the host through which a preview's views are shown in another app's SurfaceView. */
public final class SurfaceHostFactory {
    private SurfaceHostFactory() {
    }

    /** Nothing needs preparing before a host is made on the API levels this runs on. */
    public static void init() {
    }

    public static SurfaceControlViewHost create(Context context, Display display, IBinder hostToken) {
        // SurfaceControlViewHost needs API 30; the host token comes from the window of the
        // SurfaceView that embeds the new host.
        return new SurfaceControlViewHost(context, display, hostToken);
    }
}
