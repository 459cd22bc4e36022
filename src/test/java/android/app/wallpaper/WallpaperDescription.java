// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in a method signature, and
// android-all for SDK 35 lacks it, so WallpaperManager could not load in tests without this empty stand-in.
package android.app.wallpaper;

public final class WallpaperDescription {
}
