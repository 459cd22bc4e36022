/*
 * Handles the desktop darker overlay switch. Turning it on while an activity is attached inflates
 * a seek bar and a label, seeds them from the stored opacity percentage, and shows them in a
 * dialog. The seek bar listener saves the value when a drag ends, and a dismiss listener receives
 * this object when the dialog closes. Turning it off, or turning it on without an activity, sends
 * a broadcast limited to the launcher's package so the change can be applied.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.setting.LauncherPrefs;

import unnamed.ArrayChecks;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

final class DesktopDarkerOverlayListener implements Preference.OnPreferenceChangeListener {
    /**
     * Shared with the seek bar and dismiss listeners, which reach the fragment's context through
     * it.
     */
    final DesktopPreFragment fragment;

    public DesktopDarkerOverlayListener(DesktopPreFragment desktopPreFragment) {
        fragment = desktopPreFragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        DesktopPreFragment desktopPreFragment = fragment;
        boolean isTurnedOn = (Boolean) newValue;
        // The activity check guards the cast below. Without an activity, control goes to the
        // broadcast branch instead.
        if (isTurnedOn && desktopPreFragment.getActivity() != null) {
            Activity activity = (Activity) desktopPreFragment.getContext();
            View view = activity.getLayoutInflater().inflate(R.layout.pref_desktop_darker_overlay_seekbar_item, null);
            SeekBar seekBar = view.findViewById(R.id.darker_overlay_opacity_seekbar);
            TextView textView = view.findViewById(R.id.darker_overlay_opacity_textview);
            // If the layout lacks either view, returning false rejects the change, so the switch
            // stays off.
            if (seekBar == null || textView == null) {
                return false;
            }

            // Falls back to 20 when nothing is stored, so a first opening shows "20%" with the
            // seek bar at 20.
            int initialValue = LauncherPrefs.getIntCustomDefault(desktopPreFragment.getContext(), 20, "pref_desktop_darker_overlay");
            textView.setText(initialValue + "%");
            seekBar.setProgress(initialValue);
            seekBar.setOnSeekBarChangeListener(new DesktopOverlaySeekBarListener(this, textView));

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(desktopPreFragment.getContext(),
                    ArrayChecks.getDialogTheme(desktopPreFragment.getContext()));
            builder.setTitle(R.string.pref_desktop_darker_overlay);
            builder.setView(view);
            builder.setPositiveButton(R.string.confirm, null);
            DesktopOpacityDismissListener desktopOpacityDismissListener = new DesktopOpacityDismissListener(this);
            builder.setOnDismissListener(desktopOpacityDismissListener);
            builder.show();
            // The switch value is accepted now, even though the opacity is saved only later by the
            // seek bar listener.
            return true;
        } else {
            Intent intent = new Intent("action_change_desktop_darker_overlay_opacity");
            intent.setPackage("com.welrovan.oreo");
            desktopPreFragment.getContext().sendBroadcast(intent);
            return true;
        }
    }
}
