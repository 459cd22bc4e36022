package com.torrovex.launcher.slidingmenu.lib;

/**
 * The sliding menu's content layer; its page-change listener tells when the menu is being
 * scrolled.
 */
public class CustomViewAbove {

    public interface OnPageChangeListener {
        void onPageScrolled();
    }
}
