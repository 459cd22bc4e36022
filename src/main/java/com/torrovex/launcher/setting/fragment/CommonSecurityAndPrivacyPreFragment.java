/*
 * Builds the security and privacy page from its XML and attaches a listener to each of its three
 * entries; each listener holds this fragment and the number 1. The fingerprint switch is kept in a
 * field so getDependentSwitch can hand it out. When the device lacks fingerprint support, the
 * switch is removed from the screen and the field is cleared.
 */
package com.torrovex.launcher.setting.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;

import com.torrovex.launcher.locker.FingerprintCore;
import com.welrovan.oreo.R;

/**
 * Security and privacy page: the unlock pattern (set through ChooseLockPattern), the lock on the
 * hidden apps, and fingerprint unlock, which depends on that lock.
 */
public class CommonSecurityAndPrivacyPreFragment extends SettingPreFragment {
    private TwoStatePreference mFingerprintSwitch;

    public CommonSecurityAndPrivacyPreFragment() {
        // Level 0 is what the framework gets when it recreates the fragment through this
        // no-argument constructor.
        super(0);
    }

    public CommonSecurityAndPrivacyPreFragment(int level) {
        super(level);
    }

    /** The switch that the hidden-app lock carries along: fingerprint unlock. */
    static TwoStatePreference getDependentSwitch(CommonSecurityAndPrivacyPreFragment fragment) {
        // Null when fingerprint is unsupported or the XML has no such entry, so callers must
        // check.
        return fragment.mFingerprintSwitch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_common_security_and_privacy);
        Preference changePattern = findPreference("pref_common_change_unlock_pattern");
        // Each entry is looked up and checked for null, so a key missing from the XML just leaves
        // that entry without a listener.
        if (changePattern != null) {
            changePattern.setOnPreferenceClickListener(new DockClickListener(this, 1));
        }
        Preference lockHiddenApp = findPreference("pref_common_lock_hidden_app");
        if (lockHiddenApp != null) {
            lockHiddenApp.setOnPreferenceChangeListener(new DockChangeListener(this, 1));
        }
        mFingerprintSwitch = (TwoStatePreference) findPreference("pref_common_unlock_by_fingerprint");
        if (mFingerprintSwitch != null) {
            if (new FingerprintCore(getActivity()).isSupport()) {
                mFingerprintSwitch.setOnPreferenceChangeListener(new DesktopChangeListener(this, 1));
            } else {
                getPreferenceScreen().removePreference(mFingerprintSwitch);
                mFingerprintSwitch = null;
            }
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.pref_common_security_and_privacy_title);
    }
}
