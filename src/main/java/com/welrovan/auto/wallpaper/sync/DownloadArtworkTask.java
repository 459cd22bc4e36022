/*
 * Only holds the shared monitor object; it has no instances and no methods.
 */
package com.welrovan.auto.wallpaper.sync;

/**
 * Fetching an artwork's image and applying it as wallpaper run one at a time under LOCK.
 */
public final class DownloadArtworkTask {
    public static final Object LOCK = new Object();

    private DownloadArtworkTask() {
    }
}
