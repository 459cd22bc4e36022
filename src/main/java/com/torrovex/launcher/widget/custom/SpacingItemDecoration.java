/*
 * Item decoration for the two-column clock grid. It spaces 140 dp cells evenly across the
 * RecyclerView's measured width and gives the first and last rows larger margins. The list it
 * holds must be the one the adapter shows, because its size decides which position gets the bottom
 * margin.
 */
package com.torrovex.launcher.widget.custom;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    final ArrayList<SamsungClockWidgetBean> list;

    public SpacingItemDecoration(final ArrayList<SamsungClockWidgetBean> list) {
        this.list = list;
    }

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView recyclerView, final RecyclerView.State recyclerViewState) {
        outRect.getClass();
        recyclerViewState.getClass();
        super.getItemOffsets(outRect, view, recyclerView, recyclerViewState);
        float value = 140.0f;
        // The same 140 dp cell size the dialog's adapter sets on each item.
        int itemSize = (int) (value * Resources.getSystem().getDisplayMetrics().density);
        final int measuredWidth = recyclerView.getMeasuredWidth();
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Spread the two 140dp columns so the gaps around them are equal.
        final int gap = (measuredWidth - 2 * itemSize) / 3;
        // At width 1080 and density 3.0, itemSize is 420 and gap is 80. The left column (even
        // position) gets 80. The right column gets 80 - (540 - 420 - 80) = 40, so its cell starts
        // at 580 and leaves 80 at the right edge.
        outRect.left = gap - (measuredWidth / 2 - itemSize - gap) * (childAdapterPosition % 2);
        // Positions 0 and 1 form the top row and get 20 dp. Every later row gets 10 dp.
        if (childAdapterPosition < 2) {
            value = Resources.getSystem().getDisplayMetrics().density;
            outRect.top = (int) (value * 20.0f);
        } else {
            value = Resources.getSystem().getDisplayMetrics().density;
            outRect.top = (int) (10.0f * value);
        }
        // Only the last position passes this test. With 6 items only position 5 gets 20 dp, while
        // position 4 in the same row gets 10 dp.
        if (childAdapterPosition > list.size() - 2) {
            value = Resources.getSystem().getDisplayMetrics().density;
            outRect.bottom = (int) (20.0f * value);
        } else {
            value = Resources.getSystem().getDisplayMetrics().density;
            outRect.bottom = (int) (10.0f * value);
        }
    }
}
