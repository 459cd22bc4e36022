/*
 * When run, it reads the downloaded entry's background path through the adapter's context. Only if
 * that file exists does it apply the path as the hypnotic clock's background and then start the
 * clock live wallpaper service. If the file is missing, nothing happens.
 */
package unnamed;

import android.content.Context;

import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;

import java.io.File;

/**
 * TaskRunnable3's mode 3, carried here while TaskRunnable3 stays out of the build (its modes 0 and
 * the default are Play Billing's and Play services' internals): the live wallpaper list's hypnotic
 * clock, once downloaded, is set when its background is there. Its WallpaperApplyHost is
 * LiveWallpaperAdapter, and WallpaperUtils.setClockBackground and applyLiveWallpaper are
 * FloatPairs.applyHypnoWallpaper and startLiveWallpaper. Point LiveWallpaperAdapter back at
 * {@code new TaskRunnable3(3, this, info, false)} once TaskRunnable3 compiles.
 */
public final class HypnoClockDownloadedRunnable implements Runnable {
    /**
     * second holds the LiveWallpaperAdapter and first holds the WallpaperInfo3, both cast back in
     * run.
     */
    public final Object second;
    public final Object first;

    public HypnoClockDownloadedRunnable(LiveWallpaperAdapter adapter, WallpaperInfo3 info) {
        this.second = adapter;
        this.first = info;
    }

    @Override
    public void run() {
        WallpaperInfo3 entry = (WallpaperInfo3) this.first;
        LiveWallpaperAdapter me = (LiveWallpaperAdapter) this.second;
        Context context = me.context;
        String fp = entry.backgroundPath;
        File f = new File(fp);
        // The background is applied before the wallpaper service is started; a missing file skips
        // both steps.
        if (f.exists()) {
            FloatPairs.applyHypnoWallpaper(context, fp);
            FloatPairs.startLiveWallpaper(context, Clock2WallpaperService.class);
        }
    }
}
