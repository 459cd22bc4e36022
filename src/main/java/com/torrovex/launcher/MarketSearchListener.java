/*
 * Forwards a dialog confirm to the launcher's startMarketIntentForPackage with the view and
 * package name captured when the listener was built. The dialog and button index are not read, so
 * the same call runs for any button this listener is set on.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog confirm handler that passes the view and package name to the launcher.
 */
final class MarketSearchListener implements DialogInterface.OnClickListener {
    final String val$packageName;
    final View val$v;
    final Launcher launcher;

    public MarketSearchListener(final Launcher launcher, final View val$v, final String val$packageName) {
        this.launcher = launcher;
        this.val$v = val$v;
        this.val$packageName = val$packageName;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.launcher.startMarketIntentForPackage(this.val$v, this.val$packageName);
    }
}
