/*
 * Lays out the app drawer as horizontal pages of icon cells and handles taps on them. Apps come
 * from its own AllAppsStore: onAppsUpdated copies and sorts them with the store's comparator, and
 * syncPages then rebuilds every page from the current grid size setting. A tap either starts the
 * app through the launcher or, in select mode, toggles it in the set of picked apps, whose icons
 * updateSelected marks. Static helpers expose the drag cells and reorder icons on the current page
 * while an icon is dragged.
 */
package com.torrovex.launcher.allapps.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.PagedView;
import com.torrovex.launcher.allapps.AllAppsStore;
import com.torrovex.launcher.pageindicators.PageIndicator;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The app drawer's horizontal pages: every installed app, in the sort mode the settings chose, a
 * page of the drawer grid at a time; a tap starts the app.
 */
public class AppsCustomizePagedView extends PagedView implements AllAppsStore.OnUpdateListener, View.OnClickListener {

    private final Launcher mLauncher;
    /**
     * Each drawer view owns its own store and registers as its listener in the constructor.
     */
    private final AllAppsStore mAppsStore = new AllAppsStore();
    /**
     * A sorted copy of the store's apps, rebuilt whole on every update and read by the ruler
     * through getApps.
     */
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    private ContentType mContentType = ContentType.Applications;
    private FrameLayout mParentView;
    private int mCellCountX;
    private int mCellCountY;
    /** While an icon is dragged about the drawer: the cell it aims at and the cell left empty. */
    private final int[] mTargetCell = new int[2];
    private final int[] mEmptyCell = new int[2];
    private boolean mDragInProgress;
    /** -1 while taps start apps; else taps pick the apps to move together. */
    private int mSelectMode = -1;
    /**
     * Apps picked while mSelectMode is not negative; the set is cleared when the mode goes back to
     * a negative value.
     */
    private final java.util.HashSet<AppInfo> mSelected = new java.util.HashSet<>();

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        mAppsStore.addUpdateListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The indicator is looked up in the parent view, so the parent must be a View when this
        // view is attached.
        View indicator = ((View) getParent()).findViewById(R.id.apps_customize_page_indicator);
        if (indicator instanceof PageIndicator) {
            ((PageIndicator) indicator).setPageIndicatorClickListener(this::onPageIndicatorClick);
            setPageIndicator((PageIndicator) indicator);
        }
    }

    private void onPageIndicatorClick(int page, boolean animate) {
        // An animated click scrolls to the page; any other click jumps straight to it.
        if (animate) {
            snapToPage(page);
        } else {
            setCurrentPage(page);
        }
    }

    public static Launcher getLauncher(AppsCustomizePagedView view) {
        return view.mLauncher;
    }

    /**
     * These return the live arrays, not copies, so writes by the caller change this view's drag
     * state.
     */
    public static int[] getTargetCell(AppsCustomizePagedView view) {
        return view.mTargetCell;
    }

    public static int[] getEmptyCell(AppsCustomizePagedView view) {
        return view.mEmptyCell;
    }

    public AllAppsStore getAppsStore() {
        return mAppsStore;
    }

    public void setParentView(FrameLayout parent) {
        mParentView = parent;
    }

    public View getContent() {
        return mParentView;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    /** The apps the drawer shows; it pages them in the chosen order. */
    public void setApps(Collection<AppInfo> apps) {
        // The caller's collection is copied into a new list before it goes to the store.
        mAppsStore.setApps(new ArrayList<>(apps));
    }

    @Override
    public void onAppsUpdated() {
        mApps.clear();
        mApps.addAll(mAppsStore.getApps());
        Collections.sort(mApps, mAppsStore.getComparator(getContext()));
        syncPages();
    }

    /** The apps in the order the pages show them. */
    public ArrayList<AppInfo> getApps() {
        return mApps;
    }

    /** Rebuilds the pages: the drawer grid's cells filled in order, a page after the other. */
    public void syncPages() {
        mCellCountX = LauncherPrefs.getDrawerGridColumn(getContext());
        mCellCountY = LauncherPrefs.getDrawerGridRow(getContext());
        int perPage = mCellCountX * mCellCountY;
        int current = mCurrentPage;
        for (int i = 0; i < getChildCount(); i++) {
            ((Page) getChildAt(i)).removeAllViewsOnPage();
        }
        removeAllViews();
        // Ceiling division with at least one page: 25 apps on a 4 by 5 grid give (25 + 19) / 20 =
        // 2 pages, and no apps still give one empty page.
        int numPages = Math.max(1, (mApps.size() + perPage - 1) / perPage);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int p = 0; p < numPages; p++) {
            AppsCustomizeCellLayout page = new AppsCustomizeCellLayout(getContext(), null);
            page.setGridSize(mCellCountX, mCellCountY);
            for (int i = p * perPage; i < Math.min(mApps.size(), (p + 1) * perPage); i++) {
                AppInfo info = mApps.get(i);
                BubbleTextView icon = (BubbleTextView) inflater.inflate(R.layout.app_icon, page, false);
                icon.applyFromApplicationInfo(info);
                icon.applyBadgeState(info, false);
                icon.setOnClickListener(this);
                icon.setOnLongClickListener(mLauncher);
                // Cells fill row by row, left to right: with 4 columns, app 26 on page 1 has index
                // 6 and sits at cell (2, 1).
                int index = i - p * perPage;
                page.addViewToCellLayout(icon, -1, -1,
                        new CellLayout.LayoutParams(index % mCellCountX, index / mCellCountX, 1, 1), true);
            }
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A page past the new end is clamped: if the drawer was on page 3 and only 2 pages remain,
        // it shows page 1.
        setCurrentPage(Math.min(current, numPages - 1));
    }

    @Override
    public void onClick(View v) {
        if (mSelectMode < 0) {
            mLauncher.onClick(v);
            return;
        }
        // In select mode the icon's tag must be an AppInfo. When remove returns false the app was
        // not picked yet, so it is added, which makes each tap a toggle.
        AppInfo info = (AppInfo) v.getTag();
        if (!mSelected.remove(info)) {
            mSelected.add(info);
        }
        updateSelected();
    }

    /** Taps now pick apps (mode 0) instead of starting them; -1 ends the picking. */
    public void setSelectMode(int mode) {
        mSelectMode = mode;
        // Any negative mode clears the picks; a non-negative mode keeps the current set.
        if (mode < 0) {
            mSelected.clear();
        }
    }

    public int getSelectMode() {
        return mSelectMode;
    }

    public java.util.Set<AppInfo> getSelectedApps() {
        return mSelected;
    }

    /** Marks the picked apps' icons. */
    public void updateSelected() {
        for (int p = 0; p < getChildCount(); p++) {
            CellLayout page = (CellLayout) getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                View icon = page.getChildAt(i);
                icon.setActivated(mSelected.contains(icon.getTag()));
                icon.setBackgroundColor(icon.isActivated() ? 0x6633B5E5 : 0);
            }
        }
    }

    /** Pages the apps again, after an app's icon or name changed. */
    public void updatePageCountsAndInvalidateData() {
        syncPages();
    }

    /** The icons of the packages whose badges changed show their new badge. */
    public void updateIconBadges(java.util.Set<com.torrovex.launcher.util.PackageUserKey> updatedBadges) {
        // One key object is filled with each icon's package and user before the set lookup.
        com.torrovex.launcher.util.PackageUserKey key = new com.torrovex.launcher.util.PackageUserKey(null);
        for (int p = 0; p < getChildCount(); p++) {
            CellLayout page = (CellLayout) getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                View icon = page.getChildAt(i);
                if (icon instanceof BubbleTextView && icon.getTag() instanceof AppInfo) {
                    AppInfo info = (AppInfo) icon.getTag();
                    key.mPackageName = info.componentName.getPackageName();
                    key.mUser = info.user;
                    if (updatedBadges.contains(key)) {
                        ((BubbleTextView) icon).applyBadgeState(info, true);
                    }
                }
            }
        }
    }

    /** The drawer folder goes: its apps show loose in the drawer again. */
    public void removeFolderFromDrawer(com.torrovex.launcher.FolderInfo info) {
        com.torrovex.launcher.LauncherModel.sBgDataModel.drawerFolders.remove(info);
        mAppsStore.updateDrawerFolderInfoWithRefresh();
    }

    /** Moves the icon of the target cell into the empty cell: the empty cell moves to the target. */
    public static void realTimeReorder(AppsCustomizePagedView view, int[] target, int[] empty) {
        // Only the current page changes. With no page there, nothing moves and the empty cell
        // stays where it is.
        CellLayout page = (CellLayout) view.getPageAt(view.getCurrentPage());
        if (page == null) {
            return;
        }
        // For example, target (2, 1) and empty (0, 1) move the icon at (2, 1) to (0, 1), and the
        // empty cell becomes (2, 1). If the target cell holds no icon, the empty cell still moves.
        View child = page.getChildAt(target[0], target[1]);
        if (child != null) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            lp.cellX = empty[0];
            lp.cellY = empty[1];
            child.requestLayout();
        }
        empty[0] = target[0];
        empty[1] = target[1];
    }

    /** A drag left the drawer: the icons settle where they are. */
    public void completeDragExit() {
        mDragInProgress = false;
        // Only the target cell is reset to -1; the empty cell keeps its last value.
        mTargetCell[0] = mTargetCell[1] = -1;
    }
}
