/*
 * Turns on looping once the player is prepared, so the player restarts itself at the end of the
 * video.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Loops the video preview once it is prepared.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
