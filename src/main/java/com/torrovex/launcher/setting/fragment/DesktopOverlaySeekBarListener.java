/*
 * Mirrors the darker overlay seek bar position in its label while dragging, and writes the final
 * position to preferences only when the drag ends.
 */
package com.torrovex.launcher.setting.fragment;

import android.widget.SeekBar;
import android.widget.TextView;

import com.torrovex.launcher.setting.LauncherPrefs;

final class DesktopOverlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DesktopDarkerOverlayListener owner;
    final TextView textView;

    public DesktopOverlaySeekBarListener(DesktopDarkerOverlayListener desktopDarkerOverlayListener, TextView textView) {
        owner = desktopDarkerOverlayListener;
        this.textView = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Updates only the label on every step, for example progress 35 shows "35%", without
        // touching storage.
        textView.setText(i + "%");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Saving here rather than in onProgressChanged writes the value once per drag, not once
        // per step.
        LauncherPrefs.putInt(owner.fragment.getContext(), seekBar.getProgress(), "pref_desktop_darker_overlay");
    }
}
