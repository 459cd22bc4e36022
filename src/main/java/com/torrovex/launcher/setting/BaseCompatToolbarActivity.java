/*
 * Wraps whatever layout is set on the activity with a toolbar layer. The content is inflated first
 * by the superclass. A second layout holding the toolbar is then added to the same content frame,
 * and the content's top margin grows by the toolbar's minimum height. The toolbar then becomes the
 * support action bar. onCreate turns off decor fitting, so listeners handle the system bar insets
 * instead: the toolbar layer is padded by the status bar at the top, and the content is padded by
 * the navigation bar at the bottom.
 */
package com.torrovex.launcher.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.util.Themes;

import unnamed.ActivityHelper;

public class BaseCompatToolbarActivity extends AppCompatActivity {
    public static final int NO_OPTIONS = 0;
    private Toolbar mToolbar;

    public void onCreate(Bundle savedInstanceState) {
        // ActivityHelper.setup runs before super.onCreate, so whatever it changes is already in
        // place when the AppCompat setup runs.
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        // Content is laid out under the system bars; the insets listeners below pad it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // An item with this id is routed to onBackPressed, and the event still reaches the
        // superclass, whose result is returned.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The decor view is passed only so the root's layout params can be resolved. The view is
        // attached afterward through addContentView, which places it after the content that
        // super.setContentView inflated.
        View bkgndView = LayoutInflater.from(this).inflate(R.layout.base_compat_activity, (ViewGroup) getWindow().getDecorView(), false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 48;
        addContentView(bkgndView, params);
        // findViewById searches the whole window, so the toolbar must come from
        // base_compat_activity, which was attached just above.
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // No layout pass has run yet, so the minimum height stands in for the toolbar's final
        // height.
        int toolbarHeight = mToolbar.getMinimumHeight();
        // The toolbar layer was appended after the content, so child 0 of their shared parent is
        // the inflated content.
        View ch = ((ViewGroup) bkgndView.getParent()).getChildAt(0);
        if (ch != null) {
            ViewGroup.LayoutParams margins = ch.getLayoutParams();
            if (margins instanceof ViewGroup.MarginLayoutParams) {
                // Move the content below the toolbar
                final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) margins;
                // The height is added to any margin the layout already declares; for example, a
                // declared 8px plus a 56px toolbar gives 64px.
                mlp.topMargin += toolbarHeight;
                // Setting the params again requests a new layout with the changed margin.
                ch.setLayoutParams(margins);
            }
            padBySystemBars(ch, false, true);
        }
        // Under IS_P_LAUNCHER the theme's colorSurface is used, otherwise the primary-dark color
        // resource. Under IS_O_LAUNCHER a fixed value replaces it, and only then is it painted on
        // the toolbar.
        int toolbarColor = Utilities.IS_P_LAUNCHER ? Themes.getAttrColor(this, R.attr.colorSurface) : ContextCompat.getColor(this, R.color.theme_color_primary_dark);
        if (Utilities.IS_O_LAUNCHER) {
            toolbarColor = -12041896;
        }
        if (Utilities.IS_O_LAUNCHER) {
            mToolbar.setBackgroundColor(toolbarColor);
        }
        // The wrapper shares the toolbar's background, so the status-bar padding above the toolbar
        // shows the same color.
        bkgndView.setBackground(mToolbar.getBackground());
        padBySystemBars(bkgndView, true, false);
        setSupportActionBar(mToolbar);
    }

    /**
     * Same steps as the layout-id overload, except that the bottom inset padding goes to the
     * passed view itself rather than to the frame's first child.
     */
    public void setContentView(View view) {
        super.setContentView(view);
        View bkgndView = LayoutInflater.from(this).inflate(R.layout.base_compat_activity, (ViewGroup) getWindow().getDecorView(), false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 48;
        addContentView(bkgndView, params);
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        int toolbarHeight = mToolbar.getMinimumHeight();
        View ch = ((ViewGroup) bkgndView.getParent()).getChildAt(0);
        if (ch != null) {
            ViewGroup.LayoutParams margins = ch.getLayoutParams();
            if (margins instanceof ViewGroup.MarginLayoutParams) {
                // Move the content below the toolbar
                final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) margins;
                mlp.topMargin += toolbarHeight;
                ch.setLayoutParams(margins);
            }
        }
        int toolbarColor = Utilities.IS_P_LAUNCHER ? Themes.getAttrColor(this, R.attr.colorSurface) : ContextCompat.getColor(this, R.color.theme_color_primary_dark);
        if (Utilities.IS_O_LAUNCHER) {
            toolbarColor = -12041896;
        }
        if (Utilities.IS_O_LAUNCHER) {
            mToolbar.setBackgroundColor(toolbarColor);
        }
        bkgndView.setBackground(mToolbar.getBackground());
        padBySystemBars(bkgndView, true, false);
        padBySystemBars(view, false, true);
        setSupportActionBar(mToolbar);
    }

    /**
     * Pads the view by the status bar at the top (the toolbar's background) or by the navigation
     * bar at the bottom (the content), as the window insets arrive.
     */
    private static void padBySystemBars(View view, final boolean top, final boolean bottom) {
        // Each inset dispatch overwrites the chosen edge with the current bar size instead of
        // adding to it, so repeated dispatches don't pile up. The other edges keep their padding,
        // and the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), top ? bars.top : v.getPaddingTop(), v.getPaddingRight(),
                    bottom ? bars.bottom : v.getPaddingBottom());
            return insets;
        });
    }
}
