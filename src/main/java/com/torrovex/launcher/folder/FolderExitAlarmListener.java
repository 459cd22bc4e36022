/*
 * Ties an alarm to one folder: when the alarm goes off, the folder completes its drag exit, and
 * the listener keeps no state besides that folder.
 */
package com.torrovex.launcher.folder;

import com.torrovex.launcher.OnAlarmListener;

final class FolderExitAlarmListener implements OnAlarmListener {
    final Folder folder;

    public FolderExitAlarmListener(Folder folder) {
        super();
        this.folder = folder;
    }

    @Override // com.torrovex.launcher.OnAlarmListener
    public final void onAlarm() {
        // Runs the pending drag exit once the alarm fires.
        folder.completeDragExit();
    }
}
