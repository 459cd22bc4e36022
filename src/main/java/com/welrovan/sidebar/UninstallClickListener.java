/*
 * Starts an uninstall for each ticked app in the activity's list, in list order, or shows a prompt
 * toast when none is ticked.
 */
package com.welrovan.sidebar;

import android.view.View;
import android.widget.Toast;

import com.welrovan.oreo.R;

import unnamed.PackageItem;

public final class UninstallClickListener implements View.OnClickListener {
    public final CleanerActivity activity;

    public UninstallClickListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean selected;
        selected = false;
        for (PackageItem appItem : this.activity.mAppsListItem) {
            if (appItem.checked) {
                // Each checked item gets its own call; this loop only reads the list, so items
                // stay in it until removed elsewhere.
                this.activity.uninstallAPK(appItem.packageName);
                selected = true;
            }
        }
        if (!selected) {
            Toast.makeText(this.activity, R.string.please_select_unstall, Toast.LENGTH_SHORT).show();
        }
    }
}
