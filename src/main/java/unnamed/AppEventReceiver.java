/*
 * Serves six broadcast receivers through one class, with the branch chosen by the kind given at
 * construction and target cast to that branch's type: a battery widget, a connectivity monitor
 * that restarts Glide requests, the theme tab screen, the billing screen, the video wallpaper
 * player and the water ripple wallpaper. Branches that check the intent's action ignore any other
 * action, so a receiver registered for extra actions drops them. The target must match the kind,
 * or onReceive throws ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.torrovex.ad.billing.PrimeActivity;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestTracker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.weather.widget.BatteryClockWeather4x2;

public final class AppEventReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public AppEventReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        // Only case 4 uses path; it stays null if the wait before reading it is interrupted.
        String path = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                String batteryAction = intent.getAction();
                if (TextUtils.equals(batteryAction, "android.intent.action.BATTERY_CHANGED")) {
                    // A missing level extra counts as 100.
                    int level = intent.getIntExtra("level", 100);
                    boolean charging;
                    // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING; a missing status extra
                    // also counts as charging.
                    if (intent.getIntExtra("status", 2) == 2) {
                        charging = true;
                    } else {
                        charging = false;
                    }

                    ((BatteryClockWeather4x2) target).updateBatteryState(level, charging);
                    return;
                }
                break;
            case 1: {
                // The old state is saved before re-checking, so that only an actual change of
                // connectivity triggers any work.
                boolean wasConnected = ((NetworkStateMonitor) target).isConnected;
                final NetworkStateMonitor monitor = (NetworkStateMonitor) target;

                monitor.isConnected = NetworkStateMonitor.checkConnected(context);
                if (wasConnected != monitor.isConnected) {
                    Log.isLoggable("ConnectivityMonitor", 3);
                    final NetworkStateMonitor current = (NetworkStateMonitor) target;
                    boolean connected = current.isConnected;
                    RequestManagerConnectivityListener listener = current.listener;
                    // Requests are restarted only on a transition to connected; losing the
                    // connection does nothing here.
                    if (connected) {
                        final RequestManager lock = listener.lock;
                        // The tracker is touched only while holding the RequestManager's monitor.
                        synchronized (lock) {
                            listener.tracker.restartRequests();
                        }
                    }
                }
                return;
            }
            case 2:
                final NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) target;
                final String action = intent.getAction();
                final int defaultIndex = NewThemeTabActivity.DEFAULT_INDEX;
                // A downloaded theme and an uninstalled theme both trigger the same full reload of
                // config, views and filter list.
                if (TextUtils.equals(action, ".action_theme_download_label")) {
                    newThemeTabActivity.loadThemeConfig();
                    newThemeTabActivity.setupViews();
                    newThemeTabActivity.filterAdapter.notifyDataSetChanged();
                } else if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")) {
                    newThemeTabActivity.loadThemeConfig();
                    newThemeTabActivity.setupViews();
                    newThemeTabActivity.filterAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                PrimeActivity primeActivity = (PrimeActivityNew) target;
                // The failure dialog is shown only when a billing manager exists; otherwise the
                // broadcast is ignored.
                if (primeActivity.billingManager != null) {
                    primeActivity.dismissLoadingDialog();

                    // The dialog is built with a theme chosen for this activity; the negative
                    // button has no listener and just closes the dialog.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(primeActivity, ArrayChecks.getDialogTheme(primeActivity));
                    builder.setTitle(R.string.prime_fail);
                    builder.setMessage(R.string.prime_fail_msg);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return;
                }
                break;
            case 4: {
                VideoWallpaperService videoWallpaperService = (VideoWallpaperService) target;
                videoWallpaperService.getApplicationContext();
                final VideoWallpaperEngine videoWallpaperEngine = videoWallpaperService.engine;
                // Without an engine or an existing player there is nothing to restart, so the
                // broadcast is ignored.
                if (videoWallpaperEngine == null) {
                    return;
                }
                MediaPlayer mediaPlayer = videoWallpaperEngine.player;
                if (mediaPlayer == null) {
                    return;
                }
                // The old player is stopped, released and dropped before a fresh one is created
                // and configured.
                mediaPlayer.stop();
                videoWallpaperEngine.player.release();
                videoWallpaperEngine.player = null;

                final VideoWallpaperService service = videoWallpaperEngine.service;
                final Context serviceContext = service.self;

                videoWallpaperEngine.player = new MediaPlayer();

                try {
                    // Pauses the receiving thread for 200 ms before reading the saved video path;
                    // mode 4 is Context.MODE_MULTI_PROCESS.
                    Thread.sleep(200L);
                    path = serviceContext.getSharedPreferences("video_path_name", 4).getString("video_path", null);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With no saved path, the new player stays unconfigured and the branch ends.
                if (path != null) {
                    try {
                        // The new player renders into the wallpaper's surface; any failure here or
                        // in prepare is printed and leaves the player unprepared.
                        videoWallpaperEngine.player.setSurface(videoWallpaperEngine.getSurfaceHolder().getSurface());
                        videoWallpaperEngine.player.setDataSource(path);
                        boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(serviceContext).getBoolean("wallpaper_has_voice", false);
                        mediaPlayer = videoWallpaperEngine.player;

                        // The wallpaper_has_voice preference selects half volume on both channels;
                        // otherwise the video plays muted.
                        if (hasVoice) {
                            mediaPlayer.setVolume(0.5F, 0.5F);
                        }else {
                            mediaPlayer.setVolume(0.0F, 0.0F);
                        }

                        videoWallpaperEngine.player.setLooping(true);
                        // prepare runs synchronously on the thread running onReceive.
                        videoWallpaperEngine.player.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    service.getApplicationContext();
                    return;
                }
                break;
            }
            default: {
                WaterRippleWallpaper wallpaper = (WaterRippleWallpaper) target;
                Context wallpaperContext = wallpaper.context;
                String receivedAction = intent.getAction();
                // A null action returns at once, and any action other than the wave wallpaper
                // change is ignored.
                if (receivedAction != null) {
                    if (receivedAction.equals("action_change_wave_wallpaper")) {
                        // Flags the change and reloads both image paths from shared preferences,
                        // each defaulting to an empty string when unset.
                        wallpaper.backgroundChanged = true;
                        wallpaper.backgroundPath = wallpaperContext.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_background_path", "");
                        wallpaper.maskPath = wallpaperContext.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", 4).getString("water_ripple_wallpaper_mask_path", "");
                        return;
                    }
                    break;
                } else {
                    return;
                }
            }
        }

    }
}
