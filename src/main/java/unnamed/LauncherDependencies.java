/*
 * Holds shared services that are created only when first needed. Each getter shown is
 * synchronized, creates its object on the first call and returns that same instance after that.
 */
package unnamed;

import android.content.Context;

public final class LauncherDependencies {
    public static String BASE_URL = "https://res.resource-host.example/launcher/";
    public SettingsStore store;
    public WallpaperHelper extraCache;
    public ServiceHolder2 requestManager;
    public ByteCodecHelper taskRunner;
    public Tracker tracker;
    public ColorPickerTask database;
    public ByteCodecHelper diskTaskRunner;
    public ImageCache thumbnailCache;
    public ByteCodecHelper memoryLoader;

    /**
     * Synchronizing on this object means that when several threads make the first call at once,
     * only one store is created.
     */
    public final synchronized SettingsStore getStore() {
        if (store == null) {
            store = new SettingsStore();
        }
        return store;
    }

    /**
     * The application context is stored rather than the given one, so a cache first requested from
     * an Activity does not keep a reference to it. The value 3 is passed through unchanged.
     */
    public final synchronized ImageCache getThumbnailCache(Context context) {
        if (thumbnailCache == null) {
            thumbnailCache = new ImageCache(context.getApplicationContext(), 3);
        }
        return thumbnailCache;
    }

    public final synchronized ServiceHolder2 getRequestManager(Context context) {
        // The context matters only on the first call; later calls return the stored manager
        // whatever context they pass.
        if (requestManager == null) {
            requestManager = ServiceHolder2.getInstance(context);
        }
        return requestManager;
    }
}
