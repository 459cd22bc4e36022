/*
 * Creates data-binding objects for this module's five layouts. The static block gives each layout
 * resource a code from 1 to 5. getDataBinder looks up that code, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding class.
 * collectDependencies lists the mappers of three library modules so their layouts can be resolved
 * as well. Layout ids missing from the map yield null.
 */
package com.example.search;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TopSitesBinding;
import unnamed.SearchBinding;
import unnamed.RecentAppsBinding;
import unnamed.HotWordBinding;
import unnamed.CardManagerBinding;
import unnamed.TextUtils2;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * SparseIntArray.get returns 0 for a missing key, which getDataBinder treats as a layout it
    * does not handle.
    */
   public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

   @Override
   public final List collectDependencies() {
      ArrayList result = new ArrayList(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.midelor.util.DataBinderMapperImpl());
      result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
      return result;
   }

   @Override
   public final ViewDataBinding getDataBinder(View view, int layoutId) {
      int localizedLayoutId = layoutIdMap.get(layoutId);
      // For example, R.layout.hot_word maps to 2, so the view's tag must equal
      // "layout/hot_word_0"; any other tag throws IllegalArgumentException carrying that tag.
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // For a mapped layout, an untagged root is an error rather than a null result.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            switch (localizedLayoutId) {
               case 1:
                  if ("layout/card_manager_0".equals(tag)) {
                     return new CardManagerBinding(view);
                  }

                  throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for card_manager is invalid. Received: "));
               case 2:
                  if ("layout/hot_word_0".equals(tag)) {
                     // mapBindings fills a 5-slot array, with the root at index 0, using the views
                     // listed in HotWordBinding.sViewsWithIds. The constructor picks views by
                     // fixed index, so the slot count, that table and the casts must agree.
                     Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, HotWordBinding.sViewsWithIds);
                     HotWordBinding dataBinding = new HotWordBinding(null, view, (RecyclerView) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[3], (ImageButton) bindings[2], (FrameLayout) bindings[1]);
                     // -1L sets every dirty bit, so the rebind triggered by invalidateAll
                     // refreshes every binding expression.
                     dataBinding.mDirtyFlags = -1L;
                     dataBinding.rootLayout.setTag("热词");
                     // Storing the binding under R.id.dataBinding lets later lookups on this view
                     // return this same object.
                     view.setTag(R.id.dataBinding, dataBinding);
                     dataBinding.invalidateAll();
                     return dataBinding;
                  }

                  throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for hot_word is invalid. Received: "));
               case 3:
                  if ("layout/recent_apps_0".equals(tag)) {
                     Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, RecentAppsBinding.sViewsWithIds);
                     // Same pattern with 4 slots: the root, an image and two RecyclerViews.
                     RecentAppsBinding recentAppsBinding = new RecentAppsBinding(null, view, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
                     recentAppsBinding.mDirtyFlags = -1L;
                     recentAppsBinding.rootLayout.setTag("最近应用");
                     view.setTag(R.id.dataBinding, recentAppsBinding);
                     recentAppsBinding.invalidateAll();
                     return recentAppsBinding;
                  }

                  throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for recent_apps is invalid. Received: "));
               case 4:
                  if ("layout/search_0".equals(tag)) {
                     return new SearchBinding(view);
                  }

                  throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for search is invalid. Received: "));
               case 5:
                  if ("layout/top_sites_0".equals(tag)) {
                     Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, TopSitesBinding.sViewsWithIds);
                     TopSitesBinding topSitesBinding = new TopSitesBinding(null, view, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
                     topSitesBinding.mDirtyFlags = -1L;
                     topSitesBinding.rootLayout.setTag("热门站点");
                     view.setTag(R.id.dataBinding, topSitesBinding);
                     // Unlike the other two multi-view cases, top_sites narrows its dirty flags to
                     // 1 under the binding's own lock and calls requestRebind instead of
                     // invalidateAll.
                     synchronized (topSitesBinding) {
                        topSitesBinding.mDirtyFlags = 1L;
                     }
                     topSitesBinding.requestRebind();
                     return topSitesBinding;
                  }

                  throw new IllegalArgumentException(TextUtils2.concat(tag, "The tag for top_sites is invalid. Received: "));
            }
         }
      }

      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
      // The multi-root overload only checks that the first view of a mapped layout is tagged; it
      // returns null for every layout.
      if (views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   static {
      // These codes must match the case labels in getDataBinder.
      layoutIdMap.put(R.layout.card_manager, 1);
      layoutIdMap.put(R.layout.hot_word, 2);
      layoutIdMap.put(R.layout.recent_apps, 3);
      layoutIdMap.put(R.layout.search, 4);
      layoutIdMap.put(R.layout.top_sites, 5);
   }
}
