/*
 * Holds a launchable item's intent, component, icon source, disabled reasons and install status.
 * The constructors differ in what they set: the no-argument one sets only the shortcut type, the
 * AppInfo one sets an application type with a copied intent, the copy constructor copies every
 * listed field but position, and the deep shortcut one sets type 6 from a ShortcutInfoCompat.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.torrovex.launcher.shortcuts.ShortcutInfoCompat;

/** An app shortcut placed on the home screen, in the dock or in a folder. */
public class ShortcutInfo extends ItemInfoWithIcon {

    /** Status flag: an install session of the app is running. */
    public static final int FLAG_INSTALL_SESSION_ACTIVE = 4;

    public Intent intent;
    public ComponentName componentName;
    public Intent.ShortcutIconResource iconResource;
    /** Reasons the shortcut is disabled, as bit flags; 0 when enabled. */
    public int isDisabled;
    /**
     * Status bit flags, tested with hasStatusFlag; FLAG_INSTALL_SESSION_ACTIVE is one of them.
     */
    public int status;
    /** The item type to go back to when a custom icon is reset; -1 when none. */
    public int mDefaultItemType = -1;
    private int mInstallProgress;

    public ShortcutInfo() {
        itemType = ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(AppInfo info) {
        title = info.title;
        // The intent is copied, so later changes to this shortcut's intent leave the app's own
        // intent alone.
        intent = new Intent(info.intent);
        componentName = info.componentName;
        iconBitmap = info.iconBitmap;
        user = info.user;
        itemType = ITEM_TYPE_APPLICATION;
        mDefaultItemType = ITEM_TYPE_APPLICATION;
    }

    /** A copy of the shortcut, in no container yet. */
    public ShortcutInfo(ShortcutInfo info) {
        title = info.title;
        // The intent is copied and may be null; the icon bitmap and icon resource are shared with
        // the source.
        intent = info.intent == null ? null : new Intent(info.intent);
        componentName = info.componentName;
        iconBitmap = info.iconBitmap;
        iconResource = info.iconResource;
        user = info.user;
        itemType = info.itemType;
        mDefaultItemType = info.mDefaultItemType;
        spanX = info.spanX;
        spanY = info.spanY;
        status = info.status;
        isDisabled = info.isDisabled;
    }

    /** A pinned (deep) shortcut of an app. */
    public ShortcutInfo(ShortcutInfoCompat shortcut, Context context) {
        user = shortcut.getUserHandle();
        itemType = 6; // a pinned shortcut: the loaders read its rows as type 6
        intent = shortcut.makeIntent();
        title = shortcut.getShortLabel();
        // Comes from the built intent, so it is null when that intent names no component.
        componentName = intent.getComponent();
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public boolean hasStatusFlag(int flag) {
        return (status & flag) != 0;
    }

    public void setInstallProgress(int progress) {
        mInstallProgress = progress;
        // Setting any progress also marks an install session active; nothing in this class clears
        // the flag.
        status |= FLAG_INSTALL_SESSION_ACTIVE;
    }

    public int getInstallProgress() {
        return mInstallProgress;
    }
}
