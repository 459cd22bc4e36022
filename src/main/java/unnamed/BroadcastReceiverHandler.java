/*
 * One receiver class shared by several screens. The kind passed to the constructor selects a
 * branch in onReceive, and target is cast to the type that branch needs. Kinds 5 and 9 start a
 * fresh thread per broadcast, so the reading work stays off the main thread that onReceive runs
 * on. Kind 8 rebuilds the list synchronously, and kind 4 and every unknown kind fall to the icon
 * studio branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnerel.edit.studio.MainActivity;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

/**
 * The receiver its callers register with their own action; kind picks the target's type and what
 * the broadcast makes it do: 4, the icon studio; 5, MineWallpaperView (a WallpaperLoadTask of kind
 * 17 on a new thread); 8, WallpaperEachCategoryActivity (filterWallpapers, then its adapter shows
 * the list again); 9, WallpaperLocalView (LayoutRunnable's kind 5, on a new thread); 1, ComposeWidgetView's BATTERY_CHANGED
 * (updateBatteryLevelViews).
 */
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;

public final class BroadcastReceiverHandler extends BroadcastReceiver {
    public final int kind;
    /**
     * target must match the type that kind expects, or the first broadcast throws
     * ClassCastException.
     */
    public final Object target;

    public BroadcastReceiverHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                // BATTERY_CHANGED: the widget's battery views show the new level.
                ((ComposeWidgetView) target).updateBatteryLevelViews();
                return;
            case 5:
                // A theme app came or went: the installed wallpapers are read again.
                new Thread(new WallpaperLoadTask(17, (MineWallpaperView) target)).start();
                return;
            case 9:
                // A theme app came or went: the wallpapers of the installed theme apps are read again (LayoutRunnable kind 5).
                new Thread(new LayoutRunnable(5, (WallpaperLocalView) target)).start();
                return;
            case 8: {
                // The wallpaper config was fetched again: the category's list is rebuilt from it.
                WallpaperEachCategoryActivity activity = (WallpaperEachCategoryActivity) target;
                activity.filterWallpapers();
                // With no adapter yet, only the activity's wallpapers change.
                if (activity.adapter != null) {
                    // The adapter is pointed at the activity's new list before notifying, so it
                    // redraws from the filtered data.
                    activity.adapter.wallpapers = activity.wallpapers;
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 4:
            default:
                // UPDATE_ICONS: the studio's config changed, so its preview is built again.
                ((MainActivity) target).throttledRefresh();
        }
    }
}
