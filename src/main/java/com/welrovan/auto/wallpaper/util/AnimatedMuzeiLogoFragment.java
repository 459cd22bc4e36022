/*
 * Builds its layout in code: a square logo view above a hidden app-name caption. The view's state
 * listener is a MultiCallbackAdapter made with this fragment, and onResume starts the fill.
 */
package com.welrovan.auto.wallpaper.util;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welrovan.oreo.R;

import unnamed.MultiCallbackAdapter;

/**
 * Shows the animated logo; once it is drawn (state 2) the caption slides in below it and
 * startCallback runs.
 */
public class AnimatedMuzeiLogoFragment extends Fragment {
    public AnimatedMuzeiLogoView logoView;
    public View captionView;
    public Runnable startCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 96 density-independent pixels converted to pixels, for example 192 on a 2.0-density
        // screen; the cast drops any fraction.
        int size = (int) (96 * inflater.getContext().getResources().getDisplayMetrics().density);
        logoView = new AnimatedMuzeiLogoView(inflater.getContext());
        root.addView(logoView, new LinearLayout.LayoutParams(size, size));
        TextView caption = new TextView(inflater.getContext());
        caption.setText(R.string.app_name);
        caption.setVisibility(View.INVISIBLE);
        captionView = caption;
        root.addView(caption);
        logoView.setOnStateChangeListener(new MultiCallbackAdapter(1, this));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a view still in state 0 is started, so coming back to the fragment after the
        // animation does not replay it.
        if (logoView.state == 0) {
            // startTime must be set before setState(1), since onDraw measures progress from it.
            logoView.startTime = System.currentTimeMillis();
            logoView.setState(1);
            logoView.postInvalidateOnAnimation();
        }
    }
}
