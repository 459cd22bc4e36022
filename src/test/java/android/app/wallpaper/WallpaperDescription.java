package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures;
 * the SDK 35 android-all jar lacks it, so WallpaperManager fails to load in tests without it.
 */
public final class WallpaperDescription {
}
