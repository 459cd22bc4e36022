/*
 * Hands the activity's packages field to its getAllAppsNoSystem method on whichever thread runs
 * this.
 */
package com.welrovan.sidebar;

public final class LoadAppsRunnable implements Runnable {
    public final CleanerActivity activity;

    public LoadAppsRunnable(CleanerActivity cleanerActivity) {
        this.activity = cleanerActivity;
    }

    @Override
    public final void run() {
        this.activity.getAllAppsNoSystem(this.activity.packages);
    }
}
