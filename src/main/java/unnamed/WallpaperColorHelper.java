/*
 * Wraps WallpaperManager to read the home-screen wallpaper's colour summary and test its dark-text
 * hint. The single shared instance is created when the class loads and holds no state.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

/** The home wallpaper's colours, and whether text drawn over them reads best dark. */
public final class WallpaperColorHelper {
    private static final WallpaperColorHelper INSTANCE = new WallpaperColorHelper();

    public static WallpaperColorHelper getInstance() {
        return INSTANCE;
    }

    /** The system wallpaper's colours, or null while the platform knows none. */
    public WallpaperColors extractColors(Context context) {
        return WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
    }

    /**
     * Tests only the HINT_SUPPORTS_DARK_TEXT bit of the hints. colors must not be null, so check
     * what extractColors returns before calling this.
     */
    public boolean prefersDarkText(WallpaperColors colors) {
        return (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
    }
}
