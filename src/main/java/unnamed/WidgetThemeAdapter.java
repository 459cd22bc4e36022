/*
 * RecyclerView adapter that shows widget theme previews in a dialog. Each cell is sized from the
 * list's measured width and the bean's horizontal span. Its image comes from a resource id, an
 * empty placeholder or a loaded preview. A check mark shows on the bean whose name equals the
 * dialog's current widget type. Binding records that match in selectedPosition and attaches a
 * WidgetClickListener carrying the bean, position, dialog, list, adapter and root view.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.welrovan.oreo.R;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetThemeAdapter extends RecyclerView.Adapter {
    /**
     * Written only while binding an item whose name equals the widget type; it holds the last such
     * position bound and is not cleared for other items.
     */
    public int selectedPosition;
    public final WidgetRequestDialog fragment;
    public final ArrayList<ClockFreeStyleBean> widgets;
    public final RecyclerView recyclerView;
    public final View rootView;


    public WidgetThemeAdapter(WidgetRequestDialog fragment, ArrayList<ClockFreeStyleBean> widgets, RecyclerView recyclerView, View rootView) {
        super();
        this.fragment = fragment;
        this.widgets = widgets;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    @Override
    public final int getItemCount() {
        return this.widgets.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater view_layoutinflater = LayoutInflater.from(this.fragment.getContext());
        // Inflated with no parent; layout params are set for each item during binding.
        LibsWidgetThemesItemBinding view_binding = DataBindingUtil.inflate(view_layoutinflater, R.layout.libs_widget_themes_item_layout, null, false);

        ItemViewHolder view_viewholder = new ItemViewHolder(view_binding.getRoot());
        // The holder keeps the binding so onBindViewHolder reaches the views without lookups.
        view_viewholder.binding = view_binding;

        return view_viewholder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LibsWidgetThemesItemBinding binding = ((ItemViewHolder) holder).binding;
        ClockFreeStyleBean item = this.widgets.get(position);

        ClockFreeStyleBean bean = item;
        final int pos = position;
        // Read at bind time, so it is 0 if the list has not been measured yet.
        int width = this.recyclerView.getMeasuredWidth();
        // 120 dp in pixels at the system density; e.g. density 3 gives 360, and a 1080-wide list
        // gives spacing (1080 - 720) / 3 = 120.
        final int itemSizePx = (int) (120.0f * Resources.getSystem().getDisplayMetrics().density);
        // gap left when two standard cells share the row
        int spacing = (width - itemSizePx * 2) / 3;

        int span = 4;
        int currSpan = item.getSpan_x();
        RecyclerView.LayoutParams layoutParams = null;
        // Span-4 items take the full width less two gaps at a 2:1 aspect: with the numbers above,
        // 1080 - 240 = 840 wide and 420 high. Other spans get a 120 dp square.
        if (currSpan == span) {
            int elem_width = width - (spacing * 2);
            int height = elem_width / 2;
            layoutParams = new RecyclerView.LayoutParams(elem_width, height);
        } else {
            int size = (int) (120.0f * Resources.getSystem().getDisplayMetrics().density);
            int size2 = (int) (120.0f * Resources.getSystem().getDisplayMetrics().density);
            layoutParams = new RecyclerView.LayoutParams(size, size2);
        }

        ImageView iv_select = binding.ivSelect;
        ShapeableImageView iv_img = binding.ivImg;
        binding.getRoot().setLayoutParams(layoutParams);

        int emptyPreviewRes = R.drawable.widget_empty_2x2;

        // Order of preview sources: a non-zero resource id first, then the empty 2x2 drawable when
        // the name is empty, otherwise a preview loaded by name and URL.
        boolean i_onlyset_previewId = item.getPreviewId() != 0;

        if (i_onlyset_previewId) {
            iv_img.setImageResource(item.getPreviewId());
        } else if (item.getName().length() == 0) {
            iv_img.setImageResource(emptyPreviewRes);
        } else {
            ResourceLoader.loadPreview(this.fragment.requireContext(), iv_img, item.getPreview_name(), item.getPreivewUrl());
        }

        String name = item.getName();
        ComposeWidgetView widgetView = this.fragment.widgetView;
        // The dialog's widget view must be set before binding; otherwise
        // UninitializedPropertyAccessException is thrown.
        if (widgetView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("composeWidgetView");
            throw null;
        }

        // Both branches set visibility, so a recycled holder never keeps a stale check mark.
        if (Intrinsics.areEqual(name, widgetView.getWidgetType())) {
            this.selectedPosition = pos;
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }

        ShapeableImageView clockView = iv_img;
        // A new listener is made on each bind with this position, replacing the one set when the
        // holder was last bound.
        clockView.setOnClickListener(
            new WidgetClickListener(bean, this.fragment, this.recyclerView, this, pos, this.rootView)
        );
    }
}
