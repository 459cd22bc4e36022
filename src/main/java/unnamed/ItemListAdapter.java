/*
 * Backs an Android list with whatever objects sit in items, showing each as its String.valueOf
 * text in the platform's single-line row; context must be set before any row is drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** A plain list of texts (an icon pack's actions: apply, uninstall), one line each. */
public final class ItemListAdapter extends BaseAdapter {
    public ArrayList items;
    public Context context;

    @Override
    public int getCount() {
        // A null items list shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(items.get(position)));
        return convertView;
    }
}
