/*
 * A checkbox preference, styled by default as a switch, whose summary line follows the checked
 * state. When neither the state-specific summary nor the plain summary has text, the summary view
 * is hidden. For one launcher-default key under certain build flags, the summary is always hidden
 * and the title is replaced.
 */
package com.torrovex.launcher.setting.pref;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;

public class CheckBoxPreference extends android.preference.CheckBoxPreference {

    public CheckBoxPreference(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchPreferenceStyle);
    }

    public CheckBoxPreference(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onBindView(final View view) {
        super.onBindView(view);
        final TextView textView = (TextView) view.findViewById(android.R.id.summary);
        final TextView textView2 = (TextView) view.findViewById(android.R.id.title);
        if (textView != null) {
            final boolean checked = isChecked();
            final CharSequence summaryOn = getSummaryOn();
            final CharSequence summaryOff = getSummaryOff();
            boolean hideSummary = true;
            int noSummary;
            // Chooses the text by priority. Example: checked, summaryOn empty, summary "X" leaves
            // noSummary at 1, skips summaryOff because the box is checked, then shows "X". A set
            // summaryOff is never used while checked.
            if (checked && !TextUtils.isEmpty(summaryOn)) {
                textView.setText(summaryOn);
                noSummary = 0;
            } else {
                noSummary = 1;
                if (!checked && !TextUtils.isEmpty(summaryOff)) {
                    textView.setText(summaryOff);
                    noSummary = 0;
                }
            }
            if (noSummary != 0) {
                final CharSequence summary = getSummary();
                if (!TextUtils.isEmpty(summary)) {
                    textView.setText(summary);
                    noSummary = 0;
                }
            }
            if (noSummary == 0) {
                hideSummary = false;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Visibility is written only when it changes.
            if ((hideSummary ? 8 : 0) != textView.getVisibility()) {
                int visibility;
                if (hideSummary) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                textView.setVisibility(visibility);
            }
            // Runs after the normal logic, so for this key it overrides any summary chosen above.
            if (TextUtils.equals(getKey(), "pref_set_default_launcher") && (Utilities.IS_GS8_LAUNCHER || Utilities.IS_RR_LAUNCHER)) {
                textView.setVisibility(8);
                if (textView2 != null) {
                    textView2.setText(getContext().getResources().getString(R.string.pref_set_default_launcher_title));
                }
            }
        }
    }
}
