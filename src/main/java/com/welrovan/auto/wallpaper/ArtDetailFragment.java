/*
 * Builds its view in code as a pan-and-scale view seeded with the shared viewport for its index.
 * Pan changes go to a MultiCallbackAdapter bound to this fragment.
 */
package com.welrovan.auto.wallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.auto.wallpaper.util.PanScaleProxyView;

import unnamed.MultiCallbackAdapter;

/**
 * The artwork detail screen: panning over the artwork writes the shown part to
 * ArtDetailViewport under this screen's viewport index.
 */
public class ArtDetailFragment extends Fragment {
    public static final String ARG_VIEWPORT_INDEX = "viewport_index";

    public PanScaleProxyView panScaleView;
    public int viewportIndex;
    /** While set, pans are not written to the shared viewport (the view is being set from it). */
    public boolean suppressViewportUpdates;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // With no arguments or no key, the index falls back to 0. The index must be 0 or 1,
        // because ArtDetailViewport holds only two rectangles.
        viewportIndex = args == null ? 0 : args.getInt(ARG_VIEWPORT_INDEX, 0);
        panScaleView = new PanScaleProxyView(inflater.getContext());
        panScaleView.setViewport(ArtDetailViewport.instance.getViewport(viewportIndex));
        panScaleView.setOnViewportChangedListener(new MultiCallbackAdapter(1, this));
        return panScaleView;
    }
}
