/*
 * Turns an overview button's click into the wallpaper picker or the home page button handler,
 * chosen by the action code fixed when the listener is made.
 */
package com.torrovex.launcher;

import android.view.View;

/**
 * Overview button listener: action 0 opens the wallpaper picker, and any other value opens the
 * home page button handler.
 */
final class WallpaperOrHomePageButtonListener extends OverviewButtonClickListener {
    public final int action;
    final Launcher launcher;

    public WallpaperOrHomePageButtonListener(final int action, final Launcher launcher) {
        super();
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void handleViewClick(final View view) {
        // Only 0 opens the wallpaper picker; every other code goes to the home page handler. Both
        // calls get the clicked view.
        switch (this.action) {
            case 0:
                this.launcher.onClickWallpaperPicker(view);
                return;
            default:
                this.launcher.onClickHomePageButton(view);
        }
    }
}
