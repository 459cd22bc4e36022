/*
 * Lists the wallpapers of one category, named by the String passed in the "wallpaper_data" extra.
 * onCreate loads all stored wallpapers and keeps only the matching ones, then builds a grid
 * adapter over that list. It also registers a broadcast receiver, which onDestroy releases
 * together with the list and the adapter. A tap opens the cropper or the set activity, chosen by
 * FeatureFlags.useCropper.
 */
package com.welrovan.theme.store;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import android.util.LruCache;
import unnamed.BroadcastReceiverHandler;
import unnamed.FeatureFlags;
import unnamed.FontFileReader;
import unnamed.LauncherInit;
import unnamed.WallpaperGridAdapter;
import unnamed.WallpaperData;

public class WallpaperEachCategoryActivity extends ToolbarActivity implements AdapterView.OnItemClickListener {
    public String category;
    public GridView gridView;
    public WallpaperGridAdapter adapter;
    public ArrayList wallpapers;
    public String storagePath;
    public BroadcastReceiverHandler receiver;
    public final Handler handler = new Handler();
    public static final int TOOLBAR_BACKGROUND_COLOR = 0;
    public ProgressDialog progressDialog;

    @Override
    public final int getToolbarBackgroundColor() {
        return 0;
    }

    public final void filterWallpapers() {
        if (this.wallpapers != null) {
            this.wallpapers.clear();
        } else {
            this.wallpapers = new ArrayList();
        }
        this.storagePath = null;
        // A null or empty storage path leaves the list empty, so the grid shows nothing.
        this.storagePath = LauncherInit.getStoragePath();
        if (this.storagePath != null && this.storagePath.length() != 0) {
            // Replaces the list object, so callers holding the previous list do not see the loaded
            // entries.
            this.wallpapers = LauncherInit.loadWallpapers(this.storagePath);
            final Iterator<WallpaperData> iterator = this.wallpapers.iterator();

            while (iterator.hasNext()) {
                // Matching ignores case and trims the category, but not the wallpaper's own
                // category. An entry whose category is null throws here.
                if (!iterator.next().category.equalsIgnoreCase(this.category.trim())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final void initToolbar$3() {
        super.initToolbar$3();
        if (this.getMToolbar() != null) {
            this.getMToolbar().setTitle(this.category);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go straight to super. An OK result with null data is
        // dropped without reaching super.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (data == null) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // LauncherInit.init runs before super.onCreate, so its state is ready before the storage
        // path is read below.
        LauncherInit.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_each_category_activity);

        gridView = (GridView) findViewById(R.id.photo_grid);
        Intent intent2 = getIntent();
        category = (String) intent2.getSerializableExtra("wallpaper_data");
        // category must be set before the toolbar setup, which uses it as the title.
        initToolbar$3();

        filterWallpapers();

        gridView.setOnItemClickListener(this);

        if (this.adapter != null)
            this.adapter.release();

        WallpaperGridAdapter gridAdapter = new WallpaperGridAdapter();
        // android.util.LruCache counts each entry as 1 by default, so it holds up to 22 entries.
        gridAdapter.cache = new LruCache(22);
        gridAdapter.wallpapers = this.wallpapers;
        int columns = getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Integer division runs first. Example: screen width 1080 and 3 columns give (1080 - 6) /
        // 3 = 358.
        gridAdapter.itemWidth = (int) ((FontFileReader.screenWidth - 6) / columns * 1.0F);
        gridAdapter.inflater = (LayoutInflater) getSystemService("layout_inflater");
        adapter = gridAdapter;
        gridView.setAdapter(this.adapter);
        this.receiver = new BroadcastReceiverHandler(8, this);
        boolean latestViewEnabled = WallpaperLatestView.selectMode;
        // Registered not exported, so only broadcasts from this app with this action reach the
        // receiver; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Assumes onCreate finished, since wallpapers, adapter and receiver are all dereferenced
        // here.
        this.wallpapers.clear();
        this.adapter.release();
        this.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long arg) {

        final Intent intent = new Intent();
        if (FeatureFlags.useCropper) {
            intent.setClass(this, WallpaperCropperActivity.class);
        } else {
            intent.setClass(this, WallpaperSetActivity.class);
        }
        // The grid item's tag is passed on under the same "wallpaper_data" key that the target
        // activities read.
        final Serializable tag = (Serializable) view.getTag();
        intent.putExtra("wallpaper_data", tag);
        this.startActivityForResult(intent, 1);
    }
}
