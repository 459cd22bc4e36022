/*
 * Folder record whose contents list holds its shortcuts in rank order. add appends a shortcut and
 * sets its container to the folder's id. That non-negative container is how Launcher.removeItem
 * and onLongClick tell folder items from desktop and dock items, whose containers are negative.
 * Options are bit flags that setOption saves through a ModelWriter.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/** A folder on the home screen or in the dock, with the shortcuts it holds. */
public class FolderInfo extends ItemInfo {

    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    /** The folder icon's colour; 0 for the theme's colour. */
    public int mFolderIconColor;
    /** How the folder opens: 0 as a 3x3 expanded grid, 1 as a 2x2 one. */
    public int expandStyle;
    /** Option bits of the folder; 4: its pages' dots have played their entry animation. */
    public int options;

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    /** Adds a shortcut to the folder, at the end unless animate asks the folder to place it. */
    public void add(ShortcutInfo item, boolean animate) {
        item.container = id;
        // Rank is the position at the end of the list: a folder holding two shortcuts gives the
        // next one rank 2.
        item.rank = contents.size();
        contents.add(item);
    }

    public boolean hasOption(int optionFlag) {
        return (options & optionFlag) != 0;
    }

    /** Sets or clears the option bit, and saves the folder through the writer when it changed. */
    public void setOption(int option, boolean isEnabled, com.torrovex.launcher.model.ModelWriter writer) {
        int oldOptions = options;
        options = isEnabled ? options | option : options & ~option;
        // Nothing is written for a null writer, for an unchanged value such as setting a bit
        // already set, or for a folder not yet stored (id NO_ID).
        if (writer != null && oldOptions != options && id != NO_ID) {
            writer.updateItemInDatabase(this);
        }
    }
}
