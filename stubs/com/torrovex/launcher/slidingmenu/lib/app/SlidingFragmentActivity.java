/*
 * Builds the sliding menu only on the first setBehindContentView call, by wrapping the content
 * view, unlike the SlidingMenu library, whose activity builds its menu in onCreate.
 */
package com.torrovex.launcher.slidingmenu.lib.app;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrovex.launcher.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the SlidingMenu library's activity (not served by a registry): an activity whose
 * sliding menu exists once a view is set behind its content.
 */
public class SlidingFragmentActivity extends AppCompatActivity {

    private SlidingMenu mSlidingMenu;

    /** The sliding menu, or null while no view is set behind the content. */
    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    /** Puts the view behind the activity's content as its sliding menu. */
    public void setBehindContentView(View view) {
        if (mSlidingMenu == null) {
            mSlidingMenu = new SlidingMenu(this);
            View content = findViewById(android.R.id.content);
            android.view.ViewGroup parent = (android.view.ViewGroup) content.getParent();
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            mSlidingMenu.setContent(content);
            parent.addView(mSlidingMenu, index);
        }
        mSlidingMenu.setMenu(view);
    }
}
