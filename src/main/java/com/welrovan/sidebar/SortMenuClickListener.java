/*
 * Reorders the activity's app list in place for the chosen toolbar sort item and redraws the list.
 */
package com.welrovan.sidebar;

import android.view.MenuItem;

import com.welrovan.oreo.R;

import androidx.appcompat.widget.Toolbar;

public final class SortMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final CleanerActivity activity;

    public SortMenuClickListener(CleanerActivity cleanerActivity) {
        this.activity = cleanerActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_sort_by_app_name) {
            this.activity.sortByName(this.activity.mAppsListItem);
        } else if (menuItem.getItemId() == R.id.action_sort_by_app_size) {
            this.activity.sortByCodeSize(this.activity.mAppsListItem);
        } else if (menuItem.getItemId() == R.id.action_sort_by_app_data_size) {
            this.activity.sortByInstallDate(this.activity.mAppsListItem);
        }
        // The adapter is refreshed and true is returned for every item, including ids no branch
        // matches, which leave the order unchanged.
        this.activity.mInstallAdapter.notifyDataSetChanged();
        return true;
    }
}
