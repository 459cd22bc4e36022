/*
 * Stand-in for com.extra.preferencelib's ColorPickerPreference (a preference library that no
 * registry serves): a preference holding an int colour, picked in a dialog of preset swatches
 * or, when hexValueEnabled, typed as hex. The chosen colour goes through the change listener and
 * is then stored under the key.
 */
package com.extra.preferencelib.preferences.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

public class ColorPickerPreference extends Preference {
    static final int[] PRESETS = {0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFF607D8B};
    public boolean alphaSliderEnabled;
    public boolean hexValueEnabled;
    private int mColor = Color.BLACK;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // aapt keeps a "#AARRGGBB" default value as a string (android:defaultValue takes no colour).
        String value = a.getString(index);
        if (value != null && value.startsWith("#")) {
            return Color.parseColor(value);
        }
        return a.getInt(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        mColor = restoreValue ? getPersistedInt(mColor) : (defaultValue != null ? (Integer) defaultValue : mColor);
    }

    @Override
    protected void onClick() {
        showDialog();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** Hands the colour to the change listener and stores it when the listener accepts it. */
    public void onColorChanged(int color) {
        if (!alphaSliderEnabled) {
            color |= 0xFF000000;
        }
        if (callChangeListener(color)) {
            mColor = color;
            persistInt(color);
            notifyChanged();
        }
    }

    public AlertDialog showDialog() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        final EditText hex = new EditText(context);
        hex.setText(String.format("#%08X", mColor));
        final AlertDialog[] shown = new AlertDialog[1];
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (final int preset : PRESETS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(preset);
            swatch.setLayoutParams(new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
            swatch.setOnClickListener(v -> {
                onColorChanged(preset);
                shown[0].dismiss();
            });
            grid.addView(swatch);
        }
        content.addView(grid);
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(getTitle()).setView(content);
        if (hexValueEnabled) {
            content.addView(hex);
            builder.setPositiveButton(android.R.string.ok, (d, w) -> {
                String text = hex.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    try {
                        onColorChanged(Color.parseColor(text.startsWith("#") ? text : "#" + text));
                    } catch (IllegalArgumentException ignored) {
                        // not a colour: nothing is stored
                    }
                }
            });
        }
        builder.setNegativeButton(android.R.string.cancel, null);
        shown[0] = builder.show();
        return shown[0];
    }
}
