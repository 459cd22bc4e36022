/*
 * Handles a pick in a dialog of apps by saving the chosen entry's component as a string under a
 * key built from uri. Each key holds one choice, and a new pick overwrites the old one.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import java.util.ArrayList;

final class CustomDockAppClickListener implements DialogInterface.OnClickListener {
    final Launcher launcher;
    final ArrayList appInfos;
    final String uri;

    public CustomDockAppClickListener(Launcher launcher, ArrayList appInfos, String uri) {
        this.launcher = launcher;
        this.appInfos = appInfos;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes appInfos directly, so the list must be in the same order as the dialog
        // items.
        String flattened = ((AppInfo) appInfos.get(which)).componentName.flattenToString();
        // The key is scoped per dock slot by uri. commit writes synchronously on the calling
        // thread.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("custom_dock_cn_key_".concat(uri), flattened).commit();
    }
}
