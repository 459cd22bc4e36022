/*
 * Holds the content and the menu as two children and shows only one at a time by visibility:
 * showMenu or a rightward drag from the left edge hides the content, showContent hides the menu,
 * and the listeners hear only real changes.
 */
package com.torrovex.launcher.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library that the launcher carried under its own package (not served
 * by a registry): a frame holding the content and a menu behind it, one of them shown.
 */
public class SlidingMenu extends FrameLayout {

    private View mContent;
    private View mMenu;
    private boolean mMenuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View content) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = content;
        addView(content);
        update();
    }

    public void setMenu(View menu) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = menu;
        addView(menu, 0);
        update();
    }

    /** Told when the menu opens (the sidebar starts its cards' work). */
    public interface OnOpenedListener {
        void onOpened();
    }

    /** Told when the content shows again over the menu. */
    public interface OnClosedListener {
        void onClosed();
    }

    private OnOpenedListener mOpenedListener;
    private OnClosedListener mClosedListener;
    private float mDownX = -1;
    private boolean mSlidingEnabled = true;

    public void setOnOpenedListener(OnOpenedListener listener) {
        mOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mClosedListener = listener;
    }

    /** Whether a drag opens the menu; showMenu opens it either way. */
    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    /** A drag to the right that starts at the left edge of the content opens the menu, as the library does. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float density = getResources().getDisplayMetrics().density;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mSlidingEnabled && !mMenuShowing && ev.getX() < 24 * density ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownX >= 0 && ev.getX() - mDownX > 48 * density) {
            mDownX = -1;
            showMenu(true);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    /**
     * The animate flag is ignored in this stub; the library slides the content aside.
     */
    public void showMenu(boolean animate) {
        boolean wasShowing = mMenuShowing;
        mMenuShowing = mMenu != null;
        update();
        if (mMenuShowing && !wasShowing && mOpenedListener != null) {
            mOpenedListener.onOpened();
        }
    }

    public void showContent(boolean animate) {
        boolean wasShowing = mMenuShowing;
        mMenuShowing = false;
        update();
        if (wasShowing && mClosedListener != null) {
            mClosedListener.onClosed();
        }
    }

    private void update() {
        if (mMenu != null) {
            mMenu.setVisibility(mMenuShowing ? VISIBLE : GONE);
        }
        if (mContent != null) {
            mContent.setVisibility(mMenuShowing ? GONE : VISIBLE);
        }
    }
}
