/*
 * Gives every settings page a title lookup that subclasses may override with a fixed string.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Base of the settings pages: a framework preference fragment with the context its pages keep
 * and the title the settings toolbar shows for it.
 */
public class BasePreferenceFragment extends PreferenceFragment {
    protected Context mContext;

    public BasePreferenceFragment(int flags) {
    }

    /**
     * The title the settings screen handed in when it opened this page, else the host's title.
     */
    public String getTitle() {
        Bundle args = getArguments();
        // With no argument bundle, or no title in it, the lookup falls through to the activity; a
        // detached fragment with no argument title returns null.
        String title = args != null ? args.getString(":android:show_fragment_title") : null;
        if (title == null && getActivity() != null && getActivity().getTitle() != null) {
            title = getActivity().getTitle().toString();
        }
        return title;
    }
}
