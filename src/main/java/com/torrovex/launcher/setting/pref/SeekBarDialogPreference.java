/*
 * A dialog preference holding one integer that the dialog edits through a seek bar with a
 * percentage label. The value is written through setValue when the user lifts their finger, not
 * when a dialog button is pressed. It is persisted as an int when it changes. When the preference
 * is not persistent, it is kept across recreation through SavedState.
 */
package com.torrovex.launcher.setting.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.extra.preferencelib.preferences.MaterialDialogMDPreference;
import com.welrovan.oreo.R;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SeekBarDialogPreference extends MaterialDialogMDPreference {
    private int mValue;
    private int mMax = 100;
    private SeekBar mSeekBar;
    private TextView mTextView;

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public SeekBarDialogPreference(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);

        // Clears the inherited positive and negative button labels.
        mPositiveText = null;
        mNegativeText = null;
    }

    @Override
    public final void onBindDialogView(View view) {
        super.onBindDialogView(view);

        mSeekBar = (SeekBar) view.findViewById(R.id.darker_overlay_opacity_seekbar);
        mTextView = (TextView) view.findViewById(R.id.darker_overlay_opacity_textview);

        // The listener is attached only when both views exist in the dialog layout.
        if (mSeekBar != null && mTextView !=null) {
            mTextView.setText(mValue + "%");
            mSeekBar.setProgress(mValue);
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                    // The label follows every move, while the stored value changes only when
                    // tracking stops.
                    mTextView.setText(i + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    setValue(seekBar.getProgress());
                }
            });
        }
    }

    @Override
    public final void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE;
        builder.setTitle(getTitle());
    }

    @Override
    public final void onSetInitialValue(
            boolean restoreValue, Object defaultValue) {
        // A restored value falls back to the current mValue, which starts at 0, when nothing is
        // persisted.
        setValue(restoreValue ? getPersistedInt(mValue)
                : (Integer) defaultValue);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only an exact SavedState gets special handling. Other state goes to the superclass, and
        // any exception there is printed and swallowed.
        if (!state.getClass().equals(SavedState.class)) {
            try {
                super.onRestoreInstanceState(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        mValue = myState.progress;
        mMax = myState.max;
        // Triggers a rebind so the restored value is shown.
        notifyChanged();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference already has its value in storage, so only the base state is
        // saved.
        if (isPersistent()) {
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.progress = mValue;
        myState.max = mMax;
        return myState;
    }

    public final void setValue(int value) {
        // Setting the same value is a no-op: nothing is written and nothing rebinds.
        if (mValue != value) {
            mValue = value;
            persistInt(value);
            notifyChanged();
        }
    }
}
