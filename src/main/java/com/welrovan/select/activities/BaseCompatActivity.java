/*
 * Adds a toolbar to an AppCompat activity each time content is set by layout id or by view. The
 * toolbar layout is overlaid at the top of the content parent, and the original content is pushed
 * down by the toolbar's minimum height. The toolbar then becomes the support action bar, with an
 * up arrow that leads to back navigation.
 */
package com.welrovan.select.activities;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welrovan.oreo.R;

public class BaseCompatActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /**
     * Must run after the content has been set, because child 0 of the content parent is taken to
     * be the original content to shift.
     */
    public final void setupToolbar() {
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.lib_base_compat_activity, (ViewGroup) getWindow().getDecorView(), false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        addContentView(inflate, params);
        this.toolbar = findViewById(R.id.toolbar);
        int minimumHeight = this.toolbar.getMinimumHeight();
        // push the original content below the overlaid toolbar
        View childAt = ((ViewGroup) inflate.getParent()).getChildAt(0);
        if (childAt != null) {
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            // Only a child with margin-based layout params is shifted; for example, a topMargin of
            // 8 with a minimum height of 56 becomes 64. Any other child stays under the toolbar.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += minimumHeight;
                childAt.setLayoutParams(layoutParams);
            }
        }
        setSupportActionBar(this.toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow calls onBackPressed, but the item still passes to super, and its return
        // value is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }
}
