/*
 * Stand-in for com.extra.preferencelib's MaterialDialogMDPreference (a preference library that no
 * registry serves): a preference that opens a Material dialog with the layout named by
 * android:dialogLayout; subclasses bind the layout and prepare the dialog.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MaterialDialogMDPreference extends Preference implements DialogInterface.OnClickListener {
    protected CharSequence mPositiveText;
    protected CharSequence mNegativeText;
    protected int mWhichButtonClicked;
    private final int mDialogLayoutRes;

    public MaterialDialogMDPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.dialogLayout, android.R.attr.positiveButtonText,
                        android.R.attr.negativeButtonText}, defStyleAttr, 0);
        mDialogLayoutRes = a.getResourceId(0, 0);
        mPositiveText = a.getText(1);
        mNegativeText = a.getText(2);
        a.recycle();
    }

    @Override
    protected void onClick() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        if (mDialogLayoutRes != 0) {
            View view = LayoutInflater.from(getContext()).inflate(mDialogLayoutRes, null);
            onBindDialogView(view);
            builder.setView(view);
        }
        if (mPositiveText != null) {
            builder.setPositiveButton(mPositiveText, this);
        }
        if (mNegativeText != null) {
            builder.setNegativeButton(mNegativeText, this);
        }
        onPrepareDialogBuilder(builder);
        builder.show();
    }

    protected void onBindDialogView(View view) {
    }

    protected void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mWhichButtonClicked = which;
    }
}
