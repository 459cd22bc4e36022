/*
 * Checks for the background file under the store's storage path. Only if the file exists does it
 * hand that path to FloatPairs and then start the XperiaZ02WallpaperServices live wallpaper.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;

import java.io.File;

/**
 * HandlerPoster's kind 6, carried here while HandlerPoster stays out of the build (its kind 1 waits
 * on ActivityLifecycleTracker): the live wallpaper list's Xperia Z2 wallpaper, once downloaded, is
 * set when its background is there. Point LiveWallpaperAdapter back at
 * {@code new HandlerPoster(6, this, info, false)} once HandlerPoster compiles and has this kind.
 */
public final class XperiaZ02DownloadedRunnable implements Runnable {
    public final LiveWallpaperAdapter adapter;
    public final WallpaperInfo3 info;

    public XperiaZ02DownloadedRunnable(LiveWallpaperAdapter adapter, WallpaperInfo3 info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void run() {
        Context context = adapter.context;
        // When the file is missing nothing happens and no error is reported.
        if (new File(KKStoreTabHostActivity.storagePath + File.separator + info.backgroundPath).exists()) {
            FloatPairs.applyXperiaZ02Wallpaper(context, info.backgroundPath);
            FloatPairs.startLiveWallpaper(context, XperiaZ02WallpaperServices.class);
        }
    }
}
