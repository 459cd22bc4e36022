/*
 * Bound to one style row, it holds the sheet, that row's style and the adapter so that one tap can
 * update all three.
 */
package com.torrovex.launcher.widget.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A tap on a parallax weather style: the widget keeps that style for its id, shows it, and the sheet marks it. */
public final class ParallaxWeatherTypeClickListener implements View.OnClickListener {
    private final ParallaxWeatherWidgetBottomDialogFragment fragment;
    private final ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean bean;
    private final RecyclerView.Adapter<?> adapter;

    public ParallaxWeatherTypeClickListener(ParallaxWeatherWidgetBottomDialogFragment fragment,
            ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean bean, RecyclerView.Adapter<?> adapter) {
        this.fragment = fragment;
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Read from the sheet at tap time rather than kept at construction, so the current widget
        // view is used.
        ParallaxWeatherView weatherView = fragment.parallaxWeatherWidgetView;
        ColorWidgetBean$Companion.setWidgetType(weatherView.getContext(), weatherView.widgetId, bean.getType());
        weatherView.updateType(bean.getType());
        // Rebinds every row, because the style that was marked before must also lose its mark.
        adapter.notifyDataSetChanged();
    }
}
