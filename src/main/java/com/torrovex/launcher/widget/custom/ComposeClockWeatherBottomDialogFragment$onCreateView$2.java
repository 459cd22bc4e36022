package com.torrovex.launcher.widget.custom;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemClickListener;
import unnamed.ResourceLoader;

/**
 * Lists the available compose widgets as fixed 140dp square tiles.
 */
public final class ComposeClockWeatherBottomDialogFragment$onCreateView$2 extends RecyclerView.Adapter {
    final ComposeClockWeatherBottomDialogFragment fragment;
    final ArrayList<ComposeWidgetBean> list;
    final RecyclerView rv;
    final View progressView;

    public ComposeClockWeatherBottomDialogFragment$onCreateView$2(
            ComposeClockWeatherBottomDialogFragment composeClockWeatherBottomDialogFragment,
            ArrayList<ComposeWidgetBean> arrayList, RecyclerView recyclerView, View view) {
        fragment = composeClockWeatherBottomDialogFragment;
        list = arrayList;
        rv = recyclerView;
        progressView = view;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComposeClockWeatherReqUtil$Holder holder = (ComposeClockWeatherReqUtil$Holder) viewHolder;
        // Width and height use the same formula, so tiles are always square.
        int width = (int) (Resources.getSystem().getDisplayMetrics().density * 140.0f);
        int height = (int) (140.0f * Resources.getSystem().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        holder.getItemBinding().getRoot().setLayoutParams(params);
        ComposeWidgetBean bean = list.get(position);
        // An entry with an empty name shows the bundled empty placeholder instead of loading a
        // preview.
        if (bean.getName().length() == 0) {
            holder.getItemBinding().iv.setImageResource(R.drawable.widget_empty_2x2);
        } else {
            ResourceLoader.loadPreview(fragment.requireContext(), holder.getItemBinding().iv,
                    bean.getPreview_name(), bean.getPreviewUrl());
        }
        // Marks the tile whose name equals the current widget type; 0 is VISIBLE and 8 is GONE.
        holder.getItemBinding().selected
                .setVisibility(Intrinsics.areEqual(bean.getName(), fragment.getComposeWidgetView().getWidgetType()) ? 0 : 8);
        // The listener gets the bean, fragment, list and progress view to act on the selection.
        holder.getItemBinding().iv.setOnClickListener(new ItemClickListener(bean, fragment, rv, progressView));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        // Inflates without a parent, so the tile's layout params are set in onBindViewHolder.
        WidgetThemesItemLayoutBinding binding = WidgetThemesItemLayoutBinding.inflate(inflater, null, false);
        return new ComposeClockWeatherReqUtil$Holder(Objects.requireNonNull(binding));
    }
}
