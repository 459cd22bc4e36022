package com.torrovex.launcher;

import java.util.ArrayList;

/** What the model hands its results to: the launcher activity. */
public interface LauncherModel$Callbacks {

    /** Clears the pages before a fresh bind. */
    void startBinding();

    /** Makes the pages with these ids, in order. */
    void bindScreens(ArrayList<Long> orderedScreenIds);

    void bindItems(ArrayList<ItemInfo> items, int start, int end, boolean forceAnimateIcons);

    void finishBindingItems();

    void bindAllApplications(ArrayList<AppInfo> apps);
}
