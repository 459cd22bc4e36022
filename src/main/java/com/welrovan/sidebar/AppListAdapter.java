/*
 * Adapts the activity's shared mAppsListItem list to rows that show each app's label, formatted
 * size, icon and a check box mirroring its checked flag. Rows are inflated once and then recycled
 * through an AppItemHolder kept in the view tag. Tapping a row flips the flag on the PackageItem
 * itself and redraws, so the selection lives in the data and survives recycling. Other listeners
 * read those flags or edit the same list, then call notifyDataSetChanged.
 */
package com.welrovan.sidebar;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;

import unnamed.AppItemHolder;
import unnamed.PackageItem;

public final class AppListAdapter extends BaseAdapter {
    public final CleanerActivity activity;

    public AppListAdapter(CleanerActivity cleanerActivity) {
        this.activity = cleanerActivity;
    }

    @Override
    public final int getCount() {
        // The count follows the activity's list directly, so every change to that list must be
        // followed by notifyDataSetChanged.
        return this.activity.mAppsListItem.size();
    }

    @Override
    public final Object getItem(int position) {
        // getView looks items up by position, so the item object is just the boxed position and
        // item ids are not used.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        AppItemHolder viewHolder;
        if (view == null) {
            // The row is inflated with no parent, so the inflater does not apply the layout_*
            // attributes of the row's root.
            view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.temp_list_uninstall_item, null);
            viewHolder = new AppItemHolder();
            viewHolder.itemView =view;
            viewHolder.nameText = view.findViewById(R.id.app_name);
            viewHolder.sizeText = view.findViewById(R.id.app_size);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.app_icon);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
            viewHolder.infoView = (ImageView) view.findViewById(R.id.app_info);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AppItemHolder) view.getTag();
        }
        PackageItem appItem = this.activity.mAppsListItem.get(position);
        viewHolder.nameText.setText(appItem.label);
        TextView textView = viewHolder.sizeText;
        String formatFileSize = Formatter.formatFileSize(this.activity, appItem.size);
        // The formatter's lower-case unit is upper-cased, so "12 kB" becomes "12 KB"; other units
        // pass through unchanged.
        if (formatFileSize.contains("kB")) {
            formatFileSize = formatFileSize.replace("kB", "KB");
        }
        textView.setText(formatFileSize);
        viewHolder.iconView.setImageDrawable(appItem.icon);
        viewHolder.checkBox.setChecked(appItem.checked);
        // Recycled rows get fresh listeners bound to the current item, so taps never act on an
        // item an earlier position showed.
        // The info icon opens the app's system details; a tap on the row ticks or unticks it.
        viewHolder.infoView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + appItem.packageName)));
            }
            // Returning true consumes every touch on the icon, so a tap on it does not also toggle
            // the row.
            return true;
        });
        viewHolder.itemView.setOnClickListener(v -> {
            appItem.checked = !appItem.checked;
            notifyDataSetChanged();
        });
        return view;
    }
}
