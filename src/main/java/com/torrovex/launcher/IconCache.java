/*
 * Keeps one bitmap per component in a HashMap guarded by the map's own monitor. Entries are filled
 * from the icon theme loaded through LauncherThemeUtil, with a fallback to the package manager's
 * icon. Changing the theme package or calling clear drops the entries. setTempIconCache saves a
 * snapshot that clear puts back after a preview. updateIcons combines clearAndDestroy with a model
 * reload, so every icon is rebuilt under a freshly loaded theme.
 */
package com.torrovex.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.torrovex.launcher.theme.LauncherThemeUtil;

import java.util.HashMap;

/**
 * The launcher's icons by component: each drawn once, as the chosen icon theme draws it (the
 * theme's own drawable for the app when it has one), and kept until the theme or the icon
 * options change.
 */
public class IconCache {
    private static final String TAG = "IconCache";

    /** One component's icon and title. */
    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title = "";
    }

    private final Context mContext;
    /**
     * Keyed by component alone, so the same activity under different users shares one entry.
     */
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<>();
    private LauncherThemeUtil mThemeUtil = new LauncherThemeUtil();
    /**
     * Null until a theme is set; iconHandle loads the theme named in the settings when it finds
     * this null.
     */
    private String mThemePackage;
    /** Set while a preview draws its icons, so that the launcher's own entries are left alone. */
    private boolean mTempCache;
    /**
     * The launcher's entries saved while a preview fills mCache; it is non-null only while
     * mTempCache is set.
     */
    private HashMap<ComponentName, CacheEntry> mSavedCache;

    public IconCache(Context context) {
        mContext = context;
    }

    /** The drawable at the density the launcher's icons are drawn at. */
    public Drawable getFullResIcon(Resources resources, int iconId) {
        try {
            // The density is fixed at XXHIGH whatever the screen's density, and an id the
            // resources lack falls back to the platform's default app icon.
            return resources.getDrawableForDensity(iconId, DisplayMetrics.DENSITY_XXHIGH, null);
        } catch (Resources.NotFoundException e) {
            return resources.getDrawable(android.R.drawable.sym_def_app_icon, null);
        }
    }

    /** Puts the theme's icon for the component into the entry, when the theme draws one. */
    public void iconHandle(CacheEntry entry, ComponentName component) {
        if (mThemePackage == null) {
            // The first icon handled loads the theme. That load also clears the cache, which is
            // why it comes before this entry is stored.
            setThemePackage(LauncherThemeUtil.getThemePackageName(mContext, false));
        }
        Bitmap themed = getThemeIcon(component);
        // Without a themed drawable, the entry keeps the icon the caller put in it.
        if (themed != null) {
            entry.icon = themed;
        }
        synchronized (mCache) {
            // Stored even when unthemed, so that getThemeIconFromIconCache later finds the
            // caller's icon.
            mCache.put(component, entry);
        }
    }

    /**
     * The component's own icon as the launcher draws it (the theme's, when the theme draws one):
     * the icon that an edited icon is reset to; null when the app is gone.
     */
    public Bitmap getThemeIconFromIconCache(ComponentName component) {
        // Lookup order is the theme's drawable, then the cached entry, then the activity's icon
        // from the package manager; only the last step can fail, and a missing package gives null.
        Bitmap themed = getThemeIcon(component);
        if (themed != null) {
            return themed;
        }
        synchronized (mCache) {
            CacheEntry entry = mCache.get(component);
            if (entry != null && entry.icon != null) {
                return entry.icon;
            }
        }
        try {
            return Utilities.createIconBitmap(mContext.getPackageManager().getActivityIcon(component), mContext);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The theme's own drawable for the component, drawn as an icon; null when it has none. */
    private Bitmap getThemeIcon(ComponentName component) {
        if (component == null) {
            return null;
        }
        // The theme maps the component's toString form to a drawable name; no name or no skin
        // context means the theme has no icon for this component.
        String name = mThemeUtil.getDrawableName(component.toString());
        Context skin = mThemeUtil.getSkinContext();
        if (TextUtils.isEmpty(name) || skin == null) {
            return null;
        }
        // getIdentifier returns 0 when the skin package has no drawable of that name, which is
        // treated like having no theme icon.
        int id = skin.getResources().getIdentifier(name, "drawable", mThemeUtil.getThemePackageName());
        if (id == 0) {
            return null;
        }
        return Utilities.createIconBitmap(getFullResIcon(skin.getResources(), id), mContext);
    }

    /** Loads the icon theme of the package; the icons drawn so far are dropped. */
    public void setThemePackage(String themePackage) {
        mThemePackage = themePackage;
        try {
            // A theme that fails to load is only logged; mThemePackage is already set, so
            // iconHandle does not retry the load while it is non-null.
            mThemeUtil.setThemePackage(mContext, themePackage);
        } catch (Exception e) {
            Log.w(TAG, "Unable to load the icon theme " + themePackage, e);
        }
        // Icons drawn under the old theme are dropped; during a preview this also ends the
        // temporary mode and restores the saved entries.
        clear();
    }

    /** Draws into a separate set of entries (for a preview) until the cache is cleared. */
    public void setTempIconCache() {
        synchronized (mCache) {
            // Only the first call takes the snapshot; a second call while already temporary only
            // empties the preview's entries, so the saved launcher entries survive.
            if (!mTempCache) {
                mSavedCache = new HashMap<>(mCache);
                mTempCache = true;
            }
            mCache.clear();
        }
    }

    public LauncherThemeUtil getmThemeUtil() {
        return mThemeUtil;
    }

    /** The colour of the theme's icon background, or white when the theme has none. */
    public int getColorBg() {
        Drawable background = mThemeUtil.getIconBackgroundDrawable("");
        if (background == null) {
            return Color.WHITE;
        }
        Bitmap bitmap = Utilities.createIconBitmap(background, mContext);
        // The colour is sampled at the bitmap's centre pixel, for example (48, 48) in a 96px icon.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Drops the drawn icons; after a preview, the launcher's own entries come back. */
    public void clear() {
        synchronized (mCache) {
            mCache.clear();
            if (mTempCache) {
                // The preview's entries are thrown away and the snapshot from setTempIconCache is
                // put back.
                mCache.putAll(mSavedCache);
                mSavedCache = null;
                mTempCache = false;
            }
        }
    }

    /** Drops the drawn icons and the loaded theme: the next icon loads the chosen theme again. */
    public void clearAndDestroy() {
        // clear runs first to end any preview mode, restoring and then releasing the snapshot; the
        // second clear empties what it restored.
        clear();
        synchronized (mCache) {
            mCache.clear();
        }
        // A fresh LauncherThemeUtil and a null package make the next iconHandle load the theme
        // from settings again.
        mThemeUtil = new LauncherThemeUtil();
        mThemePackage = null;
    }

    /** Draws the launcher's icons again with the current theme and options. */
    public static void updateIcons(Context context, IconCache iconCache) {
        iconCache.clearAndDestroy();
        // The cache is emptied before the model is asked to reset its load, so nothing drawn
        // before survives into the next load.
        LauncherAppState.getInstance(context).getModel().resetModelLoad();
    }

    /** An item whose icon was loaded again, with the view that shows it; LauncherDispatchRunnable case 3 has the view apply it. */
    static final class ReloadedItem {
        final BubbleTextView val$caller;
        final ItemInfo val$info;

        ReloadedItem(BubbleTextView caller, ItemInfo info) {
            this.val$caller = caller;
            this.val$info = info;
        }
    }
}
