/*
 * A list adapter for a grid of online themes in one store category. It inflates or reuses item
 * views and sizes each preview image from the screen size and the grid's column count. It loads
 * previews with Glide and shows a like count reconciled against the count stored through
 * IconThemeBase. It wires click listeners for opening and liking each item. release empties the
 * adapter: after it, getCount reports zero, but getItem and getView must not be called because the
 * list is null.
 */
package unnamed;

import android.util.LruCache;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.ThemeEachCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class ThemeOnlineAdapter extends BaseAdapter {
    /**
     * Null only after release; getCount treats null as an empty list.
     */
    public List<ThemeInfo> themes;
    public final LruCache bitmapCache;
    public ThemeEachCategoryActivity activity;
    public LayoutInflater inflater;
    public final int itemWidth, itemHeight;
    /**
     * likeNum and isLike are per-call scratch values that each getView overwrites, so they only
     * hold the state of the item bound most recently.
     */
    public int likeNum;
    public boolean isLike;
    public final PlaceholderDrawable imageTransform;

    /**
     * Each theme is recycled before the list is cleared, because clearing first would leave
     * nothing to recycle. trimToSize(-1) evicts every cache entry.
     */
    public final void release() {
        this.activity = null;
        this.inflater = null;
        List<ThemeInfo> list = this.themes;
        for (ThemeInfo themeInfo : list) {
            themeInfo.recycle();
        }
        this.themes.clear();
        this.themes = null;
        LruCache bitmapLruCache = this.bitmapCache;
        if (bitmapLruCache != null) {
            bitmapLruCache.trimToSize(-1);
        }
    }

    @Override
    public final int getCount() {
        List<ThemeInfo> list = this.themes;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.themes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    public ThemeOnlineAdapter(ThemeEachCategoryActivity themeEachCategoryActivity, ArrayList<ThemeInfo> arrayList) {
        this.activity = themeEachCategoryActivity;
        this.imageTransform = new PlaceholderDrawable(this.activity);
        int cacheSize = 20;
        if (ThemeTabFragment.smallScreen) {
            this.activity.getResources();
        }
        // Built with the default per-entry size, so it holds at most 20 entries.
        this.bitmapCache = new LruCache(cacheSize);
        this.themes = arrayList;
        int integer = this.activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        // Shorter screen side minus 12dp gaps around each column, split evenly across the columns
        this.itemWidth = (Math.min(themeEachCategoryActivity.getResources().getDisplayMetrics().widthPixels, themeEachCategoryActivity.getResources().getDisplayMetrics().heightPixels) - ((int) (12.0f * Resources.getSystem().getDisplayMetrics().density)) * (integer + 1)) / integer;
        // A 1.78 height-to-width ratio. For example, a 1080 px short side, density 3 and 3 columns
        // give 36 px gaps: (1080 - 36*4) / 3 = 312 px wide and 555 px tall.
        this.itemHeight = (int) (((float) this.itemWidth) * 1.78f);
        this.inflater = (LayoutInflater) themeEachCategoryActivity.getSystemService("layout_inflater");
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is; only a missing one is inflated.
        if (view == null) {
            view = this.inflater.inflate(R.layout.theme_latest_view_item, viewGroup, false);
        }
        ThemeInfo themeInfo = this.themes.get(position);
        TextView textView = (TextView) view.findViewById(R.id.theme_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.prime_icon);
        // The prime badge is optional in the item layout, so its absence is tolerated.
        if (imageView2 != null) {
            if (themeInfo.isPrime) {
                imageView2.setVisibility(View.VISIBLE);
            } else {
                imageView2.setVisibility(View.GONE);
            }
        }
        // Every preview is forced to the computed cell size, whatever the layout declares.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new ClickListener(5, this, themeInfo));
        ImageView imageView3 = (ImageView) view.findViewById(R.id.theme_like_icon);
        TextView textView2 = (TextView) view.findViewById(R.id.theme_like_num);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.theme_like);
        if (!TextUtils.isEmpty(themeInfo.previewUrl)) {
            Glide.with(this.activity).load(themeInfo.previewUrl).placeholder(this.imageTransform).priority(Priority.HIGH).into(imageView);
        }
        textView.setText(themeInfo.themeName);
        // The count falls back to the item's server count when nothing is stored. For example,
        // with a server count of 5, stored values of 5 or 6 are shown, while 7 or 4 are replaced
        // by 5 and written back.
        this.likeNum = IconThemeBase.getThemeLikeNum(this.activity, themeInfo.likeNum, themeInfo.themeName);
        this.isLike = IconThemeBase.getThemeIsLike(this.activity, themeInfo.themeName);
        // A stored count more than one above, or below, the item's own count is reset to it
        if (this.likeNum - themeInfo.likeNum > 1 || this.likeNum - themeInfo.likeNum < 0) {
            this.likeNum = themeInfo.likeNum;
            IconThemeBase.setThemeLikeNum(this.activity, themeInfo.likeNum, themeInfo.themeName);
        }
        // Concatenation turns the int into text, because setText with a bare int would be read as
        // a resource id.
        textView2.setText("" + this.likeNum);
        // Copies the stored like state onto the item so the like listener starts from it.
        themeInfo.isLike = this.isLike;
        if (this.isLike) {
            imageView3.setImageResource(R.drawable.ic_love_selected);
        } else {
            imageView3.setImageResource(R.drawable.ic_love);
        }
        // The listener gets the count and heart views so it can update this row in place.
        linearLayout.setOnClickListener(new LikeClickListener(this, themeInfo, textView2, imageView3));
        view.setTag(themeInfo);
        return view;
    }
}
