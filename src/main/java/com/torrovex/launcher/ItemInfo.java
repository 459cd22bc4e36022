/*
 * Base record of everything placed on the home screen. id and container say where the item is
 * stored and what holds it, screenId and the cell say where it sits on the grid, and span is its
 * size in cells. The desktop and dock use the negative container constants, while a shortcut
 * inside a folder holds the folder's non-negative id. getIntent returns null here, so only
 * subclasses that return an intent have a target component.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * An item of the home screen: an app shortcut, a folder or a widget, with its place (container,
 * page and cell) and span.
 */
public class ItemInfo {

    /** Container of the items on the workspace pages. */
    public static final long CONTAINER_DESKTOP = -100L;
    /** Container of the items in the dock. */
    public static final long CONTAINER_HOTSEAT = -101L;
    public static final long NO_ID = -1L;

    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;

    /**
     * NO_ID until the item is stored; FolderInfo.setOption checks for it before writing.
     */
    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    /**
     * -1 for the page and the cell means no place has been assigned yet.
     */
    public long screenId = -1L;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    public int rank;
    public CharSequence title;
    /**
     * Defaults to the user the launcher process runs as.
     */
    public UserHandle user = Process.myUserHandle();

    public Intent getIntent() {
        return null;
    }

    /** The component the item starts, or null. */
    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") span(" + spanX + "," + spanY
                + ") title=" + title + ")";
    }
}
