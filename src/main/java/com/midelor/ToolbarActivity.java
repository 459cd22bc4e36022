/*
 * Installs a toolbar as the support action bar after creation and pads or offsets registered views
 * so content clears the status bar, the display cutout and the navigation bar. onPostCreate runs
 * initToolbar$3 first, which finds the toolbar and its container and registers the container for
 * top padding, and then attaches a ToolbarInsetsListener to the decor view. The four view
 * collections are shared state: subclasses add views through the getters, and applyToolbarInsets
 * reads them for the activity it is given. When a collection takes an inset, the view passed in
 * gives up that inset so the space is not applied twice. The title and navigation icon color is
 * chosen by contrast against the toolbar background.
 */
package com.midelor;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.DeviceFlags;
import unnamed.Parent;
import unnamed.ResourcesHelper;
import unnamed.SystemBarConfig;
import unnamed.ToolbarInsetsListener;

public abstract class ToolbarActivity extends AppCompatActivity {
    public static final int NONE = 0;

    /**
     * Each view's top margin is raised to at least the larger of the status-bar and cutout top
     * insets. A non-empty list makes the root view drop its own top padding.
     */
    private final ArrayList topMarginViews = new ArrayList();
    /**
     * Each view's bottom margin is set to the navigation-bar inset plus a base margin looked up in
     * baseMargins, so repeated passes do not pile up.
     */
    private final Parent bottomMarginViews = new Parent();
    /**
     * Each view's top padding is replaced by the larger top inset; initToolbar$3 adds the toolbar
     * container here.
     */
    private final ArrayList topPaddingViews = new ArrayList();
    /**
     * Each view's bottom padding is replaced by the navigation-bar bottom inset.
     */
    private final ArrayList bottomPaddingViews = new ArrayList();

    private Toolbar mToolbar;
    private View toolbarContainer;

    /**
     * Reads status-bar (type 1), navigation-bar (type 2) and display-cutout (type 128) insets. The
     * view passed in gets the navigation left and right insets, and gets top and bottom insets
     * only for sides no registered view has claimed. Example: status top 63, cutout top 80, nav
     * bottom 48, no registered views and applyBottomInset true give padding (left, 80, right, 48).
     */
    public static void applyToolbarInsets(boolean applyBottomInset, ToolbarActivity toolbarActivity, View view, WindowInsetsCompat windowInsets) {
        int bottomInset;
        int topPadding;
        int baseMargin;
        ArrayList marginTopViews = toolbarActivity.topMarginViews;
        view.getClass();
        WindowInsetsCompat insetsHolder = windowInsets;
        Insets statusInsets = insetsHolder.getInsets(1);
        statusInsets.getClass();
        int statusTop = statusInsets.top;
        Insets cutoutInsets = insetsHolder.getInsets(128);
        cutoutInsets.getClass();
        int cutoutTop = cutoutInsets.top;
        Insets navInsets = insetsHolder.getInsets(2);
        navInsets.getClass();
        int bottom = navInsets.bottom;
        int bottomPadding = 0;
        if (applyBottomInset) {
            bottomInset = bottom;
        } else {
            bottomInset = 0;
        }
        // The taller of status bar and cutout is used, so a notch deeper than the status bar is
        // still cleared.
        if (statusTop < cutoutTop) {
            topPadding = cutoutTop;
        } else {
            topPadding = statusTop;
        }
        ArrayList paddingTopViews = toolbarActivity.topPaddingViews;
        ArrayList paddingBottomViews = toolbarActivity.bottomPaddingViews;
        Parent marginViews = toolbarActivity.bottomMarginViews;
        if (!marginTopViews.isEmpty()) {
            Iterator topMarginIterator = marginTopViews.iterator();
            while (topMarginIterator.hasNext()) {
                View marginView = (View) topMarginIterator.next();
                ViewGroup.LayoutParams layoutParams = marginView.getLayoutParams();
                layoutParams.getClass();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (statusTop < cutoutTop) {
                    statusTop = cutoutTop;
                }
                // max keeps any larger margin the view already has; e.g. a top margin of 100 with
                // an inset of 80 stays 100.
                marginLayoutParams.topMargin = Math.max(statusTop, marginLayoutParams.topMargin);
            }
            // The top inset now belongs to the registered views, so the view passed in gets no top
            // padding.
            topPadding = 0;
        }
        if (!paddingTopViews.isEmpty()) {
            Iterator topPaddingIterator = paddingTopViews.iterator();
            while (topPaddingIterator.hasNext()) {
                View paddingView = (View) topPaddingIterator.next();
                // cutoutTop is reused to hold the larger of the two top insets.
                if (statusTop >= cutoutTop) {
                    cutoutTop = statusTop;
                }
                // Unlike the margin path, this replaces the top padding outright and keeps the
                // other three sides.
                paddingView.setPadding(paddingView.getPaddingLeft(), cutoutTop, paddingView.getPaddingRight(), paddingView.getPaddingBottom());
            }
            topPadding = 0;
        }
        if (!marginViews.isEmpty()) {
            Iterator bottomMarginIterator = ((Iterable) marginViews).iterator();
            while (bottomMarginIterator.hasNext()) {
                View marginView = (View) bottomMarginIterator.next();
                ViewGroup.LayoutParams layoutParams = marginView.getLayoutParams();
                layoutParams.getClass();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                // A view with no entry in baseMargins gets just the navigation inset as its bottom
                // margin.
                Integer storedMargin = (Integer) marginViews.baseMargins.get(marginView);
                if (storedMargin != null) {
                    baseMargin = storedMargin.intValue();
                } else {
                    baseMargin = 0;
                }
                marginLayoutParams.bottomMargin = bottom + baseMargin;
            }
            bottomInset = 0;
        }
        // With bottom-padding views present, the view passed in keeps bottom padding 0. Otherwise
        // it takes bottomInset, which is already 0 if applyBottomInset is false or bottom-margin
        // views took the inset.
        if (!paddingBottomViews.isEmpty()) {
            Iterator outerIterator = paddingBottomViews.iterator();
            while (outerIterator.hasNext()) {
                View outerView = (View) outerIterator.next();
                Iterator innerIterator = paddingBottomViews.iterator();
                while (innerIterator.hasNext()) {
                    View paddingView = (View) innerIterator.next();
                    paddingView.setPadding(paddingView.getPaddingLeft(), paddingView.getPaddingTop(), paddingView.getPaddingRight(), bottom);
                }
            }
        } else {
            bottomPadding = bottomInset;
        }
        // The left and right navigation insets go here on every pass, whatever the collections
        // hold.
        view.setPadding(navInsets.left, topPadding, navInsets.right, bottomPadding);
    }

    /**
     * The live collection is returned, not a copy. Views added here are adjusted on the next
     * insets pass, not retroactively.
     */
    public final Parent getBottomMarginViews() {
        return this.bottomMarginViews;
    }

    public final List<View> getBottomPaddingViews() {
        return this.bottomPaddingViews;
    }

    public final Toolbar getMToolbar() {
        return this.mToolbar;
    }

    /**
     * Subclasses override this to color the toolbar. The default 0 is fully transparent, so
     * initToolbar$3 judges the title color against windowBackground instead.
     */
    public int getToolbarBackgroundColor() {
        return 0;
    }

    public final View getToolbarContainer() {
        return this.toolbarContainer;
    }

    public final ArrayList getTopMarginViews() {
        return this.topMarginViews;
    }

    public final List<View> getTopPaddingViews() {
        return this.topPaddingViews;
    }

    /**
     * Must run after the content view is set, since it looks up R.id.toolbar and
     * R.id.toolbar_container; onPostCreate calls it.
     */
    public void initToolbar$3() {
        this.mToolbar = findViewById(R.id.toolbar);
        setToolbarContainer(findViewById(R.id.toolbar_container));
        View view = this.toolbarContainer;
        if (view != null) {
            this.topPaddingViews.add(view);
        }
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeButtonEnabled(true);
            }
            // The up arrow is wired to onBackPressed, not to parent-activity navigation.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            if (DeviceFlags.supportsBarColors && this.mToolbar != null) {
                // Integer.MIN_VALUE is
                // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the
                // window paint behind the system bars.
                getWindow().addFlags(Integer.MIN_VALUE);
                Resources resources = getResources();
                Resources.Theme theme = getTheme();
                ThreadLocal threadLocal = ResourcesHelper.typedValueCache;
                // The theme-aware getColor exists only from API 23; older versions use the
                // overload without a theme.
                int windowBackground = Build.VERSION.SDK_INT >= 23 ? resources.getColor(R.color.windowBackground, theme) : resources.getColor(R.color.windowBackground);
                int toolbarBackgroundColor = getToolbarBackgroundColor();
                // Pick black or white title, whichever contrasts more with the opaque background
                int opaqueColor = ColorUtils.setAlphaComponent(Color.alpha(toolbarBackgroundColor) > 250 ? toolbarBackgroundColor : windowBackground, 255);
                // A toolbar color with alpha above 250 is judged directly; otherwise the window
                // background shows through and is judged instead. -1 is opaque white. Example:
                // 0xFF202020 gives white, since white contrasts far more with dark gray.
                setTitleIconColor(ColorUtils.calculateContrast(Color.BLACK, opaqueColor) > ColorUtils.calculateContrast(-1, opaqueColor) ? Color.BLACK : -1);
                toolbar.setBackgroundColor(toolbarBackgroundColor);
                View container = this.toolbarContainer;
                if (container != null) {
                    container.setBackgroundColor(toolbarBackgroundColor);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.setup(this);
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the system may draw a scrim behind a transparent navigation bar; turning
            // this off leaves content under the bar unchanged.
            getWindow().setNavigationBarContrastEnforced(false);
        }
        // Sets the same system-bar-background flag early when SystemBarConfig reports a positive
        // level.
        if (SystemBarConfig.getLevel() > 0 && DeviceFlags.supportsBarColors) {
            getWindow().addFlags(Integer.MIN_VALUE);
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.getClass();
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.getClass();
        edit.apply();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Runs after onCreate, so the subclass layout exists for the lookups. The toolbar setup
        // comes before the listener, so the container is already in topPaddingViews when insets
        // arrive.
        initToolbar$3();
        setupWindowInsets(getWindow().getDecorView(), true);
    }

    /**
     * Title and navigation icon get the same color; SRC_IN keeps the icon's shape but replaces its
     * color. Whether the color is white (-1) is then passed to DeviceFlags.updateSystemBarIcons.
     */
    public void setTitleIconColor(int color) {
        Drawable navigationIcon;
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
        Toolbar navToolbar = this.mToolbar;
        if (!(navToolbar == null || (navigationIcon = navToolbar.getNavigationIcon()) == null)) {
            navigationIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        if (color == -1) {
            DeviceFlags.updateSystemBarIcons(this, true);
        } else {
            DeviceFlags.updateSystemBarIcons(this, false);
        }
    }

    public void setToolbarContainer(View view) {
        this.toolbarContainer = view;
    }

    /**
     * The title comes from a fixed string resource and is ignored when no toolbar was found.
     */
    public final void setToolbarTitle$1() {
        String title = getResources().getString(R.string.siderbar_config_title);
        title.getClass();
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * A null view is ignored. Installing a listener replaces any earlier insets listener on that
     * view.
     */
    public void setupWindowInsets(View view, boolean applyBottomInset) {
        if (view != null) {
            ToolbarInsetsListener listener = new ToolbarInsetsListener(applyBottomInset, this);
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
