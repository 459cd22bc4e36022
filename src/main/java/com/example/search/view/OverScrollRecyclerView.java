/*
 * RecyclerView that links edge pulls to the search keyboard. Dragging down at the top shows the
 * keyboard on the search input, and dragging up at the bottom hides it and clears focus.
 * onInterceptTouchEvent claims vertical drags at an edge, and onTouchEvent compares each move with
 * an anchor copied when the pull began. The listener must be a RecyclerOverScrollHandler, which
 * supplies the activity and its own slop.
 */
package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

import unnamed.RecyclerOverScrollHandler;
import unnamed.RecyclerOverScrollListener;

public class OverScrollRecyclerView extends RecyclerView {

    public RecyclerOverScrollListener overScrollListener;

    /**
     * Where the current gesture went down; both touch handlers set it and up or cancel zero it.
     */
    public float downX;
    public float downY;

    /**
     * Anchors copied on the first move past the top or bottom edge, dropped when the pull leaves
     * that edge or the gesture ends.
     */
    public MotionEvent topEvent;
    public MotionEvent bottomEvent;
    public final float touchSlop;

    public OverScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollRecyclerView(Context context,AttributeSet attrs,int defStyle){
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

                // A drag within the slop horizontally but beyond it vertically is intercepted when
                // either end of the list is reached, so item views stop getting it and
                // onTouchEvent sees the moves.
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
        // super handles normal list scrolling first; the over-pull checks below work on the same
        // event afterwards.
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
                    if(null == topEvent){
                        // A copy is stored because the passed event is reused by the framework
                        // after this call.
                        topEvent = MotionEvent.obtain(ev);
                    }
                    if(null != overScrollListener){
                        MotionEvent startEvent = topEvent;
                        // Casting throws if a different listener implementation was set. The
                        // trigger needs vertical travel from the anchor above twice the handler's
                        // slop and sideways travel below it: with slop 10, a 25-pixel pull with 4
                        // across fires, and a 15-pixel pull does not.
                        RecyclerOverScrollHandler handler = (RecyclerOverScrollHandler) overScrollListener;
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
                    // The anchor is cleared whenever the list is not over-pulled at the top, so a
                    // new pull starts a new measurement.
                    topEvent = null;
                }
                // 滑到底部且继续上拉超过一定塻度，收起键盘
                if(!canScrollVertically(1) && ySlop<0){
                    if(null == bottomEvent){
                        bottomEvent = MotionEvent.obtain(ev);
                    }
                    if(null != overScrollListener){
                        MotionEvent startEvent = bottomEvent;
                        RecyclerOverScrollHandler handler = (RecyclerOverScrollHandler) overScrollListener;
                        SearchActivity activity = handler.activity;
                        float pullY = ev.getY() - startEvent.getY();
                        float pullX = Math.abs(ev.getX() - startEvent.getX());
                        float slop = handler.touchSlop;
                        if (pullX < slop && Math.abs(pullY) > slop * 2.0F) {
                            SearchActivity.hideSoftInput(activity);
                            activity.searchInput.clearFocus();
                        }
                    }
                    // Every move is reported as consumed, whichever branch ran.
                    return true;
                }else{
                    bottomEvent = null;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing both anchors on up or cancel keeps one gesture's start from affecting
                // the next.
                topEvent = null;
                bottomEvent = null;
                break;
        }
        return touched;
    }


    public void setOverScrollListener(RecyclerOverScrollListener listener) {
        this.overScrollListener = listener;
    }
}
