package com.torrovex.launcher;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.torrovex.launcher.model.BgDataModel;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.Comparator;

/** Keeps what the loader read and hands it to the launcher activity. */
public class LauncherModel {

    public static final BgDataModel sBgDataModel = new BgDataModel();
    private static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");

    static {
        sWorkerThread.start();
    }

    /** The loader thread's handler. */
    public static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    final LauncherAppState mApp;
    private WeakReference<LauncherModel$Callbacks> mCallbacks;
    private LauncherModel$LoaderTask mLoaderTask;

    LauncherModel(LauncherAppState app) {
        mApp = app;
    }

    /** Sets the activity the model binds to. */
    public void initialize(LauncherModel$Callbacks callbacks) {
        synchronized (this) {
            mCallbacks = new WeakReference<>(callbacks);
        }
    }

    public LauncherModel$Callbacks getCallback() {
        synchronized (this) {
            return mCallbacks == null ? null : mCallbacks.get();
        }
    }

    /** Starts a load of the apps on the loader thread, stopping one that is running. */
    public void startLoader() {
        synchronized (this) {
            if (mLoaderTask != null) {
                mLoaderTask.stopLocked();
            }
            mLoaderTask = new LauncherModel$LoaderTask(mApp.getContext(), this);
            sWorker.post(mLoaderTask);
        }
    }

    public void stopLoader() {
        synchronized (this) {
            if (mLoaderTask != null) {
                mLoaderTask.stopLocked();
                mLoaderTask = null;
            }
        }
    }

    /** Orders apps by their label as the user's language sorts, then by component. */
    public static Comparator<AppInfo> getAppNameComparator() {
        final Collator collator = Collator.getInstance();
        return new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo a, AppInfo b) {
                String ta = a.title == null ? "" : a.title.toString().trim();
                String tb = b.title == null ? "" : b.title.toString().trim();
                int result = collator.compare(ta, tb);
                if (result == 0 && a.componentName != null && b.componentName != null) {
                    result = a.componentName.compareTo(b.componentName);
                }
                return result;
            }
        };
    }
}
