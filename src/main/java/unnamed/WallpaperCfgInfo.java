/*
 * Plain data holder for one wallpaper entry: public mutable fields and no behaviour. Being
 * Serializable, a whole entry can travel in an Intent extra or a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * One wallpaper of a wallpaper config the server sends (the welcome guide's list): its image and
 * preview addresses, size, counts, tabs and category.
 */
public class WallpaperCfgInfo implements Serializable {
    public String name;
    public String url;
    public String preview;
    public int version;
    public long size;
    public int downloads;
    public int upvote;
    public String[] tabs;
    public String[] tabsCn;
    public int type;
    public String category;
    public String categoryCn;
    public String hdWallpaper;
    public long hdWallpaperSize;
    public boolean prime;
}
