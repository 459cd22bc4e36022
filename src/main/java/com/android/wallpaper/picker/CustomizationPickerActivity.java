/*
 * Hosts the customization picker screen and tracks connectivity through a tracker shared by the
 * whole app. onCreate gets or lazily creates that tracker under a lock on the injector and records
 * whether a network is connected. On a fresh start it also stores a first-launch date, bumps a
 * launch counter and adds the icon theme fragment. onStart and onStop must pair: onStart adds this
 * activity's listener and registers a broadcast receiver only if none exists, and onStop removes
 * the listener and unregisters the receiver once no listeners remain. attachBaseContext pins font
 * scaling so layouts ignore the user's text-size settings.
 */
package com.android.wallpaper.picker;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.oreo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.SearchSettings;
import unnamed.EventReceiver;
import unnamed.Tracker;
import unnamed.ActivityHelper;
import unnamed.WallpaperPickerHost;
import unnamed.NetworkChangeListener;
import unnamed.PickerHost;
import unnamed.IconThemeCustomizationFragment;
import unnamed.CustomizationHost;
import unnamed.DeviceFlags;
import unnamed.LauncherDependencies;
import unnamed.BottomActionBarFragment;

public class CustomizationPickerActivity
        extends AppCompatActivity
        implements PickerHost, CustomizationHost, WallpaperPickerHost {
    public static final int INITIAL_STATE = 0;
    /**
     * Non-null only between onStart and onStop; the null check in onStart relies on onStop
     * clearing it.
     */
    public NetworkChangeListener connectivityListener;
    public BottomActionBar bottomActionBar;
    public Tracker connectivityHelper;
    /**
     * 1 if the active network was connected when onCreate ran, otherwise 0; nothing here refreshes
     * it afterwards.
     */
    public int networkConnected;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is forwarded, and only when the icon theme fragment is the one
        // showing; a null or other fragment fails the instanceof check and the result is dropped.
        if (requestCode == 1001) {
            Fragment currentFragment =
                    getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof IconThemeCustomizationFragment) {
                ((IconThemeCustomizationFragment) currentFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data);
            }
        } else {
            // A missing setting defaults to 1 (setup complete), so only an explicit 0 takes the
            // cancel path, which finishes without starting the home screen.
            if (Settings.Secure.getInt(
                    getContentResolver(),
                    "user_setup_complete",
                    1)
                    == 0) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                setResult(RESULT_CANCELED);
                finish();
            } else {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                setResult(RESULT_OK);
                finish();

                // Runs after finish(); NEW_TASK is needed to start an activity into a new task,
                // and CLEAR_TASK clears that task first.
                final Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment is notified before the back stack is popped, so it still sees its own
        // state.
        if (fragment instanceof BottomActionBarFragment) {
            ((BottomActionBarFragment) fragment).onActionBarReady();
        }

        // If there are fragments in the stack, let it handle the back button first.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }

        // Otherwise move the task to the back, falling back to the default handling.
        if (!moveTaskToBack(false)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LauncherDependencies appGlobals = SearchSettings.getInjector();
        Tracker tracker;
        // Locking on the shared injector keeps two activities created at once from each building
        // their own tracker; only the first caller creates it.
        synchronized (appGlobals) {
            if (appGlobals.connectivityTracker == null) {
                Context applicationContext = getApplicationContext();
                Tracker newTracker = new Tracker();
                // Only the application context is stored, so the shared tracker does not hold on
                // to this activity.
                Context appContext = applicationContext.getApplicationContext();
                newTracker.context = appContext;
                newTracker.connectivityManager =
                        (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                newTracker.listeners = new ArrayList<>();
                appGlobals.connectivityTracker = newTracker;
            }
            tracker = appGlobals.connectivityTracker;
        }
        this.connectivityHelper = tracker;
        // getActiveNetworkInfo returns null when there is no network, which the next line maps to
        // 0.
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) tracker.connectivityManager).getActiveNetworkInfo();
        this.networkConnected =
                activeNetworkInfo != null && activeNetworkInfo.isConnected() ? 1 : 0;
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        ActivityHelper.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customization_picker);

        bottomActionBar = (BottomActionBar) findViewById(
                R.id.bottom_actionbar);

        DeviceFlags.setupWindow(getWindow());
        DeviceFlags.setupSystemBars(getWindow());

        final Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A null fragment means this is not a restore; when restoring, the fragment manager
        // recreates the fragment, and adding another would duplicate it.
        if (fragment == null) {
            // first time loading (not restoring), add launch count
            SharedPreferences sharedPreferences =
                    (SharedPreferences) appGlobals.getThumbnailCache(this).sharedPreferences;
            if (sharedPreferences.getInt(
                    "first_launch_date_since_setup",
                    0) == 0) {
                // The UTC date is formatted as yyyyMMdd and parsed into an eight-digit int; a
                // stored 0 means none is recorded yet, so it is written only once.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                int currentDate =
                        Integer.parseInt(
                                new SimpleDateFormat("yyyyMMdd", Locale.US).format(
                                        calendar.getTime()));
                sharedPreferences
                        .edit()
                        .putInt(
                                "first_launch_date_since_setup",
                                currentDate)
                        .apply();
            }
            int launchCount =
                    sharedPreferences.getInt(
                            "app_launch_count",
                            0);
            // Capping at Integer.MAX_VALUE stops launchCount + 1 from overflowing to a negative
            // count.
            if (launchCount < Integer.MAX_VALUE) {
                sharedPreferences
                        .edit()
                        .putInt(
                                "app_launch_count",
                                launchCount + 1)
                        .apply();
            }

            final IconThemeCustomizationFragment customizationPickerFragment =
                    new IconThemeCustomizationFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(
                    R.id.fragment_container, customizationPickerFragment, null);
            transaction.commit();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Skipped if a listener is already registered, so repeated onStart calls add nothing.
        if (this.connectivityListener == null) {
            NetworkChangeListener connectivityListener =
                    new NetworkChangeListener(this);
            this.connectivityListener = connectivityListener;
            Tracker connectivityHelper = this.connectivityHelper;
            ArrayList listenerSet =
                    (ArrayList) connectivityHelper.listeners;
            // A null receiver means no activity is listening yet, so one receiver is created and
            // registered for CONNECTIVITY_CHANGE; later activities only join the listener list.
            if (((EventReceiver) connectivityHelper.receiver) == null) {
                connectivityHelper.receiver =
                        new EventReceiver(1, connectivityHelper);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The contains check keeps a listener from being added twice to the shared list.
                if (!listenerSet.contains(connectivityListener)) {
                    listenerSet.add(connectivityListener);
                }
                ContextCompat.registerReceiver((Context) connectivityHelper.context,
                        (EventReceiver) connectivityHelper.receiver,
                        intentFilter, 4);
            } else {
                if (!listenerSet.contains(connectivityListener)) {
                    listenerSet.add(connectivityListener);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        NetworkChangeListener listener = this.connectivityListener;
        if (listener != null) {
            Tracker tracker = this.connectivityHelper;
            ArrayList listeners = (ArrayList) tracker.listeners;
            listeners.remove(listener);
            // The receiver is unregistered only when the last listener leaves; clearing the field
            // lets the next onStart register a new one.
            if (listeners.isEmpty() && (EventReceiver) tracker.receiver != null) {
                ((Context) tracker.context).unregisterReceiver(
                        (EventReceiver) tracker.receiver);
                tracker.receiver = null;
            }
            this.connectivityListener = null;
        }
        super.onStop();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Font scale is forced to 1.0, and on S and later so is the bold-text weight adjustment,
        // since that field only exists from S.
        final Configuration configuration = newBase.getResources().getConfiguration();
        if (configuration != null) {
            if (DeviceFlags.IS_AT_LEAST_S) {
                configuration.fontWeightAdjustment = 0;
            }
            configuration.fontScale = 1.0f;
        }

        // The configuration is updated before super.attachBaseContext so the activity's resources
        // are created from the adjusted values.
        newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(newBase);
    }
}
