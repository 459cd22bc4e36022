/*
 * Passes window insets on in one of two modes. Built with a toolbar, it sets that toolbar's top
 * margin to the status bar's inset. Built with a screen, it hands the view and insets to
 * ToolbarActivity.applyToolbarInsets. The insets are returned unchanged either way, so other
 * listeners and children still see them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.midelor.ToolbarActivity;

/** Hands the window's insets to a toolbar screen, which spreads them over its margin and padding views. */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyBottomInset;
    public final ToolbarActivity activity;
    public final Toolbar toolbar;

    public ToolbarInsetsListener(boolean applyBottomInset, ToolbarActivity activity) {
        this.applyBottomInset = applyBottomInset;
        this.activity = activity;
        this.toolbar = null;
    }

    /** For a screen with its own toolbar: the toolbar moves down below the status bar. */
    public ToolbarInsetsListener(Toolbar toolbar) {
        this.applyBottomInset = false;
        this.activity = null;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (toolbar != null) {
            // Throws ClassCastException unless the toolbar's parent gives it margin layout params.
            // For example, a 63 px status bar inset becomes a 63 px top margin.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            params.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            toolbar.setLayoutParams(params);
            return insets;
        }
        // Reached only in screen mode, where activity was set and toolbar is null.
        ToolbarActivity.applyToolbarInsets(applyBottomInset, activity, view, insets);
        return insets;
    }
}
