/*
 * Keeps one launcher state per application context. getInstance creates it lazily and replaces it
 * whenever a different application context asks. Construction builds the device profile first,
 * then the model, which is handed this state. It then registers a receiver that forwards package
 * added, removed and changed broadcasts to the model, with the package name and the replacing
 * flag. The icon cache is made on first use, and the activity attaches itself to the model through
 * setLauncher.
 */
package com.torrovex.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** The launcher's process-wide state: its model and its device profile. */
public class LauncherAppState {

    /**
     * Read and written only inside the synchronized getInstance, so the class lock guards it.
     */
    private static LauncherAppState sInstance;

    /** The state as LauncherAppState.INSTANCE.get(context) hands it out: the same as getInstance. */
    public static final Getter INSTANCE = new Getter();

    public static final class Getter {
        public LauncherAppState get(Context context) {
            return getInstance(context);
        }
    }

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final LauncherModel mModel;
    private IconCache mIconCache;

    public static synchronized LauncherAppState getInstance(Context context) {
        // The state belongs to the running application; a new application (as each test run
        // makes) gets its own.
        Context app = context.getApplicationContext();
        // The contexts are compared by identity, so only the very same application context object
        // reuses the existing state.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new LauncherAppState(app);
        }
        return sInstance;
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mModel = new LauncherModel(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast with no data URI carries no package name and is dropped. For a URI
                // like package:com.example, getSchemeSpecificPart gives com.example.
                if (intent.getData() != null) {
                    mModel.onPackageChanged(intent.getAction(), intent.getData().getSchemeSpecificPart(),
                            intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
                }
            }
        }, filter);
    }

    /** Binds the model to the launcher activity. */
    LauncherModel setLauncher(Launcher launcher) {
        mModel.initialize(launcher);
        return mModel;
    }

    public Context getContext() {
        return mContext;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /**
     * Synchronized so that two threads asking at the same moment share one cache instead of each
     * building its own.
     */
    public synchronized IconCache getIconCache() {
        if (mIconCache == null) {
            mIconCache = new IconCache(mContext);
        }
        return mIconCache;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }
}
