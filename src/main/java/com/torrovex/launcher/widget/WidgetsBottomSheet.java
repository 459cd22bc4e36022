/*
 * A floating sheet that populateAndShow fills with one row per widget of the item's package and
 * attaches to the bottom edge of the drag layer. Each row carries its WidgetItem as its tag.
 * onClick reads that tag, finds free cells on the page shown and hands a pending widget to the
 * launcher. Closing only detaches the sheet from its parent, and isOfType lets floating-view
 * lookups find it by its type bit.
 */
package com.torrovex.launcher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovex.launcher.AbstractFloatingView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Workspace;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.model.WidgetItem;
import com.torrovex.launcher.util.PackageUserKey;
import com.welrovan.oreo.R;

import java.util.List;

/**
 * The sheet that the Widgets shortcut of an app's pop-up opens at the bottom of the screen: the
 * app's widgets, one row each; a tap puts the widget on the page shown.
 */
public class WidgetsBottomSheet extends AbstractFloatingView implements View.OnClickListener {

    public WidgetsBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lists the widgets of the item's app under its name and shows the sheet over the launcher. */
    public void populateAndShow(ItemInfo itemInfo) {
        Launcher launcher = Launcher.getLauncher(getContext());
        ((TextView) findViewById(R.id.title)).setText(getContext().getString(
                R.string.widgets_bottom_sheet_title, itemInfo.title));
        ViewGroup rows = findViewById(R.id.widgets);
        // The key uses the one-argument constructor, so it names the calling process's own user; a
        // null list leaves the sheet with only its title.
        List<WidgetItem> widgets = launcher.getWidgetsForPackageUser(
                new PackageUserKey(itemInfo.getTargetComponent().getPackageName()));
        if (widgets != null) {
            for (WidgetItem item : widgets) {
                // Inflated against rows to get its layout params, but not attached until addView,
                // after the tag and click listener are set.
                View row = LayoutInflater.from(getContext()).inflate(R.layout.widgets_list_row, rows, false);
                // The tag is how onClick knows which widget the row stands for. The preview below
                // is the custom widget's drawable resource, or else the provider's icon.
                row.setTag(item);
                ((TextView) row.findViewById(R.id.widget_title)).setText(item.label);
                ((TextView) row.findViewById(R.id.widget_dims)).setText(
                        getContext().getString(R.string.widget_dims_format, item.spanX, item.spanY));
                ((ImageView) row.findViewById(R.id.widget_preview)).setImageDrawable(item.widgetInfo.isCustomWidget
                        ? getContext().getDrawable(item.widgetInfo.previewImage)
                        : item.widgetInfo.loadIcon(getContext(), 0));
                row.setOnClickListener(this);
                rows.addView(row);
            }
        }
        // Full width, its own height, and held by gravity at the bottom of the drag layer.
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        launcher.getDragLayer().addView(this, lp);
        // Marks the floating view open once it is attached; handleClose later removes it again.
        mIsOpen = true;
    }

    /** The tapped widget goes to the first free cells of the page shown; a full page says so. */
    @Override
    public void onClick(View v) {
        WidgetItem item = (WidgetItem) v.getTag();
        Launcher launcher = Launcher.getLauncher(getContext());
        Workspace workspace = launcher.mWorkspace;
        // Turns the page now shown into its screen id, which is the page the new item is placed
        // on.
        long screenId = workspace.getScreenIdForPageIndex(workspace.getCurrentPage());
        CellLayout layout = workspace.getScreenWithId(screenId);
        PendingAddWidgetInfo info = new PendingAddWidgetInfo(item.widgetInfo);
        int[] cell = new int[2];
        // findCellForSpan writes the first free spot big enough for the spans into cell. A missing
        // page or a page with no room shows the out-of-space toast and keeps the sheet open.
        if (layout == null || !layout.findCellForSpan(cell, info.spanX, info.spanY)) {
            Toast.makeText(launcher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        // The sheet closes first, then the pending widget is added to the desktop container at the
        // cell just found, with its own spans.
        close(true);
        launcher.addPendingItem(info, ItemInfo.CONTAINER_DESKTOP, screenId, cell, info.spanX, info.spanY);
    }

    @Override
    protected void handleClose(boolean animate) {
        // Detaching is the whole close; a sheet that has no parent is left as it is.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected boolean isOfType(int type) {
        // A bitwise test, so a mask that asks for several types matches when it includes this
        // sheet's bit.
        return (type & TYPE_WIDGETS_BOTTOM_SHEET) != 0;
    }
}
