/*
 * Sizes a grid RecyclerView to wrap its content. One item is measured and its size is multiplied
 * by the number of lines along the layout direction. An EXACTLY spec replaces the computed value
 * on that axis. Each item view is taken from the recycler, measured and handed back in the same
 * pass, and the last measured size stays in itemSize.
 */
package com.example.search.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Last measured item width at index 0 and height at index 1, margins included; it starts at
     * zero and keeps its old values when a measurement throws.
     */
    public final int[] itemSize = new int[2];

    public FullyGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                                int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        int width = 0;
        int height = 0;
        int i = 0;
        // Each index that starts a new line adds one item extent: with 7 items and spanCount 3,
        // indices 0, 3 and 6 match, giving three extents. With no items the loop is skipped and
        // both sizes stay 0.
        while (i < itemCount) {
            // UNSPECIFIED mode, so the child reports its natural size and the size argument
            // has little effect.
            int widthSpecGet = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int heightSpecGet = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            if (i < getItemCount()) {
                try {
                    View childAt = recycler.getViewForPosition(0);
                    if (childAt != null) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                        childAt.measure(ViewGroup.getChildMeasureSpec(widthSpecGet,
                                        getPaddingLeft() + getPaddingRight(), layoutParams.width),
                                ViewGroup.getChildMeasureSpec(heightSpecGet,
                                        getPaddingTop() + getPaddingBottom(), layoutParams.height));
                        itemSize[0] = childAt.getMeasuredWidth() +
                                layoutParams.leftMargin + layoutParams.rightMargin;
                        itemSize[1] = childAt.getMeasuredHeight() +
                                layoutParams.bottomMargin + layoutParams.topMargin;
                        recycler.recycleView(childAt);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            // Orientation 0 is horizontal, so lines add to the width, while the height comes from
            // the first item alone.
            if (getOrientation() == 0) {
                if (i % spanCount == 0) {
                    width += itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
            i++;
        }
        // An EXACTLY parent size wins; AT_MOST and UNSPECIFIED take the computed size as is,
        // without clamping to the given limit.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }
}
