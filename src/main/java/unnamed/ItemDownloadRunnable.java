/*
 * The follow-up run after a live wallpaper download, chosen by kind. It checks that the needed
 * file exists, applies the wallpaper through FloatPairs, and starts its service. A missing file
 * ends the run silently, with nothing applied.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

import java.io.File;

/**
 * What the live wallpaper list does once a wallpaper's files are downloaded (kind 0 bezier clock,
 * 1 Xperia Z1, 2 space): the same as a tap on a wallpaper already downloaded, when the files are
 * there.
 */
public final class ItemDownloadRunnable implements Runnable {
    public final LiveWallpaperAdapter adapter;
    public final WallpaperInfo3 info;
    /**
     * Any value other than 0 and 1 takes the default branch.
     */
    public final int kind;

    public ItemDownloadRunnable(LiveWallpaperAdapter adapter, WallpaperInfo3 info, int kind) {
        this.adapter = adapter;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = adapter.context;
        switch (kind) {
            case 0:
                // The clock types' background path is absolute.
                if (new File(info.backgroundPath).exists()) {
                    // Mode 4 is Context.MODE_MULTI_PROCESS. commit writes synchronously, so the
                    // name is stored before the wallpaper is applied and its service started.
                    context.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).edit().putString("bezier_clock_live_wallpaper_name", info.name).commit();
                    FloatPairs.applyBezierWallpaper(context, info.backgroundPath);
                    FloatPairs.startLiveWallpaper(context, BezierWallpaperService.class);
                }
                return;
            case 1:
                // Here the background path is relative to the store's storage path.
                if (new File(KKStoreTabHostActivity.storagePath + File.separator + info.backgroundPath).exists()) {
                    FloatPairs.applyXperiaZ01Wallpaper(context, info.backgroundPath);
                    FloatPairs.startLiveWallpaper(context, XperiaZ01WallpaperServices.class);
                }
                return;
            default:
                // This branch checks that the zip exists, then applies the wallpaper from its
                // folder path.
                if (new File(info.zipPath).exists()) {
                    FloatPairs.applySpaceWallpaper(context, info.folderPath);
                    FloatPairs.startLiveWallpaper(context, SpaceWallpaperServices.class);
                }
                return;
        }
    }
}
