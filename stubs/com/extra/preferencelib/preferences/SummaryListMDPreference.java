/*
 * Stand-in for com.extra.preferencelib's SummaryListMDPreference (a preference library that no
 * registry serves): a list preference whose summary is the chosen entry.
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class SummaryListMDPreference extends ListPreference {

    public SummaryListMDPreference(Context context) {
        super(context);
    }

    public SummaryListMDPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        CharSequence entry = getEntry();
        setSummary(entry != null ? entry : value);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        setValue(getValue());
    }
}
