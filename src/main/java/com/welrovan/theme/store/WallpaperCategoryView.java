/*
 * Shows the wallpaper categories as a grid of 19 images, paired by position with names from a
 * string array. onCreate builds and attaches the adapter, and a tap opens
 * WallpaperEachCategoryActivity with the tapped view's tag. That activity reads the tag back as
 * the category string it filters by.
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
import unnamed.FontFileReader;

public class WallpaperCategoryView extends TabView
  implements AdapterView.OnItemClickListener
{
  public final Activity activity;
  public CategoryAdapter adapter;
  public GridView categoryGrid;

  public WallpaperCategoryView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public WallpaperCategoryView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // The context must be an Activity, or this cast throws.
    this.activity = ((Activity)paramContext);
    LayoutInflater.from(this.activity).inflate(R.layout.wallpaper_category_view, this, true);
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
  }

  @Override
  public final void onCreate()
  {
    this.categoryGrid = ((GridView)findViewById(R.id.category_grid));
    this.categoryGrid.setOnItemClickListener(this);
    CategoryAdapter categoryAdapter = new CategoryAdapter();
    // Image order must match the order of R.array.wallpaper_categories_name, since the adapter
    // pairs images and names by index.
    categoryAdapter.imageIds = new int[] { R.drawable.wallpaper_categories_scenery, R.drawable.wallpaper_categories_animal, R.drawable.wallpaper_categories_plants, R.drawable.wallpaper_categories_people, R.drawable.wallpaper_categories_still_life, R.drawable.wallpaper_categories_sports, R.drawable.wallpaper_categories_city, R.drawable.wallpaper_categories_galaxies, R.drawable.wallpaper_categories_food, R.drawable.wallpaper_categories_dreamworld, R.drawable.wallpaper_categories_cartoon, R.drawable.wallpaper_categories_love, R.drawable.wallpaper_categories_arts, R.drawable.wallpaper_categories_simplicity, R.drawable.wallpaper_categories_car, R.drawable.wallpaper_categories_technology, R.drawable.wallpaper_categories_festival, R.drawable.wallpaper_categories_solid_color, R.drawable.wallpaper_categories_others };
    categoryAdapter.names = new String[19];
    Context context = this.activity;
    categoryAdapter.context = context;
    categoryAdapter.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    int columns = context.getResources().getInteger(R.integer.theme_gire_wallpaper_column);
    int spacing = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
    // Integer arithmetic happens before the 1.03 factor. Example: screen width 1080, 3 columns and
    // spacing 12 give (1080 - 48) / 3 = 344, then 344 * 1.03 = 354.
    categoryAdapter.itemSize = (int) ((FontFileReader.screenWidth - (columns + 1) * spacing) / columns * 1.03F);
    categoryAdapter.names = context.getResources().getStringArray(R.array.wallpaper_categories_name);
    this.adapter = categoryAdapter;
    this.categoryGrid.setAdapter(categoryAdapter);
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(getContext(), WallpaperEachCategoryActivity.class);
    // The tag set on the grid item is forwarded under "wallpaper_data". The receiving activity
    // casts it to String as the category name.
    localIntent.putExtra("wallpaper_data", (Serializable)paramView.getTag());
    ((Activity)getContext()).startActivityForResult(localIntent, 1);
  }

  @Override
  public final void update()
  {
    // The adapter is null until onCreate runs, so an earlier update does nothing.
    if (this.adapter != null)
      this.adapter.notifyDataSetChanged();
  }
}
