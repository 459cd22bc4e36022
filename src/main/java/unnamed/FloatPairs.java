/*
 * Two unrelated groups of static helpers share this class: two report hooks with empty bodies, and
 * the live wallpaper setup. Each apply method writes one path into a single preferences file,
 * under a key of its own. Only the ripple method also opens the preview; the others just store the
 * path. startLiveWallpaper asks the system to preview the given service and falls back to the
 * general chooser. It adds the new-task flag whenever the context is not an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.livewallpaper.wave.WaveLiveWallpaperService;

/**
 * Reports of the house-ad network (zmob) about its recommended apps; and the store's live
 * wallpaper helpers: each apply call stores the downloaded files' path under the key that its
 * wallpaper service reads (in "live_wallpaper_shared_preferences"), startLiveWallpaper opens
 * Android's live wallpaper preview on a service.
 */
public final class FloatPairs {
    private FloatPairs() {
    }

    /** An impression of the recommended app with this id; the ad network's report is not rebuilt (no ad service here). */
    public static void onItemShown(String id) {
    }

    /** A click on the recommended app of this package; the ad network's report is not rebuilt (no ad service here). */
    public static void recordClick(String packageName) {
    }

    /**
     * The name of the one preferences file that every apply method writes to. Keys differ per
     * wallpaper.
     */
    private static final String LIVE_PREFS = "live_wallpaper_shared_preferences";

    /**
     * Goes through the application context, so any Context works as the argument.
     */
    private static void putPath(Context context, String key, String path) {
        // Mode 4 is MODE_MULTI_PROCESS, as the services read it; commit() so that the service
        // started next reads the new path.
        context.getApplicationContext().getSharedPreferences(LIVE_PREFS, 4).edit().putString(key, path).commit();
    }

    /** Opens Android's live wallpaper preview on the service; the chooser where it has none. */
    public static void startLiveWallpaper(Context context, Class<?> service) {
        // The component is built from the caller's package and the given class, so the preview
        // opens on exactly that service.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, service));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an
        // Activity; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Where the direct preview screen is missing, the general chooser opens, and the user
            // then has to pick the wallpaper by hand.
            Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // If neither screen exists, the request is dropped and the caller is not told.
                context.startActivity(chooser);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        return NavBarUtils.isServiceRunning(context, serviceClassName);
    }

    /** The water ripple wallpaper: background and mask, then the ripple service's preview. */
    public static void applyRippleWallpaper(Context context, String backgroundPath, String maskPath) {
        putPath(context, "water_ripple_wallpaper_background_path", backgroundPath);
        putPath(context, "water_ripple_wallpaper_mask_path", maskPath);
        startLiveWallpaper(context, WaveLiveWallpaperService.class);
    }

    public static void applyBezierWallpaper(Context context, String backgroundPath) {
        // This only stores the path. The caller has to start the matching service itself, for
        // example through startLiveWallpaper.
        putPath(context, "bezier_clock_wallpaper_background_path", backgroundPath);
    }

    public static void applyHypnoWallpaper(Context context, String backgroundPath) {
        putPath(context, "hypnotic_clock_wallpaper_background_path", backgroundPath);
    }

    public static void applyParticleWallpaper(Context context, String backgroundPath) {
        putPath(context, "particle_wallpaper_background_path", backgroundPath);
    }

    public static void applyXperiaZ01Wallpaper(Context context, String backgroundPath) {
        // The key is used exactly as spelled here, so the reading side must use the same string.
        putPath(context, "xpzria01_wallpaper_background_path", backgroundPath);
    }

    public static void applyXperiaZ02Wallpaper(Context context, String backgroundPath) {
        putPath(context, "xpzria02_wallpaper_background_path", backgroundPath);
    }

    public static void applyXperiaZ03Wallpaper(Context context, String backgroundPath) {
        putPath(context, "xpzria03_wallpaper_background_path", backgroundPath);
    }

    /** The space wallpaper's folder of textures (SpaceWallpaperScreen reads it under this key). */
    public static void applySpaceWallpaper(Context context, String folderPath) {
        putPath(context, "pace_wallpaper_res_dir_path", folderPath);
    }
}
