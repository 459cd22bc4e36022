/*
 * Shows the music stream volume as a labelled seek bar and keeps bar and stream in step both ways.
 * init inflates the shared seek bar layout, styles the title, sizes the bar to the stream's
 * maximum and sets the current level before attaching the listener. The listener writes each
 * progress value to the music stream and then reads it back. Changes made elsewhere arrive through
 * a VolumeObserver in mode 0, registered only while the view is attached.
 */
package com.torrovex.launcher.switchwidget.util;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.data.UserFonts;

public class MediaSeekBar extends FrameLayout {

    private SeekBar seekbar; 
    private AudioManager audiomanage;
    
    /**
     * Static accessors used by the listener and by VolumeObserver to reach the private fields.
     */
    public static AudioManager getAudioManager(MediaSeekBar mediaSeekBar) {
		return mediaSeekBar.audiomanage;
	}

	public static SeekBar getSeekBar(MediaSeekBar mediaSeekBar) {
		return mediaSeekBar.seekbar;
	}

	public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressWarnings("deprecation")
	private void init() {
        audiomanage = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        
        LayoutInflater.from(getContext()).inflate(R.layout.switchwidget_ringtoneseekbar, this, true);
        
        ImageView icon_lowl = (ImageView) this.findViewById(R.id.icon_lowl);
        icon_lowl.setImageResource(R.drawable.switcher_volumn_media_min);
        TextView title = (TextView) this.findViewById(R.id.title);
        title.setText(R.string.switch_seekbar_media);
        Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
        // A null typeface keeps the layout's default font.
        if (typeface != null) {
            title.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(getContext()));
        }
        title.setTextColor(getContext().getResources().getColor(android.R.color.white));
        seekbar = (SeekBar) this.findViewById(R.id.seekbar);
        // Progress maps one to one onto volume steps: with a maximum of 15 the bar runs from 0 to
        // 15.
        int audiomanage_max = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        seekbar.setMax(audiomanage_max);
        int audiomanage_now = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekbar.setProgress(audiomanage_now);
        seekbar.setOnSeekBarChangeListener(listener);
        
    }

    @Override
    protected void onAttachedToWindow() {
        // The observer is added only while attached; onDetachedFromWindow removes it again.
        super.onAttachedToWindow();
        // Register volume change observer
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_MUSIC), true, observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().getContentResolver().unregisterContentObserver(observer);
        super.onDetachedFromWindow();
    }

    /**
     * Restoring a saved progress would reach the listener, which writes it to the music stream
     * even when fromUser is false.
     */
    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Child view state is not restored.
    }

    /**
     * Mode 0 makes VolumeObserver cast this view back to MediaSeekBar and copy the music stream
     * level into the bar.
     */
    private final ContentObserver observer = new VolumeObserver(this, new Handler(), 0);
 
    public final SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {

        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        	// Flags 0 changes the volume with no system panel or sound; the read-back makes the
        	// bar match the level the stream holds.
        	getAudioManager(MediaSeekBar.this).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
         	int audiomanage_now = getAudioManager(MediaSeekBar.this).getStreamVolume(AudioManager.STREAM_MUSIC);
        	getSeekBar(MediaSeekBar.this).setProgress(audiomanage_now);
        }
    };
}
