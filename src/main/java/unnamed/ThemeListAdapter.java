/*
 * Feeds a three-column grid of theme cells, one per ThemeInfo in the list handed to the
 * constructor. For each row, getView sizes a newly inflated cell from the screen width and then
 * picks its picture. It tries, in order, a bundled preview bitmap from loadPreview, a preview URI
 * loaded through Glide, a Glide-loaded thumbnail source, and the installed package's icon on a
 * tinted background. A placeholder is shown when none is found or when an exception or
 * out-of-memory error occurs. Three maps keyed by package name cache previews, icons and tints, so
 * rebinding a theme reuses earlier work.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThemeListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public final List<ThemeInfo> themes;
    public int itemSpacing;
    public Context context;
    public final PackageManager packageManager;
    /**
     * Maps a package name to a one-element Bitmap array. An empty slot means no bundled drawable
     * matched, and loadPreview repeats the name lookup on each later call for that package.
     */
    public final HashMap previewCache;
    /**
     * Maps a package name to the app icon bitmap found by getView, so PackageManager is queried
     * once per package that has an icon.
     */
    public final HashMap thumbnailCache;
    /**
     * Background tints as ARGB ints. getView picks by position % 3, so only the first three
     * entries are used.
     */
    public final Integer[] itemColors;
    /**
     * Maps a package name to the tint picked the first time its icon was shown, so the color stays
     * fixed as cells are recycled.
     */
    public final HashMap colorCache;
    public final PlaceholderDrawable placeholder;

    /**
     * Keeps the caller's list by reference, not a copy; getCount synchronizes on that same object.
     */
    public ThemeListAdapter(Context context, ArrayList themesList) {
        this.itemColors = new Integer[]{Integer.valueOf(-9122305), Integer.valueOf(-1379187), Integer.valueOf(-80821), Integer.valueOf(-1399809)};
        this.itemSpacing = 0;
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.placeholder = new PlaceholderDrawable(context);

        if (DimenUtils.enabled) {
            this.context.getResources();
        }

        this.previewCache = new HashMap();
        this.thumbnailCache = new HashMap();
        this.colorCache = new HashMap();
        this.themes = themesList;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // Gap that getView uses when splitting the screen width into three columns.
        this.itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
    }

    /**
     * Logs, then lets Glide fetch previewUri into the view, with the request tied to that view.
     */
    public static void loadThemeImage(ImageView imageView, ThemeInfo themeInfo) {
        LoggerHolder.LOGGER.log("ThemeListAdapter");
        CoroutineLogger.logInfo();
        com.bumptech.glide.Glide.with(imageView).load(themeInfo.previewUri).into(imageView);
    }

    // Returns the bundled preview picture for a built-in theme, cached per package name.
    public final Bitmap loadPreview(String packageName) {
        Bitmap[] previews = (Bitmap[]) this.previewCache.get(packageName);
        Context context;
        // On a first request, returns null without caching if themes or context is null. Otherwise
        // an empty slot is cached before any lookup.
        if (previews == null) {
            List<ThemeInfo> list = this.themes;
            if (list != null) {
                Context currentContext = this.context;
                if (currentContext == null) {
                    return null;
                }
                previews = new Bitmap[1];
                this.previewCache.put(packageName, previews);
                context = currentContext;
            } else {
                return null;
            }
        } else {
            context = this.context;
        }
        // Exact names are tested before suffixes, and the first match wins. For example,
        // "com.oro.launcher.o.square" gets theme_preview_android_square, while
        // "com.example.square" falls to the .square rule and gets theme_preview_square.
        if (previews[0] == null) {
            int i = 0;
            Resources resources = context.getResources();
            if (packageName.equals("com.oro.launcher.Native")) {
                i = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o")) {
                i = resources.getIdentifier("theme_preview_android_o", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.round")) {
                i = resources.getIdentifier("theme_preview_android_o_round", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.teardrop")) {
                i = resources.getIdentifier("theme_preview_android_o_teardrop", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.square")) {
                i = resources.getIdentifier("theme_preview_android_square", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.ios")) {
                i = resources.getIdentifier("theme_preview_android_ios", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8")) {
                i = resources.getIdentifier("theme_preview_android_s8", "drawable", this.context.getPackageName());
            } else if (packageName.equals("com.oro.launcher.o.s8_no_unity")) {
                i = resources.getIdentifier("theme_preview_android_s8_no_unity", "drawable", this.context.getPackageName());
            } else if (packageName.equals("native")) {
                i = resources.getIdentifier("theme_preview_native", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".androidL")) {
                i = resources.getIdentifier("theme_preview_android_n", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".androidO")) {
                i = resources.getIdentifier("theme_preview_up", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".androidO_native")) {
                i = resources.getIdentifier("theme_preview_circle", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".androidO_round")) {
                i = resources.getIdentifier("theme_preview_up_round_icon", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".teardrop")) {
                i = resources.getIdentifier("theme_preview_teardrop", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".square")) {
                i = resources.getIdentifier("theme_preview_square", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".colortheme")) {
                i = resources.getIdentifier("theme_preview_color", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".s8")) {
                i = resources.getIdentifier("theme_preview_s8", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".unity")) {
                i = resources.getIdentifier("theme_preview_s8_unity", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".ios")) {
                i = resources.getIdentifier("theme_preview_ios", "drawable", this.context.getPackageName());
            } else if (packageName.endsWith(".androidP")) {
                i = resources.getIdentifier("theme_preview_p", "drawable", this.context.getPackageName());
            }
            // getIdentifier returns 0 for a missing drawable name, so nothing is decoded and null
            // is returned. Decoding is passed the bounds 360 and 640.
            if (i > 0) {
                previews[0] = BitmapLoader.decodeSampledBitmap(resources, i, 360, 640);
            }
        }
        return previews[0];
    }

    @Override
    public final int getCount() {
        int size;
        // Reads the size while holding the list's monitor.
        synchronized (this.themes) {
            size = this.themes.size();
        }
        return size;
    }

    @Override
    public final Object getItem(int i) {
        return this.themes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so it changes whenever entries move.
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only newly inflated cells are sized; recycled ones keep their earlier size.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.theme_list_item, parent, false);
            FrameLayout imageZone = convertView.findViewById(R.id.image_zone);
            ViewGroup.LayoutParams layoutParams = imageZone.getLayoutParams();
            // Three columns with four gaps. For example, screenWidth 1080 and itemSpacing 12 give
            // (1080 - 48) / 3 = 344 px wide, and (int)(344 * 1.78) = 612 px tall.
            layoutParams.width = (FontFileReader.screenWidth - (itemSpacing * 4)) / 3;
            layoutParams.height = (int) (((float) layoutParams.width) * 1.78f);
            imageZone.setLayoutParams(layoutParams);
        }
        ThemeInfo themeInfo = themes.get(position);
        TextView textView = convertView.findViewById(R.id.theme_name);
        ImageView imageView = convertView.findViewById(R.id.image_view);
        ImageView applyIcon = convertView.findViewById(R.id.apply_icon);
        textView.setText(themeInfo.title);
        if (!TextUtils.isEmpty(null)) {
            textView.setText(null);
        }
        // A row whose title equals the theme_page_empty string becomes a fixed "more" tile with a
        // solid background and a centered icon. It returns before badges, tag and apply marker are
        // handled.
        if (TextUtils.equals(themeInfo.title, context.getResources().getString(R.string.theme_page_empty))) {
            applyIcon.setVisibility(View.GONE);
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rect_color_bg));
            ((GradientDrawable) imageView.getBackground()).setColor(-1973791);
            imageView.setImageResource(R.drawable.ic_theme_icon_pack_more);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            return convertView;
        }
        Bitmap bitmap = null;
        HashMap colors = colorCache;
        HashMap thumbnails = thumbnailCache;
        PlaceholderDrawable placeholderDrawable = placeholder;
        try {
            // Cancels any Glide load still bound to this recycled view, so a late result can't
            // replace the new picture.
            com.bumptech.glide.Glide.with(context).clear(imageView);
            // A bundled preview wins over every other source. A preview URI is used only if
            // DrawableUtils.isValidSource accepts it and skipPreview is false.
            Bitmap preview = loadPreview(themeInfo.packageName);
            if (preview != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(preview);
            } else if (DrawableUtils.isValidSource(themeInfo.previewUri) && !themeInfo.skipPreview) {
                loadThemeImage(imageView, themeInfo);
            } else if (themeInfo.thumbnailSource != null) {
                com.bumptech.glide.Glide.with(context).load(themeInfo.thumbnailSource).placeholder(placeholderDrawable).priority(com.bumptech.glide.Priority.HIGH).into(imageView);
            } else {
                bitmap = (Bitmap) thumbnails.get(themeInfo.packageName);
                // Fall back to the icon of the installed theme package.
                if (bitmap == null) {
                    if (packageManager != null) {
                        try {
                            // An uninstalled package throws NameNotFoundException, and the empty
                            // catch leaves bitmap null so the placeholder is shown.
                            PackageItemInfo applicationInfo = packageManager.getPackageInfo(themeInfo.packageName, 0).applicationInfo;
                            if (applicationInfo != null) {
                                Drawable icon = applicationInfo.loadIcon(packageManager);
                                if (icon != null) {
                                    // An icon that isn't a BitmapDrawable throws
                                    // ClassCastException here, which the same catch absorbs.
                                    bitmap = ((BitmapDrawable) icon).getBitmap();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (bitmap != null) {
                    Integer num = (Integer) colors.get(themeInfo.packageName);
                    if (num == null) {
                        // For example, position 4 gives index 1 and position 3 gives index 0.
                        num = itemColors[position % 3];
                        colors.put(themeInfo.packageName, num);
                    }
                    imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rect_color_bg));
                    ((GradientDrawable) imageView.getBackground()).setColor(num.intValue());
                    imageView.setImageBitmap(bitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // Cached after display, so the next bind for this package skips
                    // PackageManager.
                    thumbnails.put(themeInfo.packageName, bitmap);
                } else {
                    imageView.setImageDrawable(placeholderDrawable);
                }
            }
        } catch (OutOfMemoryError oom) {
            // Requests a garbage collection after an out-of-memory error and shows the placeholder
            // instead of propagating the error.
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        } catch (Exception e) {
            imageView.setImageDrawable(placeholderDrawable);
        }
        int badgeType = themeInfo.badge;
        View newBadge = convertView.findViewById(R.id.new_icon);
        View hotBadge = convertView.findViewById(R.id.hot_icon);
        // Badge 1 shows the new mark and 2 the hot mark; any other value hides both.
        if (badgeType == 1) {
            newBadge.setVisibility(View.VISIBLE);
            hotBadge.setVisibility(View.GONE);
        } else if (badgeType != 2) {
            newBadge.setVisibility(View.GONE);
            hotBadge.setVisibility(View.GONE);
        } else {
            newBadge.setVisibility(View.GONE);
            hotBadge.setVisibility(View.VISIBLE);
        }
        convertView.setTag(themeInfo.packageName);
        // Non-applied themes must hide the icon explicitly, because a recycled view may still show
        // it.
        if (themeInfo.applied) {
            applyIcon.setVisibility(View.VISIBLE);
            applyIcon.setImageResource(R.drawable.theme_apply_icon);
        } else {
            applyIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
