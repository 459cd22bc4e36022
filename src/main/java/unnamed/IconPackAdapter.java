/*
 * Feeds a RecyclerView in one of two modes, chosen by the constructor and stored in type. Mode 0
 * wraps a ListenerBinder: each row shows two IconDecOptions side by side, and each option is a
 * group of preview views sized from the screen width, with selection and clicks set in
 * bindIconOptions. Mode 1 wraps an IconPackSectionController: each item is a page holding a nested
 * four-column grid whose IconDecListAdapter is told its page number. The context and data fields
 * change type with the mode, so every cast must match type.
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

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class IconPackAdapter extends RecyclerView.Adapter {
    /**
     * 0 is the ListenerBinder mode and 1 the IconPackSectionController mode. Every switch sends
     * any value other than 0 down the mode-1 path.
     */
    public final int type;
    /**
     * Holds DisplayMetrics in mode 0 and a Context in mode 1.
     */
    public final Object context;
    public final Section data;

    public IconPackAdapter(ListenerBinder listenerBinder) {
        super();
        this.type = 0;
        this.data = listenerBinder;
        // In mode 0 only the display metrics are kept, and onBindViewHolder uses them for the
        // width.
        this.context = listenerBinder.context.getResources().getDisplayMetrics();
    }

    public IconPackAdapter(IconPackSectionController controller, Context context) {
        super();
        this.type = 1;
        this.context = context;
        this.data = controller;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                int initFlag = IconDecItemBinding.initFlag;
                // Inflated through data binding. The binding is stored on the holder so that binds
                // can reach firstItem and secondItem.
                IconDecItemBinding iconDecItemBinding = (IconDecItemBinding) DataBindingUtil.inflate(inflater, R.layout.icon_dec_layout_item, parent, false);
                IconDecItemViewHolder iconDecItemViewHolder = new IconDecItemViewHolder(iconDecItemBinding.getRoot());
                iconDecItemViewHolder.binding = iconDecItemBinding;
                return iconDecItemViewHolder;
            default:
                // The page layout's root must be a RecyclerView, as the cast requires.
                RecyclerView view = (RecyclerView) LayoutInflater.from((Context) this.context).inflate(R.layout.simple_recycleview, parent, false);
                IconDecListViewHolder iconDecListViewHolder = new IconDecListViewHolder(view);
                iconDecListViewHolder.recyclerView = view;
                return iconDecListViewHolder;
        }
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        Section section = this.data;
        switch (type) {
            case 0:
                // Two options per row.
                ArrayList arrayList = ((ListenerBinder) section).items;
                // Rows round up. For example, 5 options give 5 % 2 + 5 / 2 = 1 + 2 = 3 rows, the
                // last holding one option, and 0 options give 0 rows.
                return (arrayList.size() % 2) + (arrayList.size() / 2);
            default:
                // Eight options per page.
                ArrayList arrayList2 = ((IconPackSectionController) section).options;
                // Pages round up. For example, 17 options give 2 full pages plus 1, so 3 pages,
                // while 16 options give exactly 2.
                int pages = arrayList2.size() / 8;
                return arrayList2.size() % 8 > 0 ? pages + 1 : pages;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                IconDecItemViewHolder iconDecItemViewHolder = (IconDecItemViewHolder) holder;
                DisplayMetrics displayMetrics = (DisplayMetrics) this.context;
                ListenerBinder listenerBinder = (ListenerBinder) this.data;
                // A quarter of the usable screen width. For a 1080-pixel screen with 20-pixel side
                // padding, cellWidth is 1040 / 4 = 260, itemHeight is 286, itemWidth is 1040 and
                // iconSize is (int) 189.8 = 189.
                int cellWidth = (displayMetrics.widthPixels - listenerBinder.recyclerView.getPaddingLeft() - listenerBinder.recyclerView.getPaddingRight()) / 4;
                int itemHeight = (int) (cellWidth * 1.1f);
                ArrayList arrayList = listenerBinder.items;
                // Row position p shows the options at 2p and 2p + 1.
                IconDecOption iconDecOption = (IconDecOption) arrayList.get(position * 2);
                IconDecItemBinding iconDecItemBinding = iconDecItemViewHolder.binding;
                View firstItem = iconDecItemBinding.firstItem;
                int itemWidth = cellWidth * 4;
                ViewGroup.LayoutParams layoutParams = firstItem.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                View secondItem = iconDecItemBinding.secondItem;
                ViewGroup.LayoutParams layoutParams2 = secondItem.getLayoutParams();
                layoutParams2.width = itemWidth;
                layoutParams2.height = itemHeight;
                int iconSize = (int) (cellWidth * 0.73f);
                bindIconOptions(iconDecItemBinding.firstItem, iconDecOption, iconSize, iconSize, position);
                // An odd count leaves the last row's second slot empty. It becomes INVISIBLE, so
                // it keeps its space, and it loses any selection and click handler left from a
                // reused holder.
                if (arrayList.size() > (position * 2) + 1) {
                    IconDecOption iconDecOption2 = (IconDecOption) arrayList.get((position * 2) + 1);
                    secondItem.setVisibility(0);
                    // Both slots receive the row position, which bindIconOptions passes on to the
                    // group click listener.
                    bindIconOptions(iconDecItemBinding.secondItem, iconDecOption2, iconSize, iconSize, position);
                    return;
                } else {
                    secondItem.setVisibility(4);
                    secondItem.setSelected(false);
                    secondItem.setOnClickListener(null);
                    return;
                }
            default:
                IconDecListViewHolder iconDecListViewHolder = (IconDecListViewHolder) holder;
                // Each page bind creates a fresh adapter and a new four-column grid layout
                // manager, and groupPosition gives the adapter its page index.
                IconDecListAdapter iconDecListAdapter = new IconDecListAdapter((IconPackSectionController) this.data, (Context) this.context);
                iconDecListAdapter.groupPosition = position;
                RecyclerView recyclerView = iconDecListViewHolder.recyclerView;
                recyclerView.setAdapter(iconDecListAdapter);
                recyclerView.setLayoutManager(new GridLayoutManager((Context) this.context, 4));
                return;
        }
    }

    /**
     * Works only in mode 0, since it casts data to ListenerBinder. group must have at least as
     * many children as iconMarkBean.data has entries.
     */
    public void bindIconOptions(ViewGroup group, IconDecOption iconDecOption, int width, int height, int position) {
        ListenerBinder listenerBinder = (ListenerBinder) this.data;
        ArrayList arrayList = listenerBinder.selectedOptions;
        Context context = listenerBinder.context;
        for (int index = 0; index < iconDecOption.iconMarkBean.data.length; index++) {
            View childView = group.getChildAt(index);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            HashMap cache = IconMarkCache.cache;
            IconMarkBean iconMarkBean = iconDecOption.iconMarkBean;
            // Each child shows the preview for one data entry, together with the bean's
            // previewUrl.
            ResourceLoader.bindPreview(context, childView, iconMarkBean.data[index], iconMarkBean.previewUrl);
            // When icon_back_dec_single_multi_select is true, each child is selectable on its own.
            // It is reset, marked selected if selectedOptions holds an option with the same index
            // and decTitle, and given its own click listener.
            if (context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                childView.setBackgroundResource(R.drawable.icon_dec_item_bg);
                childView.setSelected(false);
                childView.setOnClickListener(null);
                for (int j = 0; j < arrayList.size(); j++) {
                    IconDecOption iconDecOption2 = (IconDecOption) arrayList.get(j);
                    if (iconDecOption2.index == index && TextUtils.equals(iconDecOption2.decTitle, iconDecOption.decTitle)) {
                        childView.setSelected(true);
                    }
                }
                childView.setOnClickListener(new IconClickListener(this, childView, iconDecOption, index));
            }
        }
        // When that flag is false, the whole group is one choice. It is selected when the option
        // equals selectedOption, and its click listener carries the row position.
        if (context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            return;
        }
        group.setSelected(iconDecOption.equals(listenerBinder.selectedOption));
        group.setOnClickListener(new IconGroupClickListener(this, iconDecOption, position));
    }
}
