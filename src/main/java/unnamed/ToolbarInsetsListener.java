package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.midelor.ToolbarActivity;

/** Hands the window's insets to a toolbar screen, which spreads them over its margin and padding views. */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyBottomInset;
    public final ToolbarActivity activity;

    public ToolbarInsetsListener(boolean applyBottomInset, ToolbarActivity activity) {
        this.applyBottomInset = applyBottomInset;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ToolbarActivity.applyToolbarInsets(applyBottomInset, activity, view, insets);
        return insets;
    }
}
