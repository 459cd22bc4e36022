/*
 * Shows the live wallpaper tab as a grid and detects when any of ten live wallpaper services has
 * started. onCreate builds the grid and records which services are already running. onStart
 * launches a one-time load task that gets a reference to this view, and onResume compares each
 * service against its stored flag. When a service is found running whose flag was false,
 * applyWallpaper clears the lock-screen wallpaper, regenerates the selected item's thumbnail and
 * shows a success toast. onDestroy resets the load flag and empties the item list so that the next
 * onStart loads again.
 */
package com.welrovan.theme.store.livewallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wave.WaveLiveWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.SpaceDecoration;
import unnamed.LiveWallpaperLoadTask;
import unnamed.NavBarUtils;
import unnamed.LiveWallpaperTabRef;
import unnamed.ThumbnailTask;
import unnamed.WallpaperInfo3;
import unnamed.LiveWallpaperAdapter;

public class LiveWallpaperTabView extends TabView {
    public RecyclerView recyclerView;
    public final Context context;
    /**
     * Adapter whose selectedItem names the wallpaper whose thumbnail applyWallpaper regenerates;
     * when this is null, that step is skipped.
     */
    public LiveWallpaperAdapter currentItem;
    public ArrayList items;
    /**
     * Set once the load task is started and cleared in onDestroy, so onStart loads at most once
     * per create/destroy cycle.
     */
    public boolean configRequested = false;
    /**
     * Each of the following flags records whether its service was running at the last check. A
     * service counts as running if either the service-list query or that service's static running
     * field says so.
     */
    public boolean waveEnabled = false;
    public boolean videoEnabled = false;
    public boolean bezierEnabled = false;
    public boolean clock2Enabled = false;
    public boolean spaceEnabled = false;
    public boolean particleEnabled = false;
    public boolean xperiaZ01Enabled = false;
    public boolean xperiaZ02Enabled = false;
    public boolean xperiaZ03Enabled = false;
    public boolean gradientEnabled = false;

    public LiveWallpaperTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWallpaperTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Called from onResume once per newly started service, so several services starting between
     * two resumes trigger it several times.
     */
    public final void applyWallpaper() {
        Context mContext = this.context;
        WallpaperManager wallpaperManager = (WallpaperManager) mContext.getSystemService(Context.WALLPAPER_SERVICE);
        // WallpaperManager.clear(int) exists only from API 24, so older devices keep their
        // lock-screen wallpaper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                wallpaperManager.clear(WallpaperManager.FLAG_LOCK);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (currentItem != null) {
            WallpaperInfo3 item = currentItem.selectedItem;
            if (item != null) {
                // The old thumbnail is deleted first so that the newly saved file takes its place.
                File file = new File(item.thumbPath);
                if (file.exists()) {
                    file.delete();
                }
                String dstDirName = KKStoreTabHostActivity.storagePath + File.separator + ".ThemePlay/wallpaper/thumb";
                // Type and name are joined with no separator before the .png suffix.
                String dstFileName = item.type+ item.name+".png";

                // Exceptions from creating or starting the thumbnail task are swallowed, and the
                // toast below is shown either way.
                try {
                    ThumbnailTask saveTask = new ThumbnailTask(item.cachePath, dstDirName, dstFileName);
                    saveTask.execute();
                } catch (Exception e) {

                }
            }
        }
        Toast.makeText(this.context, mContext.getString(R.string.set_wallpaper_success), Toast.LENGTH_LONG).show();
    }
    @Override
    public final void onCreate() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        final Resources resources = getResources();
        // The column count comes from an integer resource and is passed to both the grid and the
        // spacing decoration, so the spacing matches the columns.
        final int defCols = resources.getInteger(R.integer.theme_gire_wallpaper_column);
        int cols = defCols;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), cols));
        items = new ArrayList();

        // Apply item space decorator on the recyclerview
        int space = resources.getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
        recyclerView.addItemDecoration(new SpaceDecoration(cols, space));

        // Recording the current state here means services already running when the tab is created
        // don't trigger applyWallpaper on the first resume.
        videoEnabled = NavBarUtils.isServiceRunning(context, VideoWallpaperService.class.getName()) || VideoWallpaperService.running;
        waveEnabled = NavBarUtils.isServiceRunning(context, WaveLiveWallpaperService.class.getName()) || WaveLiveWallpaperService.running;
        bezierEnabled = NavBarUtils.isServiceRunning(context, BezierWallpaperService.class.getName()) || BezierWallpaperService.running;
        clock2Enabled = NavBarUtils.isServiceRunning(context, Clock2WallpaperService.class.getName()) || Clock2WallpaperService.running;
        spaceEnabled = NavBarUtils.isServiceRunning(context, SpaceWallpaperServices.class.getName()) || SpaceWallpaperServices.running;
        particleEnabled = NavBarUtils.isServiceRunning(context, ParticleWallpaperServices.class.getName()) || ParticleWallpaperServices.running;
        xperiaZ01Enabled = NavBarUtils.isServiceRunning(context, XperiaZ01WallpaperServices.class.getName()) || XperiaZ01WallpaperServices.running;
        xperiaZ02Enabled = NavBarUtils.isServiceRunning(context, XperiaZ02WallpaperServices.class.getName()) || XperiaZ02WallpaperServices.running;
        xperiaZ03Enabled = NavBarUtils.isServiceRunning(context, XperiaZ03WallpaperServices.class.getName()) || XperiaZ03WallpaperServices.running;
        gradientEnabled = NavBarUtils.isServiceRunning(context, GradientWallpaperService.class.getName()) || GradientWallpaperService.running;
    }

    @Override
    public final void onStart() {
        if (!configRequested) {
            // The task reaches this view through a LiveWallpaperTabRef set on its viewHolder field
            // before execute.
            LiveWallpaperLoadTask loadTask = new LiveWallpaperLoadTask();
            loadTask.viewHolder = new LiveWallpaperTabRef(this);
            loadTask.execute();
            configRequested = true;
        }
    }

    @Override
    public final void onResume() {
        // Each block re-checks a service only when its flag is false, and a service that went from
        // stopped to running since the last check triggers applyWallpaper. For example, if the
        // wave flag was false and the wave service now runs, the flag becomes true and
        // applyWallpaper runs once.
        if (!waveEnabled) {
             boolean enable = NavBarUtils.isServiceRunning(context, WaveLiveWallpaperService.class.getName()) ||
                    WaveLiveWallpaperService.running;
             waveEnabled = enable;
             if (enable) {
                applyWallpaper();
             }
        }

        if (!videoEnabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, VideoWallpaperService.class.getName()) ||
                    VideoWallpaperService.running;
            videoEnabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!bezierEnabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, BezierWallpaperService.class.getName()) ||
                    BezierWallpaperService.running;
            bezierEnabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!clock2Enabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, Clock2WallpaperService.class.getName()) ||
                    Clock2WallpaperService.running;
            clock2Enabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!spaceEnabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, SpaceWallpaperServices.class.getName()) ||
                    SpaceWallpaperServices.running;
            spaceEnabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!particleEnabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, ParticleWallpaperServices.class.getName()) ||
                    ParticleWallpaperServices.running;
            particleEnabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!xperiaZ01Enabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, XperiaZ01WallpaperServices.class.getName()) ||
                    XperiaZ01WallpaperServices.running;
            xperiaZ01Enabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!xperiaZ02Enabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, XperiaZ02WallpaperServices.class.getName()) ||
                    XperiaZ02WallpaperServices.running;
            xperiaZ02Enabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!xperiaZ03Enabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, XperiaZ03WallpaperServices.class.getName()) ||
                    XperiaZ03WallpaperServices.running;
            xperiaZ03Enabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        if (!gradientEnabled) {
            boolean enable = NavBarUtils.isServiceRunning(context, GradientWallpaperService.class.getName()) ||
                    GradientWallpaperService.running;
            gradientEnabled = enable;
            if (enable) {
                applyWallpaper();
            }
        }

        // All flags are then refreshed without conditions. This also turns flags back to false for
        // services that have stopped, so a later restart of that service is detected on the next
        // resume.
        videoEnabled = NavBarUtils.isServiceRunning(context, VideoWallpaperService.class.getName()) ||
                VideoWallpaperService.running;
        waveEnabled = NavBarUtils.isServiceRunning(context, WaveLiveWallpaperService.class.getName()) ||
                WaveLiveWallpaperService.running;
        bezierEnabled = NavBarUtils.isServiceRunning(context, BezierWallpaperService.class.getName()) ||
                BezierWallpaperService.running;
        clock2Enabled = NavBarUtils.isServiceRunning(context, Clock2WallpaperService.class.getName()) ||
                Clock2WallpaperService.running;
        spaceEnabled = NavBarUtils.isServiceRunning(context, SpaceWallpaperServices.class.getName()) ||
                SpaceWallpaperServices.running;
        particleEnabled = NavBarUtils.isServiceRunning(context, ParticleWallpaperServices.class.getName()) ||
                ParticleWallpaperServices.running;
        xperiaZ01Enabled = NavBarUtils.isServiceRunning(context, XperiaZ01WallpaperServices.class.getName()) ||
                XperiaZ01WallpaperServices.running;
        xperiaZ02Enabled = NavBarUtils.isServiceRunning(context, XperiaZ02WallpaperServices.class.getName()) ||
                XperiaZ02WallpaperServices.running;
        xperiaZ03Enabled = NavBarUtils.isServiceRunning(context, XperiaZ03WallpaperServices.class.getName()) ||
                XperiaZ03WallpaperServices.running;
        gradientEnabled = NavBarUtils.isServiceRunning(context, GradientWallpaperService.class.getName()) ||
                GradientWallpaperService.running;
    }

    @Override
    public final void onDestroy() {
        // Clearing the flag lets the next onStart launch a new load task.
        configRequested = false;
        items.clear();
    }
}
