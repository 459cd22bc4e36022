/*
 * A vertical strip holding one AutoExpandTextView of section letters. Callers fill sections and
 * sectionMap (each section mapped to the Integer index of its first item) and call refresh() to
 * show them. They then attach either a ViewPager2 with itemsPerPage or a RecyclerView. A touch
 * maps the finger's height to a section, shows it in the optional indicator and moves the pager,
 * or else the RecyclerView, to that section's first item. showPosition works the other way round,
 * from an item to its section.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

/**
 * The letter strip beside an app list: its letters, and the indicator that shows the letter
 * under the finger. Touching a letter jumps to the page (or row) where its section starts.
 */
public class BaseRecyclerViewScrubber extends LinearLayout {
    private final AutoExpandTextView mScrubberText;
    private TextView mScrubberIndicator;
    private RecyclerView mRecycler;
    /** The pager whose pages hold itemsPerPage apps each. */
    public ViewPager2 pageSource;
    public int itemsPerPage;
    /**
     * Kept in display order; a sectionMap value that is not an Integer is skipped both on touch
     * and in showPosition.
     */
    public String[] sections = new String[0];
    public HashMap sectionMap = new HashMap();

    public BaseRecyclerViewScrubber(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScrubberText = new AutoExpandTextView(context);
        mScrubberText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mScrubberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public AutoExpandTextView getScrubberText() {
        return mScrubberText;
    }

    public void setScrubberIndicator(TextView indicator) {
        mScrubberIndicator = indicator;
    }

    public void setRecycler(RecyclerView recycler) {
        mRecycler = recycler;
    }

    /** Shows the section letters, one a line. */
    public void refresh() {
        mScrubberText.setText(String.join("\n", sections));
    }

    /** Marks the section that holds the item at this position. */
    public void showPosition(int position) {
        String current = null;
        for (String section : sections) {
            Object start = sectionMap.get(section);
            // Relies on sections being in ascending order of start: the last section starting at
            // or before position wins. Example: starts A=0, B=5, C=9 and position 7 give B.
            if (start instanceof Integer && (Integer) start <= position) {
                current = section;
            }
        }
        // This is null when no section starts at or before position, which clears the description.
        setContentDescription(current);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.length == 0) {
            return false;
        }
        // The height is split evenly among the sections: height 260, 26 sections and y 55 give
        // index 5. Math.max guards a zero height, and the clamp below covers touches above or
        // below the strip.
        int index = (int) (event.getY() / Math.max(1, getHeight()) * sections.length);
        String section = sections[Math.max(0, Math.min(sections.length - 1, index))];
        boolean up = event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (mScrubberIndicator != null) {
            mScrubberIndicator.setText(section);
            // The indicator stays visible while the finger is down and hides on up or cancel.
            mScrubberIndicator.setVisibility(up ? View.INVISIBLE : View.VISIBLE);
        }
        Object start = sectionMap.get(section);
        if (start instanceof Integer) {
            int position = (Integer) start;
            if (pageSource != null && itemsPerPage > 0) {
                // Example: start 25 with itemsPerPage 12 opens page 2 without smooth scrolling, so
                // dragging across letters jumps straight to each page.
                pageSource.setCurrentItem(position / itemsPerPage, false);
            } else if (mRecycler != null) {
                mRecycler.scrollToPosition(position);
            }
        }
        // Every touch is consumed once sections exist, so the later moves of the same gesture keep
        // arriving here.
        return true;
    }
}
