/*
 * Static helpers for wallpaper thumbnails, plus thin wrappers over window, accessibility, input
 * and SDK-version APIs. loadWallpaperBitmap either renders the current wallpaper into a small
 * thumbnail or downscales its drawable, so the result always fits within 100 by 100 pixels or is
 * null. Several other methods just forward one call to a platform API that needs a recent SDK
 * level.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.io.File;

public abstract class WallpaperHelper2
{
    public static android.graphics.Bitmap getWallpaperThumbnail(Context context)
    {
        LoggerHolder logger = LoggerHolder.LOGGER;
        logger.log("WallpaperLoader");
        CoroutineLogger.logInfo();
        try
        {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

            // On API 30 and up the size comes from the context's display, falling back to 1080 by
            // 1920 when there is none, and either value is then capped at 100, so a 1440-wide
            // screen gives a 100-pixel width.
            int screenWidth = android.os.Build.VERSION.SDK_INT >= 30 
                ? (context.getDisplay() != null ? context.getDisplay().getWidth() : 1080)
                : context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = android.os.Build.VERSION.SDK_INT >= 30
                ? (context.getDisplay() != null ? context.getDisplay().getHeight() : 1920)
                : context.getResources().getDisplayMetrics().heightPixels;
            int width = Math.min(screenWidth, 100); // Max 100px
            int height = Math.min(screenHeight, 100);

            // The drawable is stretched to the full thumbnail bounds, so its aspect ratio is not
            // kept and a 1080x2400 screen yields a 100x100 image.
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            Drawable wallpaperDrawable = wallpaperManager.getDrawable();

            if (wallpaperDrawable != null)
            {
                wallpaperDrawable.setBounds(0, 0, width, height); // Scale to thumbnail size
                wallpaperDrawable.draw(canvas);
                logger.log("WallpaperLoader");
                CoroutineLogger.logInfo();
                return bitmap;
            }
            else
            {
                // With no wallpaper drawable the unused bitmap is recycled and null returned, and
                // any exception also yields null after logging.
                bitmap.recycle();
                logger.log("WallpaperLoader");
                CoroutineLogger.logWarning();
                return null;
            }
        }
        catch (Exception e)
        {
            LoggerHolder.LOGGER.log("WallpaperLoader");
            CoroutineLogger.logError();
            return null;
        }
    }

    /**
     * The host token is added only on API 30 and up, and the view must be attached so that
     * getDisplay() is not null.
     */
    public static android.os.Bundle createSurfaceViewBundle(android.view.SurfaceView view) {
        android.os.Bundle bundle = new android.os.Bundle();
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            bundle.putBinder("host_token", view.getHostToken());
        }
        bundle.putInt("display_id", view.getDisplay().getDisplayId());
        bundle.putInt("width", view.getWidth());
        bundle.putInt("height", view.getHeight());
        return bundle;
    }

    public static android.graphics.drawable.Icon createAdaptiveIcon(android.net.Uri iconUri) {
        return android.graphics.drawable.Icon.createWithAdaptiveBitmapContentUri(iconUri);
    }

    public static android.graphics.Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof android.graphics.drawable.BitmapDrawable)
        {
            android.graphics.Bitmap originalBitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
            // A bitmap already within 100x100 is returned as is, shared with the drawable rather
            // than copied, so callers must not recycle it while the drawable is in use.
            if (!originalBitmap.isRecycled() && originalBitmap.getWidth() <= 100 && originalBitmap.getHeight() <= 100)
            {
                return originalBitmap;
            }
        }
        // Fallback: create thumbnail from drawable
        int originalWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int originalHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        // The scale fits the larger side to 100 but never enlarges: 400x200 gives 0.25 and a
        // 100x50 bitmap, 50x30 stays 50x30, and a drawable with no intrinsic size is treated as
        // 1x1.
        float scale = Math.min(100f / originalWidth, 100f / originalHeight);
        scale = Math.min(scale, 1f);
        // Clamping keeps each side at least 1, because truncation can reach 0 for very thin
        // images, as when 1000x5 gives 100x0 before clamping.
        int width = androidx.core.math.MathUtils.clamp((int) (originalWidth * scale), 1, 100);
        int height = androidx.core.math.MathUtils.clamp((int) (originalHeight * scale), 1, 100);

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Rect getCurrentWindowBounds(WindowManager manager) {
        return manager.getCurrentWindowMetrics().getBounds();
    }

    public static android.graphics.Bitmap loadWallpaperBitmap(Context c) {
        android.graphics.Bitmap wallpaperBitmap = null;
        boolean hasLiveWallpaper = false;
        WallpaperManager wpm = WallpaperManager.getInstance(c);

        // If the live-wallpaper query fails, the failure is logged and the static path is taken.
        try { hasLiveWallpaper = (WallpaperManager.getInstance(c).getWallpaperInfo() != null); }
        catch (Exception e) { LoggerHolder.LOGGER.log("WallpaperLoader"); CoroutineLogger.logError(); }
        LoggerHolder.LOGGER.log("WallpaperLoader");
        CoroutineLogger.logInfo();

        try
        {
            wallpaperBitmap = null;
            // A live wallpaper is rendered through getWallpaperThumbnail and a static one is
            // downscaled from its drawable, while failures are logged and leave the result null.
            if (hasLiveWallpaper)
            {
                wallpaperBitmap = getWallpaperThumbnail(c);
            }
            else
            {
                android.graphics.drawable.Drawable dr = wpm.getDrawable();
                if (dr != null)
                {
                    wallpaperBitmap = drawableToBitmap(dr);
                }
            }
        }
        catch (Exception e)
        {
            Log.e("WallpaperLoader", "loadWallpaperBitmap failed", e);
        }

        return wallpaperBitmap;
    }

    public static void setLayoutFullscreen(Window window, boolean fit) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();

        // A fit of true clears SYSTEM_UI_FLAG_LAYOUT_STABLE and false sets it, other flags are
        // preserved, and the same choice is then passed to setDecorFitsSystemWindows.
        if (fit) {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        decorView.setSystemUiVisibility(systemUiVisibility);

        window.setDecorFitsSystemWindows(fit);
    }
    
    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence text) {
        info.setStateDescription(text);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
    
    public static boolean isPhotoPickerSupported() {
        // Short-circuiting means SdkExtensions is queried only on API 30 to 32, where the R
        // extension must be at least 2.
        return android.os.Build.VERSION.SDK_INT >= 33 || android.os.Build.VERSION.SDK_INT >= 30 && android.os.ext.SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R) >= 2;
    }

    public static File getWallpaperFile()
    {
        File wallpaperFile = null;
        try
        {
            // The user handle's hash code names the per-user directory, and when that directory is
            // missing the shared /data/system/wallpaper file is tried instead.
            int userId = android.os.Process.myUserHandle().hashCode();
            File userDir = new File("/data/system/users/" + userId + "/");
            if (!userDir.exists())
            {
                File legacyDir = new File("/data/system/");
                if (legacyDir.exists())
                {
                    File legacyWallpaper = new File(legacyDir, "wallpaper");
                    if (legacyWallpaper.exists())
                    {
                        wallpaperFile = legacyWallpaper;
                    }
                }
            }
            else
            {
                File wallpaper = new File(userDir, "wallpaper");
                if (wallpaper.exists())
                {
                    wallpaperFile = wallpaper;
                }
            }
        }
        catch (Exception e)
        {
        }
        // The result is null when neither candidate exists or probing throws.
        return wallpaperFile;
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // The text is passed as a sub-text that starts at offset 0 of the surrounding text.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

    public static void checkSdkExtension(int version) {
        android.os.ext.SdkExtensions.getExtensionVersion(version);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static String getMimeType(ImageSource imageSource) {
        String imageType;
        if (imageSource instanceof UriImageSource) {
            imageType = "image/*"; // Generic image type
        } else if (imageSource instanceof EmptyImageSource) {
            imageType = null;
        } else {
            // Any other ImageSource subtype throws (Kotlin's NoWhenBranchMatchedException).
            InsetsTop.onUnmatchedCase();
            imageType = null;
        }
        return imageType;
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

}
