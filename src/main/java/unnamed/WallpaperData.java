/*
 * Public-field holder with no logic; Serializable so it can be put into the Intent extra directly.
 */
package unnamed;

import java.io.Serializable;

/** An online wallpaper handed to the set screen in "wallpaper_data": its image, preview and name. */
public class WallpaperData implements Serializable {
    public String name;
    public String url;
    public String thumbnailUrl;
    /** The category that the wallpaper config gives it (WallpaperEachCategoryActivity lists one). */
    public String category;
}
