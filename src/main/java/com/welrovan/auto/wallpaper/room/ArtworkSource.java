/*
 * Result holder with a single public Artwork field, filled by getLatestSource.
 */
package com.welrovan.auto.wallpaper.room;

/**
 * The latest artwork joined with its source's row.
 */
public class ArtworkSource {
    public Artwork artwork;
}
