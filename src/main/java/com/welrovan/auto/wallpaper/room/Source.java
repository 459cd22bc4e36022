/*
 * Plain row holder for the sources table; the constructor fills only the key, leaving flags false,
 * numbers 0, optional texts and activities null, and commands an empty list.
 */
package com.welrovan.auto.wallpaper.room;

import android.content.ComponentName;

import java.util.ArrayList;

/**
 * A row of the sources table: one provider of artworks, keyed by its component name.
 */
public class Source {
    public ComponentName componentName;
    /**
     * SourceManager.select sets this true on the chosen source and false on every other one.
     */
    public boolean selected;
    public String label;
    public String defaultDescription;
    public String description;
    public int color;
    public int targetSdkVersion;
    public ComponentName settingsActivity;
    public ComponentName setupActivity;
    public boolean wantsNetworkAvailable;
    public boolean supportsNextArtwork;
    /** The source's user commands (their titles). */
    public ArrayList commands = new ArrayList();

    public Source(ComponentName componentName) {
        this.componentName = componentName;
    }
}
