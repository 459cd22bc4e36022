/*
 * On a tap, flips the app's picked flag, swaps the row's check image to match, and asks the picker
 * screen to recount its title when the adapter's listener belongs to a SelectAppsActivity.
 */
package unnamed;

import android.view.View;

import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;

/**
 * A tap on an app picker row (kind 0): picks the app or drops it, shows the check mark and has the
 * picker's title count the picked apps again.
 */
public final class AppClickListener implements View.OnClickListener {
    public final AppBean entry;
    public final AppSelectAdapter adapter;
    public final AppSelectViewHolder holder;
    public final int kind;

    public AppClickListener(AppBean entry, AppSelectAdapter adapter, AppSelectViewHolder holder, int kind) {
        this.entry = entry;
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The flag sits on the AppBean, not on the recycled row view.
        entry.selected = !entry.selected;
        holder.checkView.setImageResource(entry.selected ? R.drawable.app_check : R.drawable.app_uncheck);
        ScrollViewListenerHandler listener = adapter.itemListener;
        // With no listener, or with another activity, the title is left as it is, but the check
        // mark still changes.
        if (listener != null && listener.activity instanceof SelectAppsActivity) {
            ((SelectAppsActivity) listener.activity).updateTitleCount();
        }
    }
}
