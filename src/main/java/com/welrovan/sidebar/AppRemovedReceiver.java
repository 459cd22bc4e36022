/*
 * Drops an uninstalled app from the activity's list and map when a package-removal broadcast
 * arrives, then refreshes the list adapter; a package not in the list is ignored.
 */
package com.welrovan.sidebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PackageItem;

public final class AppRemovedReceiver extends BroadcastReceiver {
    public final CleanerActivity activity;

    public AppRemovedReceiver(CleanerActivity cleanerActivity) {
        this.activity = cleanerActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // For "package:com.example.app" the eight-character prefix is cut, leaving
        // "com.example.app".
        String dataString = intent.getDataString();
        // Skip the "package:" prefix of the data URI
        String packageName = dataString.substring(8, dataString.length());
        for (PackageItem appItem : this.activity.mAppsListItem) {
            if (appItem.packageName.equals(packageName)) {
                this.activity.mAppsListItem.remove(appItem);
                this.activity.mAppsMapItem.remove(appItem.packageName);
                this.activity.mInstallAdapter.notifyDataSetChanged();
                // Returning right after the removal stops the for-each loop before it reads the
                // list it just changed, and only the first match is handled.
                return;
            }
        }
    }
}
