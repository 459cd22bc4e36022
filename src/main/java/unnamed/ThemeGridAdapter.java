/*
 * Feeds a grid of theme tiles, each showing a preview image, the theme name and a like count with
 * a like toggle. The constructor fixes one tile size, which getView applies to every image. The
 * preview comes from the theme package's own resources, a file on disk, a remote URL, or a
 * drawable in this app for a fixed set of built-in package names, the last two loaded with Glide.
 * Decoded bitmaps sit in one-slot arrays in an LruCache, keyed by package name, or by "file:" plus
 * package name for disk files.
 */
package unnamed;

import android.util.LruCache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.NewThemeTabActivity;

import java.io.File;
import java.util.ArrayList;

public final class ThemeGridAdapter extends BaseAdapter {

    /**
     * Drawable names tried in this order when the theme package gives no preview through its
     * theme_preview1 string; the first that resolves wins.
     */
    public static final String[] previewNames = {"theme_preview1", "theme_preview", "preview", "preview1", "themepreview"};
    public final NewThemeTabActivity activity;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Holds one-slot Bitmap arrays; with LruCache's default sizeOf of 1 the limit of 10 counts
     * entries, and the least recently used one is evicted.
     */
    public final LruCache bitmapCache;
    public final PlaceholderDrawable placeholder;
    public final ArrayList items;
    public final LayoutInflater inflater;
    /**
     * Overwritten by each getView call, so these hold the values of the row bound most recently.
     */
    public Boolean isLiked;
    public int likeCount;

    public ThemeGridAdapter(NewThemeTabActivity activity, ArrayList items) {
        this.activity = activity;
        this.placeholder = new PlaceholderDrawable(activity);
        if (ThemeTabFragment.smallScreen) {
            activity.getResources();
        }

        this.bitmapCache = new LruCache(10);
        this.items = items;

        final int columns = activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        // Splits the screen width into columns after columns + 1 gaps of 14 density-scaled pixels.
        // Example: width 1080, density 3, 3 columns gives (1080 - 168) / 3 = 304, doubled to 608
        // on a tablet.
        int tmp = (int) ((FontFileReader.screenWidth - (columns + 1) * 14 * FontFileReader.density) / columns);
        int width = tmp;
        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            width = tmp * 2;
        }
        this.itemWidth = width;

        // Height keeps a 1.78 ratio to width, so a 304-pixel tile is 541 pixels tall after
        // truncation.
        this.itemHeight = (int) (this.itemWidth * 1.78F);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Decodes the preview file at filePath to the tile size for the item at position, caching it
     * under "file:" plus that item's package name; with a null package name nothing is cached and
     * the file is decoded on every call.
     */
    public final Bitmap loadBitmap(int position, String filePath) {
        ThemeInfo themeInfo = (ThemeInfo) items.get(position);
        Bitmap[] bitmapHolder = null;
        if (null != themeInfo.packageName)
            bitmapHolder = (Bitmap[]) bitmapCache.get("file:" + themeInfo.packageName);

        // The holder goes into the cache before decoding, so a failed decode leaves an empty slot
        // that the next call tries again.
        if (null == bitmapHolder) {
            bitmapHolder = new Bitmap[1];
            if (null != themeInfo.packageName)
                bitmapCache.put("file:" + themeInfo.packageName, bitmapHolder);
        }

        if (null == bitmapHolder[0]) {
            if (null == (bitmapHolder[0] = BitmapLoader.decodeFile(filePath, itemWidth, itemHeight))) {
                try {
                    (new File(filePath)).delete();
                } catch (Exception ignore) {
                }
            }
        }

        return bitmapHolder[0];
    }

    /**
     * Returns a preview from the theme package's resources, cached under the bare package name;
     * returns null when items is null.
     */
    public final Bitmap loadPackagePreview(String packageName) {
        Bitmap[] bitmapHolder = null;
        if (null != packageName)
            bitmapHolder = (Bitmap[]) bitmapCache.get(packageName);

        Context themeContext = null;
        // A missing holder or one with an empty slot is replaced by a new empty holder so the
        // lookup below runs; a filled holder skips straight to the return.
        if (null == bitmapHolder || null == bitmapHolder[0]) {
            if (null == items) {
                return null;
            }

            // falls back to the launcher's own context when the theme package is missing
            themeContext = activity;
            try {
                // When the activity stays the context, the generic lookups below search this app's
                // package instead of the theme's.
                themeContext = activity.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException ignore) {
            }
            if (null == themeContext) {
                return null;
            }
            bitmapHolder = new Bitmap[1];
            if (null != packageName)
                bitmapCache.put(packageName, bitmapHolder);
        }
        // This slot can only be empty on the path that set themeContext above, so themeContext is
        // non-null here.
        if (null == bitmapHolder[0]) {
            int previewId = 0;
            Resources res = themeContext.getResources();
            // Built-in package names map to fixed drawable names, looked up in res under this
            // app's package name.
            if (packageName.equals("com.oro.launcher.Native")) {
                previewId = res.getIdentifier("theme_preview_native", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o")) {
                previewId = res.getIdentifier("theme_preview_android_o", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.round")) {
                previewId = res.getIdentifier("theme_preview_android_o_round", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.teardrop")) {
                previewId = res.getIdentifier("theme_preview_android_o_teardrop", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.square")) {
                previewId = res.getIdentifier("theme_preview_android_square", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.ios")) {
                previewId = res.getIdentifier("theme_preview_android_ios", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8")) {
                previewId = res.getIdentifier("theme_preview_android_s8", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8_no_unity")) {
                previewId = res.getIdentifier("theme_preview_android_s8_no_unity", "drawable", activity.getPackageName());
            } else {
                Resources supportRes = themeContext.getResources();
                previewId = 0;
                // A theme package may name its preview drawable through a string resource called
                // theme_preview1; that string's value is then looked up as a drawable name.
                int nameId = supportRes.getIdentifier("theme_preview1", "string", themeContext.getPackageName());
                if (nameId > 0) {
                    previewId = supportRes.getIdentifier(supportRes.getString(nameId), "drawable", themeContext.getPackageName());
                }
                // If that gives nothing, each name in previewNames is tried; previewId stays 0
                // when none resolves.
                if (previewId == 0) {
                    for (String previewName : previewNames) {
                        previewId = supportRes.getIdentifier(previewName, "drawable", themeContext.getPackageName());
                        if (previewId > 0) {
                            break;
                        }
                    }
                }
            }
            // The result is stored in the cached holder, so a null result leaves the slot empty
            // and a later call retries.
            bitmapHolder[0] = BitmapLoader.decodeSampledBitmap(res, previewId, itemWidth, itemHeight);
        }
        return bitmapHolder[0];
    }

    /**
     * Shows the decoded disk preview for position, or the placeholder when decoding gives null,
     * also deleting the file then.
     */
    public final void bindImage(ImageView imageView, ThemeInfo info, int position) {
        final PlaceholderDrawable placeholder = this.placeholder;
        try {
            final Bitmap bitmap = loadBitmap(position, info.previewPath);
            if (null == bitmap) {
                imageView.setImageDrawable(placeholder);
                try {
                    (new File(info.previewPath)).delete();
                } catch (Exception ignore) {
                }
            } else imageView.setImageDrawable(new BitmapDrawable(bitmap));
        } catch (OutOfMemoryError ignored) {
            // An OutOfMemoryError while decoding lands here; a collection is requested and the
            // placeholder shown.
            System.gc();
            imageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public final int getCount() {
        // A null item list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return (ThemeInfo) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        NewThemeTabActivity activity = this.activity;
        View inflate;
        // A recycled row view is reused as is; each child below is set again for the new item.
        if (convertView == null) {
            inflate = inflater.inflate((R.layout.theme_latest_view_item), parent, false);
        } else {
            inflate = convertView;
        }
        LinearLayout description_container = inflate.findViewById(R.id.description_container);
        TextView themeName = inflate.findViewById(R.id.theme_name);
        ImageView themeLikeIcon = inflate.findViewById(R.id.theme_like_icon);
        TextView themeLikeNum = inflate.findViewById(R.id.theme_like_num);
        LinearLayout themeLike = inflate.findViewById(R.id.theme_like);
        ImageView image = inflate.findViewById(R.id.image_view);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        image.setLayoutParams(layoutParams);
        final ThemeInfo themeInfo = (ThemeInfo) items.get(position);
        image.setOnClickListener(new ThemeGridClickListener(this, themeInfo));
        PlaceholderDrawable imageTransform = placeholder;

        boolean iconThemeType = themeInfo.isIconTheme;

        try {
            // Clearing first cancels any Glide load still aimed at this recycled view, so an
            // earlier row's image cannot land on it; the placeholder then shows until a source
            // below replaces it.
            Glide.with(activity).clear(image);
            image.setImageDrawable(imageTransform);
            // Non-icon themes first show their package preview at once when one can be found.
            if (!iconThemeType) {
                Bitmap loadPackagePreview = loadPackagePreview(themeInfo.packageName);
                if (null != loadPackagePreview) {
                    image.setImageBitmap(loadPackagePreview);
                }
            }

            // Sources in priority: a disk file (non-icon themes only, replacing the package
            // preview), then a URL, then a bundled drawable for the built-in package names;
            // anything else keeps what is already shown.
            if (DrawableUtils.fileExists(themeInfo.previewPath) && !iconThemeType) {
                bindImage(image, themeInfo, position);
            } else if (null != themeInfo.previewUrl) {
                // Remote previews load at high priority with the placeholder shown meanwhile.
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(themeInfo.previewUrl).placeholder(imageTransform);
                with = (RequestBuilder) with.priority(Priority.HIGH);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.Native")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_native", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_o", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o.round")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_o_round", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o.ios")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_ios", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o.s8")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_s8", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o.s8_no_unity")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o.square")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_square", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            } else if (themeInfo.packageName.equals("com.oro.launcher.o.teardrop")) {
                int identifier = activity.getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", activity.getPackageName());
                RequestBuilder with = (RequestBuilder) Glide.with(activity).load(identifier).placeholder(imageTransform);
                with.into(image);
            }
        } catch (OutOfMemoryError ignored) {
            System.gc();
            image.setImageDrawable(placeholder);
        } catch (Exception ignored) {
            // Any other exception, including a null package name reaching the equals checks above,
            // also leaves the placeholder.
            image.setImageDrawable(placeholder);
        }

        themeName.setText(themeInfo.name);
        String str = themeInfo.name;
        // The stored like count is read with the item's likeNum passed along, together with the
        // stored liked flag.
        likeCount = IconThemeBase.getThemeLikeNum(activity, themeInfo.likeNum, str);
        isLiked = IconThemeBase.getThemeIsLike(activity, themeInfo.name);
        // The stored count may exceed likeNum by at most one; otherwise it is reset to likeNum and
        // saved. Example: likeNum 20 keeps a stored 21 but turns 19 or 25 into 20.
        int temp = likeCount - themeInfo.likeNum;
        if (temp > 1 || temp < 0) {
            likeCount = themeInfo.likeNum;
            IconThemeBase.setThemeLikeNum(activity, likeCount, themeInfo.name);
        }
        themeLikeNum.setText("" + likeCount);
        themeInfo.isLike = isLiked;
        if (isLiked) {
            themeLikeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            themeLikeIcon.setImageResource(R.drawable.ic_love);
        }
        themeLike.setOnClickListener(new LikeClickListener(this, themeInfo, themeLikeNum, themeLikeIcon));

        inflate.setTag(themeInfo);

        return inflate;
    }
}
