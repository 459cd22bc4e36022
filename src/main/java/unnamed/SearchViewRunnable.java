/*
 * Deferred step on a SearchView, chosen by action: 0 focuses the view held in j and shows the soft
 * keyboard, and any other value calls i().
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView searchView;

    @Override
    public final void run() {
        int i = this.action;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                View view = searchView.j;
                // Event 8 is TYPE_VIEW_FOCUSED, and it is sent only if focus was actually taken.
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(8);
                }
                // With z set and an insets controller found, the keyboard is shown through the
                // controller and the method returns; otherwise InputMethodManager.showSoftInput is
                // called with flag 1, SHOW_IMPLICIT.
                if (searchView.z) {
                    InsetsController controller = gx5.j(view);
                    if (controller != null) {
                        controller.impl.showIme();
                        return;
                    }
                }
                ((InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)).showSoftInput(view, 1);
                return;
            default:
                searchView.i();
                return;
        }
    }

    public SearchViewRunnable(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }
}
