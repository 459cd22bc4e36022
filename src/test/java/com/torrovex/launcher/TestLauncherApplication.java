package com.torrovex.launcher;

import com.torrovex.launcher.setting.LauncherPrefs;

/**
 * Robolectric's application for the tests and the start runner (it takes Test + the manifest's application
 * class): the welcome run counts as done, so a started launcher shows its home screen and not the first run's
 * terms. QuickSettingActivityTest sets the flag back to start a first run.
 */
public class TestLauncherApplication extends LauncherApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LauncherPrefs.putBoolean(this, "pref_first_run_welcome", false);
    }
}
