/*
 * The follow-up run after a live wallpaper download, chosen by kind. Every kind resolves its
 * background against the store's storage path and applies only when the needed files exist. Kind 1
 * and the default branch also start the wallpaper's service through FloatPairs. A missing file
 * ends the run with nothing done.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;

/**
 * What the live wallpaper list does once a wallpaper's files are downloaded (kind 0 water ripple,
 * 1 particle, 2 Xperia Z3): the same as a tap on a wallpaper already downloaded, when the files
 * are there.
 */
public final class ItemDownloadTask implements Runnable {
    public final LiveWallpaperAdapter adapter;
    public final WallpaperInfo3 info;
    public final int kind;

    public ItemDownloadTask(LiveWallpaperAdapter adapter, WallpaperInfo3 info, int kind) {
        this.adapter = adapter;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = adapter.context;
        String separator = File.separator;
        // Built once for all kinds; kind 0 also needs its mask file to exist.
        File background = new File(KKStoreTabHostActivity.storagePath + separator + info.backgroundPath);
        switch (kind) {
            case 0:
                if (background.exists() && new File(KKStoreTabHostActivity.storagePath + separator + info.maskPath).exists()) {
                    FloatPairs.applyRippleWallpaper(context, info.backgroundPath, info.maskPath);
                }
                return;
            case 1:
                if (background.exists()) {
                    // Mode 4 is Context.MODE_MULTI_PROCESS. commit stores the name synchronously,
                    // before the wallpaper is applied and started.
                    context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).edit().putString("particle_wallpaper_name", info.name).commit();
                    FloatPairs.applyParticleWallpaper(context, info.backgroundPath);
                    FloatPairs.startLiveWallpaper(context, ParticleWallpaperServices.class);
                }
                return;
            // Kind 2 and any other value land here.
            default:
                if (background.exists()) {
                    FloatPairs.applyXperiaZ03Wallpaper(context, info.backgroundPath);
                    FloatPairs.startLiveWallpaper(context, XperiaZ03WallpaperServices.class);
                }
                return;
        }
    }
}
