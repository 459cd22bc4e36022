/*
 * Button listener for the hidden-apps tip. It keeps the click listener that built it, and pressing
 * the button dismisses the dialog.
 */
package com.torrovex.launcher;

import android.content.DialogInterface;
import android.view.View;

/**
 * "Yes" of the hidden apps' tip: the tip has been read, the dialog closes.
 */
final class HideAppsTipDialogListener implements DialogInterface.OnClickListener {
    final View.OnClickListener owner;

    HideAppsTipDialogListener(View.OnClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
