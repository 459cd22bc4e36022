/*
 * Shows the latest themes as a staggered grid inside a tab. onCreate looks up the grid and the
 * loading view. onAttachedToWindow starts a load and attaches a ThemeLatestAdapter over items, and
 * update reloads on demand. Each load hands the same new list to both tasks that BackgroundTasks
 * runs. The adapter reads items by reference.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.widget.SafeStaggeredGridLayoutManager;

import java.util.ArrayList;

import unnamed.BackgroundTasks;
import unnamed.MetadataReader;
import unnamed.ThemeLatestAdapter;
import unnamed.AppLifecycle;
import unnamed.LatestThemesLoadTask;
import unnamed.LatestThemesLoadedTask;
import unnamed.ListUtils;
import unnamed.DimenUtils;

public class ThemeLatestView extends TabView {
  public static final int INITIAL_STATE = 0;
  public final Activity activity;
  public RecyclerView recyclerView;
  public ThemeLatestAdapter adapter;
  public View loadingView;
  /**
   * The adapter is given this same list object, so changes to it appear after
   * notifyDataSetChanged.
   */
  public final ArrayList items = new ArrayList<>();
  public int pageIndex = 0;

  public ThemeLatestView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ThemeLatestView(Context context, AttributeSet attributeSet,
                         int i) {
    super(context, attributeSet, i);
    this.activity = (Activity) context;
    LayoutInflater.from(this.activity).inflate(R.layout.theme_latest_view, this, true);
  }

  /**
   * Each call creates a new list, so overlapping loads never share one buffer.
   */
  public final void loadLatest() {
    ArrayList latests = new ArrayList<>();
    // DispatchRunnable5 case 12, carried by LatestThemesLoadTask while that dispatcher stays out.
    BackgroundTasks.execute(new LatestThemesLoadTask(latests, this),
      new LatestThemesLoadedTask(this, latests));
  }

  /**
   * recyclerView must already be set by onCreate, or setting its layout manager fails on null.
   */
  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.loadLatest();
    this.adapter = new ThemeLatestAdapter(this.activity, this.items);
    this.adapter.lowQuality = true;
    StaggeredGridLayoutManager staggeredGridLayoutManager = new SafeStaggeredGridLayoutManager(
      getResources().getInteger(R.integer.theme_grid_columns_online), StaggeredGridLayoutManager.VERTICAL);
    // GAP_HANDLING_NONE stops the layout manager from moving items between spans to fill gaps.
    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
    this.recyclerView.setItemViewCacheSize(4);
    // A pool used only by this list keeps up to eight views of view type 0 for reuse.
    RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
    pool.setMaxRecycledViews(0, 8);
    this.recyclerView.setRecycledViewPool(pool);
    this.recyclerView.addItemDecoration(this.adapter.spaceDecoration);
    this.recyclerView.setAdapter(this.adapter);
  }

  @Override public final void onCreate() {
    this.recyclerView = (RecyclerView) this.findViewById(R.id.grid_view);
    this.loadingView = this.findViewById(R.id.progress_loading);
  }

  /**
   * Drops the adapter's references to the activity and inflater so it keeps neither after the tab
   * is destroyed.
   */
  @Override public final void onDestroy() {
    ThemeLatestAdapter adapter = this.adapter;
    if (adapter != null) {
      adapter.activity = null;
      adapter.inflater = null;
    }
  }

  @Override public final void onStart() {
  }

  @Override public final void update() {
    // The warning appears only when nothing is shown yet and there is no connection; the reload
    // runs either way.
    if (ListUtils.isEmpty(items) && !DimenUtils.isNetworkConnected(this.activity)) {
      MetadataReader.makeText(this.activity, Toast.LENGTH_SHORT,
        "Network is not available, please check").show();
    }

    this.loadLatest();

    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }
}
