/*
 * Plays a video on the live wallpaper's surface. onSurfaceCreated reads the saved path and, if
 * there is one, builds, prepares and starts a looping MediaPlayer. onVisibilityChanged starts or
 * pauses that player, and onSurfaceDestroyed releases it. The player field is the state these
 * callbacks share, and a null player means there is nothing to play.
 */
package unnamed;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

/**
 * Engine of the video wallpaper: plays the video saved under "video_path" (preferences
 * "video_path_name") on the wallpaper's surface, looping, at half volume when
 * wallpaper_has_voice is set and muted otherwise; it plays while visible and pauses while hidden.
 * A change_video broadcast (VideoWallpaperService's receiver) replaces the player with one for the
 * new path.
 */
public final class VideoWallpaperEngine extends VideoWallpaperService.Engine {
    public final VideoWallpaperService service;
    public MediaPlayer player;

    public VideoWallpaperEngine(VideoWallpaperService service) {
        // Engine is an inner class of the service, so it needs the service as its enclosing
        // instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        String path = service.self.getSharedPreferences("video_path_name", 4).getString("video_path", null);
        if (path == null) {
            // With no saved path, no player is made, and the other callbacks return early on the
            // null player.
            return;
        }
        player = new MediaPlayer();
        try {
            // The surface and source must be set before prepare, and prepare runs synchronously on
            // this thread.
            player.setSurface(holder.getSurface());
            player.setDataSource(path);
            boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(service.self).getBoolean("wallpaper_has_voice", false);
            if (hasVoice) {
                // MediaPlayer volume runs from 0.0 to 1.0, so 0.5 is half scale on each channel.
                player.setVolume(0.5F, 0.5F);
            } else {
                player.setVolume(0.0F, 0.0F);
            }
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (player == null) {
            return;
        }
        try {
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        } catch (IllegalStateException e) {
            // a player that failed to prepare stays silent
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        release();
    }

    public final void release() {
        if (player != null) {
            player.release();
            // Clearing the field makes a second release call do nothing.
            player = null;
        }
    }
}
