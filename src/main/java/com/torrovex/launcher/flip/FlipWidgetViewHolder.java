/*
 * A bare holder that wraps one page view, with no extra state.
 */
package com.torrovex.launcher.flip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class FlipWidgetViewHolder extends RecyclerView.ViewHolder {

    public FlipWidgetViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
