/*
 * Holds the four lists for bindAppsAdded and passes them on when run, so the launcher can bind the
 * added apps later.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/**
 * Defers binding of added apps, keeping both the animated and non-animated lists.
 */
final class BindAppsAddedRunnable implements Runnable {
    final ArrayList val$addAnimated;
    final ArrayList val$addNotAnimated;
    final ArrayList val$addedApps;
    final Launcher launcher;
    final ArrayList val$newScreens;

    /**
     * The argument order differs from the field order. The lists reach bindAppsAdded as new
     * screens, then not animated, then animated, then added apps, so callers must pass them in
     * that order.
     */
    public BindAppsAddedRunnable(final Launcher launcher, final ArrayList val$newScreens, final ArrayList val$addNotAnimated, final ArrayList val$addAnimated, final ArrayList val$addedApps) {
        this.launcher = launcher;
        this.val$newScreens = val$newScreens;
        this.val$addNotAnimated = val$addNotAnimated;
        this.val$addAnimated = val$addAnimated;
        this.val$addedApps = val$addedApps;
    }

    @Override
    public final void run() {
        this.launcher.bindAppsAdded(this.val$newScreens, this.val$addNotAnimated, this.val$addAnimated, this.val$addedApps);
    }
}
