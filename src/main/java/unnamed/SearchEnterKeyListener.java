package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.example.search.SearchActivity;

/**
 * Key listener for handling Enter key presses.
 * Triggers search when Enter is pressed.
 */
public final class SearchEnterKeyListener implements View.OnKeyListener {
    public final SearchActivity activity;
    
    public SearchEnterKeyListener(SearchActivity activity) {
        this.activity = activity;
    }
    // Handle key events
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Trigger search on Enter key press
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.searchWithEngine();
        }
        // Returning false leaves the key event unconsumed, so other handlers still receive it.
        return false;
    }
}
