/*
 * Inflates the page's fixed layout without attaching it, because the fragment manager adds the
 * returned view to the container itself. The fragment holds no state or logic of its own.
 */
package com.torrovex.launcher.welcomeguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;

/** The welcome guide's first page: what the launcher offers, before the pages that set it up. */
public class FunctionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quick_setting_function_fragment, container, false);
    }
}
