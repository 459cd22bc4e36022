/*
 * Defers adding the spacing decoration for the weather styles' grid to a later run.
 */
package com.torrovex.launcher.widget.custom;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Spaces the parallax weather styles' grid once it has its width (posted after the sheet's view is made). */
public final class ParallaxWeatherDecorationTask implements Runnable {
    private final RecyclerView recyclerView;
    private final ArrayList<ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean> list;

    public ParallaxWeatherDecorationTask(RecyclerView recyclerView, ArrayList<ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean> list) {
        this.recyclerView = recyclerView;
        this.list = list;
    }

    @Override
    public void run() {
        // Each run adds another decoration and RecyclerView applies them all, so running this
        // twice would double the spacing.
        recyclerView.addItemDecoration(new ParallaxWeatherItemDecoration(list));
    }
}
