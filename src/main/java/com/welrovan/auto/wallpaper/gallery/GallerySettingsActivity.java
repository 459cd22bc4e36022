package com.welrovan.auto.wallpaper.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.oreo.R;

import unnamed.MultiCallbackAdapter;

/**
 * The auto wallpaper's photo gallery settings: while photos are selected a bar shows how many.
 */
public class GallerySettingsActivity extends AppCompatActivity {
    public final MultiSelectionController multiSelectionController = new MultiSelectionController();
    public TextView selectionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        selectionBar = new TextView(this);
        selectionBar.setVisibility(View.GONE);
        root.addView(selectionBar);
        setContentView(root);
        multiSelectionController.setCallbacks(new MultiCallbackAdapter(1, this));
        multiSelectionController.restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        multiSelectionController.saveInstanceState(outState);
    }

    /** Shows the selection bar with the count while anything is selected, fading in when allowed to animate. */
    public void updateSelection(boolean allowAnimate) {
        int count = multiSelectionController.getSelectedCount();
        boolean show = count > 0;
        if (show) {
            selectionBar.setText(getString(R.string.gallery_selection_count, count));
        }
        if (show == (selectionBar.getVisibility() == View.VISIBLE)) {
            return;
        }
        selectionBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && allowAnimate) {
            selectionBar.setAlpha(0f);
            selectionBar.animate().alpha(1f).setDuration(200L);
        }
    }
}
