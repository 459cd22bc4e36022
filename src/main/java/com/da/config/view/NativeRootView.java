/*
 * Vertical, centered LinearLayout that inflates the native ad layout into itself through data
 * binding and holds on to the binding. setShowMediumView shows or hides the medium template's
 * media view. getMinHeight works out a minimum height in pixels from the same flag, so the height
 * follows whether the media is shown.
 */
package com.da.config.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;

import unnamed.AdCloseCallback;
import unnamed.AdCloseListener;
import unnamed.ClickListener;
import unnamed.DataBindingUtil;
import unnamed.GntAdNativeLayoutBinding;
import unnamed.ViewFlags;

public class NativeRootView extends LinearLayout implements AdCloseListener {

    public final GntAdNativeLayoutBinding binding;

    /**
     * True by default, matching the media view being shown until setShowMediumView(false) is
     * called.
     */
    public boolean mediumViewShown = true;

    public NativeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gnt_ad_native_layout, this, true);
        setId(R.id.ad_root_layout);
        binding.adLayout.setOnClickListener(new ClickListener(6, this));
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
    }

    public void setShowMediumView(boolean show) {
        mediumViewShown = show;
        binding.mediumTemplate.mediaView.setVisibility(show ? VISIBLE : GONE);
        // When the media is hidden, the template's top margin is set to 0; showing the media again
        // does not restore that margin.
        if (!mediumViewShown) {
            ((MarginLayoutParams) binding.mediumTemplate.rootLayout.getLayoutParams()).topMargin = 0;
        }
    }

    public void setCloseCallback(final AdCloseCallback callback) {
    }

    public int getMinHeight() {
        float val;
        if (mediumViewShown) {
            // With media the height is 180 + 145 = 325 dp; without it, -10 + 145 = 135 dp. The
            // result is converted to pixels for the screen density, so 325 dp at density 2.0
            // becomes 650 px.
            val = 180;
        } else {
            val = -10;
        }
        val += 145;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        boolean flag = ViewFlags.enabled;
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, dm));
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
