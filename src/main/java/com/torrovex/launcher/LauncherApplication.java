package com.torrovex.launcher;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/** The launcher's application: its process-wide state is made here. */
public class LauncherApplication extends Application {

    public static LauncherApplication mInstance;

    public static Context getContext() {
        return mInstance;
    }

    /** The installed apps as the launcher's model last loaded them (the sidebar's cleaner lists them). */
    public ArrayList<AppInfo> getAllApps() {
        return new ArrayList<>(LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        LauncherAppState.getInstance(this);
    }
}
