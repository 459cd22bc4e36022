/*
 * Builds the gesture settings screen, choosing one of two preference XMLs by the launcher flavour
 * flags. Clicking any gesture preference opens AppChooserActivity tagged with that preference's
 * key. Each summary comes from a stored action index: a plain label from the action entries array,
 * a chosen app's label, or a shortcut's name. Summaries are computed in onCreate and again in
 * onResume. When the host reports not charged, every gesture except the two swipes goes through
 * the prime-click setup, and in the iOS-style flavours it also gets a pro row layout.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.gesture.AppChooserActivity;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;

import java.net.URISyntaxException;

public class GesturePreFragment extends SettingPreFragment {

    private Preference pref_gesture_swipe_up;
    private Preference pref_gesture_swipe_down;

    private Preference pref_gesture_pinch_out;
    private Preference pref_gesture_pinch_in;

    private Preference pref_gesture_desktop_double_tap;

    private Preference pref_gesture_two_fingers_up;
    private Preference pref_gesture_two_fingers_down;
    private Preference pref_gesture_two_fingers_rotate_ccw;
    private Preference pref_gesture_two_fingers_rotate_cw;

    public GesturePreFragment() {
        super(0);
    }

    /**
     * Sets a preference's summary from action index i: 7 means a chosen app, 8 means a shortcut,
     * and any other value is used directly as an index into entries. Only the app case uses str,
     * as the key under which the app's data is stored; the shortcut case reads by the preference's
     * own key. An index outside entries throws out of this method, which is why callers catch the
     * exception and retry with 0.
     */
    public static void setGestureSummary(Activity activity, int i, String str, Preference preference, String[] entries) {
        String[] hideapps = UserFonts.getHideAppsPkg(activity).split(";");
        if (i != 7) {
            String s = null;
            if (i != 8) {
                preference.setSummary(entries[i]);
                return;
            }
            // In the shortcut case the stored intent URI is parsed and its shortcut_extra_name
            // extra becomes the summary; a parse failure or a missing extra falls back to
            // entries[8].
            String intent = UserFonts.getShortcutIntent(activity, preference.getKey());
            try {
                s = Intent.parseUri(intent, 0).getStringExtra("shortcut_extra_name");
            } catch (URISyntaxException ignored) {
            }
            if (s == null) {
                s = entries[i];

            }
            preference.setSummary(s);
            return;
        }
        String appPkg = UserFonts.getGestureAppsPkg(activity, str);
        String[] app = UserFonts.initStringData(appPkg);
        // If the stored app data cannot be turned into an array, the summary is left as it was.
        if (app == null) {
            return;
        }
        try {
            // An app whose package (app[0]) appears in the semicolon-separated hidden-apps list is
            // shown as entries[0] rather than by its label; for example, the hidden list "a;b"
            // with app[0] equal to "b" gives entries[0].
            for (int j = 0; j < hideapps.length; j++) {
                if (TextUtils.equals(hideapps[j], app[0])) {
                    preference.setSummary(entries[0]);
                    return;
                }
            }
            // app[2] is the label shown; if the array is shorter than that, the exception is
            // swallowed and the summary stays unchanged.
            preference.setSummary(app[2]);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the chooser with fling_gesture set to 0, adding the preference key only when it is
     * non-null, so the chooser is told which gesture setting opened it.
     */
    public static void showAppChooserAcivity(Activity activity, Preference preference) {
        String key = preference.getKey();
        int no_gesture = AppChooserActivity.NO_GESTURE;
        Intent i = new Intent(activity, AppChooserActivity.class);
        i.putExtra("fling_gesture", 0);
        if (key != null) {
            i.putExtra("preference_key", key);
        }
        activity.startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same two flavour flags later decide the pro row layouts and the list styling, so
        // these checks have to agree with each other.
        if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
            addPreferencesFromResource(R.xml.preference_gesture_ios);
        } else {
            addPreferencesFromResource(R.xml.preference_gesture);
        }

        // Each lookup is null-checked in case the inflated XML lacks the key; a missing preference
        // simply gets no listener and no summary.
        pref_gesture_swipe_down = findPreference("pref_gesture_swipe_down");
        if (pref_gesture_swipe_down != null) {
            pref_gesture_swipe_down.setOnPreferenceClickListener(new AppChooserClickListener(this, 0));
        }

        pref_gesture_swipe_up = findPreference("pref_gesture_swipe_up");
        if (pref_gesture_swipe_up != null) {
            pref_gesture_swipe_up.setOnPreferenceClickListener(new AppChooserClickListener(this, 0));
        }

        pref_gesture_pinch_in = findPreference("pref_gesture_pinch_in");
        if (pref_gesture_pinch_in != null) {
            pref_gesture_pinch_in.setOnPreferenceClickListener(new AppChooserClickListener(this, 0));
        }


        pref_gesture_pinch_out = findPreference("pref_gesture_pinch_out");
        if (pref_gesture_pinch_out != null) {
            pref_gesture_pinch_out.setOnPreferenceClickListener(new AppChooserClickListener(this, 1));
        }

        pref_gesture_desktop_double_tap = findPreference("pref_gesture_desktop_double_tap");
        if (pref_gesture_desktop_double_tap != null) {
            pref_gesture_desktop_double_tap.setOnPreferenceClickListener(new AppChooserClickListener(this, 1));
        }

        pref_gesture_two_fingers_up = findPreference("pref_gesture_two_fingers_up");
        if (pref_gesture_two_fingers_up != null) {
            pref_gesture_two_fingers_up.setOnPreferenceClickListener(new AppChooserClickListener(this, 1));
        }

        pref_gesture_two_fingers_down = findPreference("pref_gesture_two_fingers_down");
        if (pref_gesture_two_fingers_down != null) {
            pref_gesture_two_fingers_down.setOnPreferenceClickListener(new AppChooserClickListener(this, 2));
        }

        pref_gesture_two_fingers_rotate_ccw = findPreference("pref_gesture_two_fingers_rotate_ccw");
        if (pref_gesture_two_fingers_rotate_ccw != null) {
            pref_gesture_two_fingers_rotate_ccw.setOnPreferenceClickListener(new AppChooserClickListener(this, 2));
        }

        pref_gesture_two_fingers_rotate_cw = findPreference("pref_gesture_two_fingers_rotate_cw");
        if (pref_gesture_two_fingers_rotate_cw != null) {
            pref_gesture_two_fingers_rotate_cw.setOnPreferenceClickListener(new AppChooserClickListener(this, 2));
        }

        // Summaries need the preferences looked up above, so this call must follow the
        // findPreference block.
        setAllGestureSummary();

        Activity context = getActivity();
        boolean isCharged;
        // A host other than SettingsActivity counts as charged, so the prime-click setup below is
        // skipped there.
        if (context instanceof SettingsActivity) {
            isCharged = ((SettingsActivity) context).isCharge();
        } else {
            isCharged = true;
        }
        if (!isCharged) {
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_pinch_in);
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_pinch_out);
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_desktop_double_tap);
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_two_fingers_up);
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_two_fingers_down);
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_two_fingers_rotate_ccw);
            SettingsActivity.setupPrimePreferenceClick(context, pref_gesture_two_fingers_rotate_cw);
            if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
                // These calls have no null checks, so they rely on all seven preferences existing
                // in the iOS-style XML; the last row uses the _bottom variant of the layout.
                pref_gesture_pinch_in.setLayoutResource(R.layout.preference_layout_pro_ios);
                pref_gesture_pinch_out.setLayoutResource(R.layout.preference_layout_pro_ios);
                pref_gesture_desktop_double_tap.setLayoutResource(R.layout.preference_layout_pro_ios);
                pref_gesture_two_fingers_up.setLayoutResource(R.layout.preference_layout_pro_ios);
                pref_gesture_two_fingers_down.setLayoutResource(R.layout.preference_layout_pro_ios);
                pref_gesture_two_fingers_rotate_ccw.setLayoutResource(R.layout.preference_layout_pro_ios);
                pref_gesture_two_fingers_rotate_cw.setLayoutResource(R.layout.preference_layout_pro_ios_bottom);
            }
        }
    }

    /**
     * Reads each gesture's stored action as a string, parses it, and passes it to
     * setGestureSummary along with the matching _string key used for the app case. Defaults differ
     * by gesture: swipe down 2, swipe up 5, pinch in and double tap 13, two-finger up 1, and the
     * rest 0. If the index cannot be shown, for example a default of 13 with an entries array of
     * 13 or fewer items, the catch retries with action 0 and the summary becomes entries[0].
     */
    private void setAllGestureSummary() {
        String[] entries = getResources().getStringArray(R.array.pref_gesture_action_entries);
        if (pref_gesture_swipe_down != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_swipe_down",
                    "2"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_swipe_down_string", pref_gesture_swipe_down, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_swipe_down_string", pref_gesture_swipe_down, entries);
            }
        }
        if (pref_gesture_swipe_up != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_swipe_up",
                    "5"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_swipe_up_string", pref_gesture_swipe_up, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_swipe_up_string", pref_gesture_swipe_up, entries);
            }
        }
        if (pref_gesture_pinch_in != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_pinch_in",
                    "13"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_pinch_in_string", pref_gesture_pinch_in, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_pinch_in_string", pref_gesture_pinch_in, entries);
            }
        }
        if (pref_gesture_pinch_out != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_pinch_out",
                    "0"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_pinch_out_string", pref_gesture_pinch_out, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_pinch_out_string", pref_gesture_pinch_out, entries);
            }
        }
        if (pref_gesture_desktop_double_tap != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_desktop_double_tap",
                    "13"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_desktop_double_tap_string", pref_gesture_desktop_double_tap, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_desktop_double_tap_string", pref_gesture_desktop_double_tap, entries);
            }
        }
        if (pref_gesture_two_fingers_up != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_two_fingers_up",
                    "1"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_up_string", pref_gesture_two_fingers_up, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_up_string", pref_gesture_two_fingers_up, entries);
            }
        }
        if (pref_gesture_two_fingers_down != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_two_fingers_down",
                    "0"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_down_string", pref_gesture_two_fingers_down, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_down_string", pref_gesture_two_fingers_down, entries);
            }
        }
        if (pref_gesture_two_fingers_rotate_ccw != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_two_fingers_rotate_ccw",
                    "0"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_rotate_ccw_string", pref_gesture_two_fingers_rotate_ccw, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_rotate_ccw_string", pref_gesture_two_fingers_rotate_ccw, entries);
            }
        }
        if (pref_gesture_two_fingers_rotate_cw != null) {
            int action = Integer.parseInt(LauncherPrefs.getStringCustomDefault(getActivity(), "pref_gesture_two_fingers_rotate_cw",
                    "0"));
            try {
                setGestureSummary(getActivity(), action, "pref_gesture_two_fingers_rotate_cw_string", pref_gesture_two_fingers_rotate_cw, entries);
            } catch (Exception e) {
                setGestureSummary(getActivity(), 0, "pref_gesture_two_fingers_rotate_cw_string", pref_gesture_two_fingers_rotate_cw, entries);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputes summaries each time the screen resumes, for example after returning from
        // AppChooserActivity, so stored values changed meanwhile are shown.
        setAllGestureSummary();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = (ListView) view.findViewById(android.R.id.list);
        if (list != null) {
            // The divider is made transparent in every flavour; the padding, background and
            // selector changes apply only in the iOS-style flavours.
            list.setDivider(new ColorDrawable(Color.TRANSPARENT));
            if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
                // Converts 16dp to pixels with the system display density; for example, density
                // 3.0 gives 48 px of left and right padding, while top and bottom stay 0.
                int margin = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
                list.setPadding(margin, 0, margin, 0);
                list.setBackgroundColor(getResources().getColor(R.color.setting_color_background));
                list.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Click handler attached to every gesture preference; it stores a type, but 0, 1 and any other
     * value all lead to the same chooser launch.
     */
    static final class AppChooserClickListener implements Preference.OnPreferenceClickListener {
        public final int type;
        final GesturePreFragment fragment;

        public AppChooserClickListener(GesturePreFragment fragment, int type) {
            this.type = type;
            this.fragment = fragment;
        }

        @Override
        public final boolean onPreferenceClick(Preference preference) {
            int type = this.type;
            Fragment fragment = this.fragment;
            switch (type) {
                case 0:
                    GesturePreFragment.showAppChooserAcivity(fragment.getActivity(), preference);
                    // Returning false leaves the click unhandled, so the preference still runs its
                    // default click handling after the chooser is started.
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
}
