/*
 * Each broadcast is routed only by the kind fixed at construction, with target cast to that kind's
 * screen. The intent's action and extras are never read, so what arrives depends solely on how the
 * receiver was registered. Every branch returns at once, and kinds without a case, such as 1, do
 * nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperSelectActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

/**
 * One broadcast receiver for several screens; kind picks the target and what a broadcast updates.
 * Written from its callers (the first commit names it but does not hold it): kind 7 is
 * ThemeEachCategoryActivity (a theme was installed or uninstalled), kind 8 VideoPreviewActivity (its
 * video was downloaded), kind 9 WallpaperSelectActivity
 * (the online wallpaper list was fetched again), kind 10 PreviewSurfaceHandler (a rendered home
 * screen preview). Kind 1 (the customization picker's
 * connectivity tracker) is still to be added.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public EventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 7: {
                // The grid's list is the activity's own, refilled in place from the config.
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                activity.loadThemes();
                // A null adapter skips the redraw; the list is refilled either way.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 8: {
                // DownloadTask's "download_video": the downloaded video replaces the thumbnail and
                // plays, and the button now sets it as the wallpaper.
                VideoPreviewActivity activity = (VideoPreviewActivity) target;
                // INVISIBLE, unlike GONE, keeps the thumbnail's space in the layout, so nothing
                // shifts when the video appears.
                activity.thumbnail.setVisibility(android.view.View.INVISIBLE);
                activity.videoView.setVisibility(android.view.View.VISIBLE);
                activity.downloadButton.setCurrentText(activity.getString(R.string.set_to_wallpaper));
                activity.downloadButton.setClickable(true);
                activity.downloaded = true;
                activity.playVideo(activity.videoPath);
                return;
            }
            case 9: {
                WallpaperSelectActivity activity = (WallpaperSelectActivity) target;
                // With no latestView the broadcast changes nothing.
                if (activity.latestView != null) {
                    activity.latestView.update();
                }
                return;
            }
            case 10: {
                // A rendered home screen preview is shown beside the surface that asked for it.
                PreviewSurfaceHandler handler = (PreviewSurfaceHandler) target;
                // The preview comes from a static cache keyed by this handler's callbackId; when
                // nothing is stored under it, the spinner stays and no view is attached.
                android.view.View preview = (android.view.View) PreviewSurfaceHandler.previewCache.get(handler.callbackId);
                if (preview != null) {
                    handler.attachPreviewView(preview);
                    handler.setSpinnerVisible(false);
                    // The pending message goes out only after the preview is attached and the
                    // spinner hidden.
                    handler.sendPendingMessage();
                }
                return;
            }
            default:
                return;
        }
    }
}
