/*
 * Presents the views list of a FlipWidgetView as RecyclerView items. Each position is its own view
 * type, so creating a holder hands back the existing page view instead of inflating one. Item
 * heights follow the view's cached containerHeight.
 */
package com.torrovex.launcher.flip;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class FlipWidgetViewAdapter extends RecyclerView.Adapter {

    final FlipWidgetView flipWidgetView;

    public FlipWidgetViewAdapter(FlipWidgetView flipWidgetView) {
        super();
        this.flipWidgetView = flipWidgetView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position (see getItemViewType), so it indexes views directly. The
        // height is 0 if the view has not been measured yet.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, flipWidgetView.getContainerHeight());
        View widgetView = flipWidgetView.getViews().get(viewType);
        widgetView.setLayoutParams(layoutParams);
        return new FlipWidgetViewHolder(widgetView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, flipWidgetView.getContainerHeight());
        }
        layoutParams.height = flipWidgetView.getContainerHeight();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position stops the RecyclerView from reusing one page's holder at
        // another position. Each page view exists only once.
        return position;
    }


    @Override
    public int getItemCount() {
        // Follows the live list, including the trailing empty page.
        return flipWidgetView.getViews().size();
    }
}
