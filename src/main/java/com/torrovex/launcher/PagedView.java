/*
 * Lays child views in a row, one view width apart, and moves between them by scrolling
 * horizontally. mCurrentPage is the target page: setCurrentPage jumps at once, while snapToPage
 * starts a Scroller that computeScroll advances frame by frame, and both keep the page indicator
 * in step. onInterceptTouchEvent claims a gesture once horizontal travel passes the slop, and
 * onTouchEvent then scrolls with the finger and, on release, snaps to the nearest page or one page
 * on for a fast fling.
 */
package com.torrovex.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/** Pages side by side, one page wide each; a horizontal swipe moves to the next or previous page. */
public abstract class PagedView extends ViewGroup {

    protected int mCurrentPage;
    /** The markers that follow the pages, if the view has them. */
    protected com.torrovex.launcher.pageindicators.PageIndicator mPageIndicator;
    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Four times the platform's minimum fling speed, in pixels per second, to match the velocity
     * computed with 1000 ms units on release.
     */
    private final int mFlingVelocity;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    /**
     * When set, a release always snaps to the nearest page and ignores fling speed;
     * onEndReordering clears it.
     */
    private boolean mFreeScroll;
    private VelocityTracker mVelocityTracker;

    public PagedView(Context context) {
        this(context, null);
    }

    public PagedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledPagingTouchSlop();
        mFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    /**
     * Page offset is the index times the measured width: with a width of 1080, page 2 scrolls to
     * 2160.
     */
    public int getScrollForPage(int index) {
        return index * getMeasuredWidth();
    }

    /** Shows the page at once. */
    public void setCurrentPage(int page) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mCurrentPage = validate(page);
        updatePageIndicator();
        scrollTo(getScrollForPage(mCurrentPage), 0);
        onPageEndTransition();
        invalidate();
    }

    /** Scrolls to the page. */
    public void snapToPage(int page) {
        int target = validate(page);
        int delta = getScrollForPage(target) - getScrollX();
        // mCurrentPage takes the target before the animation runs, so getCurrentPage reports the
        // target during the snap.
        mCurrentPage = target;
        updatePageIndicator();
        // Duration grows with distance and is capped: a 2160 px move takes min(2160, 400) + 150 =
        // 550 ms, a 100 px move 250 ms, and a zero move 150 ms.
        mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta), 400) + 150);
        invalidate();
    }

    private int validate(int page) {
        // Clamps into 0 to count minus 1; with no children the upper bound is -1, and max gives 0.
        return Math.max(0, Math.min(page, getChildCount() - 1));
    }

    /** Lets a swipe stop between pages, as in the page overview. */
    public void enableFreeScroll() {
        mFreeScroll = true;
    }

    /** Pages were moved about; snap back to the nearest page. */
    public void onEndReordering() {
        mFreeScroll = false;
        snapToPage(mCurrentPage);
    }

    protected void onPageEndTransition() {
    }

    public void setPageIndicator(com.torrovex.launcher.pageindicators.PageIndicator pageIndicator) {
        mPageIndicator = pageIndicator;
        updatePageIndicator();
    }

    /** The markers show as many pages as there are and mark the current one. */
    protected void updatePageIndicator() {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getChildCount());
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updatePageIndicator();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        updatePageIndicator();
    }

    /** A page that can count and drop its own items. */
    public interface Page {
        int getPageChildCount();

        void removeAllViewsOnPage();
    }

    @Override
    public void computeScroll() {
        // The frame that reaches the end still returns true with the Scroller finished, so
        // onPageEndTransition fires once there; an aborted snap never reaches this call.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
            if (mScroller.isFinished()) {
                onPageEndTransition();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is measured to exactly the view size minus padding, whatever its own layout
        // params ask.
        int childW = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childW, childH);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i starts at i times the width plus the left padding; in a 1080 wide view, page
            // 1 starts at 1080 plus paddingLeft.
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // During a snap the Scroller owns the scroll; otherwise the scroll is reset to the current
        // page, which keeps it aligned after a size change.
        if (mScroller.isFinished()) {
            scrollTo(getScrollForPage(validate(mCurrentPage)), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // A touch that lands while a snap is still moving is claimed at once, so the page
                // can be caught mid-flight.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lasts one gesture: obtained on the first event and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // A press held on an empty spot is a long click; a touch that caught a settling page is a drag.
                if (!mDragging) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A press that moves any way past the slop, or gets a second finger, is no long press.
                if (ev.getPointerCount() > 1 || Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    cancelLongPress();
                }
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Scrolls by the finger's travel since the last event, inverted: moving the
                    // finger 30 px left scrolls 30 px right. No bound applies here, so a drag can
                    // go past the first or last page until release.
                    scrollBy((int) (mLastX - ev.getX()), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    super.onTouchEvent(ev);
                }
                if (mDragging) {
                    // Velocity is in pixels per second; a negative value means the finger moved
                    // left, toward the next page.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int width = Math.max(1, getMeasuredWidth());
                    // Nearest page by position: at scrollX 1700 and width 1080, 1.57 rounds to
                    // page 2. The width floor of 1 keeps an unmeasured view from dividing by zero.
                    int page = Math.round(getScrollX() / (float) width);
                    if (!mFreeScroll && Math.abs(velocity) > mFlingVelocity) {
                        // A fast fling moves one page from mCurrentPage, not from where the scroll
                        // stands, and snapToPage clamps it, so a fling past the last page stays on
                        // it.
                        page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                    }
                    snapToPage(page);
                }
                // Reset on every up or cancel, so the next gesture starts without a drag.
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
        }
        return true;
    }
}
