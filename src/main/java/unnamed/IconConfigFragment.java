/*
 * Shows items in a horizontal RecyclerView built in code, one TextView per tool with its icon
 * drawn above its name. The adapter reads the fragment's own items list and optionListener each
 * time it binds a row or a tool is tapped, so both are state it shares with the fragment. setItems
 * refills that same list in place.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.IconConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the icon studio: a row of tools (icon over name) for the config it edits; a tap is
 * handed to optionListener.
 */
public class IconConfigFragment extends Fragment {
    public IconConfig iconConfig;
    public OptionClickListener optionListener;
    /**
     * The adapter reads this very instance, so it is final and only ever refilled.
     */
    public final ArrayList<ToolEntry> items = new ArrayList<>();

    public final void setItems(List<ToolEntry> tools) {
        items.clear();
        items.addAll(tools);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        // An anonymous adapter that reads items and optionListener through the fragment.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tool = new TextView(parent.getContext());
                // 8 dp in pixels, rounded down by the cast: at density 2.75 the padding is 22 px
                // and the gap to the drawable 11 px.
                int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
                tool.setPadding(pad, pad, pad, pad);
                tool.setGravity(Gravity.CENTER);
                tool.setTextColor(Color.WHITE);
                tool.setCompoundDrawablePadding(pad / 2);
                // ViewHolder is abstract, so an empty anonymous subclass is needed.
                return new RecyclerView.ViewHolder(tool) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ToolEntry item = items.get(position);
                TextView tool = (TextView) holder.itemView;
                tool.setText(item.name);
                // The icon is a drawable resource id placed on top; an id of 0 shows no drawable.
                tool.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
                // The click listener is set again on every bind, because a recycled view would
                // otherwise keep an earlier tool's handler.
                tool.setOnClickListener(v -> {
                    if (optionListener != null) {
                        optionListener.onOptionClick(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return list;
    }
}
