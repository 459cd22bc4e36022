/*
 * Pairs a row of text tabs with a ViewPager whose pages are existing views found by id. addTab
 * records a page id and adds a tab, the adapter shows and hides those views instead of creating
 * them, and a page-change listener keeps the selected tab in step with swipes and taps. Tab index
 * and page position must line up, so the tabs container should hold only tabs added here.
 */
package com.torrovex.launcher.gesture;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Tabs over a ViewPager whose pages are views already laid out inside the pager: each tab names
 * the id of its page. A tap on a tab turns to its page; the selected tab is shown selected.
 */
public class SimplePagedTabsHelper {
    private final Context mContext;
    private final ViewGroup mTabsContainer;
    private final ViewPager mViewPager;
    private final ArrayList<Integer> mPageIds = new ArrayList<>();
    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPageIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is looked up in the pager rather than added to the container, because it
            // already sits there; only its visibility changes.
            View page = mViewPager.findViewById(mPageIds.get(position));
            page.setVisibility(View.VISIBLE);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((View) object).setVisibility(View.GONE);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys, so a view matches only the object instantiateItem returned
            // for it.
            return view == object;
        }
    };

    public SimplePagedTabsHelper(Context context, ViewGroup tabsContainer, ViewPager viewPager) {
        mContext = context;
        mTabsContainer = tabsContainer;
        mViewPager = viewPager;
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public void addTab(int titleRes, int pageViewId) {
        // Taken before the add, so the first tab gets 0, and the click lambda keeps that index.
        final int position = mPageIds.size();
        mPageIds.add(pageViewId);
        TextView tab = new TextView(mContext);
        tab.setText(titleRes);
        // Twelve density-independent pixels; at density 2.0 this is 24 pixels.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
        mTabsContainer.addView(tab);
        // The adapter learns the new count before the selection is refreshed. The current item is
        // still 0 after the first tab, which marks that tab selected.
        mAdapter.notifyDataSetChanged();
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
