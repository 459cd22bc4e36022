package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.torrovex.launcher.model.BgDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the installed apps from the package manager into the model on the loader thread, lays
 * them out (the dock takes the apps that answer the dock's roles, the pages take the others in
 * name order) and binds the result on the main thread.
 */
public class LauncherModel$LoaderTask implements Runnable {

    /** The dock's roles, in dock order: phone, messages, browser, camera. */
    static Intent[] dockRoleIntents() {
        return new Intent[] {
                new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
        };
    }

    private final Context mContext;
    private final LauncherModel mModel;
    private volatile boolean mStopped;
    /** Set on the main thread once the items are bound. */
    public boolean mLoadAndBindStepFinished;

    LauncherModel$LoaderTask(Context context, LauncherModel model) {
        mContext = context;
        mModel = model;
    }

    public void stopLocked() {
        mStopped = true;
    }

    @Override
    public void run() {
        BgDataModel data = LauncherModel.sBgDataModel;
        ArrayList<AppInfo> apps = loadAllApps();
        InvariantDeviceProfile idp = LauncherAppState.getIDP(mContext);
        synchronized (data) {
            data.clear();
            synchronized (mModel.mBgAllAppsList) {
                mModel.mBgAllAppsList.data.clear();
                mModel.mBgAllAppsList.data.addAll(apps);
            }
            layOut(apps, idp, data);
        }
        if (mStopped) {
            return;
        }
        final ArrayList<Long> screens = new ArrayList<>(data.workspaceScreens);
        final ArrayList<ItemInfo> items = new ArrayList<>(data.workspaceItems);
        final ArrayList<AppInfo> allApps = new ArrayList<>(apps);
        Utilities.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                LauncherModel$Callbacks callbacks = mModel.getCallback();
                if (callbacks == null || mStopped) {
                    return;
                }
                callbacks.startBinding();
                callbacks.bindScreens(screens);
                callbacks.bindItems(items, 0, items.size(), false);
                callbacks.finishBindingItems();
                callbacks.bindAllApplications(allApps);
                synchronized (LauncherModel$LoaderTask.this) {
                    mLoadAndBindStepFinished = true;
                    LauncherModel$LoaderTask.this.notifyAll();
                }
            }
        });
    }

    /** The launcher activities of the installed apps, in name order. */
    ArrayList<AppInfo> loadAllApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(main, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo ri : infos) {
            // The launcher itself is not one of the apps it shows.
            if (ri.activityInfo == null || mContext.getPackageName().equals(ri.activityInfo.packageName)) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            app.intent = AppInfo.makeLaunchIntent(app.componentName);
            CharSequence label = ri.loadLabel(pm);
            app.title = label == null ? ri.activityInfo.name : label;
            app.iconBitmap = Utilities.createIconBitmap(ri.loadIcon(pm), mContext);
            try {
                app.firstInstallTime = pm.getPackageInfo(ri.activityInfo.packageName, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                app.firstInstallTime = 0L;
            }
            apps.add(app);
        }
        Collections.sort(apps, LauncherModel.getAppNameComparator());
        return apps;
    }

    /** Places each app once: in the dock when it answers a dock role, else on the pages in order. */
    void layOut(ArrayList<AppInfo> apps, InvariantDeviceProfile idp, BgDataModel data) {
        PackageManager pm = mContext.getPackageManager();
        ArrayList<AppInfo> rest = new ArrayList<>(apps);
        long nextId = 1;
        int dockRank = 0;
        for (Intent role : dockRoleIntents()) {
            if (dockRank >= idp.numHotseatIcons) {
                break;
            }
            ResolveInfo ri = pm.resolveActivity(role, 0);
            if (ri == null || ri.activityInfo == null) {
                continue;
            }
            for (AppInfo app : rest) {
                if (app.componentName.getPackageName().equals(ri.activityInfo.packageName)) {
                    ShortcutInfo item = app.makeShortcut();
                    item.id = nextId++;
                    item.container = ItemInfo.CONTAINER_HOTSEAT;
                    item.screenId = dockRank;
                    item.cellX = dockRank;
                    item.cellY = 0;
                    item.rank = dockRank;
                    dockRank++;
                    data.addItem(item);
                    rest.remove(app);
                    break;
                }
            }
        }
        int perPage = idp.numColumns * idp.numRows;
        data.workspaceScreens.add(0L);
        for (int i = 0; i < rest.size(); i++) {
            long page = i / perPage;
            if (page >= data.workspaceScreens.size()) {
                data.workspaceScreens.add(page);
            }
            int cell = i % perPage;
            ShortcutInfo item = rest.get(i).makeShortcut();
            item.id = nextId++;
            item.container = ItemInfo.CONTAINER_DESKTOP;
            item.screenId = page;
            item.cellX = cell % idp.numColumns;
            item.cellY = cell / idp.numColumns;
            data.addItem(item);
        }
    }
}
