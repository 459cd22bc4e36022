/*
 * Refreshes a volume seek bar from its audio stream whenever the watched setting changes. The mode
 * picks the owner type: with 0, the layout is treated as a MediaSeekBar and the bar follows the
 * music stream. With any other value, it is treated as a RingtoneSeekBar following the ring
 * stream. A layout of the wrong class for its mode makes the cast throw ClassCastException.
 */
package com.torrovex.launcher.switchwidget.util;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.FrameLayout;

final class VolumeObserver extends ContentObserver {
	final FrameLayout layout;
	public final int mode;
	public VolumeObserver(final FrameLayout layout, Handler handler, final int mode) {
		super(handler);
		this.layout = layout;
		this.mode = mode;
	}

	@Override
	public void onChange(boolean selfChange) {
		switch ( mode ) {
			case 0: {
				final MediaSeekBar v = (MediaSeekBar) layout;
				// The static getters are called through the instance and read that view's own
				// fields.
				int audiomanage_now = v.getAudioManager(v).getStreamVolume(AudioManager.STREAM_MUSIC);
				v.getSeekBar(v).setProgress(audiomanage_now);
				break;
			}
			// default shares case 1, so every mode except 0 is handled as the ringtone bar.
			default:
			case 1: {
				final RingtoneSeekBar v = (RingtoneSeekBar) layout;
				int audiomanage_now = v.getAudioManager(v).getStreamVolume(AudioManager.STREAM_RING);
				v.getSeekBar(v).setProgress(audiomanage_now);
				break;
			}
		}
	}
}
