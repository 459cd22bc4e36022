/*
 * Lays out a page as a grid of equal cells, mCountX by mCountY, taken from the device profile and
 * changeable through setGridSize. onMeasure divides the inner size into cell width and height and
 * sizes each child to its span, and onLayout then places each child by its cellX and cellY.
 * Occupancy is not stored: getChildAt(x, y) scans the children's layout params, and isRegionVacant
 * and findCellForSpan build on it, so every lookup is a pass over the children.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** A page of the home screen or the dock: a grid of cells, each child at its cell and span. */
public class CellLayout extends ViewGroup {

    private int mCountX;
    private int mCountY;
    public int mCellWidth;
    public int mCellHeight;
    private boolean mDropPending;
    /**
     * The background's final alpha is the product of this value and the multiplier below, so a
     * fade and a multiplier can each be set on their own.
     */
    private float mBackgroundAlpha = 1f;
    private float mBackgroundAlphaMultiplier = 1f;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InvariantDeviceProfile idp = LauncherAppState.getIDP(context);
        mCountX = idp.numColumns;
        mCountY = idp.numRows;
        // Children are not clipped to the padding, so they may draw into it.
        setClipToPadding(false);
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        // requestLayout makes onMeasure recompute the cell sizes for the new counts.
        requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    /** Finds the first free cells for the span, row by row; false when the page has no room. */
    public boolean findCellForSpan(int[] cellXY, int spanX, int spanY) {
        // Scans rows from top to bottom and columns from left to right, stopping where the span
        // would run past the grid. For example, spanX 2 on 4 columns tries x from 0 to 2. The
        // first vacant region found is written to cellXY.
        for (int y = 0; y + spanY <= mCountY; y++) {
            for (int x = 0; x + spanX <= mCountX; x++) {
                if (isRegionVacant(x, y, spanX, spanY, null)) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether no view but ignore (may be null) takes a cell of the region. */
    boolean isRegionVacant(int cellX, int cellY, int spanX, int spanY, View ignore) {
        // A cell outside the grid has no child and so counts as vacant. Callers must keep the
        // region inside the grid.
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                View child = getChildAt(x, y);
                if (child != null && child != ignore) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Adds the view at its cell, unless the cell lies outside the grid. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams lp, boolean markCells) {
        // A span that reaches past the last column or row is refused. For example, cellX 3 with
        // span 2 on 4 columns gives 5, which is more than 4.
        if (lp.cellX < 0 || lp.cellY < 0 || lp.cellX + lp.cellHSpan > mCountX || lp.cellY + lp.cellVSpan > mCountY) {
            return false;
        }
        // A childId of -1 keeps the child's own id.
        if (childId != -1) {
            child.setId(childId);
        }
        // Overlap with other children is not checked here.
        addView(child, index, lp);
        return true;
    }

    /** The group that holds the page's items: the page itself. */
    public ViewGroup getShortcutsAndWidgets() {
        return this;
    }

    /** The child at the cell, or null. */
    public View getChildAt(int cellX, int cellY) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Matches any cell that the child's span covers, not only its origin. If spans
            // overlap, the first child in child order wins.
            if (cellX >= lp.cellX && cellX < lp.cellX + lp.cellHSpan
                    && cellY >= lp.cellY && cellY < lp.cellY + lp.cellVSpan) {
                return child;
            }
        }
        return null;
    }

    /** The page background's alpha, as the drawer's pages fade it. */
    public void setBackgroundAlpha(float alpha) {
        mBackgroundAlpha = alpha;
        if (getBackground() != null) {
            // The alpha is scaled to 0..255 and truncated. For example, 0.5 × 0.8 × 255 gives 102.
            getBackground().setAlpha((int) (255 * mBackgroundAlpha * mBackgroundAlphaMultiplier));
        }
    }

    public void setBackgroundAlphaMultiplier(float multiplier) {
        mBackgroundAlphaMultiplier = multiplier;
        setBackgroundAlpha(mBackgroundAlpha);
    }

    public void buildHardwareLayer() {
        // Skipped without hardware acceleration, where there is no hardware layer to build.
        if (isHardwareAccelerated()) {
            buildLayer();
        }
    }

    /** Set while an item dropped on this page waits to be placed. */
    public void setDropPending(boolean pending) {
        mDropPending = pending;
    }

    public boolean isDropPending() {
        return mDropPending;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = width - getPaddingLeft() - getPaddingRight();
        int innerH = height - getPaddingTop() - getPaddingBottom();
        // The cell size is the padded inner size divided by the count, rounded down. For example,
        // 1080 px with 24 px padding on each side over 5 columns gives 206 px. A zero count gives
        // 0 instead of dividing by zero.
        mCellWidth = mCountX > 0 ? innerW / mCountX : 0;
        mCellHeight = mCountY > 0 ? innerH / mCountY : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child is measured exactly to its span, so it fills whole cells. The layout
            // itself takes whatever size the spec offers.
            child.measure(MeasureSpec.makeMeasureSpec(mCellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.cellX * mCellWidth;
            // The position is the padding plus the cell index times the cell size. Any pixels left
            // over from the rounded-down division stay at the right and bottom.
            int top = getPaddingTop() + lp.cellY * mCellHeight;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign layout params are replaced with a 1×1 span at cell 0,0 rather than converted
        // from the originals.
        return new LayoutParams(0, 0, 1, 1);
    }

    /** A child's cell and span. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }
}
