package com.torrovex.launcher;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

import unnamed.AppItem;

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

    /** The installed apps, as the launcher's loader finds them. */
    public ArrayList<AppItem> getAllApps() {
        LauncherAppState app = LauncherAppState.getInstance(this);
        ArrayList<AppInfo> infos = new LauncherModel$LoaderTask(this, app.getModel()).loadAllApps();
        ArrayList<AppItem> apps = new ArrayList<>();
        for (AppInfo info : infos) {
            AppItem item = new AppItem();
            item.label = info.title;
            item.title = info.title;
            item.icon = info.iconBitmap == null ? null : new BitmapDrawable(getResources(), info.iconBitmap);
            item.componentName = info.componentName;
            item.intent = info.getIntent();
            apps.add(item);
        }
        return apps;
    }
}
