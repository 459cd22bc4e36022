/*
 * A tab page that shows a grid of theme categories and opens a category screen when one is tapped.
 * The constructor inflates the layout into the view, but the grid only gets its click listener and
 * adapter in onCreate, which must run before taps or update have any effect. Each tap starts
 * ThemeEachCategoryActivity for a result and passes it the tapped cell's tag.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrovan.oreo.R;

import java.io.Serializable;

import unnamed.CategoryAdapter;

public class ThemeCategoryView extends TabView implements AdapterView.OnItemClickListener {
    public final Context context;
    public GridView gridView;
    public CategoryAdapter categoryAdapter;

    public ThemeCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true adds the layout as this view's child, so findViewById
        // in onCreate can reach the grid.
        this.context = context;
        //加载 theme_category_view.xml
        LayoutInflater.from(context)
                .inflate(R.layout.theme_category_view, this, true);
    }

    @Override
    public final void onCreate() {
        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(this);
        // The adapter's fields are filled directly: six category images, placeholder names of the
        // same length, the context and an inflater.
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.imageIds = new int[]{
                R.drawable.theme_categories_cool,
                R.drawable.theme_categories_cartoon,
                R.drawable.theme_categories_simple,
                R.drawable.theme_categories_fresh_and_natural,
                R.drawable.theme_categories_realism,
                R.drawable.theme_categories_more};
        adapter.names = new String[adapter.imageIds.length];
        adapter.context = context;
        adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 列数
        context.getResources().getInteger(R.integer.theme_grid_columns_latest);
        Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        // item和items间的距离
        context.getResources().getDimension(R.dimen.lib_theme_item_space_padding);
        //设置文字
        adapter.names = context.getResources().getStringArray(R.array.theme_categories_name);
        // By this point the names from the string array resource have replaced the placeholders.
        categoryAdapter = adapter;
        gridView.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ThemeEachCategoryActivity.class);
        // The cell's tag must be Serializable, or the cast throws; it is sent under the key
        // wallpaper_data.
        intent.putExtra("wallpaper_data", (Serializable) view.getTag());
        // The context must be an Activity; request code 1 marks the result when it comes back to
        // that activity.
        Activity activity = (Activity) getContext();
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public final void update() {
        // Until onCreate has made the adapter this does nothing.
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

}
