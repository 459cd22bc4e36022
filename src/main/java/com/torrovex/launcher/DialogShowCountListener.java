/*
 * Button listener that adds one to Launcher's static dialog counter and then dismisses the dialog.
 * The count lives only in a static field, so it starts again from zero with each new process.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;

final class DialogShowCountListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each press adds one to the dialog show count before dismissing.
        Launcher.setDialogShowCount(Launcher.getDialogShowCount() + 1);
        dialog.dismiss();
    }

    public DialogShowCountListener() {
    }
}
