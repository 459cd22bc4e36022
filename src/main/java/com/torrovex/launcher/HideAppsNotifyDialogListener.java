/*
 * Dialog button listener that leads from the hidden-apps notice to the security and privacy
 * settings screen. It reaches the activity through its owner's target field, which must hold a
 * HideAppsShowActivity or the cast throws.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;
import android.content.Intent;

import com.torrovex.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;

/**
 * "OK" of the hidden apps' notice: opens the security and privacy page, where the hidden apps get
 * their unlock pattern.
 */
final class HideAppsNotifyDialogListener implements DialogInterface.OnClickListener {
    final HotseatClickListener owner;

    HideAppsNotifyDialogListener(HotseatClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HideAppsShowActivity activity = (HideAppsShowActivity) owner.target;
        activity.startActivity(new Intent(activity, CommonSecurityAndPrivacyPrefActivity.class));
    }
}
