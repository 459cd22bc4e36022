/*
 * Plain serializable record of one theme, with public mutable fields grouped by names, categories,
 * storage places, previews, likes, state flags and list position; screens read and set the fields
 * directly. The two transient fields hold objects loaded for display and are dropped whenever the
 * record is serialized, so they must be loaded again after the record passes through an intent.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme, icon pack or wallpaper as the store, its tabs and its apply screens show it: an
 * installed theme package, a theme zip of the server's config, or a bundled one. Passed between
 * screens as the "theme_data" extra.
 */
public class ThemeInfo implements Serializable {
    // names
    public String packageName;
    public String themePackage;
    public String themeName;
    public String name;
    public String title;
    public String appName;
    public int themeId;
    // categories
    public String category;
    public String categoryName;
    /**
     * The lists start empty rather than null, so callers can add to them at once; they are raw
     * ArrayLists, so element types are not checked.
     */
    public ArrayList categoryNames = new ArrayList();
    public ArrayList tagCategories = new ArrayList();
    public ArrayList tags = new ArrayList();
    public int newHotTag;
    // where it is
    public String url;
    public double zipSize;
    public String path;
    public String savePath;
    public String themePath;
    public String imagePath;
    public String wallpaperPath;
    public int wallpaperResId;
    // previews
    public String previewUrl;
    public ArrayList previewUrls = new ArrayList();
    public ArrayList tallPreviewUrls = new ArrayList();
    public ArrayList preferredPreviewUrls = new ArrayList();
    public ArrayList previewImages = new ArrayList();
    public ArrayList detailImages = new ArrayList();
    public String previewName;
    public String previewDrawableName;
    public String previewPath;
    public String thumbnailPath;
    public int previewResId;
    public Object previewUri;
    public boolean skipPreview;
    /** A drawable or bitmap loaded for the list; not kept when the theme is passed on. */
    public transient Object thumbnailSource;
    /** The bundled theme's own resources when the theme ships in this app; null for another package. */
    public transient Object themeSource;
    // likes
    public int likeNum;
    public int likeBase;
    public boolean isLike;
    public boolean liked;
    // state
    public boolean applied;
    public boolean downloaded;
    public boolean needDownload;
    public boolean isInstalled;
    public boolean isNetTheme;
    public boolean isOnline;
    public boolean isPrime;
    public boolean winnerOnly;
    public boolean isIconTheme;
    public boolean internal;
    public boolean visible;
    public boolean wide;
    /** Height over width of the screen its previews show; 0 when unknown. */
    public float screenRatio;
    public int badge;
    // place in its list
    public int position;
    public int index;
    public int order;
    public long sortOrder;

    /** Lets go of what was loaded for showing the theme. */
    public void recycle() {
        // Only a Bitmap is recycled; any other thumbnail, such as a drawable, is just released for
        // garbage collection, and a recycled bitmap must not be drawn again by anyone who still
        // holds it.
        if (thumbnailSource instanceof android.graphics.Bitmap) {
            ((android.graphics.Bitmap) thumbnailSource).recycle();
        }
        // The field is cleared in every case, so a second recycle call never reaches a bitmap that
        // is already recycled.
        thumbnailSource = null;
    }
}
