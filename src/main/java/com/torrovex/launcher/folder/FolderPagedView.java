/*
 * Holds the open folder's item views in one ordered list and rebuilds its pages from it whenever
 * the list changes. Binding, inserting at a rank and reordering all edit the list and then call
 * arrangeChildren. That method sizes the grid from the item count, makes fresh CellLayout pages
 * and writes each item's rank and cell back to its ShortcutInfo. The measured size follows the
 * grid, and setFolder must come before any views are made, since each item's long press goes to
 * the folder.
 */
package com.torrovex.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.PagedView;
import com.torrovex.launcher.ShortcutInfo;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

/** The open folder's pages: its apps in rank order on grids of up to 3 columns and 4 rows. */
public class FolderPagedView extends PagedView {

    static final int MAX_COUNT_X = 3;
    static final int MAX_COUNT_Y = 4;

    private final Launcher mLauncher;
    private Folder mFolder;
    private final ArrayList<View> mItems = new ArrayList<>();
    int mGridCountX = 1;
    int mGridCountY = 1;

    public FolderPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
    }

    public void setFolder(Folder folder) {
        mFolder = folder;
    }

    /** Shows the shortcuts, which come sorted by rank. */
    public void bindItems(List<ShortcutInfo> items) {
        mItems.clear();
        for (ShortcutInfo item : items) {
            // Ranks are reassigned from list position, so the input order decides where each item
            // lands.
            mItems.add(createNewView(item));
        }
        arrangeChildren();
    }

    public View createAndAddViewForRank(ShortcutInfo item, int rank) {
        View icon = createNewView(item);
        // A rank past the end appends; a negative rank makes the list throw.
        mItems.add(Math.min(rank, mItems.size()), icon);
        arrangeChildren();
        return icon;
    }

    private View createNewView(ShortcutInfo item) {
        BubbleTextView icon = (BubbleTextView) LayoutInflater.from(getContext()).inflate(R.layout.app_icon, null, false);
        icon.applyFromShortcutInfo(item, false);
        icon.setOnClickListener(mLauncher);
        icon.setOnLongClickListener(mFolder);
        return icon;
    }

    public int getItemCount() {
        return mItems.size();
    }

    public ArrayList<View> getItemsInReadingOrder() {
        // A copy, so callers can't reorder the folder through it.
        return new ArrayList<>(mItems);
    }

    /** Lays the items out again by their order: the grid grows with them, new pages after a full one. */
    public void arrangeChildren() {
        int count = mItems.size();
        // Five items give ceil(sqrt 5) = 3 columns and (5 + 2) / 3 = 2 rows: one page of 6.
        // Thirteen items give 3 columns and 4 rows (capped from 5): 12 per page, 2 pages, with
        // rank 12 on page 1 at cell (0, 0). An empty folder still gets a 1x1 grid and one page.
        mGridCountX = Math.max(1, Math.min(MAX_COUNT_X, (int) Math.ceil(Math.sqrt(count))));
        mGridCountY = Math.max(1, Math.min(MAX_COUNT_Y, (count + mGridCountX - 1) / mGridCountX));
        int perPage = mGridCountX * mGridCountY;
        // Item views come out of the old pages before those pages are dropped, so they have no
        // parent when added to the new ones.
        for (int i = 0; i < getChildCount(); i++) {
            ((CellLayout) getChildAt(i)).removeAllViews();
        }
        removeAllViews();
        int pages = Math.max(1, (count + perPage - 1) / perPage);
        for (int p = 0; p < pages; p++) {
            CellLayout page = new CellLayout(getContext());
            page.setGridSize(mGridCountX, mGridCountY);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int rank = 0; rank < count; rank++) {
            View v = mItems.get(rank);
            int pos = rank % perPage;
            ShortcutInfo info = (ShortcutInfo) v.getTag();
            info.rank = rank;
            info.cellX = pos % mGridCountX;
            info.cellY = pos / mGridCountX;
            ((CellLayout) getChildAt(rank / perPage)).addViewToCellLayout(v, -1, -1,
                    new CellLayout.LayoutParams(info.cellX, info.cellY, 1, 1), true);
        }
        // Keeps the current page if it still exists, or else moves to the last page.
        setCurrentPage(Math.min(mCurrentPage, pages - 1));
    }

    /** Moves the item at the target rank to the empty rank; the items between shift by one. */
    public void realTimeReorder(int empty, int target) {
        if (empty < 0 || target < 0 || empty >= mItems.size() || target >= mItems.size() || empty == target) {
            return;
        }
        // Removal comes first, so target counts in the shortened list: items A B C D E with empty
        // 1 and target 3 become A C D B E.
        View moved = mItems.remove(empty);
        mItems.add(target, moved);
        arrangeChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The folder is as big as its grid of icons.
        com.torrovex.launcher.DeviceProfile grid = mLauncher.getDeviceProfile();
        int cell = grid.iconSizePx * 2;
        int width = getPaddingLeft() + getPaddingRight() + cell * mGridCountX;
        int height = getPaddingTop() + getPaddingBottom() + cell * mGridCountY;
        // EXACTLY specs ignore the parent's limits: a 96 px icon and a 3x2 grid give 576 by 384 px
        // plus padding.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
