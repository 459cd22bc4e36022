/*
 * Forwards a click on the overview's add-widget button, with the clicked view, to the Launcher it
 * was built with.
 */
package com.torrovex.launcher;

import android.view.View;

/**
 * Overview button listener that opens the add-widget flow.
 */
final class AddWidgetButtonListener extends OverviewButtonClickListener {
    final Launcher launcher;

    public AddWidgetButtonListener(final Launcher launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public final void handleViewClick(final View view) {
        this.launcher.onClickAddWidgetButton(view);
    }
}
