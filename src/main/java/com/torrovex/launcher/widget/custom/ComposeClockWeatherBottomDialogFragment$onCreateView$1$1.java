package com.torrovex.launcher.widget.custom;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Spaces a two-column grid of 140dp items evenly across the RecyclerView width.
 */
public final class ComposeClockWeatherBottomDialogFragment$onCreateView$1$1 extends RecyclerView.ItemDecoration {
    final ArrayList<ComposeWidgetBean> list;

    public ComposeClockWeatherBottomDialogFragment$onCreateView$1$1(ArrayList<ComposeWidgetBean> arrayList) {
        list = arrayList;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        state.getClass();
        super.getItemOffsets(rect, view, recyclerView, state);
        int itemSize = (int) ((140.0f * Resources.getSystem().getDisplayMetrics().density));
        int measuredWidth = recyclerView.getMeasuredWidth();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Two columns: the free width is split into three equal gaps
        int spacing = (measuredWidth - (itemSize * 2)) / 3;
        int halfWidth = measuredWidth / 2;
        // Left column gets the gap; the right column offset is gap - (half - item - gap), e.g. 80
        // - (540 - 420 - 80) = 40.
        rect.left = spacing - ((halfWidth - itemSize) - spacing) * (childAdapterPosition % 2);
        // The first row gets a larger top margin than the rows below.
        if (childAdapterPosition < 2) {
            rect.top = (int) (20.0f * Resources.getSystem().getDisplayMetrics().density);
        } else {
            rect.top = (int) (10.0f * Resources.getSystem().getDisplayMetrics().density);
        }
        // The last two positions get a bottom margin equal to the gap.
        if (childAdapterPosition > list.size() - 2) {
            rect.bottom = spacing;
        } else {
            rect.bottom = (int) (10.0f * Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
