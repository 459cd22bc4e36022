package com.torrovex.launcher;

import android.app.Application;
import android.content.Context;

/** The launcher's application: its process-wide state is made here. */
public class LauncherApplication extends Application {

    public static LauncherApplication mInstance;

    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        LauncherAppState.getInstance(this);
    }
}
