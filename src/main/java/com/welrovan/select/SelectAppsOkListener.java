/*
 * Handles the app picker's OK tap. It does nothing until the activity's isLoaded flag is set.
 * After that it walks the shared static app list and collects, in list order, the component of
 * every selected entry. It then either returns those components as the "extra_selected" result or,
 * when too few are picked, shows a toast and leaves the picker open. isLoaded and minCount are
 * read again on every tap, so the activity must set them before the user can press OK.
 */
package com.welrovan.select;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppBean;

/**
 * The app picker's OK button: case 13 of unnamed.ClickDispatcher3, which stays out of the build
 * (its other cases need classes the first commit lacks).
 */
public final class SelectAppsOkListener implements View.OnClickListener {
    /**
     * The picker whose flags are read and which is finished on success; it is fixed at
     * construction.
     */
    public final SelectAppsActivity target;

    public SelectAppsOkListener(SelectAppsActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        SelectAppsActivity activity = target;
        // A tap before loading ends here, with no toast and no result.
        if (activity.isLoaded) {
            // The app list is static; when it is null the tap does nothing.
            ArrayList appItems = SelectAppsActivity.appList;
            if (appItems != null) {
                Intent intent = new Intent();
                ArrayList<ComponentName> list = new ArrayList<>();
                Iterator iterator = appItems.iterator();
                while (iterator.hasNext()) {
                    AppBean item = (AppBean) iterator.next();
                    // Only selected items that have a component are returned.
                    if (item.selected) {
                        ComponentName componentName = item.componentName;
                        if (componentName != null) {
                            list.add(componentName);
                        }
                    }
                }
                // Example: minCount 3 and two selected entries with components give size 2 < 3, so
                // the toast reads "Please select at least 3 apps". Selected entries whose
                // componentName is null do not count toward the minimum.
                int size = list.size();
                int minSelectCount = activity.minCount;
                // Fewer selections than the minimum keeps the activity open and shows a toast.
                if (size < minSelectCount) {
                    Toast.makeText(activity, "Please select at least " + minSelectCount + " apps", Toast.LENGTH_SHORT).show();
                } else {
                    intent.putExtra("extra_selected", list);
                    // The result is set before finish() so the caller receives RESULT_OK together
                    // with the list.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }
}
