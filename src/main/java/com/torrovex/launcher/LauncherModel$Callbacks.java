/*
 * Declares the calls through which the model hands load results and package changes to the
 * launcher activity. A full load calls startBinding, bindScreens, bindItems, bindAppWidget once
 * per widget, finishBindingItems and then bindAllApplications, in that order. Package and install
 * changes call the add, update, remove, restore and progress methods. LauncherModel keeps the
 * implementer only weakly and posts each call through Utilities.MAIN_EXECUTOR or a main-looper
 * Handler.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.HashSet;

/** What the model hands its results to: the launcher activity. */
public interface LauncherModel$Callbacks {

    /** Clears the pages before a fresh bind. */
    void startBinding();

    /** Makes the pages with these ids, in order. */
    void bindScreens(ArrayList<Long> orderedScreenIds);

    /**
     * Binds the items from start up to but not including end; the loader passes the whole list in
     * one call, with forceAnimateIcons false.
     */
    void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons);

    /** Places a widget of the pages. */
    void bindAppWidget(LauncherAppWidgetInfo item);

    /**
     * Called after the items and widgets of a full load, and before bindAllApplications.
     */
    void finishBindingItems();

    /**
     * Receives a copy of every loaded app, in name order.
     */
    void bindAllApplications(ArrayList<AppInfo> apps);

    /** Installed apps: new pages first, then the items placed for them, then the apps. */
    void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated, ArrayList<AppInfo> addedApps);

    /** Apps whose label or icon changed. */
    void bindAppsUpdated(ArrayList<AppInfo> apps);

    /** Home screen shortcuts whose app changed, and those whose app is gone. */
    void bindShortcutsChanged(ArrayList<ShortcutInfo> updated, ArrayList<ShortcutInfo> removed, UserHandle user);

    /** Removes the items of the packages, or of the components, from the pages and the dock. */
    void bindWorkspaceComponentsRemoved(HashSet<String> packageNames, HashSet<ComponentName> components, UserHandle user);

    /**
     * Apps leaving the drawer list: a whole package on uninstall, or the activities an update
     * dropped.
     */
    void bindAppInfosRemoved(ArrayList<AppInfo> appInfos);

    /** Widgets whose app was installed again: those that waited for it are bound. */
    void bindWidgetsRestored(ArrayList<LauncherAppWidgetInfo> widgets);

    /** Items whose install or restore state changed (an install's progress). */
    void bindRestoreItemsChange(HashSet<ItemInfo> updates);
}
