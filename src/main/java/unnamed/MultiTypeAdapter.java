/*
 * A RecyclerView adapter with three modes chosen at construction. In mode 0 each row shows two or
 * three icon-back groups; in mode 1 and any other mode each item is a page holding a nested grid
 * RecyclerView over a slice of the source's items. getItemCount rounds items divided by
 * items-per-row or items-per-page upward for each mode. config holds DisplayMetrics in mode 0 and
 * a Context otherwise, and source is cast to the WallpaperCardHolder, IconMaskSaveTask or
 * PreviewSection that matches the mode, so the constructor and mode must agree. Selection lives in
 * the WallpaperCardHolder, and the click listeners receive this adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;
import com.welrovan.oreo.R;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * This is the adapter's mode, not RecyclerView's per-item view type; onCreateViewHolder
     * ignores the view type it is passed.
     */
    public final int viewType;
    public final Object config;
    public final SectionController source;

    /**
     * Mode 0 needs only the holder; the display metrics are taken from the holder's context once,
     * here.
     */
    public MultiTypeAdapter(WallpaperCardHolder holder) {
        this.viewType = 0;
        this.source = holder;
        this.config = holder.context.getResources().getDisplayMetrics();
    }

    /**
     * Any mode other than 0 or 1 is served by the PreviewSection branches.
     */
    public MultiTypeAdapter(SectionController uz, Context mContext, int i) {
        this.viewType = i;
        this.config = mContext;
        this.source = uz;
    }

    /**
     * Binds one group view, which needs at least as many children as the option has data entries.
     * A resource flag chooses the selection style: per-icon multi-select, or whole-group single
     * select.
     */
    public void bindIconBackOptions(ViewGroup holder, IconBackOption item, int imgWidth,
            int imgHeight, int position) {
        final ArrayList<IconBackOption> selectedOptions =
                ((WallpaperCardHolder) source).selectedOptions;
        Context context = ((WallpaperCardHolder) source).context;
        for (int index = 0; index < item.iconMarkBean.data.length; index++) {
            View view = holder.getChildAt(index);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            ResourceLoader.bindPreview(context, view,
                    item.iconMarkBean.data[index], item.iconMarkBean.previewUrl);
            if (context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                view.setBackgroundResource(R.drawable.icon_back_item_selector);
                // Selected state and listener are cleared first because views are recycled, so
                // state left from an earlier binding does not survive.
                view.setSelected(false);
                view.setOnClickListener((View.OnClickListener) null);
                // The icon is selected when any stored option has the same index and back title;
                // duplicate entries only set it again.
                for (int i = 0; i < selectedOptions.size(); i++) {
                    final IconBackOption iconBackOption = (IconBackOption) selectedOptions.get(i);
                    if (iconBackOption.index == index
                            && TextUtils.equals(iconBackOption.backTitle, item.backTitle)) {
                        view.setSelected(true);
                    }
                }
                view.setOnClickListener(new IconBackClickListener(this, view, item, index));
            }
        }
        // In single-select mode the whole group is selected when the option equals the stored
        // selection, and clicks go to GroupClickListener.
        if (!context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            holder.setSelected(item.equals(((WallpaperCardHolder) source).selectedOption));
            holder.setOnClickListener(new GroupClickListener(this, item, position, 0));
            return;
        }
        // In multi-select mode the group itself is neither selected nor clickable; the icons
        // inside it take the clicks.
        holder.setSelected(false);
        holder.setOnClickListener(null);
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: {
                int size = ((WallpaperCardHolder) source).items.size();
                int aySpanCount = ((WallpaperCardHolder) source).spanCount;
                // Rounds up: 7 options with a span count of 3 give 2 + 1 = 3 rows. An empty list
                // gives 0 rows, and a span count of 0 throws ArithmeticException.
                int position = size / aySpanCount
                        + (((WallpaperCardHolder) source).items.size() % aySpanCount > 0 ? 1 : 0);
                return position;
            }
            case 1: {
                int size = ((IconMaskSaveTask) source).items.size();
                int gridSize = ((IconMaskSaveTask) source).columnCount
                        * ((IconMaskSaveTask) source).rowCount;
                // One page holds columnCount times rowCount items: with 4 columns and 3 rows, 25
                // items give 2 full pages plus 1 partial, 3 in all.
                int position = size / gridSize;
                position += ((IconMaskSaveTask) source).items.size() % gridSize > 0 ? 1 : 0;
                return position;
            }
            default: {
                int size = ((PreviewSection) source).items.size();
                int gridSize = ((PreviewSection) source).rowCount
                        * ((PreviewSection) source).columnCount;
                int position = size / gridSize;
                position += ((PreviewSection) source).items.size() % gridSize > 0 ? 1 : 0;
                return position;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                IconBackHolder iconBackHolder = (IconBackHolder) holder;
                // Usable width is the screen width minus the list's horizontal padding, split into
                // four cells. With 1080 px and 24 px padding on each side: 1032 / 4 = 258 wide,
                // (int)(258 * 1.1) = 283 high, and the icon is (int)(258 * 0.73) = 188 square.
                int ayScreenWidth = ((DisplayMetrics) config).widthPixels
                        - ((WallpaperCardHolder) source).recyclerView.getPaddingLeft() -
                        ((WallpaperCardHolder) source).recyclerView.getPaddingRight();
                int cellWidth = ayScreenWidth / 4;
                int cellHeight = (int) (cellWidth * 1.1f);
                ArrayList<IconBackOption> iconBackOptions = ((WallpaperCardHolder) source).items;
                int spanCount = ((WallpaperCardHolder) source).spanCount;
                // Row n starts at option spanCount * n, so with a span of 3, row 2 begins at
                // option 6.
                int offset = spanCount * position;
                IconBackOption iconBackOption = iconBackOptions.get(offset);
                IconBackItemBinding binding = iconBackHolder.binding;
                int rowWidth = cellWidth * 4;
                binding.first.getLayoutParams().width = rowWidth;
                binding.first.getLayoutParams().height = cellHeight;
                binding.second.getLayoutParams().width = rowWidth;
                binding.second.getLayoutParams().height = cellHeight;
                binding.third.getLayoutParams().width = rowWidth;
                binding.third.getLayoutParams().height = cellHeight;
                final int imgWidth = (int) (cellWidth * 0.73f);
                final int imgHeight = imgWidth;
                bindIconBackOptions(binding.first, iconBackOption, imgWidth, imgHeight, position);
                // A missing second option hides the group with INVISIBLE (4), keeping its space so
                // the row stays aligned, and clears its selection and listener.
                if (iconBackOptions.size() > offset + 1) {
                    IconBackOption iconBackOption2 = iconBackOptions.get(offset + 1);
                    binding.second.setVisibility(0);
                    bindIconBackOptions(binding.second, iconBackOption2, imgWidth, imgHeight,
                                        position);
                } else {
                    binding.second.setVisibility(4);
                    binding.second.setSelected(false);
                    binding.second.setOnClickListener((View.OnClickListener) null);
                }
                // The third group is used only at a span count of 3; any other span removes it
                // with GONE (8).
                if (spanCount == 3) {
                    if (iconBackOptions.size() > offset + 2) {
                        IconBackOption iconBackOption3 = iconBackOptions.get(offset + 2);
                        binding.third.setVisibility(0);
                        bindIconBackOptions(binding.third, iconBackOption3, imgWidth, imgHeight,
                                            position);
                    } else {
                        binding.third.setVisibility(4);
                        binding.third.setSelected(false);
                        binding.third.setOnClickListener((View.OnClickListener) null);
                    }
                } else {
                    binding.third.setVisibility(8);
                }
                break;
            }
            case 1: {
                SectionHolder holder2 = (SectionHolder) holder;
                Context context = (Context) config;
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // A fresh inner adapter is made on every bind and given the page index, so it can
                // show that page's slice.
                SectionAdapter iconMaskAdapter =
                        new SectionAdapter((IconMaskSaveTask) source, context, displayMetrics);
                iconMaskAdapter.position = position;
                RecyclerView iconMaskRecyclerView = holder2.view;
                // A decoration is added only when the list has none, so a recycled holder keeps
                // exactly one.
                if (iconMaskRecyclerView.getItemDecorationCount() == 0) {
                    iconMaskRecyclerView.addItemDecoration(
                            new GridSpacingDecoration(this, displayMetrics));
                }
                // The adapter and a grid layout manager with columnCount columns are replaced on
                // each bind, so a recycled page shows its new slice.
                iconMaskRecyclerView.setAdapter(iconMaskAdapter);
                iconMaskRecyclerView.setLayoutManager(
                        new GridLayoutManager(context, ((IconMaskSaveTask) source).columnCount));
                break;
            }
            default: {
                PreviewHolder holder3 = (PreviewHolder) holder;
                PreviewAdapter previewAdapter =
                        new PreviewAdapter((PreviewSection) source, (Context) config);
                previewAdapter.position = position;
                RecyclerView previewRecyclerView = holder3.view;
                previewRecyclerView.setAdapter(previewAdapter);
                previewRecyclerView.setLayoutManager(
                        new GridLayoutManager((Context) config,
                                ((PreviewSection) source).columnCount));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode; the viewType parameter is never read.
        switch (this.viewType) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // Inflated without attaching to the parent; the binding is stored on the holder so
                // that binding can reach the three group views.
                IconBackItemBinding binding = (IconBackItemBinding) DataBindingUtil.inflate(from,
                        R.layout.icon_back_layout_item, parent, false);
                IconBackHolder holder = new IconBackHolder(binding.getRoot());
                holder.binding = binding;
                return holder;
            }
            case 1: {
                // The inflated layout's root must be a RecyclerView, because the cast here and
                // each page's nested grid rely on it.
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from((Context) config)
                        .inflate(R.layout.simple_recycleview, parent, false);
                SectionHolder holder = new SectionHolder(recyclerView);
                holder.view = recyclerView;
                return holder;
            }
            default: {
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from((Context) config)
                        .inflate(R.layout.simple_recycleview, parent, false);
                PreviewHolder holder = new PreviewHolder(recyclerView);
                holder.view = recyclerView;
                return holder;
            }
        }
    }
}
