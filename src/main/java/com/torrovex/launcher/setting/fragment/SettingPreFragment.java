/*
 * Base for the settings fragments. It supplies a context that also works below Marshmallow and
 * caches the application context in mContext during onCreate for subclasses. It also gives the
 * settings list a 1-pixel divider and no scroll bar, so subclasses must restyle the list after
 * calling super.onViewCreated.
 */
package com.torrovex.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torrovex.launcher.Utilities;

public class SettingPreFragment extends BasePreferenceFragment {

    public SettingPreFragment() {
        super(0);
    }

    public SettingPreFragment(int i) {
        super(0);
    }

    @Override
    public Context getContext() {
        // android.app.Fragment gained getContext in API 23. Before that, the host activity is
        // returned instead.
        if (Utilities.ATLEAST_MARSHMALLOW)
            return super.getContext();

        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null) {
            ListView lv_settings = (ListView) view.findViewById(android.R.id.list);
            if (lv_settings != null) {
                lv_settings.setDividerHeight(1);
                lv_settings.setVerticalScrollBarEnabled(false);
            }
        }
    }
}
