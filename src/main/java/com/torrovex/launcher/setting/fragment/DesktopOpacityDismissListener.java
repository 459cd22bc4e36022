/*
 * Once the dialog is dismissed, broadcasts an intent limited to one package that asks for the
 * desktop darker overlay opacity to be applied again.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;

public final class DesktopOpacityDismissListener implements DialogInterface.OnDismissListener {

    public final DesktopDarkerOverlayListener owner;

    public DesktopOpacityDismissListener (DesktopDarkerOverlayListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent("action_change_desktop_darker_overlay_opacity");
        intent.setPackage("com.welrovan.oreo");
        // Uses the owner's fragment context, so the fragment must still be attached when the
        // dialog closes.
        owner.fragment.getContext().sendBroadcast(intent);
    }
}
