/*
 * The text argument is a string resource id; the bar is only built, so the caller must call show
 * on it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message at the bottom of a screen: Material's Snackbar, shown for its long duration.
 */
public final class MessageBar {
    private MessageBar() {
    }

    public static Snackbar make(View view, int text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
