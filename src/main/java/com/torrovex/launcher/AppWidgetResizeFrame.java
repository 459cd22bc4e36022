/*
 * Resizes a placed widget through drag gestures on its frame. A press within 24 dp of an edge
 * picks the edges to move, limited by the provider's resize mode. On release, the drag distance is
 * rounded to whole cells and applied to the widget's position and span. The result is checked
 * against the minimum span, the page bounds and free cells, then written to both the layout params
 * and the item before saving and re-placing the frame.
 */
package com.torrovex.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.torrovex.launcher.dragndrop.DragLayer;
import com.welrovan.oreo.R;

/**
 * The frame over a widget just placed (DragLayer.addResizeFrame): dragging one of its edges resizes
 * the widget by whole cells, as far as its provider's resize mode, its minimum span and the free
 * cells of its page let it; the new size is stored. A touch outside takes the frame away.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    private final LauncherAppWidgetHostView mWidgetView;
    private final CellLayout mCellLayout;
    private final DragLayer mDragLayer;
    private final boolean mHorizontal;
    private final boolean mVertical;
    private final int mTouchTarget;
    private boolean mLeft, mRight, mTop, mBottom;
    private float mDownX, mDownY;

    public AppWidgetResizeFrame(Context context, LauncherAppWidgetHostView widgetView, CellLayout cellLayout, DragLayer dragLayer) {
        super(context);
        mWidgetView = widgetView;
        mCellLayout = cellLayout;
        mDragLayer = dragLayer;
        AppWidgetProviderInfo info = widgetView.getAppWidgetInfo();
        // A widget without provider info is treated as not resizable, so no edge ever takes a
        // touch.
        int resizeMode = info == null ? AppWidgetProviderInfo.RESIZE_NONE : info.resizeMode;
        mHorizontal = (resizeMode & AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0;
        mVertical = (resizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0;
        mTouchTarget = Utilities.pxFromDp(24, getResources().getDisplayMetrics());
        setBackgroundResource(R.drawable.widget_resize_frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On a frame narrower than two touch targets, left and right can both be set;
                // resizeBy then moves only the left edge, as it does for top over bottom.
                mLeft = mHorizontal && ev.getX() < mTouchTarget;
                mRight = mHorizontal && ev.getX() > getWidth() - mTouchTarget;
                mTop = mVertical && ev.getY() < mTouchTarget;
                mBottom = mVertical && ev.getY() > getHeight() - mTouchTarget;
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Returning false for a press away from the edges leaves the rest of that gesture
                // to other views.
                return mLeft || mRight || mTop || mBottom;
            case MotionEvent.ACTION_UP:
                // Only the total movement between down and up counts; moves in between are
                // ignored.
                resizeBy(ev.getX() - mDownX, ev.getY() - mDownY);
                return true;
            default:
                return true;
        }
    }

    /** Moves the dragged edges by the cells nearest to dx and dy, when the widget may take them. */
    private void resizeBy(float dx, float dy) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        ItemInfo info = (ItemInfo) mWidgetView.getTag();
        // Rounds to the nearest cell: with 200 pixel cells, a 290 pixel drag moves one cell and
        // 310 moves two; a zero cell size means no change.
        int dxCells = mCellLayout.mCellWidth > 0 ? Math.round(dx / mCellLayout.mCellWidth) : 0;
        int dyCells = mCellLayout.mCellHeight > 0 ? Math.round(dy / mCellLayout.mCellHeight) : 0;
        int cellX = lp.cellX, cellY = lp.cellY, spanX = lp.cellHSpan, spanY = lp.cellVSpan;
        // The left and top edges move the origin and shrink the span by the same amount, so the
        // opposite edge stays put; e.g. cellX 1 with span 3 dragged one cell left becomes cellX 0
        // with span 4.
        if (mLeft) {
            cellX += dxCells;
            spanX -= dxCells;
        } else if (mRight) {
            spanX += dxCells;
        }
        if (mTop) {
            cellY += dyCells;
            spanY -= dyCells;
        } else if (mBottom) {
            spanY += dyCells;
        }
        // Any failed check leaves the widget, its record and the frame exactly as they were.
        if (spanX < info.minSpanX || spanY < info.minSpanY || cellX < 0 || cellY < 0
                || cellX + spanX > mCellLayout.getCountX() || cellY + spanY > mCellLayout.getCountY()
                || !mCellLayout.isRegionVacant(cellX, cellY, spanX, spanY, mWidgetView)) {
            return;
        }
        // Params and item change together so the visible layout and the saved record agree.
        lp.cellX = info.cellX = cellX;
        lp.cellY = info.cellY = cellY;
        lp.cellHSpan = info.spanX = spanX;
        lp.cellVSpan = info.spanY = spanY;
        mWidgetView.requestLayout();
        Launcher.getLauncher(getContext()).getModelWriter().updateItemInDatabase(info);
        // Runs after the new size is in the params, since snapToWidget places the frame from them.
        snapToWidget();
    }

    /** Puts the frame over the widget's cells. */
    public void snapToWidget() {
        Rect page = new Rect();
        mDragLayer.getDescendantRectRelativeToSelf(mCellLayout, page);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) mWidgetView.getLayoutParams();
        DragLayer.LayoutParams frame = (DragLayer.LayoutParams) getLayoutParams();
        frame.customPosition = true;
        // Drag layer position is the page's offset plus its padding plus whole cells, e.g. cellX 2
        // with 200 pixel cells on a page at left 0 with 16 pixels of padding gives x 416.
        frame.x = page.left + mCellLayout.getPaddingLeft() + lp.cellX * mCellLayout.mCellWidth;
        frame.y = page.top + mCellLayout.getPaddingTop() + lp.cellY * mCellLayout.mCellHeight;
        frame.width = lp.cellHSpan * mCellLayout.mCellWidth;
        frame.height = lp.cellVSpan * mCellLayout.mCellHeight;
        setLayoutParams(frame);
    }
}
