package com.torrovex.launcher.setting.fragment;

import android.app.Fragment;
import android.preference.Preference;

/**
 * Click listener that launches the app chooser for the clicked gesture preference.
 */
final class GesturePreFragment$3 implements Preference.OnPreferenceClickListener {
    public final int type;
    final GesturePreFragment fragment;

    public GesturePreFragment$3(GesturePreFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The type only records which preference it was built for; every branch does the same
        // thing.
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                GesturePreFragment.showAppChooserAcivity(fragment.getActivity(), preference);
                // Returning false leaves the click unconsumed, so default preference click
                // handling still runs.
                return false;
            case 1:
                GesturePreFragment.showAppChooserAcivity(fragment.getActivity(), preference);
                return false;
            default:
                GesturePreFragment.showAppChooserAcivity(fragment.getActivity(), preference);
                return false;
        }
    }
}
