/*
 * Grid migration is switched off: the flag is false and the check always reports that items fit,
 * without reading the context.
 */
package com.torrovex.launcher.model;

import android.content.Context;

/**
 * Moving items when the grid size changes. This launcher's loader keeps each item at its cell
 * when the grid changes (LauncherModel$LoaderTask), so no migration runs.
 */
public final class GridSizeMigrationTask {
    public static final boolean ENABLED = false;

    /**
     * Static use only.
     */
    private GridSizeMigrationTask() {
    }

    /** True when the items fit the current grid, which they always do here. */
    public static boolean migrateGridIfNeeded(Context context) {
        return true;
    }
}
