/*
 * Pairs the fixed type 25 with a payload the constructor sets to the given tab view; payload is
 * not final, so it can be replaced after construction.
 */
package unnamed;

import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;

/**
 * TaggedHolder's type 25, carried here while TaggedHolder stays out of the build (one class behind
 * twelve interfaces of the ads SDK and others): it only hands the live wallpaper tab to its load
 * task, whose onPostExecute fills the tab's list. Point LiveWallpaperTabView and
 * LiveWallpaperLoadTask back at {@code new TaggedHolder(25, this)} once TaggedHolder compiles.
 */
public final class LiveWallpaperTabRef {
    public final int type;
    public Object payload;

    public LiveWallpaperTabRef(LiveWallpaperTabView tabView) {
        this.type = 25;
        this.payload = tabView;
    }
}
