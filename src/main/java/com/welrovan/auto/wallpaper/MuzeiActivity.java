/*
 * Hosts the auto wallpaper screen and registers a LockscreenUpdater on its lifecycle, so the
 * updater receives this activity's lifecycle events while it lives.
 */
package com.welrovan.auto.wallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.auto.wallpaper.lockscreen.LockscreenUpdater;

/**
 * The auto wallpaper's screen: while it lives, LockscreenUpdater applies each new artwork.
 */
public class MuzeiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new LockscreenUpdater(this));
    }
}
