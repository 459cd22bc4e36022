/*
 * Runs a step that the search activity posts to happen later. The kind given at construction picks
 * the step. Each step reads and writes the activity's public fields directly.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.search.SearchActivity;

/**
 * The search page's deferred steps, by kind: 0 shows the loaded hot words (or hides their card when there are
 * none), 1 keeps where the next hot-word batch starts, 2 opens the keyboard on the search box.
 */
public final class DelayedAction implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public DelayedAction(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Without the hot-word binding there is no card to update, so this step does
                // nothing.
                if (activity.hotWordBinding == null) {
                    return;
                }
                // A missing or empty list also cancels the looping animator before the card is
                // hidden, so it does not keep running behind a gone view.
                if (activity.hotWordItems == null || activity.hotWordItems.isEmpty()) {
                    if (activity.loopRotateAnimator != null) {
                        activity.loopRotateAnimator.cancel();
                    }
                    activity.hotWordBinding.hotWordContainer.setVisibility(View.GONE);
                    return;
                }
                // Shows the card and swaps the progress view for the content, then refreshHotWords
                // fills it in.
                activity.hotWordBinding.hotWordContainer.setVisibility(View.VISIBLE);
                activity.hotWordBinding.progressView.setVisibility(View.GONE);
                activity.hotWordBinding.contentView.setVisibility(View.VISIBLE);
                activity.refreshHotWords();
                break;
            case 1:
                // Saves hotWordIndex under "count_hotwords" in the default preferences with apply,
                // in the background.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putInt("count_hotwords", activity.hotWordIndex).apply();
                break;
            default:
                // Every kind other than 0 and 1 lands here. The box takes focus first because
                // showSoftInput acts on the focused view.
                activity.searchInput.requestFocus();
                ((InputMethodManager) activity.getSystemService(SearchActivity.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }
}
