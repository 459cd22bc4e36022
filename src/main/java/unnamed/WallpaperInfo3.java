package unnamed;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;

/**
 * Holds the file paths for one wallpaper. They are built from the storage root, the type and the
 * name.
 */
public final class WallpaperInfo3 {
    public final String name;
    public final String thumbPath;
    public final String type;
    public String cachePath;
    public String backgroundPath;
    public String maskPath;
    public int status;
    public final String folderPath;
    public final String zipPath;
    public String assetPath;
    public String localPath;

    public WallpaperInfo3(String type, String name) {
        this.name = name;
        this.type = type;
        StringBuilder builder = new StringBuilder();
        // The storage root is read when the object is built; changing it later does not update
        // these paths.
        builder.append(KKStoreTabHostActivity.storagePath);
        String separator = File.separator;
        // No separator is added between type and name, so type "a" with name "b" gives
        // ".../thumb/ab.png".
        StringUtils2.appendFour(builder, separator, ".ThemePlay/wallpaper/thumb", separator, type);
        this.thumbPath = StringUtils2.appendTwoToString(builder, name, ".png");
        StringBuilder zipBuilder = new StringBuilder();
        StringUtils2.appendFour(zipBuilder, KKStoreTabHostActivity.storagePath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
        this.zipPath = StringUtils2.appendTwoToString(zipBuilder, name, ".zip");
        StringBuilder folderBuilder = new StringBuilder();
        StringUtils2.appendFour(folderBuilder, KKStoreTabHostActivity.storagePath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
        folderBuilder.append(name);
        this.folderPath = folderBuilder.toString();
        switch (type) {
            case "xperiaz01":
            case "xperiaz02":
            case "xperiaz03":
            case "particle":
                // These types get a path relative to the storage root, while the clock types below
                // get an absolute path.
                this.backgroundPath = StringUtils2.concatFive(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                break;
            case "hypnotic_clock":
            case "bezier_clock": {
                StringBuilder backgroundBuilder = new StringBuilder();
                StringUtils2.appendFour(backgroundBuilder, KKStoreTabHostActivity.storagePath, separator, ".ThemePlay/wallpaper/LiveWallpaper", separator);
                // For example, with root R and name n the path is
                // R/.ThemePlay/wallpaper/LiveWallpaper/n/background.jpg.
                this.backgroundPath = StringUtils2.appendThreeToString(backgroundBuilder, name, separator, "background.jpg");
                break;
            }
            case "type_water_ripple_wallpaper":
                // Water ripple uses a png background plus a mask; both paths are relative.
                this.backgroundPath = StringUtils2.concatFive(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                this.maskPath = StringUtils2.concatFive(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "mask.png");
                break;
            // Other types have no background or mask path, so those fields stay null.
            default:
                break;
        }
    }
}
