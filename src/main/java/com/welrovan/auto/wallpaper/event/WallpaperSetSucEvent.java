package com.welrovan.auto.wallpaper.event;

/**
 * Posted on the event bus once the auto wallpaper has set an artwork.
 */
public final class WallpaperSetSucEvent {
}
