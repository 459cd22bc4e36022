/*
 * A four-column GridLayout filled from the public mShowApps list. Callers set the list and then
 * call initApps, which clears the grid and adds one TextView per app. Each view has the icon above
 * the label and a click listener that starts the app's launcher activity.
 */
package com.torrovex.launcher.hide;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovex.launcher.AppInfo;

import java.util.ArrayList;

/**
 * The hidden apps' grid: one icon with its label for each app of mShowApps; a tap starts the app.
 */
public class SimpleHideAppsView extends GridLayout {
    public ArrayList<AppInfo> mShowApps = new ArrayList<>();
    private RelativeLayout mParentView;

    public SimpleHideAppsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void setParentView(RelativeLayout parentView) {
        mParentView = parentView;
    }

    /** Rebuilds the grid from mShowApps. */
    public void initApps() {
        // Clearing first lets initApps run again after mShowApps changes without duplicating
        // entries.
        removeAllViews();
        if (mShowApps == null) {
            return;
        }
        // Cells share the full display width, not the view's own width; a 1080-pixel-wide display
        // gives 270-pixel cells.
        int cell = getResources().getDisplayMetrics().widthPixels / getColumnCount();
        for (final AppInfo app : mShowApps) {
            TextView icon = new TextView(getContext());
            icon.setText(app.title);
            icon.setGravity(Gravity.CENTER_HORIZONTAL);
            icon.setSingleLine(true);
            // Apps without a bitmap show only their label.
            if (app.iconBitmap != null) {
                icon.setCompoundDrawablesWithIntrinsicBounds(null,
                        new BitmapDrawable(getResources(), app.iconBitmap), null, null);
            }
            icon.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(app.componentName);
                // NEW_TASK lets the start succeed from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (Exception ignored) {
                    // the app is gone
                }
            });
            LayoutParams lp = new LayoutParams();
            lp.width = cell;
            addView(icon, lp);
        }
    }
}
