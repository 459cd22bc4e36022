package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;

import com.welrovan.oreo.R;
import com.torrovex.launcher.locker.UnlockPatternActivity;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;

import android.util.Log;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import unnamed.ArrayChecks;
import unnamed.RatePrefs;

/**
 * Opens privacy settings behind the unlock pattern; with no pattern saved it shows a notice dialog
 * instead.
 */
final class LauncherSettingFragment$2 implements Preference.OnPreferenceClickListener
{
    final LauncherSettingFragment owner;
    final Activity activity;

    public LauncherSettingFragment$2(final LauncherSettingFragment owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        if (this.owner.getActivity() == null) {
            return false;
        }
        // Uses the activity captured at creation for the validity check, but the current fragment
        // activity for the dialog and launch.
        if (!RatePrefs.isActivityFinishing(this.activity)) {
            final String nowPattern = LauncherPrefs.getStringCustomDefault(this.owner.getActivity(), "pref_common_change_unlock_pattern", "");
            // An empty or missing pattern means none has been set yet.
            if (null == nowPattern || true == nowPattern.isEmpty()) {
                final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.owner.getActivity(), ArrayChecks.getDialogTheme(this.owner.getActivity()));
                dialogBuilder.setTitle(R.string.notice_title);
                dialogBuilder.setMessage(R.string.dialog_security_and_privacy_message);
                // Confirm is wired to the negative slot and cancel to the positive slot, so button
                // order follows that swap.
                dialogBuilder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    // Confirm opens the security and privacy page, where the pattern is set.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity host = owner.getActivity();
                        if (host != null) {
                            host.startActivity(new Intent(host, CommonSecurityAndPrivacyPrefActivity.class));
                        }
                    }
                });
                dialogBuilder.setPositiveButton(R.string.cancel, null);
                dialogBuilder.show();
            }
            else {
                final Activity activity = this.owner.getActivity();
                final Intent intent = new Intent(activity, UnlockPatternActivity.class);
                // The request code travels as an extra too, so the pattern screen can echo it back
                // to onActivityResult.
                intent.putExtra("extra_requestcode_tag", LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT);
                final Bundle bundle = new Bundle();
                final Bitmap mBitmap = null;
                bundle.putParcelable("extra_icon_bitmap", mBitmap);

                intent.putExtra("extra_bundle", bundle);
                Log.d("LauncherSetting", String.valueOf(LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT));
                // If the fragment cannot start it, the activity retries with NEW_TASK, and the
                // result then goes to the activity, not this fragment.
                try {
                    Log.d("LauncherSetting", "try");
                    this.owner.startActivityForResult(intent, LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT);
                }
                catch (Exception e) {
                    Log.d("LauncherSetting", "catch");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivityForResult(intent, LauncherSettingFragment.REQUEST_CODE_COMMON_SECURITY_AND_PRIVACY_EDIT);
                }
            }
        }
        // Always false, so the preference's default click handling still runs.
        return false;
    }
}
