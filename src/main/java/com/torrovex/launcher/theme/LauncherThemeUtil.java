/*
 * Builds themed launcher icons and loads a theme's resources. getThemePackageName resolves the
 * selected theme id and caches it in a static field, storing a launcher-specific default the first
 * time no preference exists. maskBitmap and mergeBitmap combine an icon with a mask, an optional
 * background and an optional foreground. Both fill the shared static maskOutRect from the first
 * mask they see and reuse it afterwards; only mergeBitmap also sets the center offsets.
 * setThemePackage maps a theme id to a resource package and appfilter name, reads optional JSON
 * color and icon configs, builds the drawable tables and then reports that loading has finished.
 */
package com.torrovex.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.ColorSubScheme;
import com.android.wallpaper.util.IconColorOptionBean;
import com.android.wallpaper.util.IconColorPackBean;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.LauncherApplication;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.graphics.IconNormalizer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

import unnamed.ColorCustomInfoList;
import unnamed.BitmapLoader;
import unnamed.Checks;
import unnamed.DimenUtils;
import unnamed.DrawableUtils;
import unnamed.IconColorOptionState;
import unnamed.IconPackConfig;
import unnamed.IconShape;
import unnamed.StringUtils2;

/**
 * Fields used below such as mContext, mCurrentPkg, mPackageName, mAppFilter, mSkinContext and
 * mApplyTheme are not declared here, so they come from IconThemeBase; setThemePackage fills them
 * and the two bitmap helpers only touch this class's statics.
 */
public final class LauncherThemeUtil extends IconThemeBase {

    /**
     * A width of 0 means no mask has been measured yet. Once set, the rect is reused for every
     * later icon whatever mask is passed, and it is padded by one pixel on each side: a bound of
     * (10,10,90,90) is stored as (9,9,91,91), width 82.
     */
    public static Rect maskOutRect = new Rect();
    /**
     * Fraction of the mask size by which the center of maskOutRect lies off the mask center. For a
     * 100 px high mask with rect top 19 and height 82: (19 + 41) / 100 - 0.5 = 0.1. Both stay 0
     * until mergeBitmap measures a mask.
     */
    public static float sCenterOffsetScaleX = 0, sCenterOffsetScaleY = 0;
    /**
     * Inverted mask built by maskBitmap on its first call and drawn beneath the icon in its
     * non-scaled branch; the same drawable object is re-tinted and redrawn for every icon.
     */
    private static BitmapDrawable sBackgroundIconBelow = null;
    /**
     * Cached theme id; empty means it has not been read yet.
     */
    public static String S_THEME_PKG = "";

    /**
     * Returns the cached id unless it is empty or force is true. On a reload the stored preference
     * wins; only when it is empty is a default chosen from the launcher flags, written with commit
     * (a synchronous write) and cached.
     */
    public static String getThemePackageName(Context context, boolean force) {
        if (TextUtils.isEmpty(S_THEME_PKG) || force) {
            SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(context);

            String defTheme;
            // Checked in order, so if more than one flag is set the first match decides the
            // default.
            if (Utilities.IS_GS8_LAUNCHER || Utilities.IS_GN8_LAUNCHER) {
                defTheme = "com.oro.launcher.o.s8";
            } else if (Utilities.IS_RR_LAUNCHER) {
                defTheme = "com.oro.launcher.wallpaper_adapter_gradient_samsung";
            } else if (Utilities.IS_PARALLAX_LAUNCHER) {
                defTheme = "com.welrovan.theme.parallax_theme";
            } else if (Utilities.IS_O_LAUNCHER) {
                defTheme = "com.welrovan.theme.Oppo Theme";
            } else {
                defTheme = "com.oro.launcher.o.emui";
            }
            S_THEME_PKG = sharedPreference.getString("pref_theme_package_name", "");
            if (TextUtils.isEmpty(S_THEME_PKG)) {
                BitmapLoader.getPrefs(context).edit().putString("pref_theme_package_name", defTheme).commit();
                S_THEME_PKG = defTheme;
            }
        }
        return S_THEME_PKG;
    }

    /**
     * Cuts defaultIcon to the mask shape and returns a new bitmap the size of defaultIcon; with a
     * null or recycled mask the icon is returned untouched. foreground, when present, is stretched
     * over the full result and drawn last. defaultIcon is never recycled here.
     */
    public static Bitmap maskBitmap(Bitmap defaultIcon, Bitmap mask, Bitmap foreground) {
        if (mask == null || mask.isRecycled()) {
            return defaultIcon;
        }
        // Only entries 0, 2 and 3 of this array are read below: 0 and 2 pick the branch, and 3 is
        // cast to int and used as the tint color of the background layer.
        float[] configScaleAlpha = Utilities.isHUAWEIRuleAndScaleIcon(defaultIcon);
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // First-call setup: paint the canvas white and erase it with the mask using DST_OUT, which
        // clears wherever the mask is opaque and leaves the inverse of the mask.
        if (maskOutRect.width() == 0) {
            Bitmap resultMask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(resultMask);
            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            maskCanvas.drawColor(Color.WHITE);
            final Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(mask, 0, 0, paint);
            sBackgroundIconBelow = new BitmapDrawable(LauncherApplication.getContext().getResources(), resultMask);
            // The first rect from getMinBound of the inverted mask becomes the shared bound, then
            // grows by one pixel per side.
            maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(resultMask)[0];
            maskOutRect.top--;
            maskOutRect.left--;
            maskOutRect.right++;
            maskOutRect.bottom++;
        }
        // Each axis ratio compares the mask's bound fraction with the icon's bound fraction.
        // Example: mask 100 wide with bound 82 gives 0.82; icon 192 wide with bound 160 gives
        // 0.833; ratio 0.82 / 0.833 ≈ 0.984. An icon bound of width 0 gives Infinity in float math
        // rather than an exception.
        if (maskOutRect.width() != 0) {
            Rect[] minBound = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(defaultIcon);
            float currentScaleX = maskOutRect.width() * 1.0f / mask.getWidth() / (minBound[0].width() * 1.0f / defaultIcon.getWidth());
            float currentScaleY = maskOutRect.height() * 1.0f / mask.getHeight() / (minBound[0].height() * 1.0f / defaultIcon.getHeight());
            // Despite the names, scaleY holds the smaller and scaleX the larger of the two axis
            // ratios; each branch uses only one of them, uniformly on both axes.
            scaleY = Math.min(currentScaleX, currentScaleY);
            scaleX = Math.max(currentScaleX, currentScaleY);
        }
        Canvas mDrawCanvas = new Canvas();
        mDrawCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        final Rect dstRect = new Rect(0, 0, defaultIcon.getWidth(), defaultIcon.getHeight());
        // Taken when entry 0 is positive and entry 2 is not exactly 1.0; otherwise the icon goes
        // through the background-and-shrink branch.
        if (configScaleAlpha[0] > 0 && configScaleAlpha[2] != 1.0f) {
            Bitmap mScaledBgBitmap;
            final BitmapDrawable mask1 = new BitmapDrawable(defaultIcon);
            mask1.setBounds(dstRect);
            mScaledBgBitmap = Bitmap.createBitmap(dstRect.width(),
                    dstRect.height(),
                    Bitmap.Config.ARGB_8888);
            mDrawCanvas.setBitmap(mScaledBgBitmap);
            mDrawCanvas.save();
            // Enlarges or shrinks the icon about its center by the larger ratio, so the icon
            // content fills the mask bound on its wider axis.
            mDrawCanvas.scale(scaleX,
                    scaleX,
                    dstRect.width() / 2,
                    dstRect.height() / 2);
            mask1.draw(mDrawCanvas);
            mDrawCanvas.restore();

            // Drawing the mask with DST_OUT removes the icon pixels wherever the mask is opaque,
            // over the whole icon rect.
            final BitmapDrawable drawable = new BitmapDrawable(mask);
            drawable.setBounds(dstRect);
            drawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            drawable.draw(mDrawCanvas);

            if (foreground != null) {
                final int width = foreground.getWidth();
                final int height = foreground.getHeight();
                Rect rect = new Rect(0, 0, width, height);
                mDrawCanvas.drawBitmap(foreground, rect, dstRect, null);
            }

            return mScaledBgBitmap;
        } else {
            // defaultIcon is reassigned to a fresh blank bitmap; the original pixels are still
            // drawn through mask1, which holds the old bitmap.
            final BitmapDrawable mask1 = new BitmapDrawable(defaultIcon);
            mask1.setBounds(dstRect);
            defaultIcon = Bitmap.createBitmap(dstRect.width(),
                    dstRect.height(),
                    Bitmap.Config.ARGB_8888);
            mDrawCanvas.setBitmap(defaultIcon);
            mDrawCanvas.save();
            // Tints the inverted mask with entry 3 using SRC_ATOP, which keeps its alpha and
            // replaces its color, then draws it with DST_OVER so it ends up behind anything drawn
            // later.
            if (sBackgroundIconBelow != null) {
                sBackgroundIconBelow.setBounds(dstRect);
                sBackgroundIconBelow.setColorFilter((int) configScaleAlpha[3], PorterDuff.Mode.SRC_ATOP);
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                sBackgroundIconBelow.draw(mDrawCanvas);
            }

            // Draw the icon a little smaller than the mask bounds
            final float tempScale = scaleY * 0.8f;
            // With scaleY at 0.984 this draws the icon at 0.984 × 0.8 ≈ 0.787 of full size,
            // centered.
            mDrawCanvas.scale(tempScale,
                    tempScale,
                    dstRect.width() / 2,
                    dstRect.height() / 2);

            mask1.draw(mDrawCanvas);
            // Restoring the save made above drops the scale, so the foreground is drawn at full
            // size.
            mDrawCanvas.restore();
            if (foreground != null) {
                final int width = foreground.getWidth();
                final int height = foreground.getHeight();
                Rect rect = new Rect(0, 0, width, height);
                mDrawCanvas.drawBitmap(foreground, rect, dstRect, null);
            }
        }
        return defaultIcon;
    }

    /**
     * Returns a new bitmap the size of defaultIcon with the background stretched under the scaled,
     * masked icon and the foreground stretched on top. Returns foreground (possibly null) when the
     * background is unusable, and null when defaultIcon is unusable or foreground is recycled. On
     * success defaultIcon is recycled, so the caller must not use it again.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap defaultIcon, Bitmap foreground,
                                     Bitmap mask, float defaultScale, boolean isLegacyIcon) {

        if (background == null || background.isRecycled()) {
            return foreground;
        }
        if (defaultIcon == null || defaultIcon.isRecycled()) {
            return null;
        }
        if (foreground != null && foreground.isRecycled()) {
            return null;
        }
        // Same first-mask measurement as in maskBitmap, without building the background drawable,
        // plus the center offsets used to move the icon onto the mask's bound.
        if (maskOutRect.width() == 0 && mask != null) {
            Bitmap resultMask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(resultMask);
            maskCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            maskCanvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            maskCanvas.drawBitmap(mask, 0, 0, paint);
            maskOutRect = IconNormalizer.getInstance(LauncherApplication.getContext()).getMinBound(resultMask)[0];
            maskOutRect.top--;
            maskOutRect.left--;
            maskOutRect.right++;
            maskOutRect.bottom++;

            // >> 1 halves the size, so these are the bound's center divided by the mask size,
            // minus the half-way point; a centered bound gives 0.
            sCenterOffsetScaleY = (maskOutRect.top + (maskOutRect.height() >> 1)) * 1.0f / mask.getHeight() - 0.5f;
            sCenterOffsetScaleX = (maskOutRect.left + (maskOutRect.width() >> 1)) * 1.0f / mask.getWidth() - 0.5f;
        }
        float finalScale = defaultScale;
        boolean hasPreProcessIcon = false;
        // Without a mask, or before a bound exists, finalScale stays at defaultScale. Each ratio
        // divides by the smaller of getmMaxSize and the icon size: mask 100 with bound 82 gives
        // 0.82; icon 200, getmMaxSize 180 and bound 150 give 150 / 180 ≈ 0.833, so the ratio is ≈
        // 0.984. The larger axis ratio is kept.
        if (maskOutRect.width() != 0 && mask != null) {
            IconNormalizer iconNormalizer = IconNormalizer.getInstance(LauncherApplication.getContext());
            Rect[] minBound = iconNormalizer.getMinBound(defaultIcon);
            float scaleX = (maskOutRect.width() * 1.0f / mask.getWidth()) / (minBound[0].width() * 1.0f / (iconNormalizer.getmMaxSize() < defaultIcon.getWidth() ? iconNormalizer.getmMaxSize() : defaultIcon.getWidth()));
            float scaleY = (maskOutRect.height() * 1.0f / mask.getHeight()) / (minBound[0].height() * 1.0f / (iconNormalizer.getmMaxSize() < defaultIcon.getHeight() ? iconNormalizer.getmMaxSize() : defaultIcon.getHeight()));
            finalScale = Math.max(scaleX, scaleY);
            float[] configScaleAlpha = Utilities.isIOSRuleAndScaleIcon(defaultIcon);
            // Any value other than exactly 1.0 in entry 0 shrinks the icon by a further 0.8 and
            // marks it preprocessed, which later skips the mask cut and switches to the
            // defaultScale placement.
            if (configScaleAlpha[0] != 1.0f) {
                finalScale *= 0.8f;
                hasPreProcessIcon = true;
            }
        }

        Canvas mDrawCanvas = new Canvas();
        Bitmap mScaledBgBitmap;
        mDrawCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        final Paint paint = new Paint();
        int mScaledBgBitmapWidth = background.getWidth();
        int mScaledBgBitmapHeight = background.getHeight();
        // Rounded up so the scaled icon is never a pixel short: 192 × 0.984 = 188.9 becomes 189.
        int finalScaleWidth = (int) Math.ceil(defaultIcon.getWidth() * finalScale);
        int finalScaleHeight = (int) Math.ceil(defaultIcon.getHeight() * finalScale);
        final Rect bgSrcRect = new Rect(0, 0, mScaledBgBitmapWidth,
                mScaledBgBitmapHeight);
        // The output takes the icon's size, not the background's; the background is stretched to
        // fit it.
        mScaledBgBitmap = Bitmap.createBitmap(defaultIcon.getWidth(),
                defaultIcon.getHeight(),
                Bitmap.Config.ARGB_8888);
        mDrawCanvas.setBitmap(mScaledBgBitmap);

        int defaultIconWidth = defaultIcon.getWidth();
        int defaultIconHeight = defaultIcon.getHeight();
        final Rect defaultDstRect = new Rect(0, 0, defaultIconWidth, defaultIconHeight);
        final Rect defaultBgRect = new Rect(0, 0, defaultIcon.getWidth(), defaultIcon.getHeight());

        // Truncated, then centered: an icon 192 wide at defaultScale 0.75 gives 144 and a rect
        // from 24 to 168.
        int defaultScaleWidth = (int) (defaultIcon.getWidth() * defaultScale);
        int defaultScaleHeight = (int) (defaultIcon.getHeight() * defaultScale);

        final Rect tempTestDst = new Rect((defaultIconWidth - defaultScaleWidth)/2,
                (defaultIconHeight - defaultScaleHeight)/2,
                (defaultIconWidth + defaultScaleWidth)/2,
                (defaultIconHeight + defaultScaleHeight)/2);
        int offsetX = 0, offsetY = 0;
        // Converts the fractional offsets to pixels, rounding up: 192 × 0.1 = 19.2 becomes 20.
        // With no mask the icon stays centered.
        if (mask != null) {
            offsetY = (int) Math.ceil(defaultDstRect.height() * sCenterOffsetScaleY);
            offsetX = (int) Math.ceil(defaultDstRect.width() * sCenterOffsetScaleX);
        }
        // Left and top come from StringUtils2.centeredOffset while right and bottom are worked out
        // inline as the centered edge plus the offset.
        final Rect tempDst = new Rect(StringUtils2.centeredOffset(defaultIconWidth,finalScaleWidth,
                2,offsetX), StringUtils2.centeredOffset(defaultIconHeight,finalScaleHeight,
                2,offsetY), (defaultIconWidth+finalScaleWidth)/2+offsetX,
                (defaultIconHeight+finalScaleHeight)/2+offsetY);
        // Legacy icons get the background recolored to the icon's dominant color with SRC_IN,
        // which keeps the background's alpha and replaces its color; one specific dominant value
        // is replaced by getMainColor instead.
        if (isLegacyIcon) {
            int tintcolor = DrawableUtils.getDominantColor(defaultIcon);
            if (tintcolor == -15584170) {
                tintcolor = DrawableUtils.getMainColor(defaultIcon);
            }
            paint.setColorFilter(new PorterDuffColorFilter(tintcolor, PorterDuff.Mode.SRC_IN));
        }
        mDrawCanvas.drawBitmap(background, bgSrcRect, defaultDstRect, paint);
        // Clearing the filter keeps the tint off the icon and foreground, which reuse this paint.
        paint.setColorFilter(null);
        Bitmap maskedIcon = defaultIcon;
        // Draws the icon scaled and offset into tempDst on a blank bitmap, then erases it with the
        // mask stretched to the icon's size, unless the icon was marked preprocessed.
        if (mask != null && !mask.isRecycled()) {
            int defaultWidth = defaultIcon.getWidth();
            int defaultHeight = defaultIcon.getHeight();
            maskedIcon = Bitmap.createBitmap(defaultWidth,
                    defaultHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas maskedCanvas = new Canvas(maskedIcon);
            maskedCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint dstOverPaint = new Paint();
            int maskHeight = mask.getHeight();
            int maskWidth = mask.getWidth();

            Rect defaultRect = new Rect(0, 0, defaultWidth,
                    defaultHeight);
            maskedCanvas.drawBitmap(defaultIcon, defaultRect, tempDst, dstOverPaint);

            if (!hasPreProcessIcon) {
                Rect maskRect = new Rect(0, 0, maskWidth, maskHeight);
                maskedIcon.setHasAlpha(true);
                dstOverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                maskedCanvas.drawBitmap(mask, maskRect, defaultRect, dstOverPaint);
            }

            // The original pixels now live in maskedIcon, so the input is released here; the check
            // below keeps it from being recycled twice.
            if (!defaultIcon.isRecycled()) {
                defaultIcon.recycle();
            }
        }

        // A masked, unpreprocessed icon was already scaled into place and is copied 1:1. Otherwise
        // it is fitted into tempTestDst at defaultScale, so a preprocessed icon is shrunk first by
        // finalScale and then again by defaultScale.
        if (mask != null && !hasPreProcessIcon) {
            mDrawCanvas.drawBitmap(maskedIcon, defaultBgRect, defaultBgRect, paint);
        } else {
            mDrawCanvas.drawBitmap(maskedIcon, defaultBgRect, tempTestDst, paint);
        }

        // Drawn last and stretched over the whole output, so the foreground covers both background
        // and icon.
        if (foreground != null) {
            final int width = foreground.getWidth();
            final int height = foreground.getHeight();
            Rect rect = new Rect(0, 0, width, height);
            mDrawCanvas.drawBitmap(foreground, rect, defaultDstRect, paint);
        }

        // Reached when there was no usable mask; the recycled check skips an icon already released
        // above.
        if (!defaultIcon.isRecycled()) {
            defaultIcon.recycle();
        }

        return mScaledBgBitmap;
    }

    /**
     * The parameter shadows the static field of the same name, so S_THEME_PKG in this method
     * always means the argument and the cached static is left alone. A call with the id already
     * loaded returns at once, after only updating mContext.
     */
    @Override
    public final void setThemePackage(Context context, String S_THEME_PKG) throws PackageManager.NameNotFoundException, IOException, SAXException {
        mContext = context;
        if (TextUtils.equals(mCurrentPkg, S_THEME_PKG)) {
            return;
        }
        // Recorded before loading; the outer catch clears it again on failure.
        mCurrentPkg = S_THEME_PKG;
        try {
        // Default appfilter for an installed external theme package; the branches below replace it
        // for built-in and zip themes.
        mAppFilter = "appfilter";
        String userAppFilter = "";
        final boolean isOriDrawable = DimenUtils.enabled;
        boolean isZipTheme = false;
        try {
            // Used only as an existence check: the lookup throws when no package with this id is
            // installed.
            mContext.getPackageManager().getPackageInfo(S_THEME_PKG, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            // Built-in ids fall through here with isZipTheme still false and are mapped to the
            // launcher's own package below.
            if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.Native")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.round")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.emui")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.teardrop")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.square")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.s8")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.s8_no_unity")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_samsung")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_gradient_samsung")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_ios")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_circle")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_native")
                    || TextUtils.equals(S_THEME_PKG, "com.welrovan.theme.parallax_theme")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.ios")) {
            } else {
                // Not installed and not built in: load it as a zip theme from the launcher's own package
                final String ICONPACK_ASSETS_DIR = mContext.getPackageName();
                mPackageName = ICONPACK_ASSETS_DIR;
                mAppFilter = "appfilter_android_l";
                mIsZipTheme = true;
                isZipTheme = true;
            }
        }
        // Each built-in id reads its icons from the launcher's own package with its own appfilter
        // name; any other installed id uses that package and keeps the default appfilter.
        if (!isZipTheme) {
            if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.Native")
                    || TextUtils.equals(S_THEME_PKG, "com.welrovan.theme.parallax_theme")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_l";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.round")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_o_round";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.emui")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_hw";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.teardrop")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_teardrop";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.square")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_square";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.s8") || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.s8_no_unity")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_s8";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.o.ios")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_ios";
            } else if (TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_samsung")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_gradient_samsung")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_ios")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_circle")
                    || TextUtils.equals(S_THEME_PKG, "com.oro.launcher.wallpaper_adapter_native")) {
                mPackageName = mContext.getPackageName();
                mAppFilter = "appfilter_android_wallpaper_adapter";
            } else {
                mPackageName = S_THEME_PKG;
            }
        }

        // createPackageContext throws NameNotFoundException when the package is absent, which
        // reaches the outer catch; the null check only covers a null return.
        mSkinContext = mContext.createPackageContext(mPackageName,
                Context.CONTEXT_IGNORE_SECURITY);
        if (mSkinContext == null) {
            mSkinContext = mContext;
        }
        String packageName = mPackageName;

        // Reset before parsing so configs from the previously loaded theme never carry over when
        // the new theme lacks them.
        iconPackConfig = null;
        isIconColorAdapterTheme = false;
        iconConfig = null;
        String themeFileName = getThemeFileName(mContext);
        if (!TextUtils.equals(packageName, "com.welrovan.theme.wallpaper_adapter")) {
            // getThemeRes gives a File when the theme provides this config, or null when it does
            // not.
            File iconColorConfig = getThemeRes(themeFileName, "icon_color_adapter.json");
            Objects.toString(iconColorConfig);
            if (iconColorConfig != null) {
                iconPackConfig = new IconPackConfig(mContext);
                isIconColorAdapterTheme = true;
                final ArrayList<IconShape> shapes = iconPackConfig.shapes;
                String colorPackString = FilesKt.readText(iconColorConfig, Charsets.UTF_8);
                try {
                    // The text is parsed twice: once by Gson into the bean and once as a
                    // JSONObject to see whether it holds pre_method. Files with pre_method keep
                    // the Gson result as is.
                    IconColorPackBean colorPackBean = (IconColorPackBean) new Gson().fromJson(colorPackString, IconColorPackBean.class);
                    boolean isLegacyConfig = new JSONObject(colorPackString).has("pre_method");
                    JSONArray subSchemesArray = new JSONObject(colorPackString).optJSONArray("icon_colors");
                    if (subSchemesArray != null && !isLegacyConfig) {
                        subSchemesArray.toString();
                        // For newer files the Gson list is thrown away and rebuilt entry by entry.
                        // Each entry's bg and fg strings are parsed both by Gson into
                        // ColorCustomInfo lists and as raw JSONArrays, and colors, colorTypes and
                        // positions are then copied from the raw array element at the same index.
                        // A missing bg or fg gives an empty string, which JSONArray rejects; that
                        // and any other error here is caught below and leaves colorPackBean unset.
                        colorPackBean.getIcon_colors().clear();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.serializeNulls();
                        gsonBuilder.disableHtmlEscaping();
                        Gson gson = gsonBuilder.create();
                        int subSchemesIndex = 0;
                        int subSchemesLen = subSchemesArray.length();
                        while (subSchemesIndex < subSchemesLen) {
                            JSONObject jsonObject = subSchemesArray.optJSONObject(subSchemesIndex);
                            String bgJsonString = jsonObject.optString("bg");
                            String fgJsonString = jsonObject.optString("fg");
                            JSONArray bgArray = new JSONArray(bgJsonString);
                            JSONArray fgArray = new JSONArray(fgJsonString);
                            ArrayList<ColorCustomOption.ColorCustomInfo> bgColors =
                                    (ArrayList<ColorCustomOption.ColorCustomInfo>) gson.fromJson(bgJsonString, new ColorCustomInfoList().getType());
                            int index = 0;
                            for (ColorCustomOption.ColorCustomInfo bgColor : bgColors) {
                                if (index >= 0) {
                                    jsonObject = bgArray.optJSONObject(index);
                                    ColorCustomOption.ColorCustomInfo bg = bgColor;
                                    JSONArray array = jsonObject.optJSONArray("colors");
                                    if (array != null) {
                                        List<Integer> colors = new ArrayList<>();
                                        int len = array.length();
                                        int i = 0;
                                        while (i < len) {
                                            // optInt yields 0 for a value that is not a number.
                                            int c = array.optInt(i);
                                            colors.add(c);
                                            i++;
                                        }
                                        bg.setColors(CollectionsKt.toIntArray(colors));
                                    }
                                    array = bgArray.optJSONObject(index).optJSONArray("colorTypes");
                                    if (array != null) {
                                        ArrayList<String> types = new ArrayList<>();
                                        int len = array.length();
                                        int i = 0;
                                        while (i < len) {
                                            types.add(array.optString(i));
                                            i++;
                                        }
                                        bg.setColorTypes((String[]) types.toArray(new String[0]));
                                    }
                                    array = bgArray.optJSONObject(index).optJSONArray("positions");
                                    if (array != null) {
                                        ArrayList<Float> positions = new ArrayList<>();
                                        int len = array.length();
                                        int i = 0;
                                        while (i < len) {
                                            // optDouble yields NaN for a value that is missing or
                                            // not numeric, and the cast keeps NaN.
                                            positions.add((float) array.optDouble(i));
                                            i++;
                                        }
                                        bg.setPositions(CollectionsKt.toFloatArray(positions));
                                    }
                                    index++;
                                } else {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            ArrayList<ColorCustomOption.ColorCustomInfo> fgColors =
                                    (ArrayList<ColorCustomOption.ColorCustomInfo>) gson.fromJson(fgJsonString, new ColorCustomInfoList().getType());
                            index = 0;
                            for (ColorCustomOption.ColorCustomInfo fgColor : fgColors) {
                                if (index >= 0) {
                                    jsonObject = fgArray.optJSONObject(index);
                                    ColorCustomOption.ColorCustomInfo fg = fgColor;
                                    JSONArray array = jsonObject.optJSONArray("colors");
                                    Objects.toString(array);
                                    if (array != null) {
                                        List<Integer> colors = new ArrayList<>();
                                        int len = array.length();
                                        int i = 0;
                                        while (i < len) {
                                            int c = array.optInt(i);
                                            colors.add(c);
                                            i++;
                                        }
                                        fg.setColors(CollectionsKt.toIntArray(colors));
                                    }
                                    array = fgArray.optJSONObject(index).optJSONArray("colorTypes");
                                    if (array != null) {
                                        ArrayList<String> types = new ArrayList<>();
                                        int len = array.length();
                                        int i = 0;
                                        while (i < len) {
                                            types.add(array.optString(i));
                                            i++;
                                        }
                                        fg.setColorTypes((String[]) types.toArray(new String[0]));
                                    }
                                    array = fgArray.optJSONObject(index).optJSONArray("positions");
                                    if (array != null) {
                                        ArrayList<Float> positions = new ArrayList<>();
                                        int len = array.length();
                                        int i = 0;
                                        while (i < len) {
                                            positions.add((float) array.optDouble(i));
                                            i++;
                                        }
                                        fg.setPositions(CollectionsKt.toFloatArray(positions));
                                    }
                                    index++;
                                } else {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            // Each JSON entry becomes one sub-scheme holding its background and
                            // foreground lists together, appended in file order.
                            ArrayList<ColorSubScheme> subSchemes = colorPackBean.getIcon_colors();
                            ColorSubScheme subScheme = new ColorSubScheme();
                            subScheme.getBgColors().addAll(bgColors);
                            subScheme.getFgColors().addAll(fgColors);
                            subSchemes.add(subScheme);
                            subSchemesIndex++;
                        }
                    }
                    // Accepted only if the first sub-scheme has foreground colors; otherwise the
                    // option-bean format below is tried.
                    if (!colorPackBean.getIcon_colors().isEmpty() && !((ColorSubScheme) colorPackBean.getIcon_colors().get(0)).getFgColors().isEmpty()) {
                        iconPackConfig.colorPackBean = colorPackBean;
                    }
                } catch (Throwable th) {
                }

                // Fallback reading of the same text as a list of color options, each given child
                // options built by IconPackConfig.adapterConfig for the file's pre_method.
                if (iconPackConfig.colorPackBean == null) {
                    try {
                        Gson gson = new Gson();
                        IconColorOptionBean o = (IconColorOptionBean) gson.fromJson(colorPackString, IconColorOptionBean.class);
                        if (o != null) {
                            for (ColorCustomOption option : o.getIcon_colors()) {
                                IconColorOptionState.initOption(o, option);
                                IconColorOptionState.initColors(option.getForegroundColors());
                                IconColorOptionState.initColors(option.getBackgroundColors());
                                List<ColorCustomOption> chList = IconPackConfig.adapterConfig.createChildOptions(mContext, option, o.getPre_method());
                                // Removes the option itself, by equals, from the generated list so
                                // it is not listed as its own child; the rest are appended after
                                // any children the file already gave.
                                chList.remove(option);
                                List<ColorCustomOption> mChildList = (List) option.getColorOptionsChilds();
                                if (mChildList == null) {
                                    mChildList = new ArrayList<>();
                                }
                                mChildList.addAll(chList);
                                option.setColorOptionsChilds((List) mChildList);
                            }
                            iconPackConfig.colorOptionBean = o;
                            iconPackConfig.applyColorOptionBean(o);
                            if (shapes.isEmpty()) {
                                String shapeType = BitmapLoader.getPrefs(mContext).getString("theme_icon_shape", "");
                                // Splitting the literal on ';' gives one name; it is added only
                                // when it parses to a known shape.
                                for (String shapeName : (List<String>) StringsKt.split("squircle", new String[]{";"}, false, 0)) {
                                    IconShape t = Checks.parseShape(shapeName);
                                    if (!(t == null || t == IconShape.UNKNOWN)) {
                                        shapes.add(t);
                                    }
                                }
                            }
                            // Guarantees at least one shape once an option bean has been read.
                            if (shapes.isEmpty()) {
                                shapes.add(IconShape.DEFAULT);
                            }
                        }
                    } catch (Throwable th2) {
                    }
                }
                // Set whenever the color config file exists, even if neither format parsed, so
                // such themes always use this appfilter.
                userAppFilter = "appfilter_android_wallpaper_adapter";
            }
        }

        // Read for every theme, including the package excluded above. Unlike the color config, a
        // parse failure here is not caught locally and aborts the load through the outer catch.
        File iconConfigFile = getThemeRes(themeFileName, "icon_configs.json");
        if (iconConfigFile != null) {
            String configJson = FilesKt.readText(iconConfigFile, Charsets.UTF_8);
            IconConfig config = (IconConfig) new Gson().fromJson(configJson, IconConfig.class);
            iconConfig = config;
        }
        Objects.toString(iconConfigFile);
        Objects.toString(iconConfig);
        // A color-adapter theme's appfilter replaces whatever the package mapping chose.
        if (!TextUtils.isEmpty(userAppFilter)) {
            mAppFilter = userAppFilter;
        }
        // Without mApplyTheme the drawable list is tried first and the appfilter only fills in
        // when that list is null or empty; with it the appfilter alone is used.
        if (!mApplyTheme) {
            initByDrawable();
            if (mDrawableList == null || mDrawableList.size() == 0) {
                initByAppfilter(mAppFilter);
            }
        } else {
            initByAppfilter(mAppFilter);
        }
        // A failure in the XML icon config is only logged, so the theme still finishes loading
        // without it.
        try {
            parseIconCfgFromXML();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Only reached when every step above succeeded.
        setThemeInitFinish();
        } catch (Throwable t) {
            // A failed load clears the current id, so a later call with the same id loads again.
            mCurrentPkg = null;
            // The catch variable is effectively final, so Java's precise rethrow lets this
            // Throwable pass through a method that declares only the checked exceptions the try
            // body can throw.
            throw t;
        }
    }

}
