/*
 * Forwards every extra of its own intent unchanged to KKStoreTabHostActivity. It starts that
 * activity with no transition animation and finishes at once, so it shows nothing itself.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The store's entry (KKStoreTabHostActivity.launchSplash): opens the store's tab host with the tab
 * and dialog extras it was given, then closes.
 */
public class ThemeStoreSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, KKStoreTabHostActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
