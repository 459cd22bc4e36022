/*
 * A preference that reports each time its row view is produced, through an optional listener. It
 * also lets callers place one image in the row's widget frame. onBindView keeps the last bound
 * row, and setWidgetLayout works against that row, so it has an effect only after a bind has
 * happened.
 */
package com.torrovex.launcher.setting.pref;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrovan.oreo.R;

public class CustomPreference extends Preference {
    private View mView;
    private OnPreferenceVisibleListener mOnVisibleListener;

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreference(Context context, AttributeSet attrs, int styleResId) {
        super(context, attrs, styleResId);
    }

    @Override
    public final View getView(View convertView, ViewGroup parent) {
        View v = super.getView(convertView, parent);
        // Fires on every getView call, so the listener may run many times as the list rebuilds
        // rows.
        if (mOnVisibleListener != null) mOnVisibleListener.onPreferenceVisible();
        return v;
    }

    @Override
    public final void onBindView(View view) {
        // Only the most recently bound row is kept; a row rebound elsewhere replaces it.
        mView = view;
        super.onBindView(view);
    }

    public final void setOnPreferenceVisibleListener(OnPreferenceVisibleListener onVisibleListener) {
        mOnVisibleListener = onVisibleListener;
    }

    public final void setWidgetLayout(ImageView imageView) {
        if (mView != null) {
            ViewGroup widgetFrame = (ViewGroup) mView.findViewById(android.R.id.widget_frame);
            if (widgetFrame != null) {
                widgetFrame.setVisibility(View.VISIBLE);
                int size = getContext().getResources().getDimensionPixelOffset(R.dimen.icon_list_preference_preview_width);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);

                // Remove image views
                int childCount = widgetFrame.getChildCount();
                // Clears earlier previews so the frame never holds more than the newly added
                // image.
                if (childCount > 0) widgetFrame.removeViews(0, childCount);

                // The image is sized as a square whose side is the preview-width dimension.
                widgetFrame.addView(imageView, layoutParams);
            }
        }
    }

    public interface OnPreferenceVisibleListener {
        void onPreferenceVisible();
    }

}
