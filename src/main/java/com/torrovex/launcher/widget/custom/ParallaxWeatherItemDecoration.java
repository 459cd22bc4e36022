/*
 * Sets the spacing around each cell of a two-column grid of 170dp-wide tiles, using the same
 * shared entry list as the adapter. The horizontal offset centres the two columns, and the
 * vertical offset depends on whether a cell is in the first row or is the last entry.
 */
package com.torrovex.launcher.widget.custom;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ParallaxWeatherItemDecoration extends RecyclerView.ItemDecoration {

	final ArrayList<ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean> list;
	
	public ParallaxWeatherItemDecoration(ArrayList<ParallaxWeatherWidgetBottomDialogFragment.WidgetCfgBean> list) {
		this.list = list;
	}

	public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
		rect.getClass();
		state.getClass();
		super.getItemOffsets(rect, view, recyclerView, state);
		// Column width in pixels, the same 170dp that onBindViewHolder gives each tile.
		int w = (int) (170.0F * (Resources.getSystem().getDisplayMetrics().density));
		int measuredWidth = recyclerView.getMeasuredWidth();
		int position = recyclerView.getChildAdapterPosition(view);
		int i;
		// spreads the free width evenly around the two columns
		int g = (measuredWidth - w * 2) / (2 + 1);
		// Even positions get g on the left; odd ones shift back so the right column keeps the same
		// gaps. Example: width 1080, w 510 gives g 20, so the left is 20 for even and
		// 20-(540-510-20)=10 for odd.
		rect.left = g - (measuredWidth / 2 - w - g) * (position % 2);
		if (position < 2) {
			i = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
		} else {
			i = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
		}
		rect.top = i;
		// Only the final position, size-1, passes this test and gets the larger bottom margin;
		// with ten entries that is position 9 alone.
		if (position > list.size() - 2) {
			i = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
		} else {
			i = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
		}
		rect.bottom = i;
	}
}
