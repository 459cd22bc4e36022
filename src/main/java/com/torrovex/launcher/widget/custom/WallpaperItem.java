/*
 * Immutable holder of one page's image string, kept in a final public field that callers read
 * directly.
 */
package com.torrovex.launcher.widget.custom;

/**
 * One page of the parallax wallpaper widget (ParallaxWallpaperDisplayWidgetView): the address of the picture it shows.
 * Not the first commit's unnamed.WallpaperItem, the wallpaper picker's tile, which shares the lost name.
 */
public final class WallpaperItem {
    public final String image;

    public WallpaperItem(String image) {
        this.image = image;
    }
}
