package com.torrovex.launcher;

import android.content.Context;

/** The launcher's process-wide state: its model and its device profile. */
public class LauncherAppState {

    private static LauncherAppState sInstance;

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final LauncherModel mModel;

    public static synchronized LauncherAppState getInstance(Context context) {
        // The state belongs to the running application; a new application (as each test run
        // makes) gets its own.
        Context app = context.getApplicationContext();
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

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }
}
