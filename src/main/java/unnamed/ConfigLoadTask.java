/*
 * Loads the ad config text saved by an earlier fetch into AdSettings.config, holding
 * AdSettings.configLock while it writes. It then sets a flag on AdManager2 that tells whether the
 * text was non-empty. AdManager2.loading stays true for as long as the read runs.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the ad config last fetched (<external cache>/da_cache/da_mix.json) into AdSettings.config,
 * off the main thread; AdManager2.adsLoaded tells whether there was one.
 */
public final class ConfigLoadTask implements Runnable {
    public final Context context;
    public final int kind;

    public ConfigLoadTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdManager2.loading = true;
        try {
            File cacheDir = context.getExternalCacheDir();
            // With no external cache folder or no file, config and adsLoaded keep whatever an
            // earlier run left in them.
            File file = cacheDir == null ? null : new File(new File(cacheDir, "da_cache"), "da_mix.json");
            if (file != null && file.exists()) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                synchronized (AdSettings.configLock) {
                    AdSettings.config = text;
                }
                // An empty file stores an empty config and sets adsLoaded to false.
                AdManager2.adsLoaded = !text.isEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This sits in finally, so loading returns to false even when reading throws.
            AdManager2.loading = false;
        }
    }
}
