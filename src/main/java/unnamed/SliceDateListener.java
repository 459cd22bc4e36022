/*
 * Handles a date picked in a DatePickerDialog for a slice view. The picked year, month and day
 * become epoch milliseconds, which are put in the RANGE_VALUE extra of a new Intent and passed
 * with the view's context to the stored SliceItem. The viewType set at construction decides
 * whether the view is treated as a GridRowView (0) or as a SliceRowView (any other value).
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import android.widget.DatePicker;

import androidx.slice.SliceItem;
import androidx.slice.widget.GridRowView;
import androidx.slice.widget.SliceChildView;

import java.util.Calendar;
import java.util.Date;

public final class SliceDateListener implements DatePickerDialog.OnDateSetListener {
    public final SliceChildView view;
    public final SliceItem item;

    public final int viewType;

    public SliceDateListener(SliceChildView view, SliceItem sliceItem, int unused, int viewType) {
        this.viewType = viewType;

        this.view = view;
        this.item = sliceItem;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (viewType) {
            case 0:
                final GridRowView grid = (GridRowView) SliceDateListener.this.view;
                final Calendar c = Calendar.getInstance();
                // Calendar.set changes only the year, month and day, so the current time of day is
                // kept; months are zero-based, so month 0 with day 15 is January 15.
                c.set(year, month, dayOfMonth);
                final Date date = c.getTime();
                final SliceItem si = item;
                // With no item, the pick is dropped and nothing is sent; a CanceledException is
                // logged and not rethrown.
                if (si != null) {
                    try {
                        si.a(grid.getContext(), new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("android.app.slice.extra.RANGE_VALUE", date.getTime()));
                    } catch (PendingIntent.CanceledException ce) {
                        Log.e("GridRowView", "PendingIntent for slice cannot be sent", ce);
                    }
                }
                break;
            default:
                // Any viewType other than 0 takes this branch, and the cast throws
                // ClassCastException if the view is not a SliceRowView.
                final SliceRowView rowView = (SliceRowView) SliceDateListener.this.view;
                final Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                final Date time = calendar.getTime();
                if (item != null) {
                    try {
                        item.a(rowView.getContext(), new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.app.slice.extra.RANGE_VALUE", time.getTime()));
                        return;
                    } catch (PendingIntent.CanceledException ex) {
                        Log.e("RowView", "PendingIntent for slice cannot be sent", ex);
                        break;
                    }
                }
                break;
        }
    }
}
