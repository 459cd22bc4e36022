/*
 * Checks the two volume bars against AudioManager. MediaSeekBar starts at the music stream's
 * volume and writes its progress back to that stream. RingtoneSeekBar updates from the ring stream
 * when a ringer-mode broadcast arrives. The static getSeekBar accessors reach the inner SeekBar of
 * each.
 */
package com.torrovex.launcher.switchwidget.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VolumeSeekBarTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    @Test
    public void theMediaBarSetsTheMusicVolumeAndTheRingBarFollowsTheRingVolume() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        MediaSeekBar media = new MediaSeekBar(context, null);
        assertEquals(3, MediaSeekBar.getSeekBar(media).getProgress());
        MediaSeekBar.getSeekBar(media).setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The ring bar is created before the ring volume changes, so its progress of 2 can only
        // come from the broadcast, which is delivered once the main looper idles.
        RingtoneSeekBar ring = new RingtoneSeekBar(context, null);
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
        context.sendBroadcast(new Intent("android.media.RINGER_MODE_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, RingtoneSeekBar.getSeekBar(ring).getProgress());
    }
}
