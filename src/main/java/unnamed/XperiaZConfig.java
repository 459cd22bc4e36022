/*
 * Plain holder handed to XperiaZWallpaperListener, which parses variant as a number to pick its
 * clear colour; variant may change after construction, the path may not.
 */
package unnamed;

/**
 * Settings of one Xperia Z wave wallpaper: its background image path and the wave variant.
 */
public final class XperiaZConfig {
    /** The variants the three Xperia Z wallpapers use. */
    public static final String[] variants = {"5", "2", "3"};

    public final String backgroundPath;
    public String variant;

    public XperiaZConfig(String backgroundPath, String variant) {
        this.backgroundPath = backgroundPath;
        this.variant = variant;
    }
}
