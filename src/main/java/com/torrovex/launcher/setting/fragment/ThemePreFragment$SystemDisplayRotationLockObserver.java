/*
 * Keeps the rotation preference in step with the system auto-rotate setting, reading it again on
 * every change and updating the preference's enabled state and summary.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.preference.Preference;
import android.provider.Settings;

import com.welrovan.oreo.R;

final class ThemePreFragment$SystemDisplayRotationLockObserver extends ContentObserver {

    private final ContentResolver mResolver;
    private final Preference mRotationPref;

    public ThemePreFragment$SystemDisplayRotationLockObserver(Preference rotationPref, ContentResolver resolver) {
        // The handler binds to the looper of the constructing thread, so onChange is delivered on
        // that thread.
        super(new Handler());
        mRotationPref = rotationPref;
        mResolver = resolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        // A missing setting counts as 1, so the preference then stays enabled.
        boolean enabled = Settings.System.getInt(mResolver,
                Settings.System.ACCELEROMETER_ROTATION, 1) == 1;
        mRotationPref.setEnabled(enabled);
        mRotationPref.setSummary(enabled ? R.string.allow_rotation_desc :
                R.string.allow_rotation_blocked_desc);
    }
}
