/*
 * Hosts a WallpaperLatestView in select mode. It registers a non-exported receiver for the
 * online-wallpaper action and starts WpaperConfigService with the stored wallpaper version. The
 * static selectMode flag is set before the view is built and reset on destroy. onStart refreshes
 * the view each time the activity becomes visible, and navigating up finishes with
 * RESULT_CANCELED.
 */
package com.welrovan.theme.store;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.welrovan.theme.store.config.WpaperConfigService;
import com.midelor.ToolbarActivity;

import unnamed.EventReceiver;
import unnamed.LauncherInit;
import unnamed.ScreenInfo;

public final class WallpaperSelectActivity extends ToolbarActivity {

    public WallpaperLatestView latestView;
    public EventReceiver receiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenInfo.init(this);
        LauncherInit.init();

        // Set before the view is constructed and its onCreate runs, so both already see select
        // mode.
        WallpaperLatestView.selectMode = true;
        var wallpaperLatestView = new WallpaperLatestView(this);
        wallpaperLatestView.onCreate();
        setContentView(wallpaperLatestView);

        latestView = wallpaperLatestView;

        receiver = new EventReceiver(9, this);
        try {
            // Registration failures are only printed; the receiver field is still set, which
            // onDestroy relies on.
            ContextCompat.registerReceiver(this, receiver,
                new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);

        } catch (Exception e) {
            e.printStackTrace();
        }

        int serviceState = WpaperConfigService.state;
        // The last stored wallpaper version, 0 if none has been saved, goes to the service along
        // with the config request.
        int version = PreferenceManager.getDefaultSharedPreferences(this).getInt("new_wallpaper_version", 0);
        Intent intent = new Intent(this, WpaperConfigService.class);
        intent.setPackage(getPackageName());
        intent.setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG");
        intent.putExtra("new_wallpaper_version", version);
        startService(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (latestView != null) {
            latestView.onDestroy();
        }
        WallpaperLatestView.selectMode = false;
        try {
            // Unregistering throws if registration had failed in onCreate, so the exception is
            // caught here as well.
            unregisterReceiver(receiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (latestView != null) {
            latestView.update();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
