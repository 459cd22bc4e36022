/*
 * Plain mutable holder with no logic; all three fields are null until assigned.
 */
package unnamed;

/** A wallpaper kept on the mine page: its thumbnail's path, its kind (normal or a live type) and name. */
public final class WallpaperInfo2 {
    public String path;
    public String type;
    public String name;
}
