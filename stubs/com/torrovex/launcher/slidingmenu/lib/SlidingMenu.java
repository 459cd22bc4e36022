package com.torrovex.launcher.slidingmenu.lib;

import android.content.Context;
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

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu(boolean animate) {
        mMenuShowing = mMenu != null;
        update();
    }

    public void showContent(boolean animate) {
        mMenuShowing = false;
        update();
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
