/*
 * Holds the app entries in one shared, mutable, final list.
 */
package com.torrovex.launcher;

import java.util.ArrayList;

/** The installed apps' launcher activities, as the model last read them. */
public class AllAppsList {

    public final ArrayList<AppInfo> data = new ArrayList<>();
}
