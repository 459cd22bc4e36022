/*
 * Static helpers that read the navigation bar's height from the framework's resources and store
 * the chosen video's path and name in the shared file "video_path_name". They also compare the
 * current live wallpaper with a service by package and class name.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

/**
 * Helpers of the video wallpaper: the navigation bar's height, the video that the wallpaper plays
 * (preferences "video_path_name", read by VideoWallpaperEngine) and whether a wallpaper service
 * is the live wallpaper set now.
 */
public final class NavBarUtils {

    private NavBarUtils() {
    }

    /** The framework's navigation bar height in pixels, 0 when it names none. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so a missing dimension yields 0
        // rather than an exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void saveVideoPath(Context context, String path) {
        // commit writes synchronously, so the value is stored before this returns; mode 4 is
        // Context.MODE_MULTI_PROCESS.
        context.getSharedPreferences("video_path_name", 4).edit().putString("video_path", path).commit();
    }

    public static void saveVideoName(Context context, String name) {
        context.getSharedPreferences("video_path_name", 4).edit().putString("video_name", name).commit();
    }

    /** True when the live wallpaper set now is the service of that class name in this package. */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getServiceName gives the fully qualified class name, so the caller must pass the class
        // name with its package.
        return info != null && info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(serviceClassName);
    }
}
