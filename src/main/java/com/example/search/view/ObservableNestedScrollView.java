/*
 * Scroll container that turns pulls past its edges into keyboard actions on the search screen.
 * Pulling down at the top focuses the search input and shows the soft keyboard. Pulling up at the
 * bottom, or scrolling content down, hides the keyboard. onInterceptTouchEvent takes vertical
 * drags at an edge away from child views, and onTouchEvent measures later moves against an anchor
 * event kept for each edge. The listeners must be the handler classes they are cast to, which
 * supply the activity and the slop.
 */
package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

import com.example.search.SearchActivity;

import unnamed.NestedScrollOverListener;
import unnamed.NestedScrollOverHandler;
import unnamed.ScrollViewListener;
import unnamed.ScrollViewListenerHandler;

public class ObservableNestedScrollView extends NestedScrollView {

    public ScrollViewListener scrollViewListener = null;
    public NestedScrollOverListener nestedOverScrollListener;

    /**
     * Position of the latest ACTION_DOWN, written by both touch handlers and reset to 0 on up or
     * cancel; move deltas are measured from it.
     */
    public float downX;
    public float downY;

    /**
     * Copy of the first move seen while pulled past the top or the bottom; later moves measure
     * from it, and it is cleared when the pull leaves that edge or the gesture ends.
     */
    public MotionEvent topEvent;
    public MotionEvent bottomEvent;
    /**
     * System touch slop in pixels, scaled for screen density.
     */
    public final float touchSlop;

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableNestedScrollView(Context context,AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public float getTouchSlop() {
        return touchSlop;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(ev);
        // getAction is not masked, so secondary-pointer actions carry index bits and reach the
        // default case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                downX = 0;
                downY = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                final float scrollX = ev.getX() - downX;
                final float scrollY = ev.getY() - downY;
                final float xDistance = Math.abs(scrollX);
                final float yDistance = Math.abs(scrollY);

                // A mostly vertical drag past the slop is taken from child views once either edge
                // is reached, so onTouchEvent gets the moves. For example, with slop 8, a move of
                // dx 3 and dy 20 at the top returns true.
                if (xDistance < touchSlop && yDistance > touchSlop) {
                    if(!canScrollVertically(-1) || !canScrollVertically(1)){
                        return true;
                    }
                }
                break;

            default:
                break;
        }
        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // super runs first so normal scrolling and flinging still happen, and the keyboard
        // handling below only adds to it.
        boolean touched = super.onTouchEvent(ev);
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                final float ySlop = y - downY;
                // 滑动到顶且继续下拉超过一定塻度，显示键盘
                if(!canScrollVertically(-1) && ySlop > 0){
                    // obtain makes a copy, because the framework reuses the event object it passes
                    // in.
                    if(null == topEvent){
                        topEvent = MotionEvent.obtain(ev);
                    }
                    if(null != nestedOverScrollListener){
                        MotionEvent startEvent = topEvent;
                        // The cast throws ClassCastException if another listener type was set. The
                        // action fires once the pull from the anchor passes twice the handler's
                        // slop with less than one slop of sideways drift: slop 8 needs over 16
                        // pixels down and under 8 across. It repeats on every further move.
                        NestedScrollOverHandler handler = (NestedScrollOverHandler) nestedOverScrollListener;
                        float pullY = ev.getY() - startEvent.getY();
                        float pullX = Math.abs(ev.getX() - startEvent.getX());
                        float slop = handler.touchSlop;
                        if (pullX < slop && Math.abs(pullY) > slop * 2.0F) {
                            SearchActivity activity = handler.activity;
                            activity.searchInput.requestFocus();
                            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.searchInput, 2);
                        }
                    }
                }
                else{
                    // Leaving the top state drops the anchor, so the next over-pull measures from
                    // a fresh start.
                    topEvent = null;
                }
                // 滑到底部且继续上拉超过一定塻度，收起键盘
                if(!canScrollVertically(1) && ySlop<0){
                    if(null == bottomEvent){
                        bottomEvent = MotionEvent.obtain(ev);
                    }
                    if(null != nestedOverScrollListener){
                        MotionEvent startEvent = bottomEvent;
                        NestedScrollOverHandler handler = (NestedScrollOverHandler) nestedOverScrollListener;
                        SearchActivity activity = handler.activity;
                        float pullY = ev.getY() - startEvent.getY();
                        float pullX = Math.abs(ev.getX() - startEvent.getX());
                        float slop = handler.touchSlop;
                        if (pullX < slop && Math.abs(pullY) > slop * 2.0F) {
                            SearchActivity.hideSoftInput(activity);
                            activity.searchInput.clearFocus();
                        }
                    }
                    // Move events are consumed here on both paths, whatever super returned.
                    return true;
                }else{
                    bottomEvent = null;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                topEvent = null;
                bottomEvent = null;
                break;
        }
        return touched;
    }


    @Override
    public final void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            // The listener must be a ScrollViewListenerHandler whose activity is a SearchActivity,
            // or these casts throw.
            SearchActivity activity = (SearchActivity) ((ScrollViewListenerHandler) scrollViewListener).activity;
            // scrolling down with almost no horizontal movement hides the keyboard
            if (y - oldY > 0 && Math.abs(x - oldX) < 5) {
                SearchActivity.hideSoftInput(activity);
                activity.searchInput.clearFocus();
            }
        }
    }


    public void setOverScrollListener(NestedScrollOverListener listener) {
        this.nestedOverScrollListener = listener;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
