/*
 * Answers a dialog button by sending the user to the system security settings, started as a new
 * task from the fragment's activity.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * OK of the "no fingerprint enrolled" notice: opens the system security settings, where a finger
 * is enrolled.
 */
final class FingerprintNotEnrolledListener implements DialogInterface.OnClickListener {
    private final CommonSecurityAndPrivacyPreFragment fragment;

    FingerprintNotEnrolledListener(CommonSecurityAndPrivacyPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any button leads here. If the fragment has no activity any more or no screen matches,
        // the exception is swallowed and the tap does nothing.
        try {
            fragment.getActivity().startActivity(intent);
        } catch (Exception ignored) {
            // no security settings screen on this device
        }
    }
}
