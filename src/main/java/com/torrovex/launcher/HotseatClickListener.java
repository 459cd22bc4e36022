/*
 * A single click handler that picks its behaviour from the action code and casts its target to
 * match. Action 0 requests search through the hotseat's launcher, action 1 shows the hide-apps
 * notice dialog in HideAppsShowActivity, and any other code opens PrimeActivity for the
 * workspace's launcher. A target of the wrong type for its action fails the cast when clicked.
 */
package com.torrovex.launcher;

import android.view.KeyEvent;
import android.view.View;

import com.welrovan.oreo.R;
import com.torrovex.ad.billing.PrimeActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import unnamed.ArrayChecks;

final class HotseatClickListener implements View.OnClickListener {
    public final int action;
    final KeyEvent.Callback target;

    public HotseatClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.action;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                ((Launcher) Hotseat.getLauncher((Hotseat) callback)).onSearchRequested();
                return;
            case 1: {
                HideAppsShowActivity activity = (HideAppsShowActivity) callback;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, ArrayChecks.getDialogTheme(activity));
                builder.setTitle(R.string.hide_apps_notify_dialog_title);
                builder.setMessage(R.string.hide_apps_notify_dialog_content);
                // The dialog listener receives this listener, which gives it access to the target
                // activity.
                builder.setPositiveButton(R.string.ok, new HideAppsNotifyDialogListener(this));
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
            default:
                PrimeActivity.startPrimeActivity(((Workspace) callback).mLauncher);
                return;
        }
    }
}
