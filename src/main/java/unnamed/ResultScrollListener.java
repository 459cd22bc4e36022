/*
 * Acts only when a drag begins: it hides the soft keyboard through the activity and clears focus
 * from the search input, while settling and idle states do nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

/** Puts the keyboard away once the results list is dragged. */
public final class ResultScrollListener extends RecyclerView.OnScrollListener {
    public final SearchActivity activity;

    public ResultScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            SearchActivity.hideSoftInput(activity);
            activity.searchInput.clearFocus();
        }
    }
}
