/*
 * Backs the dock-shape preview grid: it shows one ImageView for each drawable resource id in a
 * list that the owning fragment swaps in. Each item is sized from the width of the fragment's
 * preview image.
 */
package com.torrovex.launcher.welcomeguide;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;

final class DockShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<Integer> drawableIds;
    final QuickSettingFragment fragment;
    
    public DockShapeAdapter(final QuickSettingFragment fragment) {
        this.drawableIds = new ArrayList<Integer>();
        this.fragment = fragment;
    }
    
    @Override
    public final int getItemCount() {
        return this.drawableIds.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final DockShapeHolder dockShapeHolder = (DockShapeHolder)viewHolder;
        // four shapes per row of the preview
        final int itemSize = QuickSettingFragment.getDockShapeIv(this.fragment).getMeasuredWidth() / 4;
        ViewGroup.LayoutParams layoutParams = DockShapeHolder.getImageView(dockShapeHolder).getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-2, -2);
            DockShapeHolder.getImageView(dockShapeHolder).setLayoutParams(layoutParams);
        }
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        DockShapeHolder.getImageView(dockShapeHolder).setImageResource((int)this.drawableIds.get(n));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new DockShapeHolder((ImageView)LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.quick_setting_dock_shape_item_iv, viewGroup, false));
    }
    
    /**
     * Swaps the list reference rather than copying it. Once the adapter is attached, the caller
     * must call notifyDataSetChanged afterwards, as the fragment's click handler does.
     */
    public static void setDrawableIds(final DockShapeAdapter adapter, final ArrayList<Integer> drawableIds) {
        adapter.drawableIds = drawableIds;
    }
}
