/*
 * Feeds a RecyclerView theme grid: one cell per ThemeInfo, plus a trailing tile at position
 * themes.size() showing a more-themes drawable. Cell width is the screen width minus padding,
 * divided by the resource column count. Height is 1.78 times that, or 2.1 times under a flag. A
 * theme cell's image comes from a bundled preview bitmap for eight known packages, then the local
 * thumbnail, a remote preview URL through Glide, or a bundled drawable. Name, like count and like
 * state come from IconThemeBase.
 */
package unnamed;

import android.util.LruCache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ThemeLatestAdapter extends RecyclerView.Adapter {
    /**
     * Keyed by package name, and each value is a one-slot Bitmap array, so a slot cached empty can
     * be filled later without another put. With LruCache's default size of 1 per entry, 10
     * packages fit before the least recently used is evicted.
     */
    public final LruCache bitmapCache;
    public final List themes;
    public final int columnCount;
    public final int itemWidth;
    public final float spacePadding;
    /**
     * Not final because the tallPreviews flag replaces the 1.78 ratio with 2.1 after it is first
     * set.
     */
    public int itemHeight;
    public final PlaceholderDrawable placeholderDrawable;
    public final SpaceDecoration spaceDecoration;
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * isLiked and likeNum hold the values of the most recently bound cell; each bind overwrites
     * them.
     */
    public Boolean isLiked;
    public int likeNum;
    /**
     * When true, Glide loads remote previews at LOW priority instead of HIGH.
     */
    public boolean lowQuality = false;

    /**
     * The context is cast straight to Activity, so any other context throws ClassCastException
     * here.
     */
    public ThemeLatestAdapter(Context ctx, ArrayList themes) {
        activity = (Activity) ctx;
        placeholderDrawable = new PlaceholderDrawable(ctx);
        if (ThemeTabFragment.smallScreen) {
            Resources res = activity.getResources();
        }
        bitmapCache = new LruCache(10);
        this.themes = themes;
        columnCount = activity.getResources().getInteger(R.integer.theme_grid_columns_online);
        spacePadding = ctx.getResources().getDimension(R.dimen.lib_theme_item_space_padding);
        // Example: screen width 1080, padding 30 and 3 columns give (1080 - 30) / 3 = 350, so the
        // height is 623, or 735 with tallPreviews.
        itemWidth = (int) ((FontFileReader.screenWidth - spacePadding) / (float) columnCount);
        itemHeight = (int) (1.78f * itemWidth);
        if (ThemeTabFragment.tallPreviews) {
            itemHeight = (int) (2.1f * itemWidth);
        }
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        spaceDecoration = new SpaceDecoration(columnCount, (int) spacePadding);
    }

    /**
     * Returns the thumbnail for a position, decoding thumbPath once per cached slot and scaled to
     * itemWidth by itemHeight. A null package name gets a fresh, uncached slot, so it decodes on
     * every call. A failed decode leaves the slot empty, so the next call tries again.
     */
    public final Bitmap loadBitmap(int position, String thumbPath) {
        ThemeInfo info = (ThemeInfo) themes.get(position);
        Bitmap[] bitmapRef = null;
        String pkg = info.packageName;
        LruCache cache = bitmapCache;
        if (pkg != null) {
            bitmapRef = (Bitmap[]) cache.get(pkg);
        }
        if (bitmapRef == null) {
            bitmapRef = new Bitmap[1];
            if (pkg != null) {
                cache.put(pkg, bitmapRef);
            }
        }
        if (bitmapRef[0] == null) {
            Bitmap decoded = BitmapLoader.decodeFile(thumbPath, itemWidth, itemHeight);
            bitmapRef[0] = decoded;
            if (decoded == null) {
                // an undecodable thumbnail is removed so it gets fetched again
                try {
                    new File(thumbPath).delete();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmapRef[0];
    }

    /**
     * Returns a bundled preview for eight known package names and null for any other;
     * getIdentifier yields 0 for a missing drawable, which the resId check skips. With no cached
     * bitmap it also returns null when themes or activity is null. In that case packageName must
     * be non-null, since equals is called on it. An unknown package caches an empty slot, so the
     * name checks rerun on every bind.
     */
    public final Bitmap getThemePreview(String packageName) {
        Bitmap[] bitmapRef = null;
        String pkg = packageName;
        LruCache cache = bitmapCache;
        if (pkg != null) {
            bitmapRef = (Bitmap[]) cache.get(pkg);
        }
        if (bitmapRef == null || bitmapRef[0] == null) {
            List listRef = themes;
            if (listRef == null) return null;
            Activity ctx = activity;
            if (ctx == null) return null;
            bitmapRef = new Bitmap[1];
            if (pkg != null) {
                cache.put(pkg, bitmapRef);
            }
        }
        if (bitmapRef[0] == null) {
            int resId = 0;
            Resources res = activity.getResources();
            if (packageName.equals("com.oro.launcher.Native")) {
                resId = res.getIdentifier("theme_preview_native", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o")) {
                resId = res.getIdentifier("theme_preview_android_o", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.round")) {
                resId = res.getIdentifier("theme_preview_android_o_round", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.teardrop")) {
                resId = res.getIdentifier("theme_preview_android_o_teardrop", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.square")) {
                resId = res.getIdentifier("theme_preview_android_square", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.ios")) {
                resId = res.getIdentifier("theme_preview_android_ios", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8")) {
                resId = res.getIdentifier("theme_preview_android_s8", "drawable", activity.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8_no_unity")) {
                resId = res.getIdentifier("theme_preview_android_s8_no_unity", "drawable", activity.getPackageName());
            }
            if (resId > 0) {
                bitmapRef[0] = BitmapLoader.decodeSampledBitmap(res, resId, itemWidth, itemHeight);
            }
        }
        return bitmapRef[0];
    }

    /**
     * Shows the decoded thumbnail, or when it is null the placeholder, and then deletes the file.
     * Running out of memory also falls back to the placeholder, after a gc request.
     */
    public final void loadImage(ImageView imageView, ThemeInfo info, int position) {
        PlaceholderDrawable placeholder = placeholderDrawable;
        try {
            Bitmap decoded = loadBitmap(position, info.thumbnailPath);
            if (decoded != null) {
                imageView.setImageDrawable(new BitmapDrawable(decoded));
            } else {
                imageView.setImageDrawable(placeholder);
                String path = info.thumbnailPath;
                try {
                    new File(path).delete();
                } catch (Exception ignored) {
                }
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            imageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public final int getItemCount() {
        List list = this.themes;
        if (ListUtils.isNotEmpty(list)) {
            // one extra cell for the "more themes" tile
            return list.size() + 1;
        }
        // When ListUtils.isNotEmpty reports the list empty, the count is 0, so the tile is not
        // shown either.
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        // View type 1 marks the tile; onCreateViewHolder ignores the type and inflates the same
        // layout for both.
        if (i == this.themes.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ThemeViewHolder tvh = (ThemeViewHolder) vh;
        // Width is recomputed on each bind from the system display metrics, not
        // FontFileReader.screenWidth: 1080 pixels, padding 30 and 3 columns give 350.
        int screenWidth = (int) (((int) (1.0f * Resources.getSystem().getDisplayMetrics().widthPixels) - spacePadding)
                / columnCount);
        View root = tvh.itemView;
        ImageView primeIcon = tvh.primeIcon;
        root.getLayoutParams().width = screenWidth;
        ImageView imgView = tvh.imageView;
        ViewGroup.LayoutParams imgLp = imgView.getLayoutParams();
        imgLp.width = screenWidth;
        // imgH keeps itemHeight for the non-constraint branch below.
        int imgH = imgLp.height = itemHeight;
        View descriptionContainer = tvh.descriptionContainer;
        if (i == this.themes.size()) {
            // last cell: "more themes" tile
            descriptionContainer.setVisibility(View.GONE);
            primeIcon.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(R.drawable.theme_latest_more_themes)
                    .into(imgView);
            // ClickDispatcher5 case 18, carried by MoreThemesClickListener while that dispatcher stays out.
            imgView.setOnClickListener(new MoreThemesClickListener(this));
            // With height 0, ConstraintLayout derives the size from the 1:1.78 ratio, replacing
            // the pixel sizes set above.
            if (imgView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams imgLp2 = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
                imgLp2.dimensionRatio = "1:1.78";
                imgLp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imgLp2.height = 0;
                imgView.setLayoutParams(imgLp2);
            }
            return;
        }
        // Holders are reused between tile and theme cells, so the description the tile hides is
        // shown again here; the same goes for every view property set below.
        descriptionContainer.setVisibility(View.VISIBLE);
        ThemeInfo info = (ThemeInfo) themes.get(i);
        PlaceholderDrawable placeholder = placeholderDrawable;
        if (imgView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams imgLp3 = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
            // Tagged themes get a taller ratio: W,19.5:9 instead of W,16:9. Without constraint
            // params, their height is itemWidth × 19.5 / 9, so 350 gives 758.
            if (ListUtils.isNotEmpty(info.tags)) {
                imgLp3.dimensionRatio = "W,19.5:9";
            } else {
                imgLp3.dimensionRatio = "W,16:9";
            }
            imgLp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imgLp3.height = 0;
            imgView.setLayoutParams(imgLp3);
        } else {
            if (ListUtils.isNotEmpty(info.tags)) {
                imgLp.height = (int) ((float) itemWidth * 19.5f / 9.0f);
            } else {
                imgLp.height = imgH;
            }
            imgView.setLayoutParams(imgLp);
        }
        // primeIcon can be null when the inflated layout lacks that id, since findViewById then
        // returns null.
        if (primeIcon != null) {
            if (info.isPrime) {
                primeIcon.setVisibility(View.VISIBLE);
            } else {
                primeIcon.setVisibility(View.GONE);
            }
        }
        imgView.setOnClickListener(new ThemeItemClickListener(this, info, i));
        try {
            // The bundled preview goes in first; the branches below may replace it.
            Bitmap preview = getThemePreview(info.packageName);
            Objects.toString(preview);
            if (preview != null) {
                imgView.setImageBitmap(preview);
            }
            // The local thumbnail is used only when its file exists and the theme is not marked
            // downloaded. Otherwise the remote preview URL is used, and failing that a bundled
            // drawable chosen by package name. An unmatched package leaves the image view as it
            // was. A null packageName makes the string switch throw NullPointerException, which
            // the catch turns into the placeholder.
            boolean hasBitmap = DrawableUtils.fileExists(info.thumbnailPath);
            boolean notDownloaded = !info.downloaded;
            if (hasBitmap && notDownloaded) {
                loadImage(imgView, info, i);
            } else {
                String pkg = info.previewUrl;
                if (pkg != null) {
                    // Glide shows the placeholder until the URL finishes loading.
                    Glide.with(activity)
                            .load(info.previewUrl).placeholder(placeholder)
                            .priority(lowQuality ? Priority.LOW : Priority.HIGH)
                            .into(imgView);
                } else {
                    String pkg2 = info.packageName;
                    int resId = 0;
                    switch (pkg2) {
                        case "com.oro.launcher.o":
                            resId = activity.getResources().getIdentifier("theme_preview_android_o", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.o.round":
                            resId = activity.getResources().getIdentifier("theme_preview_android_o_round", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.Native":
                            resId = activity.getResources().getIdentifier("theme_preview_native", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.o.teardrop":
                            resId = activity.getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.o.square":
                            resId = activity.getResources().getIdentifier("theme_preview_android_square", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.o.s8_no_unity":
                            resId = activity.getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.o.ios":
                            resId = activity.getResources().getIdentifier("theme_preview_android_ios", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        case "com.oro.launcher.o.s8":
                            resId = activity.getResources().getIdentifier("theme_preview_android_s8", "drawable", activity.getPackageName());
                            Glide.with(activity).load(resId).placeholder(placeholder).into(imgView);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // Memory exhaustion requests a gc, and any other exception goes straight to the
            // placeholder. The text and like views below are filled either way.
            System.gc();
            imgView.setImageDrawable(placeholder);
        } catch (Exception ignored) {
            imgView.setImageDrawable(placeholder);
        }
        tvh.themeName.setText(info.themeName);
        likeNum = IconThemeBase.getThemeLikeNum(activity, info.likeNum, info.themeName);
        isLiked = IconThemeBase.getThemeIsLike(activity, info.themeName);
        // a stored count that drifted from the server count is reset to it
        int diff = likeNum - info.likeNum;
        // With a server count of 10, a stored 11 differs by 1 and is kept. A stored 12 or 9 falls
        // outside 0..1, so it is replaced with 10 and saved back.
        if (diff > 1 || diff < 0) {
            likeNum = info.likeNum;
            IconThemeBase.setThemeLikeNum(activity, likeNum, info.themeName);
        }
        tvh.themeLikeNum.setText("" + likeNum);
        // The like state is copied onto info, which the like listener also receives along with the
        // holder.
        info.liked = isLiked;
        if (isLiked) {
            tvh.themeLikeIcon.setImageResource(R.drawable.ic_love_selected);
        } else {
            tvh.themeLikeIcon.setImageResource(R.drawable.ic_love);
        }
        tvh.themeLike.setOnClickListener(new LikeClickListener(this, info, tvh, 3));
        // The root carries its ThemeInfo as a tag, so code holding only the view can reach the
        // theme.
        root.setTag(info);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once per holder and reused on every bind.
        View v = inflater.inflate(R.layout.theme_latest_view_item, parent, false);
        ThemeViewHolder holder = new ThemeViewHolder(v);
        holder.descriptionContainer = (LinearLayout) v.findViewById(R.id.description_container);
        holder.themeName = (TextView) v.findViewById(R.id.theme_name);
        holder.themeLikeIcon = (ImageView) v.findViewById(R.id.theme_like_icon);
        holder.themeLikeNum = (TextView) v.findViewById(R.id.theme_like_num);
        holder.themeLike = (LinearLayout) v.findViewById(R.id.theme_like);
        holder.imageView = (ImageView) v.findViewById(R.id.image_view);
        holder.primeIcon = (ImageView) v.findViewById(R.id.prime_icon);
        return holder;
    }
}
