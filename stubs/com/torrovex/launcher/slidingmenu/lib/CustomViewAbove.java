/*
 * Stand-in for the SlidingMenu library's CustomViewAbove (not served by any registry): the
 * content layer's page-change listener, which UserFonts implements.
 */
package com.torrovex.launcher.slidingmenu.lib;

public class CustomViewAbove {

    public interface OnPageChangeListener {
        void onPageScrolled();
    }
}
