/*
 * A TaskCallback whose back call replaces the view's items with the loaded themes, hides the
 * loading view when there is something to show, and refreshes the adapter.
 */
package unnamed;

import android.view.View;

import com.welrovan.theme.store.ThemeLatestView;

import java.util.ArrayList;

/** The latest themes have been read: they replace the page's list, and the loading view goes. */
public final class LatestThemesLoadedTask implements TaskCallback {
    public final ThemeLatestView view;
    public final ArrayList themes;

    public LatestThemesLoadedTask(ThemeLatestView view, ArrayList themes) {
        this.view = view;
        this.themes = themes;
    }

    @Override
    public void back(String result) {
        view.items.clear();
        view.items.addAll(themes);
        // The loading view is hidden only when the new list has entries; with none it stays shown.
        if (view.loadingView != null && !view.items.isEmpty()) {
            view.loadingView.setVisibility(View.GONE);
        }
        if (view.adapter != null) {
            view.adapter.notifyDataSetChanged();
        }
    }
}
