/*
 * Grid adapter with three modes, fixed by the constructor used. Modes 0 and 1 read a host tab
 * view's path list and load each file with Glide into a cell sized from the screen width and
 * column count. getView picks or recycles the right layout for the chooser cell or an item cell,
 * and inflates a fresh item layout when binding fails. Mode 2 shows entries of its own wallpapers
 * list, loading each thumbnail URL and tagging the cell with its entry.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.WallpaperLocalView;

import android.util.LruCache;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves two hosts: mode 0 is MineWallpaperView and mode 1 is WallpaperLocalView. Position 0 is a
 * fixed chooser cell, so wallpaper i is list entry i - 1. Mode 2 (the no-argument constructor) is
 * WallpaperEachCategoryActivity's grid: the online wallpapers (WallpaperData) of one category, each
 * cell tagged with its wallpaper, with no chooser cell.
 */
public final class WallpaperGridAdapter extends BaseAdapter {
    /**
     * 0, 1 or 2, set once by the constructor; bindItem and the Adapter methods switch on it, and
     * host is null in mode 2.
     */
    public final int mode;
    public final TabView host;
    public int itemWidth;
    public int itemHeight;
    public LruCache cache;
    /**
     * Read only in mode 2. The no-argument constructor does not assign wallpapers, inflater or
     * itemWidth, so they must be set from outside before getView runs in that mode; a null list
     * gives a count of 0.
     */
    public ArrayList wallpapers;
    public LayoutInflater inflater;

    public WallpaperGridAdapter() {
        this.mode = 2;
        this.host = null;
    }

    /** The category screen closes: its cached previews are dropped. */
    public final void release() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    public WallpaperGridAdapter(MineWallpaperView tabView) {
        this.mode = 0;
        this.host = tabView;
        int integer = tabView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Cell width = (screen width - padding * (columns + 1)) / columns, which leaves padding
        // between and around the columns. For example, width 1080, 3 columns and padding 30 give
        // 320, and the height equals the width.
        int width = (int) ((FontFileReader.screenWidth - (tabView.getResources().getDimension(R.dimen.lib_theme_item_space_padding) * ((float) (integer + 1)))) / ((float) integer));
        itemWidth = width;
        itemHeight = (int) (((float) width) * 1.0f);
    }

    /**
     * Loads wallpaper i - 1 of the host's list into the cell's wallpaperitem image, cropped to the
     * cell size. It tags the view with the file name with every ".png" removed, e.g. sunset.png
     * becomes sunset. Returns false at position 0 or when the view has no wallpaperitem image.
     * getView calls it only in modes 0 and 1, and any mode but 0 is read as a WallpaperLocalView
     * host.
     */
    public final boolean bindItem(View view, int i) {
        switch (this.mode) {
            case 0:
                MineWallpaperView mineView = (MineWallpaperView) this.host;
                boolean bound = true;
                if (i != 0) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.wallpaperitem);
                    if (imageView != null) {
                        com.bumptech.glide.Glide.with(mineView.activity).load(Uri.fromFile(new File((String) mineView.wallpaperPaths.get(i - 1)))).override(this.itemWidth, this.itemHeight).centerCrop().placeholder(mineView.placeholderDrawable).into(imageView);
                        view.setTag(new File((String) mineView.wallpaperPaths.get(i - 1)).getName().replace(".png", ""));
                        return bound;
                    }
                }
                bound = false;
                return bound;
            default:
                WallpaperLocalView localView = (WallpaperLocalView) this.host;
                boolean bound2 = true;
                if (i != 0) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.wallpaperitem);
                    if (imageView2 != null) {
                        com.bumptech.glide.Glide.with(localView.activity).load(Uri.fromFile(new File((String) localView.cachedWallpapers.get(i - 1)))).override(this.itemWidth, this.itemHeight).centerCrop().placeholder(localView.placeholderDrawable).into(imageView2);
                        view.setTag(new File((String) localView.cachedWallpapers.get(i - 1)).getName().replace(".png", ""));
                        return bound2;
                    }
                }
                bound2 = false;
                return bound2;
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        switch (this.mode) {
            case 2:
                return wallpapers == null ? 0 : wallpapers.size();
            case 0:
                return ((MineWallpaperView) this.host).wallpaperPaths.size() + 1;
            default:
                return ((WallpaperLocalView) this.host).cachedWallpapers.size() + 1;
        }
    }

    /**
     * Mode 2 returns the wallpaper entry itself; the other modes return only the position, boxed
     * as an Integer.
     */
    @Override // android.widget.Adapter
    public Object getItem(int i) {
        switch (this.mode) {
            case 2:
                return wallpapers.get(i);
            case 0:
                return Integer.valueOf(i);
            default:
                return Integer.valueOf(i);
        }
    }

    /**
     * Every mode uses the position as the id.
     */
    @Override // android.widget.Adapter
    public long getItemId(int i) {
        switch (this.mode) {
            case 0:
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 2: {
                // Recycled cells are reused as they are; the image height and the Glide override
                // both use itemWidth, giving square thumbnails.
                if (view == null) {
                    view = inflater.inflate(R.layout.play_wallpaper_item, viewGroup, false);
                }
                WallpaperData data = (WallpaperData) wallpapers.get(i);
                ImageView image = (ImageView) view.findViewById(R.id.wallpaperitem);
                image.getLayoutParams().height = itemWidth;
                com.bumptech.glide.Glide.with(image).load(data.thumbnailUrl).override(itemWidth, itemWidth).centerCrop().placeholder(new PlaceholderDrawable(image.getContext())).into(image);
                // The tag here is the entry itself, not a file name as in the other modes.
                view.setTag(data);
                return view;
            }
            case 0:
                Activity activity = ((MineWallpaperView) this.host).activity;
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Position 0 gets the chooser layout and every other position the item layout;
                    // both take itemHeight.
                    if (i == 0) {
                        view = inflater.inflate(R.layout.mine_wallpaper_view_item_position0, viewGroup, false);
                    } else {
                        view = inflater.inflate(R.layout.mine_wallpaper_view_item, viewGroup, false);
                    }
                    view.getLayoutParams().height = this.itemHeight;
                } else if (i == 0) {
                    if (view.getId() != R.id.local_wallpaper_choose_item) {
                        view = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item_position0, viewGroup, false);
                        view.getLayoutParams().height = this.itemHeight;
                    }
                } else if (view.getId() != R.id.local_wallpaper_item) {
                    view = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item, viewGroup, false);
                    view.getLayoutParams().height = this.itemHeight;
                }
                // If the item layout lacks the image, a fresh item layout is inflated and bound
                // once more; the second result is not checked.
                if (!bindItem(view, i) && i != 0) {
                    view = LayoutInflater.from(activity).inflate(R.layout.mine_wallpaper_view_item, viewGroup, false);
                    view.getLayoutParams().height = this.itemHeight;
                    bindItem(view, i);
                }
                return view;
            default:
                // Same layout choice and retry as mode 0, using the play_wallpaper layouts.
                Activity activity2 = ((WallpaperLocalView) this.host).activity;
                if (view == null) {
                    LayoutInflater inflater2 = LayoutInflater.from(activity2);
                    if (i == 0) {
                        view = inflater2.inflate(R.layout.play_wallpaper_choose_item, viewGroup, false);
                    } else {
                        view = inflater2.inflate(R.layout.play_wallpaper_item, viewGroup, false);
                    }
                    view.getLayoutParams().height = this.itemHeight;
                } else if (i == 0) {
                    if (view.getId() != R.id.local_wallpaper_choose_item) {
                        view = LayoutInflater.from(activity2).inflate(R.layout.play_wallpaper_choose_item, viewGroup, false);
                        view.getLayoutParams().height = this.itemHeight;
                    }
                } else if (view.getId() != R.id.local_wallpaper_item) {
                    view = LayoutInflater.from(activity2).inflate(R.layout.play_wallpaper_item, viewGroup, false);
                    view.getLayoutParams().height = this.itemHeight;
                }
                if (!bindItem(view, i) && i != 0) {
                    view = LayoutInflater.from(activity2).inflate(R.layout.play_wallpaper_item, viewGroup, false);
                    view.getLayoutParams().height = this.itemHeight;
                    bindItem(view, i);
                }
                return view;
        }
    }

    public WallpaperGridAdapter(WallpaperLocalView tabView) {
        this.mode = 1;
        this.host = tabView;
        int integer = tabView.getContext().getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Spacing is 10 density-scaled units per gap and the height is 0.8 of the width. For
        // example, width 1080, 3 columns and density 3 give (1080 - 120) / 3 = 320 wide and 256
        // high.
        int width = (int) ((FontFileReader.screenWidth - ((integer + 1) * 10 * FontFileReader.density)) / ((float) integer));
        itemWidth = width;
        itemHeight = (int) (((float) width) * 0.8f);
    }
}
