/*
 * Builds the app drawer settings screen and provides the row and column dialog for the drawer
 * grid. onCreate inflates the XML, wires the background style list to DockChangeListener mode 2,
 * the drawer style list to DrawerChangeListener mode 0, and the portrait grid entry to a click
 * listener, and shows the current grid as the entry's summary. showDrawerGridDialog fills two
 * number pickers from stored values, restyles their dividers through reflection, and hands both
 * pickers to DrawerGridClickListener for the confirm button.
 */
package com.torrovex.launcher.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.extra.preferencelib.preferences.SummaryListMDPreference;
import com.welrovan.oreo.R;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;

import java.lang.reflect.Field;

import unnamed.ArrayChecks;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DrawerPreFragment extends SettingPreFragment {

    public static final int DEFAULT_MODE;
    private TwoStatePreference pref_enable_recent_apps_section;


    /**
     * Package-private so DrawerChangeListener mode 0 can enable or disable it when the drawer
     * style changes.
     */
    Preference pref_drawer_portrait_grid;
    SummaryListMDPreference pref_drawer_bg_color_style;

    static {
        DEFAULT_MODE = 0;
    }

    public DrawerPreFragment() {
        super(0);
    }

    /**
     * Requires the fragment's context to be an Activity, because the layout is inflated through
     * that cast.
     */
    public static void showDrawerGridDialog(DrawerPreFragment drawerPreFragment) {


        Context context = drawerPreFragment.getContext();

        Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.two_number_picker_preference_layout, null);
        NumberPicker picker1 = view.findViewById(R.id.picker1);
        // Both pickers span 3 through 12 inclusive, so a grid can range from 3 x 3 to 12 x 12.
        picker1.setMaxValue(12);
        picker1.setMinValue(3);
        picker1.setValue(LauncherPrefs.getDrawerGridRow(context));
        setDividerColor(picker1, context.getResources().getColor(R.color.theme_text_color));
        setNumberPickerDivider(picker1);


        TextView min_text = view.findViewById(R.id.title1);
        min_text.setText(R.string.row);

        NumberPicker picker2 = view.findViewById(R.id.picker2);
        picker2.setMaxValue(12);
        picker2.setMinValue(3);
        picker2.setValue(LauncherPrefs.getDrawerGridColumn(drawerPreFragment.mContext));
        setDividerColor(picker2, context.getResources().getColor(R.color.theme_text_color));
        setNumberPickerDivider(picker2);

        TextView max_text = view.findViewById(R.id.title2);
        max_text.setText(R.string.column);


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(drawerPreFragment.getActivity(), ArrayChecks.getDialogTheme(drawerPreFragment.getActivity()));
        builder.setTitle(R.string.drawer_grid);
        builder.setView(view);
        // Nothing here writes the grid. DrawerGridClickListener receives both pickers for the
        // confirm button, and cancel just closes the dialog.
        builder.setPositiveButton(R.string.confirm, new DrawerGridClickListener(drawerPreFragment, picker1, picker2));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable with a solid color. A missing
     * field or denied access only prints the stack trace and leaves the default divider in place.
     */
    private static void setDividerColor(NumberPicker numberPicker, int i) {
        try {
            Field declaredField = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                declaredField.set(numberPicker, new ColorDrawable(i));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the declared fields by name instead of calling getDeclaredField, so a missing
     * mSelectionDividerHeight just ends the loop without an exception.
     */
    private static void setNumberPickerDivider(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // Set divider height to 2 pixels
                    pf.set(numberPicker, 2);

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops at the first match, since field names are unique within one class.
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_drawer);

        LauncherAppState.getInstance(mContext).getInvariantDeviceProfile().getDeviceProfile(mContext);

        pref_drawer_bg_color_style = (SummaryListMDPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            UserFonts.getDrawerBgColor(getActivity());
            pref_drawer_bg_color_style.setOnPreferenceChangeListener(new DockChangeListener(this, 2));
        }
        pref_drawer_portrait_grid = findPreference("ui_drawer_portrait_grid");

        // Shows rows before columns, so 5 rows and 4 columns reads "5 x 4".
        pref_drawer_portrait_grid.setSummary(LauncherPrefs.getDrawerGridRow(getContext()) + " x " + LauncherPrefs.getDrawerGridColumn(getContext()));
        if (pref_drawer_portrait_grid != null) {
            pref_drawer_portrait_grid.setOnPreferenceClickListener(new ThemePreFragment.SettingClickListener(this, 1));
        }


        SummaryListMDPreference pref_drawer_style = (SummaryListMDPreference) findPreference("ui_drawer_style");
        if (pref_drawer_style != null) {
            pref_drawer_style.setOnPreferenceChangeListener(new DrawerChangeListener(0, this));
        }
        pref_enable_recent_apps_section = (TwoStatePreference) findPreference("pref_enable_recent_apps_section");
        if (pref_enable_recent_apps_section != null) {
            // Only the prime click setup is attached here. This switch gets no change listener.
            SettingsActivity.setupPrimePreferenceClick(getContext(), pref_enable_recent_apps_section);
        }
    }


}
