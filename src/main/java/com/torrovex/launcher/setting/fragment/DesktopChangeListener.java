/*
 * Reacts to preference value changes for three settings screens, choosing the behavior from the
 * mode given at construction. Mode 0 disables the folder background color when the folder style is
 * the galaxy note style. Mode 1 refuses to turn on a fingerprint option until a fingerprint is
 * enrolled. Any other mode triggers a home reset. The fragment passed in must be the subclass its
 * mode casts to, or the cast throws ClassCastException.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.preference.Preference;

import com.welrovan.oreo.R;
import com.midelor.launcherguide.HomeReset;
import com.torrovex.launcher.locker.FingerprintCore;
import com.torrovex.launcher.setting.SettingsActivity;

import unnamed.ArrayChecks;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

final class DesktopChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in onPreferenceChange: 0 and 1 have their own cases, and every other
     * value goes to the default.
     */
    public final int mode;
    final SettingPreFragment fragment;

    public DesktopChangeListener(SettingPreFragment settingPreFragment, int i) {
        mode = i;
        fragment = settingPreFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int mode = this.mode;
        SettingPreFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                DesktopPreFragment desktopPreFragment = (DesktopPreFragment) fragment;
                // Comparing from the literal side means a null newValue falls into the enabling
                // branch instead of throwing.
                if ("folder_galaxy_note_style".equals(newValue)) {
                    desktopPreFragment.pref_folder_background_color.setEnabled(false);
                } else {
                    desktopPreFragment.pref_folder_background_color.setEnabled(true);
                }
                return true;
            }

            case 1: {
                CommonSecurityAndPrivacyPreFragment commonSecurityAndPrivacyPreFragment = (CommonSecurityAndPrivacyPreFragment) fragment;
                FingerprintCore mFingerprintCore = new FingerprintCore(commonSecurityAndPrivacyPreFragment.getContext());
                // Shows the dialog only when the switch is being turned on, the device supports
                // fingerprints and none are enrolled. newValue must be a non-null Boolean or the
                // unboxing throws.
                if (((Boolean) newValue) && mFingerprintCore.isSupport() && !mFingerprintCore.isHasEnrolledFingerprints()) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(commonSecurityAndPrivacyPreFragment.getContext(), ArrayChecks.getDialogTheme(commonSecurityAndPrivacyPreFragment.getContext()));
                    builder.setMessage(R.string.fingerprint_recognition_not_enrolled);
                    builder.setPositiveButton(R.string.ok, new FingerprintNotEnrolledListener(commonSecurityAndPrivacyPreFragment));
                    builder.setNegativeButton(R.string.diy_cancel, null);
                    builder.show();
                    // Returning false keeps the preference at its old value, so the switch stays
                    // off until the user enrolls and toggles it again.
                    return false;
                }
                return true;

            }

            default: {
                LauncherSettingFragment launcherSettingFragment = (LauncherSettingFragment) fragment;
                boolean isTurnedOn = ((Boolean) newValue).booleanValue();
                // Both paths return false, so this switch never stores a new value. Turning it on
                // only performs the reset and disables summary updates.
                if (isTurnedOn) {
                    Activity activity = launcherSettingFragment.getActivity();
                    int i = SettingsActivity.INITIAL_VALUE;
                    HomeReset.reset(activity);
                    LauncherSettingFragment.disableSummaryUpdate(launcherSettingFragment);
                }
                return false;

            }
        }

    }
}
