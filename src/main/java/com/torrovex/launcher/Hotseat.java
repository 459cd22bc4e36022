/*
 * Dock container that holds a one-row or one-column CellLayout, optionally a search bar, and a
 * dock background built from preferences. The constructor reads the bar orientation and installs
 * the background, and onFinishInflate sizes the grid from a stored icon count and adds the search
 * views. setInsets moves margins and padding by the change from the previous system insets and
 * passes the navigation bar height to the dock drawable. Touches are intercepted according to the
 * workspace state.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrovan.oreo.R;
import com.torrovex.launcher.accessibility.LauncherAccessibilityDelegate;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SearchDrawable;
import com.torrovex.launcher.setting.dock.DockShapeDrawable;
import com.torrovex.launcher.util.Themes;

import androidx.core.graphics.ColorUtils;


public class Hotseat extends FrameLayout implements Insettable {
    /**
     * Found in onFinishInflate; getCellYFromOrder, resetLayout and setOnLongClickListener need it
     * to be set.
     */
    private CellLayout mContent;
    private final ActivityContext mLauncher;
    private Rect mInsets = new Rect();
    private DockShapeDrawable mDrawable;
    /**
     * Bottom inset passed to the dock drawable; setInsets sets it to 0 when the bar height equals
     * the profile's hotseatBarHeightPx.
     */
    private int mNavHeight = 0;
    private ViewGroup mSearchContainer;
    private View mSearchButtonView;
    private View mMicButtonView;

    @ViewDebug.ExportedProperty(category = "launcher")
    private final ColorDrawable mBackground;

    @ViewDebug.ExportedProperty(category = "launcher")
    private final int mBackgroundColor;
    @ViewDebug.ExportedProperty(category = "launcher")
    private final boolean mHasVerticalHotseat;

    public Hotseat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hotseat(Context context, AttributeSet attrs,
                   int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = ActivityContext.lookupContext(context);
        mHasVerticalHotseat = mLauncher.getDeviceProfile().isVerticalBarLayout();
        // colorPrimary with alpha 0, so this background starts fully transparent.
        mBackgroundColor = ColorUtils.setAlphaComponent(Themes.getAttrColor(context, R.attr.colorPrimary), 0);
        mBackground = new ColorDrawable(mBackgroundColor);
        setBackground(mBackground);
        // setDrawable replaces the view background just set with the dock drawable, or with none.
        setDrawable();
    }

    public static ActivityContext getLauncher(Hotseat hotseat) {
        return hotseat.mLauncher;
    }

    public int getBackgroundDrawableColor() {
        return this.mBackgroundColor;
    }

    /**
     * A horizontal bar places icons left to right by rank; a vertical bar uses the single column
     * 0.
     */
    public final int getCellXFromOrder(int rank) {
        return mHasVerticalHotseat ? 0 : rank;
    }

    /**
     * On a vertical bar, rank 0 takes the bottom row: with 5 rows, rank 0 maps to y 4 and rank 4
     * to y 0.
     */
    public final int getCellYFromOrder(int rank) {
        return mHasVerticalHotseat ? (mContent.getCountY() - (rank + 1)) : 0;
    }

    public CellLayout getLayout() {
        return mContent;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        DeviceProfile grid = mLauncher.getDeviceProfile();
        mContent = findViewById(R.id.layout);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A saved "migration_src_hotseat_count" overrides the icon count on the shared profile, so
        // later readers of numHotseatIcons see the stored value.
        grid.inv.numHotseatIcons = prefs.getInt("migration_src_hotseat_count", grid.inv.numHotseatIcons);

        // A vertical bar is 1 column by N rows, and a horizontal bar is N columns by 1 row.
        if (grid.isVerticalBarLayout()) {
            mContent.setGridSize(1, (int) grid.inv.numHotseatIcons);
        } else {
            mContent.setGridSize((int) grid.inv.numHotseatIcons, 1);
        }

        // Setup the search
        if (LauncherPrefs.getBooleanCustomDefault$1(getContext(), "pref_hotseat_search",
                getContext().getResources().getBoolean(R.bool.show_hotseat_search))
                && !grid.isVerticalBarLayout()) {

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Attaches the inflated search container directly to this frame.
            inflater.inflate(R.layout.hotseat_qsb_container, (ViewGroup) this, true);
            mSearchContainer = ((ViewGroup) findViewById(R.id.search_content));

            if (mSearchContainer != null) {
                SearchDrawable searchDrawable = new SearchDrawable(getContext(), 1,
                        getResources().getColor(R.color.search_bar_default_color), 1);
                mSearchContainer.setBackground(searchDrawable);
            }

            mSearchButtonView = findViewById(R.id.search_button_container);
            if (mSearchButtonView != null)
                mSearchButtonView.setOnClickListener(v -> ((Launcher) mLauncher).onSearchRequested());
            mMicButtonView = findViewById(R.id.voice_button_container);
            if (mMicButtonView != null)
                mMicButtonView.setOnClickListener(v -> ((Launcher) mLauncher).startVoice());
        }
        // Clears any cells left in the content layout after setup.
        resetLayout();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true, taking the gesture away from the icons, in any state except NORMAL and
        // SPRING_LOADED, unless an accessibility drag is in progress.
        Workspace.State mState = mLauncher.getWorkspace().mState;
        return mState != Workspace.State.NORMAL && mState != Workspace.State.SPRING_LOADED
                && !((LauncherAccessibilityDelegate) mLauncher.getAccessibilityDelegate()).isInAccessibleDrag();
    }

    public final void resetLayout() {
        mContent.removeAllViewsInLayout();
    }

    public void setBackgroundTransparent(boolean transparent) {
        if (transparent) {
            this.mBackground.setAlpha(0);
        } else {
            this.mBackground.setAlpha(255);
        }
    }

    public final void setDrawable() {
        if (LauncherPrefs.getBooleanCustomDefault$1(getContext(), "ui_dock_background_enable",
                getContext().getResources().getBoolean(R.bool.default_dock_bg_enable))) {
            // The stored alpha is a transparency percentage: the default 88 gives (100 - 88) / 100
            // = 0.12, and 255 × 0.12 truncates to 30.
            int shape = LauncherPrefs.getIntCustomDefault$1(getContext(), 5, "ui_dock_background_shape");
            int color = LauncherPrefs.getInt(getContext(), R.color.hotseat_bg,
                    "ui_dock_background_color");
            int alpha = LauncherPrefs.getIntCustomDefault$1(getContext(), 88, "ui_dock_background_alpha");
            float drawableAlpha = ((float) (100 - alpha)) / 100.0f;
            boolean enableNavigationBarBg = LauncherPrefs.getBooleanCustomDefault$1(getContext(),
                    "ui_dock_navigation_bar_bg_enable", false);
            mDrawable = new DockShapeDrawable(getContext(), shape, color,
                    (int) (255.0f * drawableAlpha), enableNavigationBarBg);
            mDrawable.setIsSetting(false);
            // Passes the current navigation height so a drawable rebuilt after insets are applied
            // keeps the bottom offset.
            mDrawable.setNavHeight(mNavHeight);
            setBackgroundDrawable(mDrawable);
        } else {
            setBackgroundDrawable(null);
        }
    }

    @Override
    public void setInsets(Rect newInsets) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        // Margins change by the difference from the previous insets, so repeated calls do not add
        // up: top 50 followed by top 60 adds only 10.
        lp.topMargin += newInsets.top - mInsets.top;
        lp.leftMargin += newInsets.left - mInsets.left;
        lp.rightMargin += newInsets.right - mInsets.right;
        String deviceBrand = Build.BRAND;
        boolean hasMenuKey = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
        DeviceProfile profile = mLauncher.getDeviceProfile();
        // With a permanent menu key, or with that brand string, padding, size and mNavHeight keep
        // their previous values.
        if (!hasMenuKey && !"Meizu".equals(deviceBrand)) {
            mNavHeight = newInsets.bottom;
            // On a vertical bar, the right-inset change goes into padding and width and is taken
            // back out of the right margin added above; a change of 20 leaves the margin
            // unchanged, widens the bar by 20 and pads its right side by 20.
            if (profile != null && profile.isVerticalBarLayout()) {
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int year = getPaddingRight();
                int month = getPaddingBottom();
                setPadding(left, top, (newInsets.right - mInsets.right) + year, month);
                lp.width += newInsets.right - mInsets.right;
                lp.rightMargin -= newInsets.right - mInsets.right;
            } else {
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int year = getPaddingRight();
                int month = getPaddingBottom();
                // On a horizontal bar, the bottom-inset change grows both bottom padding and
                // height, so the bar extends under the navigation bar.
                setPadding(left, top, year, (newInsets.bottom - mInsets.bottom) + month);
                lp.height += newInsets.bottom - mInsets.bottom;
            }
            // lp.height > 0 skips MATCH_PARENT and WRAP_CONTENT; if the bar height is still
            // exactly hotseatBarHeightPx, the drawable gets no navigation offset.
            if (profile != null && lp.height > 0 && mDrawable != null) {
                if (lp.height == profile.hotseatBarHeightPx) {
                    mNavHeight = 0;
                    mDrawable.setNavHeight(mNavHeight);
                } else {
                    mNavHeight = newInsets.bottom;
                    mDrawable.setNavHeight(mNavHeight);
                }
            }
        }
        // Kept so the next call can compute the change from these insets.
        mInsets = newInsets;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        mContent.setOnLongClickListener(l);
    }
}
