package com.torrovex.launcher.popup;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.UninstallDropTarget$DropTargetResultCallback;

final class SystemShortcut$UninstallApp$1$1 implements UninstallDropTarget$DropTargetResultCallback {
    final SystemShortcut$Select$1 outer;

    public SystemShortcut$UninstallApp$1$1(SystemShortcut$Select$1 listener) {
        this.outer = listener;
    }

    @Override
    public final void onDragObjectRemoved(boolean isSuccess) {
        // When it does not succeed, the popups stay open.
        if (isSuccess) {
            AbstractFloatingView.closeAllOpenViews(this.outer.launcher, true);
        }
    }
}
