/*
 * Holds a fixed reference to a WallpaperSetActivity so other code can reach it.
 */
package unnamed;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class ActivityRef {

    public final WallpaperSetActivity activity;

    public ActivityRef(WallpaperSetActivity activity) {
        this.activity = activity;
    }

}
