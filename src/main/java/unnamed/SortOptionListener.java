/*
 * Dialog choice handler: it maps the picked item's index through values, saves the result, closes
 * the dialog and reloads the latest list when it exists.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The theme page's sort dialog (ClickActionListener case 8): the chosen order (values: 0 shuffled,
 * 1 most liked first, 2 as listed) is stored as "theme_latest_sort", where the latest themes' load
 * reads it, the dialog closes and the latest list loads again.
 */
public final class SortOptionListener implements DialogInterface.OnClickListener {
    public final ThemeTabFragment fragment;
    public final int[] values;

    public SortOptionListener(ThemeTabFragment fragment, int[] values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getContext();
        // A detached fragment has no context; the choice is then not saved, but the dialog still
        // closes.
        if (context != null) {
            // which is the tapped item's index, so values must line up with the dialog's items:
            // which 1 saves values[1].
            context.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).edit()
                    .putInt("theme_latest_sort", values[which]).apply();
        }
        dialog.dismiss();
        if (fragment.latestView != null) {
            fragment.latestView.update();
        }
    }
}
