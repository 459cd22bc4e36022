/*
 * Static helpers that convert dp to px, check connectivity and find an image in an unpacked
 * theme's folder. They also detect a navigation bar by comparing display metrics, launch or
 * uninstall a package, and set a resource image as the wallpaper. The two public static flags can
 * be changed and start false; hasStateDrawableApi is fixed when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;

/**
 * Sizes, the network's state and the images of an unpacked theme.
 */
public final class DimenUtils {
    /** Set when a build carries its own default theme setting; none does. */
    public static boolean sConfigFlag;
    /** Set when a build draws themed icons from their original drawables; none does. */
    public static boolean enabled;
    /** StateListDrawable.getStateDrawable is public from Android 10. */
    public static final boolean hasStateDrawableApi = Build.VERSION.SDK_INT >= 29;

    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // 8 dp at density 2.625 is 21.0, giving 21; 5 dp is 13.125, which rounds to 13.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives false. isConnected is true only when the
        // network can carry data.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** The image name (.png, .jpg or .webp) of the theme unpacked under DrawableUtils.themeDir, or null. */
    public static Drawable loadThemeDrawable(String name, String themeFileName) {
        // Extensions are tried in this order, so name.png wins over name.jpg when both exist. A
        // file that fails to decode falls through to the next extension.
        for (String extension : new String[]{".png", ".jpg", ".webp"}) {
            // themeDir and themeFileName are joined with no separator, so "/x/themes/" plus "blue"
            // gives the folder "/x/themes/blue".
            File file = new File(DrawableUtils.themeDir + themeFileName, name + extension);
            if (file.isFile()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    // System resources supply the density for the drawable's size, so no app
                    // context is needed.
                    return new BitmapDrawable(Resources.getSystem(), bitmap);
                }
            }
        }
        return null;
    }

    /** The display's real height exceeds the app's height: a navigation bar takes the rest. */
    public static boolean hasNavigationBar(android.view.WindowManager windowManager) {
        android.view.Display display = windowManager.getDefaultDisplay();
        android.util.DisplayMetrics real = new android.util.DisplayMetrics();
        android.util.DisplayMetrics app = new android.util.DisplayMetrics();
        // getRealMetrics measures the whole display; getMetrics measures the area the app gets. A
        // real height of 2400 against an app height of 2280 gives true.
        display.getRealMetrics(real);
        display.getMetrics(app);
        return real.heightPixels > app.heightPixels || real.widthPixels > app.widthPixels;
    }

    /** Opens an installed theme package (the theme grid's cell): its own launch screen, when it has one. */
    public static void openTheme(android.app.Activity activity, String packageName) {
        // A null package name, or a package with no launcher activity, gives no intent, and
        // nothing starts.
        android.content.Intent intent = packageName == null ? null
                : activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** Asks the system to uninstall the package (the user confirms). */
    public static void uninstallPackage(Context context, String packageName) {
        // The "package:" Uri names the package to remove. NEW_TASK lets a non-activity context
        // start the confirmation.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DELETE,
                android.net.Uri.parse("package:" + packageName));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Sets the drawable res of the given package's resources as the home screen wallpaper. */
    public static void setWallpaperFromResource(int res, Context context, android.content.res.Resources resources) {
        // resources must belong to the package that owns res. If the image fails to decode, the
        // bitmap is null and the wallpaper is left as it is.
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(resources, res);
        if (bitmap != null) {
            // The bitmap is scaled to the screen size, and that same size goes to
            // setSystemWallpaper.
            android.graphics.PointF size = WallpaperUtils.screenSize(
                    (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            WallpaperUtils.setSystemWallpaper(context, WallpaperUtils.scaleBitmap(bitmap, size), size);
        }
    }
}
