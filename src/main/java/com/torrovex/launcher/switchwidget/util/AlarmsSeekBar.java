/*
 * Shows the alarm stream volume as a labelled seek bar and keeps the two in step both ways. init
 * inflates the shared seek bar layout, sets the icon, title and font, then sizes the bar to the
 * stream's maximum and sets it to the current level before attaching the listener. Dragging the
 * bar writes the level to the alarm stream through the listener. Changes made elsewhere reach the
 * observer, which is registered only while the view is attached and copies the stream level back
 * into the bar.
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

public class AlarmsSeekBar extends FrameLayout {

    private SeekBar seekbar; 
    private AudioManager audiomanage;
    
    /**
     * Static accessors let the anonymous listener reach the private fields through
     * AlarmsSeekBar.this.
     */
    public static AudioManager getAudioManager(AlarmsSeekBar alarmsSeekBar) {
		return alarmsSeekBar.audiomanage;
	}

	public static SeekBar getSeekBar(AlarmsSeekBar mediaSeekBar) {
		return mediaSeekBar.seekbar;
	}

	public AlarmsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlarmsSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        audiomanage = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        
        LayoutInflater.from(getContext()).inflate(R.layout.switchwidget_ringtoneseekbar, this, true);
        
        ImageView icon_lowl = (ImageView) this.findViewById(R.id.icon_lowl);
        icon_lowl.setImageResource(R.drawable.switcher_volumn_alarm_min);
        TextView title = (TextView) this.findViewById(R.id.title);
        title.setText(R.string.switch_seekbar_alarms);
        Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
        // A null typeface leaves the layout's default font and style in place.
        if (typeface != null) {
            title.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(getContext()));
        }
        title.setTextColor(getContext().getResources().getColor(android.R.color.white));
        seekbar = (SeekBar) this.findViewById(R.id.seekbar);
        // The bar's range equals the stream's step count, so each progress value is one volume
        // step; a maximum of 7 gives positions 0 to 7.
        int audiomanage_max = audiomanage.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        seekbar.setMax(audiomanage_max);
        int audiomanage_now = audiomanage.getStreamVolume(AudioManager.STREAM_ALARM);
        seekbar.setProgress(audiomanage_now);
        seekbar.setOnSeekBarChangeListener(listener);
        
    }

    /**
     * A restored progress would fire the listener, which writes any progress to the alarm stream
     * without checking fromUser; init already takes the bar's value from the stream.
     */
    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Child view state is not restored.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watches the alarm volume setting, and with descendants included also any URI below it,
        // so outside volume changes move the bar.
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_ALARM), true, observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the attach-time registration so the resolver keeps no observer for a detached
        // view.
        getContext().getContentResolver().unregisterContentObserver(observer);
        super.onDetachedFromWindow();
    }

    /**
     * new Handler() binds to the looper of the thread that builds the view, so onChange runs there
     * and may update the seek bar.
     */
    private final ContentObserver observer = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
        	int audiomanage_now = audiomanage.getStreamVolume(AudioManager.STREAM_ALARM);
        	seekbar.setProgress(audiomanage_now);
        }
    };
 
    public final SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {

        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        	// Flags 0 sets the volume without showing the system volume panel or playing a sound.
        	// Reading the level back lets the bar show the value the stream actually holds.
        	getAudioManager(AlarmsSeekBar.this).setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
         	int audiomanage_now = getAudioManager(AlarmsSeekBar.this).getStreamVolume(AudioManager.STREAM_ALARM);
        	getSeekBar(AlarmsSeekBar.this).setProgress(audiomanage_now);
        }
    };
}
