/*
 * Click handler with two behaviours chosen by the action code. Action 0 starts voice input through
 * the hotseat's launcher. Any other code opens the app selection screen from HideAppsShowActivity,
 * with the currently shown apps preselected, and waits for its result.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

final class HotseatVoiceClickListener implements View.OnClickListener {
    public final int action;
    final KeyEvent.Callback target;

    public HotseatVoiceClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.action;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                ((Launcher) Hotseat.getLauncher((Hotseat) callback)).startVoice();
                return;
            default:
                HideAppsShowActivity activity = (HideAppsShowActivity) callback;
                // Outside request code 1001, the click does nothing.
                if (HideAppsShowActivity.getRequestCode(activity) == 1001) {
                    ArrayList<ComponentName> list = new ArrayList<>();
                    // Current entries are sent as "extra_selected", so the selection screen opens
                    // with them already checked.
                    for (int i = 0; i < HideAppsShowActivity.getHideAppsView(activity).mShowApps.size(); i++) {
                        list.add(HideAppsShowActivity.getHideAppsView(activity).mShowApps.get(i).componentName);
                    }
                    String string = activity.getString(R.string.select_app_to_hide);
                    ArrayList appList = SelectAppsActivity.appList;
                    Intent intent = new Intent(activity, SelectAppsActivity.class);
                    // The static SelectAppsActivity.appList is set to null before the screen
                    // starts.
                    SelectAppsActivity.appList = null;
                    intent.putExtra("extra_title", string);
                    intent.putExtra("extra_filter_pkgs", (String) null);
                    intent.putExtra("extra_selected", list);
                    // Request code 33 is the value HideAppsShowActivity.onActivityResult waits for
                    // before it rebuilds and stores the package string.
                    activity.startActivityForResult(intent, 33);
                    return;
                }
                return;
        }
    }
}
