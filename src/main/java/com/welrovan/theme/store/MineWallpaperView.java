/*
 * Shows the user's wallpapers in a GridView and listens for theme-install broadcasts. onCreate
 * registers installReceiver and starts a WallpaperLoadTask on its own thread. It then reads the
 * saved wallpaper paths through LauncherInit and turns them into typed WallpaperInfo2 items for a
 * WallpaperGridAdapter built over this view. Clicks and long clicks go to listener objects that
 * hold this view. addInstalledWallpapers merges package-manager results into installedWallpapers
 * without duplicates, and onDestroy unregisters the receiver at most once.
 */
package com.welrovan.theme.store;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BroadcastReceiverHandler;
import unnamed.LauncherInit;
import unnamed.StringUtils2;
import unnamed.ThemeInfo;
import unnamed.WallpaperGridAdapter;
import unnamed.WallpaperHost;
import unnamed.WallpaperInfo2;
import unnamed.WallpaperItemClickListener;
import unnamed.WallpaperLoadTask;

public class MineWallpaperView extends TabView {
    public final Activity activity;
    public GridView photoGrid;
    public ColorDrawable placeholderDrawable;
    public ArrayList installedWallpapers;
    public ArrayList wallpaperPaths;
    public BroadcastReceiverHandler installReceiver = new BroadcastReceiverHandler(5, this);
    public ArrayList wallpaperItems;
    public WallpaperGridAdapter photoAdapter;
    public final WallpaperItemClickListener itemClickListener = new WallpaperItemClickListener(this, 0);
    public final WallpaperHost itemLongClickListener = new WallpaperHost(this, 0);
    public final VideoWallpaperService videoService;
    public String selectedWallpaper;
    public static final int DEFAULT_POSITION = 0;

    public MineWallpaperView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MineWallpaperView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The cast means this view can only be inflated with an Activity context; any other
        // context throws ClassCastException here.
        this.activity = (Activity) context;
        this.videoService = new VideoWallpaperService();
        LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view, this, true);
    }

    /**
     * Types each path by the first marker substring found, in the order checked, and removes that
     * marker from the file name (minus .png) to form the display name. For example,
     * /w/gradient_blue.png gives type gradient and name _blue. Matching uses contains on the whole
     * path, so a marker in a folder name also counts, and a path holding several markers takes the
     * earliest check. Paths of type normal get no name.
     */
    public static ArrayList buildWallpaperItems(ArrayList paths) {
        ArrayList items = new ArrayList();
        Iterator iterator = paths.iterator();

        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            WallpaperInfo2 item = new WallpaperInfo2();
            item.path = path;
            String fileName = new File(path).getName().replace(".png", "");

            if (path.contains("type_water_ripple_wallpaper")) {
                item.type = "type_water_ripple_wallpaper";
                item.name = fileName.replace("type_water_ripple_wallpaper", "");
            } else if (path.contains("type_video_wallpaper")) {
                item.type = "type_video_wallpaper";
                item.name = fileName.replace("type_video_wallpaper", "");
            } else if (path.contains("gradient")) {
                item.type = "gradient";
                item.name = fileName.replace("gradient", "");
            } else if (path.contains("bezier_clock")) {
                item.type = "bezier_clock";
                item.name = fileName.replace("bezier_clock", "");
            } else if (path.contains("hypnotic_clock")) {
                item.type = "hypnotic_clock";
                item.name = fileName.replace("hypnotic_clock", "");
            } else if (path.contains("space")) {
                item.type = "space";
                item.name = fileName.replace("space", "");
            } else if (path.contains("particle")) {
                item.type = "particle";
                item.name = fileName.replace("particle", "");
            } else if (path.contains("xperiaz01")) {
                item.type = "xperiaz01";
                item.name = fileName.replace("xperiaz01", "");
            } else if (path.contains("xperiaz02")) {
                item.type = "xperiaz02";
                item.name = fileName.replace("xperiaz02", "");
            } else if (path.contains("xperiaz03")) {
                item.type = "xperiaz03";
                item.name = fileName.replace("xperiaz03", "");
            } else {
                item.type = "normal";
            }

            items.add(item);
        }

        return items;
    }

    /**
     * For each resolved activity, scans installedWallpapers and adds a ThemeInfo only when no
     * entry has the same package. The loop ends at the first match or right after adding. Each new
     * entry's path is a jpg named after the label in the Cache folder under LauncherInit.basePath,
     * so the label Ocean gives basePath + "Cache/Ocean.jpg". installedWallpapers must be non-null
     * before this is called.
     */
    public final void addInstalledWallpapers(PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            ArrayList themes = this.installedWallpapers;
            String pkg = resolveInfo.activityInfo.packageName;
            Iterator iterator = themes.iterator();

            // Add the package only if it is not listed yet
            while (true) {
                if (iterator.hasNext()) {
                    if (TextUtils.equals((((ThemeInfo) iterator.next()).packageName), pkg)) {
                        break;
                    }
                } else {
                    ThemeInfo info = new ThemeInfo();
                    info.name = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                    info.packageName = resolveInfo.activityInfo.packageName;
                    info.path = LauncherInit.basePath + "Cache/" + info.name + ".jpg";
                    this.installedWallpapers.add(info);
                    break;
                }
            }
        }
    }

    @Override
    public final void onCreate() {
        BroadcastReceiverHandler handler = this.installReceiver;
        IntentFilter filter = new IntentFilter("action_theme_install_update");
        ContextCompat.registerReceiver(activity, handler, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // WallpaperLoadTask runs on a new thread while the paths below are read on the calling
        // thread, so the two run concurrently.
        new Thread(new WallpaperLoadTask(17, this)).start();
        this.wallpaperPaths = LauncherInit.loadWallpaperList();
        this.wallpaperItems = buildWallpaperItems(this.wallpaperPaths);
        // parseColor reads #AARRGGBB, so the leading byte is the alpha, giving a semi-transparent
        // grey.
        this.placeholderDrawable = new ColorDrawable(Color.parseColor("#55666666"));
        this.photoGrid = (GridView) this.findViewById(R.id.photo_grid);
        WallpaperGridAdapter be = this.photoAdapter = new WallpaperGridAdapter(this);
        this.photoGrid.setAdapter(be);
        this.photoGrid.setOnItemClickListener(this.itemClickListener);
        this.photoGrid.setOnItemLongClickListener(this.itemLongClickListener);
    }

    @Override
    public final void onDestroy() {
        // Nulling the field after unregistering makes a second onDestroy a no-op instead of an
        // IllegalArgumentException from unregisterReceiver.
        if (this.installReceiver != null) {
            this.activity.unregisterReceiver(this.installReceiver);
            this.installReceiver = null;
        }
    }
}
