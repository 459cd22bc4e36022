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
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** The image name (.png, .jpg or .webp) of the theme unpacked under DrawableUtils.themeDir, or null. */
    public static Drawable loadThemeDrawable(String name, String themeFileName) {
        for (String extension : new String[]{".png", ".jpg", ".webp"}) {
            File file = new File(DrawableUtils.themeDir + themeFileName, name + extension);
            if (file.isFile()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    return new BitmapDrawable(Resources.getSystem(), bitmap);
                }
            }
        }
        return null;
    }
}
