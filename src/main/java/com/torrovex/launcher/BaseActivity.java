/*
 * Pads the activity's content view by the system bar insets once creation has finished, so the
 * layout does not sit under the bars. onPostCreate passes android.R.id.content to
 * setupWindowInsets with the top inset on.
 */
package com.torrovex.launcher;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the launcher's own screens: an AppCompat activity whose content view is padded by the
 * system bars once it is created. Subclasses override setupWindowInsets to pick the view and
 * whether the top (status bar) inset applies.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so its layout is already set.
        setupWindowInsets(findViewById(android.R.id.content), true);
    }

    /**
     * Pads the view by the navigation bar at the bottom and, when isTop is true, by the status
     * bar at the top.
     */
    public void setupWindowInsets(View view, final boolean isTop) {
        if (view == null) {
            return;
        }
        // The listener runs on every insets dispatch, so the padding follows changes in the bars.
        // Returning the insets unconsumed lets child views still read them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left, right and bottom always take the bar sizes. Only the top depends on isTop:
            // when it is false, the view keeps its current top padding.
            v.setPadding(bars.left, isTop ? bars.top : v.getPaddingTop(), bars.right, bars.bottom);
            return insets;
        });
    }
}
