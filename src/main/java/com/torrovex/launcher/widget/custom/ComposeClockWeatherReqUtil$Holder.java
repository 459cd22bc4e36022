/*
 * ViewHolder that keeps the tile's view binding, so WidgetListAdapter can reach the image and
 * selected marker of each recycled tile without looking them up again.
 */
package com.torrovex.launcher.widget.custom;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBinding;

public final class ComposeClockWeatherReqUtil$Holder extends RecyclerView.ViewHolder {
    private final WidgetThemesItemLayoutBinding itemBinding;

    public ComposeClockWeatherReqUtil$Holder(
            WidgetThemesItemLayoutBinding widgetThemesItemLayoutBinding) {
        // The binding's root becomes the holder's item view.
        super(widgetThemesItemLayoutBinding.getRoot());
        itemBinding = widgetThemesItemLayoutBinding;
    }

    public final WidgetThemesItemLayoutBinding getItemBinding() {
        return itemBinding;
    }
}
