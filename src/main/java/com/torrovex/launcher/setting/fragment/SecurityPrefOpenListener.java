package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.torrovex.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;

/**
 * Confirm of the "set a pattern first" notice: opens the security and privacy page, where the
 * unlock pattern is set.
 */
final class SecurityPrefOpenListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    SecurityPrefOpenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, CommonSecurityAndPrivacyPrefActivity.class));
    }
}
