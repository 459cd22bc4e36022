/*
 * Shows the ring stream volume as a labelled seek bar, kept in step with the stream and with
 * ringer mode changes. init wires the bar like the other volume bars and already registers a
 * ringer mode receiver and a VolumeObserver in mode 1. The registered flag stops
 * onAttachedToWindow from registering them twice, and detaching removes both and the bar listener.
 * The ring volume is written only while the app holds notification policy access. Without it a
 * drag is undone when the touch ends, and a dialog points the user to the access settings.
 */
package com.torrovex.launcher.switchwidget.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.torrovex.launcher.data.UserFonts;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class RingtoneSeekBar extends FrameLayout {

    private SeekBar seekbar;
    private AudioManager audiomanage;
    /**
     * True once the receiver and observer are registered; init sets it, detach clears it, so each
     * attach registers at most once.
     */
    private boolean registered;

    public static AudioManager getAudioManager(RingtoneSeekBar ringtoneSeekBar) {
        return ringtoneSeekBar.audiomanage;
    }

    public static SeekBar getSeekBar(RingtoneSeekBar ringtoneSeekBar) {
        return ringtoneSeekBar.seekbar;
    }

    public RingtoneSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RingtoneSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        audiomanage = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);

        LayoutInflater.from(getContext()).inflate(R.layout.switchwidget_ringtoneseekbar, this, true);

        ImageView icon_lowl = (ImageView) this.findViewById(R.id.icon_lowl);
        icon_lowl.setImageResource(R.drawable.switcher_volumn_ring_min);
        TextView title = (TextView) this.findViewById(R.id.title);
        title.setText(R.string.switch_seekbar_ringtone);
        Typeface typeface = UserFonts.getTypefaceFromPref(getContext());
        if (typeface != null) {
            title.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(getContext()));
        }
        title.setTextColor(getContext().getResources().getColor(android.R.color.white));

        seekbar = (SeekBar) this.findViewById(R.id.seekbar);
        // The bar's range is the ring stream's step count, so progress equals the volume level.
        int audiomanage_max = audiomanage.getStreamMaxVolume(AudioManager.STREAM_RING);
        seekbar.setMax(audiomanage_max);
        int audiomanage_now = audiomanage.getStreamVolume(AudioManager.STREAM_RING);
        seekbar.setProgress(audiomanage_now);
        seekbar.setOnSeekBarChangeListener(listener);

        // Registration happens at construction, before the view is attached, so updates flow even
        // if it is never attached; registered records this for the attach and detach hooks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.RINGER_MODE_CHANGED");
        ContextCompat.registerReceiver(getContext(), ringerStatChanger, filter, ContextCompat.RECEIVER_EXPORTED);
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_RING), true, observer);
        registered = true;

    }

    /**
     * A restored progress would fire onProgressChanged, which would write it to the ring stream
     * whenever access is granted.
     */
    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Child view state is not restored.
    }

    private final BroadcastReceiver ringerStatChanger = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int mode = getAudioManager(RingtoneSeekBar.this).getRingerMode();
                // In silent (0), vibrate (1) or normal (2) mode the bar is refreshed from the ring
                // stream level; any other mode value leaves it unchanged.
                if (mode == 1 || mode == 0) {
                    getSeekBar(RingtoneSeekBar.this).setProgress(getAudioManager(RingtoneSeekBar.this).getStreamVolume(AudioManager.STREAM_RING));
                } else if (mode == 2) {
                    getSeekBar(RingtoneSeekBar.this).setProgress(getAudioManager(RingtoneSeekBar.this).getStreamVolume(AudioManager.STREAM_RING));
                }
            }
        }

    };

    /**
     * Mode 1 makes VolumeObserver cast this view to RingtoneSeekBar and copy the ring stream level
     * into the bar.
     */
    private final ContentObserver observer = new VolumeObserver(this, new Handler(), 1);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.RINGER_MODE_CHANGED");
            ContextCompat.registerReceiver(getContext(), ringerStatChanger, filter, ContextCompat.RECEIVER_EXPORTED);
            getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.VOLUME_RING), true, observer);
            registered = true;
        }
        // Reattaches the listener that onDetachedFromWindow removed.
        if (seekbar != null && listener != null) {
            seekbar.setOnSeekBarChangeListener(listener);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (registered) {
            getContext().unregisterReceiver(ringerStatChanger);
            getContext().getContentResolver().unregisterContentObserver(observer);
            registered = false;
        }
        if (seekbar != null && listener != null) {
            // Without a listener, progress changes while detached do not write the ring volume.
            seekbar.setOnSeekBarChangeListener(null);
        }
    }

    private final SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {

        // Progress when the drag began, used to put the bar back when the volume could not be
        // changed.
        private int start;

        public void onStopTrackingTouch(SeekBar seekBar) {
            // Without notification policy access the ring volume cannot change: reset and explain.
            if (!hasNotificationPolicyAccess(getContext())) {
                // Without access onProgressChanged returned early, so the bar moved without
                // changing the volume; a drag from 5 to 9 snaps back to 5 here.
                getSeekBar(RingtoneSeekBar.this).setProgress(start);
                Context context = RingtoneSeekBar.this.getContext();
                if(!hasNotificationPolicyAccess(context)) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setTitle(R.string.notice_title);
                    builder.setMessage(R.string.access_notification_policy_tip);
                    // The button opens the notification policy access settings.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context of a view need not be
                    // an activity.
                    builder.setNegativeButton(R.string.got_it, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Context context1 = context;
                            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            dialog.dismiss();
                            // If no activity can handle the intent, a toast replaces the crash.
                            try {
                                context1.startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(context1, R.string.system_setting_open_fail, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    builder.show();
                }
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            // Captures the level before any movement so onStopTrackingTouch can undo the drag.
            start = getSeekBar(RingtoneSeekBar.this).getProgress();
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Without access the stream is left alone; the bar moves on its own until
            // onStopTrackingTouch resets it.
            if (!hasNotificationPolicyAccess(getContext())) {
                return;
            }
            // Flags 0 sets the level silently; reading it back keeps the bar on the level the
            // stream actually holds.
            getAudioManager(RingtoneSeekBar.this).setStreamVolume(AudioManager.STREAM_RING, progress, 0);
            int audiomanage_now = getAudioManager(RingtoneSeekBar.this).getStreamVolume(AudioManager.STREAM_RING);
            getSeekBar(RingtoneSeekBar.this).setProgress(audiomanage_now);
        }
    };



    /** Whether the app may change the ringer while Do Not Disturb rules apply. */
    static boolean hasNotificationPolicyAccess(Context context) {
        android.app.NotificationManager nm = (android.app.NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service counts as no access.
        return nm != null && nm.isNotificationPolicyAccessGranted();
    }
}
