/*
 * Builds storage paths for a wallpaper of a given type and name under
 * KKStoreTabHostActivity.storagePath: a thumbnail PNG, a live-wallpaper zip and the folder for its
 * contents. Some types also get a background path, and the water ripple type gets a mask path as
 * well. cachePath, status, assetPath and localPath are left for callers to set.
 */
package unnamed;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;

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
        builder.append(KKStoreTabHostActivity.storagePath);
        String separator = File.separator;
        builder.append(separator).append(".ThemePlay/wallpaper/thumb").append(separator).append(type);
        // The type is followed directly by the name with no separator, so type "particle" and name
        // "a" give .../thumb/particlea.png.
        this.thumbPath = builder.append(name).append(".png").toString();
        StringBuilder zipBuilder = new StringBuilder();
        zipBuilder.append(KKStoreTabHostActivity.storagePath).append(separator).append(".ThemePlay/wallpaper/LiveWallpaper").append(separator);
        // The zip and the folder share the LiveWallpaper directory, so name "a" gives
        // LiveWallpaper/a.zip and LiveWallpaper/a.
        this.zipPath = zipBuilder.append(name).append(".zip").toString();
        StringBuilder folderBuilder = new StringBuilder();
        folderBuilder.append(KKStoreTabHostActivity.storagePath).append(separator).append(".ThemePlay/wallpaper/LiveWallpaper").append(separator);
        folderBuilder.append(name);
        this.folderPath = folderBuilder.toString();
        // A switch on a String throws NullPointerException when type is null.
        switch (type) {
            case "xperiaz01":
            case "xperiaz02":
            case "xperiaz03":
            case "particle":
                // These types get a path relative to the storage root, with no storagePath prefix,
                // for example .ThemePlay/wallpaper/LiveWallpaper/a/background.jpg.
                this.backgroundPath = ".ThemePlay/wallpaper/LiveWallpaper" + separator + name + separator + "background.jpg";
                break;
            case "hypnotic_clock":
            case "bezier_clock": {
                StringBuilder backgroundBuilder = new StringBuilder();
                // The clock types instead get a full path that starts with storagePath.
                backgroundBuilder.append(KKStoreTabHostActivity.storagePath).append(separator).append(".ThemePlay/wallpaper/LiveWallpaper").append(separator);
                this.backgroundPath = backgroundBuilder.append(name).append(separator).append("background.jpg").toString();
                break;
            }
            case "type_water_ripple_wallpaper":
                // Water ripple uses a PNG background and also gets a relative mask path in the
                // same folder.
                this.backgroundPath = ".ThemePlay/wallpaper/LiveWallpaper" + separator + name + separator + "background.png";
                this.maskPath = ".ThemePlay/wallpaper/LiveWallpaper" + separator + name + separator + "mask.png";
                break;
            default:
                // Any other type leaves backgroundPath and maskPath null.
                break;
        }
    }
}
