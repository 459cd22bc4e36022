/*
 * Binds a list of ThemeInfo items into a RecyclerView grid of preview cards, each an equal share
 * of the screen width, and shows a marker on items flagged as applied. Binding draws in two
 * stages. First, installed (not online) themes show a preview drawable read from the theme
 * package's own resources, or else its app icon on a per-package random color. Then a local
 * preview file, a remote URL loaded through Glide, or a bundled drawable chosen by package name
 * may replace that image. Bitmaps, icons and colors are cached in maps keyed by package, so
 * rebinding a recycled row reuses them. The applied position lives in mPreApply and mPreApplyBean;
 * binding sets it and refreshApplyTheme moves it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ThemeGridAdapter2 extends RecyclerView.Adapter {
    /**
     * Drawable names tried in this order when the theme package has no usable theme_preview1
     * string resource; the first one that resolves is used.
     */
    public static final String[] THEME_PREVIEW_NAME = {"theme_preview1", "theme_preview", "preview", "preview1", "themepreview"};
    /**
     * The item currently marked applied, kept so that refreshApplyTheme can clear its flag when
     * another position is applied; it always pairs with mPreApply.
     */
    private ThemeInfo mPreApplyBean;
    /**
     * Four packed color ints. One is picked at random per package as the background behind an
     * app-icon fallback.
     */
    private final Integer[] PREVIEW_BG_COLOR = {-9122305, -1379187, -80821, -1399809};
    /**
     * Position of the applied item, or -1 while none has been seen.
     */
    private int mPreApply = -1;
    private Context mContext;
    /**
     * Decoded previews, keyed by package name for package resources or by "package:path" for
     * preview files. Each value is a one-slot array, created before decoding, that holds null
     * until a decode succeeds.
     */
    private final HashMap<String, Bitmap[]> mBitmaps;
    private final PlaceholderDrawable mDefaultDrawable;
    /**
     * App icons used as fallbacks, kept per package so the package manager is queried only once
     * per package.
     */
    private final HashMap<String, Bitmap> mLogoBitmaps;
    /**
     * Remembers the random color per package so that a rebind does not change a card's background.
     */
    private final HashMap<String, Integer> mLogoBgColors;
    private final PackageManager mPackageManager;
    private List<ThemeInfo> mThemeDataList;
    protected LayoutInflater mInflater;
    /**
     * Target bitmap bounds for decoding, also used to size cards; both are fixed at construction
     * from the screen width.
     */
    private final int widthSize;
    private final int heightSize;
    public final SpaceDecoration mItemDecoration;

    /**
     * Keeps the given list itself rather than a copy, so recycle() later empties the caller's list
     * too.
     */
    public ThemeGridAdapter2(Context context, List<ThemeInfo> list) {
        this.mContext = context;
        this.mBitmaps = new HashMap<>();
        this.mDefaultDrawable = new PlaceholderDrawable(context);
        this.mLogoBitmaps = new HashMap<>();
        this.mLogoBgColors = new HashMap<>();
        this.mPackageManager = context.getPackageManager();
        this.mThemeDataList = list;
        this.mInflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
        int integer = this.mContext.getResources().getInteger(R.integer.theme_grid_columns_latest);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
        // Card width is the screen width minus the item spacing, shared equally among the columns.
        // For example, with 1080 px, 30 px spacing and 3 columns, the width is 1050 / 3 = 350. The
        // height is then (int)(350 × 1.78) = 623, close to 16:9.
        int i = (FontFileReader.screenWidth - dimensionPixelSize) / integer;
        this.widthSize = i;
        this.heightSize = (int) (i * 1.78f);
        // The decoration gets the same column count and spacing as the width calculation, so cards
        // and gaps add up to the screen width.
        this.mItemDecoration = new SpaceDecoration(integer, dimensionPixelSize);
    }

    /**
     * Returns null once recycle() has run.
     */
    public static Context getContext(ThemeGridAdapter2 adapter) {
        return adapter.mContext;
    }

    public static HashMap getLogoBgColors(ThemeGridAdapter2 adapter) {
        return adapter.mLogoBgColors;
    }

    /**
     * Sizes the card, clears leftovers from the recycled holder, picks the image source, then
     * wires the click, label, tag and applied marker. Any exception or OutOfMemoryError while
     * loading images ends in the placeholder, but the steps after the try still run.
     */
    public void onBindViewHolder(IconViewHolder iconViewHolder, int position) {
        ThemeInfo themeItem = this.mThemeDataList.get(position);
        View view = iconViewHolder.itemView;
        int itemWidth = this.widthSize;
        // Only the width is fixed here; the card's height follows from the image view sized below.
        view.getLayoutParams().width = itemWidth;
        ImageView imageView = iconViewHolder.iconView;
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Themes for tall screens or flagged as wide get a 19.5:9 ratio and others 16:9. A
            // height of 0 makes ConstraintLayout derive the height from the ratio and the full
            // width. The wide flag is consulted only in this ConstraintLayout branch.
            if (ScreenInfo.isTallAspect(themeItem.screenRatio) || themeItem.wide) {
                layoutParams.dimensionRatio = "W,19.5:9";
            } else {
                layoutParams.dimensionRatio = "W,16:9";
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            imageView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            // Without ConstraintLayout the height is computed directly. At width 350 a tall theme
            // gets (int)(350 × 19.5 / 9) = 758, and any other theme gets heightSize, e.g. 623.
            if (ScreenInfo.isTallAspect(themeItem.screenRatio)) {
                marginLayoutParams.height = (int) ((itemWidth * 19.5f) / 9.0f);
            } else {
                marginLayoutParams.height = this.heightSize;
            }
            imageView.setLayoutParams(marginLayoutParams);
        }
        HashMap<String, Integer> hashMap = this.mLogoBgColors;
        HashMap<String, Bitmap> hashMap2 = this.mLogoBitmaps;
        PlaceholderDrawable placeholderDrawable = this.mDefaultDrawable;
        try {
            // Clear any colored background and pending load left by a recycled holder before
            // rebinding.
            com.bumptech.glide.Glide.with(this.mContext).clear(imageView);
            imageView.setBackgroundDrawable(null);
            // Online themes skip this first stage and rely only on the preview file, URL or
            // bundled drawable below.
            if (!themeItem.isOnline) {
                Bitmap bitmap = loadPackageBitmap(themeItem.packageName);
                if (bitmap != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(bitmap);
                } else {
                    // No preview in the theme package: fall back to its app icon on a colored background
                    Bitmap bitmap2 = hashMap2.get(themeItem.packageName);
                    // If the package is missing, or its icon is not a BitmapDrawable, the
                    // resulting exception is swallowed. bitmap2 then stays null and the
                    // placeholder is shown.
                    if (bitmap2 == null) {
                        PackageManager packageManager = this.mPackageManager;
                        if (packageManager != null) {
                            try {
                                PackageItemInfo applicationInfo = packageManager.getPackageInfo(themeItem.packageName, 0).applicationInfo;
                                if (applicationInfo != null) {
                                    Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                                    if (loadIcon != null) {
                                        bitmap2 = ((BitmapDrawable) loadIcon).getBitmap();
                                    }
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    if (bitmap2 != null) {
                        Integer num = hashMap.get(themeItem.packageName);
                        if (num == null) {
                            Integer[] numArr = this.PREVIEW_BG_COLOR;
                            // Math.random() × 4 lies in [0, 4), so the cast gives an index from 0
                            // to 3. For example, 0.73 × 4 = 2.92 gives index 2.
                            num = numArr[(int) (Math.random() * 4.0d)];
                            hashMap.put(themeItem.packageName, num);
                        }
                        // The cast on the next line assumes this resource inflates to a
                        // GradientDrawable; otherwise the outer catch shows the placeholder
                        // instead.
                        imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.rect_color_bg));
                        ((GradientDrawable) imageView.getBackground()).setColor(num.intValue());
                        imageView.setImageBitmap(bitmap2);
                        // CENTER keeps the icon at its own size in the middle of the colored card
                        // instead of stretching it like a preview.
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        hashMap2.put(themeItem.packageName, bitmap2);
                    } else {
                        imageView.setImageDrawable(placeholderDrawable);
                    }
                }
            }
            // Second stage: these branches can replace whatever the first stage set. For installed
            // themes, a preview file on disk wins; after that comes a preview URL, and after that
            // a bundled drawable matched by exact package name. Only the first matching branch
            // runs.
            if (DrawableUtils.fileExists(themeItem.previewPath) && !themeItem.isOnline) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                loadPreview(imageView, themeItem, position);
            } else if (themeItem.previewUrl != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide shows the placeholder until the remote image arrives. The clear() call
                // above keeps a stale request from a recycled holder from overwriting this card.
                com.bumptech.glide.Glide.with(this.mContext).load(themeItem.previewUrl).placeholder(this.mDefaultDrawable).priority(com.bumptech.glide.Priority.HIGH).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The bundled preview is looked up by resource name at run time in this app's own
                // package.
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_o", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.teardrop")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_o_teardrop", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.round")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_o_round", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.square")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_square", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.ios")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_ios", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.s8")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_s8", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.s8_no_unity")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_s8_no_unity", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.o.emui")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_emui", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.welrovan.theme.parallax_theme")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_parallax", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_samsung")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_samsung", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung_1")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_samsung_1_large", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung_2")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_samsung_2_large", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_gradient_samsung_3")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_samsung_3_large", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_circle")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_circle", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_ios")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_ios", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.wallpaper_adapter_native")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_android_wp_native", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            } else if (themeItem.packageName.equals("com.oro.launcher.Native")) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                com.bumptech.glide.Glide.with(this.mContext).load(this.mContext.getResources().getIdentifier("theme_preview_native", "drawable", this.mContext.getPackageName())).placeholder(this.mDefaultDrawable).into(imageView);
            }
        } catch (OutOfMemoryError unused2) {
            // Asks for a collection after an out-of-memory failure and shows the lightweight
            // placeholder instead of retrying.
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        } catch (Exception unused3) {
            imageView.setImageDrawable(placeholderDrawable);
        }
        // A new listener per bind captures this item and position, so a recycled view never keeps
        // the previous row's listener.
        imageView.setOnClickListener(new ThemeItemClickListener(this, themeItem, position));
        iconViewHolder.labelView.setText(themeItem.title);
        // The package name is stored as the card's tag, so the card can later be matched to its
        // theme.
        view.setTag(themeItem.packageName);
        // Binding an applied item also records it as the applied position. If several items are
        // flagged, the last one bound is recorded.
        if (themeItem.applied) {
            iconViewHolder.container.setVisibility(View.VISIBLE);
            this.mPreApply = position;
            this.mPreApplyBean = themeItem;
            return;
        }
        // It is hidden explicitly because a recycled holder may still show the marker from an
        // applied row.
        iconViewHolder.container.setVisibility(View.GONE);
    }

    /**
     * Marks the position as applied, optionally replacing its item, and clears the previous applied
     * item. Out-of-range positions and the already-applied position are ignored.
     */
    public final void refreshApplyTheme(int position, ThemeInfo themeItem) {
        // Example: with mPreApply = 2, calling (5, item) stores item at 5, clears the flag on item
        // 2 and rebinds it, then records 5. The rebind at 5 shows the marker only if that item's
        // applied flag is already true, since this method does not set it.
        if (position >= 0 && position < this.mThemeDataList.size() && position != this.mPreApply) {
            if (!(themeItem == null || position >= this.mThemeDataList.size())) {
                this.mThemeDataList.set(position, themeItem);
            }
            int previousPosition = this.mPreApply;
            if (previousPosition != -1) {
                // The flag is cleared before the notify, so the rebind of the old row hides its
                // marker.
                this.mPreApplyBean.applied = false;
                notifyItemChanged(previousPosition);
            }
            this.mPreApply = position;
            this.mPreApplyBean = this.mThemeDataList.get(position);
            notifyItemChanged(position);
        }
    }

    /**
     * Drops the context and inflater, recycles every item, then empties and releases the list.
     * Afterwards getItemCount reports 0 and uncached package previews return null. Call it only
     * once the adapter is no longer displayed.
     */
    public final void recycle() {
        this.mContext = null;
        this.mInflater = null;
        for (ThemeInfo themeItem : this.mThemeDataList) {
            themeItem.recycle();
        }
        this.mThemeDataList.clear();
        this.mThemeDataList = null;
    }

    /**
     * Decodes the file once per package and path and caches the result. An undecodable file is
     * deleted so it is not retried from disk.
     */
    public final Bitmap loadBitmap(int i, String str) {
        // The key joins the package of the item at this position with the file path, e.g.
        // "pkg:/files/preview.png", so the same path under two packages is cached separately.
        String str2 = this.mThemeDataList.get(i).packageName + ":" + str;
        HashMap<String, Bitmap[]> hashMap = this.mBitmaps;
        Bitmap[] bitmapArr = hashMap.get(str2);
        if (bitmapArr == null) {
            bitmapArr = new Bitmap[1];
            hashMap.put(str2, bitmapArr);
        }
        // Decoding happens only while the slot is empty, bounded by the card size. On failure the
        // file is deleted and the slot stays null, so a later call finds no file and again returns
        // null.
        if (bitmapArr[0] == null && (bitmapArr[0] = BitmapLoader.decodeFile(str, this.widthSize, this.heightSize)) == null) {
            try {
                new File(str).delete();
            } catch (Exception unused) {
            }
        }
        return bitmapArr[0];
    }

    /**
     * Returns the preview drawable from the named theme package, decoded to card size and cached
     * under the package name. Only the first call for a package creates a package context and
     * decodes. A later call that finds the slot still empty returns null without retrying, because
     * context is only set on that first path.
     */
    public final Bitmap loadPackageBitmap(String str) {
        Context context = null;
        HashMap<String, Bitmap[]> hashMap = this.mBitmaps;
        Bitmap[] bitmapArr = hashMap.get(str);
        if (bitmapArr == null) {
            if (this.mThemeDataList == null) {
                return null;
            }
            try {
                // Ignoring security is enough to read another package's resources.
                context = this.mContext.createPackageContext(str, Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                context = this.mContext;
            }
            if (context == null) {
                return null;
            }
            bitmapArr = new Bitmap[1];
            hashMap.put(str, bitmapArr);
        }
        if (bitmapArr[0] == null && context != null) {
            Resources resources = context.getResources();
            Resources resources2 = context.getResources();
            // A string resource named theme_preview1 may hold the name of the preview drawable. If
            // it is absent, or that name does not resolve, the fixed names in THEME_PREVIEW_NAME
            // are tried in order.
            int identifier = resources2.getIdentifier("theme_preview1", "string", context.getPackageName());
            int i = 0;
            if (identifier > 0) {
                i = resources2.getIdentifier(resources2.getString(identifier), "drawable", context.getPackageName());
            }
            if (i == 0) {
                for (int i2 = 0; i2 < 5; i2++) {
                    i = resources2.getIdentifier(THEME_PREVIEW_NAME[i2], "drawable", context.getPackageName());
                    if (i > 0) {
                        break;
                    }
                }
            }
            bitmapArr[0] = BitmapLoader.decodeSampledBitmap(resources, i, this.widthSize, this.heightSize);
        }
        return bitmapArr[0];
    }

    /**
     * Shows the cached or newly decoded preview file for this position. When decoding yields null
     * it shows the placeholder and deletes the file, so it is not tried again.
     */
    public final void loadPreview(ImageView imageView, ThemeInfo themeItem, int i) {
        PlaceholderDrawable placeholderDrawable = this.mDefaultDrawable;
        try {
            Bitmap loadBitmap = loadBitmap(i, themeItem.previewPath);
            if (loadBitmap != null) {
                imageView.setImageDrawable(new BitmapDrawable(loadBitmap));
            } else {
                imageView.setImageDrawable(placeholderDrawable);
                try {
                    new File(themeItem.previewPath).delete();
                } catch (Exception unused) {
                }
            }
        } catch (OutOfMemoryError unused) {
            System.gc();
            imageView.setImageDrawable(placeholderDrawable);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // It is inflated with attachToRoot false because RecyclerView attaches the view itself.
        // The view type is ignored because there is only one kind of row.
        View inflate = this.mInflater.inflate(R.layout.mine_theme_view_item, viewGroup, false);
        IconViewHolder iconViewHolder = new IconViewHolder(inflate);
        iconViewHolder.iconView = (ImageView) inflate.findViewById(R.id.mine_theme_pic);
        iconViewHolder.labelView = (TextView) inflate.findViewById(R.id.mine_theme_name);
        iconViewHolder.container = (RelativeLayout) inflate.findViewById(R.id.ic_mine_apply);
        return iconViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The list is null after recycle(), which is reported as an empty grid.
        List<ThemeInfo> list = this.mThemeDataList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates IconViewHolder instances.
        onBindViewHolder((IconViewHolder) viewHolder, i);
    }
}
