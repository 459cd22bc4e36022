/*
 * Frame that hosts the horizontal all-apps pane. After inflation it finds the paged view and its
 * content frame, links them, and exposes the paged view both directly and as the store's update
 * listener. Badge updates pass straight through to the paged view, and window insets become
 * margins on the content frame. It swallows touches above the paged view's bottom edge and blocks
 * focus for its children while it is not visible. In landscape the page indicator gets a negative
 * bottom margin.
 */
package com.torrovex.launcher.allapps.horizontal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrovan.oreo.R;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.allapps.AllAppsStore;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.pageindicators.PageIndicatorDots;

import unnamed.ErrorReporter;

public class AppsCustomizeLayout extends FrameLayout {
    /** The drawer's pages, and the same pages as the listener that re-reads the apps when they change. */
    public AppsCustomizePagedView mAppsCustomizePagedView;
    public AllAppsStore.OnUpdateListener mApps;
    private FrameLayout mContent;
    private final Rect mInsets = new Rect();

    public AppsCustomizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks the parent's children in index order until it reaches this view; with the default
     * drawing order, those children draw beneath it. Each one that isn't GONE and isn't either
     * overview panel gets the given visibility. With a custom drawing order, index no longer gives
     * z-order, so it reports an error and changes nothing.
     */
    private void setVisibilityOfSiblingsWithLowerZOrder(int visibility) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            ViewGroup mOverviewPanel = ((Launcher) getContext()).getOverviewPanel();
            ViewGroup mOverviewPanelTop = ((Launcher) getContext()).getOverviewPanelTop();
            int count = parent.getChildCount();

            if (!isChildrenDrawingOrderEnabled()) {
                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i);
                    if (child == this) {
                        break;
                    } else {
                        if (child.getVisibility() != GONE && child != mOverviewPanel && child != mOverviewPanelTop) {
                            child.setVisibility(visibility);
                        }
                    }
                }
            } else {
                ErrorReporter.report("Failed; can't get z-order of views");
            }
        }
    }

    /**
     * Prefers the paged view's own content and falls back to the content frame when that returns
     * null.
     */
    public View getContent() {
        View content = mAppsCustomizePagedView.getContent();
        return content != null ? content : mContent;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public int getDescendantFocusability() {
        // While the pane is hidden, focus can't move into its icons.
        if (getVisibility() != VISIBLE) {
            return ViewGroup.FOCUS_BLOCK_DESCENDANTS;
        }
        return super.getDescendantFocusability();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mAppsCustomizePagedView = (AppsCustomizePagedView) findViewById(R.id.apps_customize_pane_content);
        mContent = (FrameLayout) findViewById(R.id.apps_customize_content);
        mAppsCustomizePagedView.setParentView(mContent);
        mApps = mAppsCustomizePagedView;
        if (mAppsCustomizePagedView == null) {
            throw new Resources.NotFoundException();
        }

        PageIndicatorDots pageIndicator = (PageIndicatorDots) findViewById(
                R.id.apps_customize_page_indicator);

        // Only in landscape; in portrait the indicator keeps its inflated params.
        if(LauncherAppState.getInstance(getContext())
                .getInvariantDeviceProfile().getDeviceProfile(getContext()).isLandscape){

            ViewGroup.LayoutParams pageIndicatorSrc = pageIndicator.getLayoutParams();
            ViewGroup.MarginLayoutParams pageIndicatorLp;
            // Reuses the params when they already carry margins; otherwise it copies them into new
            // MarginLayoutParams so a bottom margin can be set.
            if(pageIndicatorSrc instanceof ViewGroup.MarginLayoutParams){
                pageIndicatorLp = (ViewGroup.MarginLayoutParams)pageIndicatorSrc;
            } else {
                pageIndicatorLp = new ViewGroup.MarginLayoutParams(pageIndicatorSrc);
            }
            // A margin of -2dp, converted to pixels with the display metrics.
            pageIndicatorLp.bottomMargin
                    = Utilities.pxFromDp(-2f, getContext().getResources().getDisplayMetrics());
            pageIndicator.setLayoutParams(pageIndicatorLp);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Consume touches that land above the bottom of the paged view
        if (ev.getY() < mAppsCustomizePagedView.getBottom()) {
            // Returning true marks the event handled, so it doesn't reach views underneath;
            // touches at or below that edge get FrameLayout's default handling.
            return true;
        }

        return super.onTouchEvent(ev);
    }

    /** The drawer's icons of the packages whose badges changed show their new badge. */
    public void updateIconBadges(java.util.Set<com.torrovex.launcher.util.PackageUserKey> updatedBadges) {
        mAppsCustomizePagedView.updateIconBadges(updatedBadges);
    }

    /**
     * Keeps a copy of the insets and applies bottom, left and right as margins of the content
     * frame; the top inset is not applied. LayoutParams here is FrameLayout.LayoutParams, so the
     * content frame's params must be of that type or the cast fails.
     */
    public void setInsets(Rect insets) {
        mInsets.set(insets);
        LayoutParams flp = (LayoutParams) mContent.getLayoutParams();
        flp.bottomMargin = insets.bottom;
        flp.leftMargin = insets.left;
        flp.rightMargin = insets.right;
        mContent.setLayoutParams(flp);
    }
}
