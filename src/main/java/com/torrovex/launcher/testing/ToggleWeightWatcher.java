/*
 * Activity with no UI work that flips the memory-display flag and closes at once. It reads the
 * flag from the default preferences, treating a missing value as true, and writes the inverted
 * value into a separately named private preferences file.
 */
package com.torrovex.launcher.testing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;


public class ToggleWeightWatcher extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final boolean debug = Utilities.ATLEAST_T;

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean oldState = prefs.getBoolean("debug.show_mem", true);

        getSharedPreferences("com.welrovan.oreo_preferences", MODE_PRIVATE).edit()
                .putBoolean("debug.show_mem", !oldState).apply();

        final Launcher callback = (Launcher) LauncherAppState.getInstance(this).getModel().getCallback();

        finish();

    }
}
