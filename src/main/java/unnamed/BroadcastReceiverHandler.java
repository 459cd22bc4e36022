package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnerel.edit.studio.MainActivity;

/**
 * The receiver its callers register with their own action; kind picks the target's type and what
 * the broadcast makes it do. The kinds whose targets are still out of the build are added with them
 * (as written in commit b4f0012): 1, ComposeWidgetView's BATTERY_CHANGED
 * (updateBatteryLevelViews); 5, MineWallpaperView (a WallpaperLoadTask of kind 17 on a new thread);
 * 8, WallpaperEachCategoryActivity (filterWallpapers, then its adapter shows the list again); 9,
 * WallpaperLocalView (a LayoutRunnable of kind 5 on a new thread).
 */
public final class BroadcastReceiverHandler extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public BroadcastReceiverHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 4:
            default:
                // UPDATE_ICONS: the studio's config changed, so its preview is built again.
                ((MainActivity) target).throttledRefresh();
        }
    }
}
