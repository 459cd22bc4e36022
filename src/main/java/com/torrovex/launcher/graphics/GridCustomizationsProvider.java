/*
 * Exposes launcher theme settings to other apps through a content provider. `query` reads one
 * preference, chosen by URI path, into a one-row cursor. `update` writes the matching preference;
 * for settings that change how icons are drawn, it also clears the icon cache and sets
 * `Launcher.mNeedRestart`. `call` with "get_preview" builds a `PreviewSurfaceRenderer` from the
 * extras and stores its observer in `mActivePreviews` under the renderer's host token, replacing
 * any older observer for that host. Every preview is torn down through `destroyObserver`, either
 * when `call` fails or when the observer reports host death or a host message.
 */
package com.torrovex.launcher.graphics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.theme.LauncherThemeUtil;

import unnamed.MultiPrefs;
import unnamed.PrefsHelper;

public class GridCustomizationsProvider extends ContentProvider {

    /**
     * Holds one observer per host token. Entries are added only in `call` and removed only in
     * `destroyObserver`, and both run while holding the provider's monitor.
     */
    private final ArrayMap<IBinder, PreviewLifecycleObserver> mActivePreviews = new ArrayMap<>(0);

    @Override
    public final boolean onCreate() {
        // Returns true with nothing loaded; every request reads preferences when it arrives.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection,
                              String selection,
                              String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor;
        // Dispatches on the path alone, and an unknown path returns null rather than an empty
        // cursor. Each branch falls back to "{}" when the preference is absent.
        switch (uri.getPath()) {
            case "/icon_stroke_name":
                cursor = new MatrixCursor(new String[]{"string_value"});
                // Reads through `MultiPrefs` under the name from `getPrefsName`, not from the
                // default shared preferences.
                cursor.newRow()
                        .add("string_value", MultiPrefs.getInstance(getContext()).getString(MultiPrefs.getPrefsName(getContext()), "theme_icon_stroke", "{}"));
                return cursor;
            case "/icon_back_name":
                cursor = new MatrixCursor(new String[]{"string_value"});

                cursor.newRow().add("string_value", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("theme_icon_back", "{}"));
                return cursor;
            case "/icon_decorator_name":
                cursor = new MatrixCursor(new String[]{"string_value"});

                cursor.newRow().add("string_value", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("theme_icon_decorator", "{}"));
                return cursor;
            case "/icon_shape_name":
                cursor = new MatrixCursor(new String[]{"string_value"});

                cursor.newRow()
                        .add("string_value", MultiPrefs.getInstance(getContext()).getString(MultiPrefs.getPrefsName(getContext()), "theme_icon_shape", "{}"));
                return cursor;
            case "/color_cfg":
                cursor = new MatrixCursor(new String[]{"string_value"});

                cursor.newRow().add("string_value", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("theme_customization_overlay_packages", "{}"));
                return cursor;
            case "/icon_themed":
            case "/get_icon_themed":
                cursor = new MatrixCursor(new String[]{"boolean_value"});

                String packageName = LauncherThemeUtil.getThemePackageName(getContext(), false);
                // The value is 0 when the current theme package is one of the five listed, and 1
                // otherwise. For example, a null package name matches none of them and gives 1.
                // The int is stored in the column named boolean_value.
                int value = TextUtils.equals(packageName, "com.oro.launcher.wallpaper_adapter_samsung") || TextUtils.equals(packageName, "com.oro.launcher.wallpaper_adapter_gradient_samsung") || TextUtils.equals(packageName, "com.oro.launcher.wallpaper_adapter_ios") || TextUtils.equals(packageName, "com.oro.launcher.wallpaper_adapter_circle") || TextUtils.equals(packageName, "com.oro.launcher.wallpaper_adapter_native") ? 0 : 1;

                cursor.newRow().add("boolean_value", value);
                return cursor;
            case "/color_cfg_preview":
                cursor = new MatrixCursor(new String[]{"string_value"});

                cursor.newRow().add("string_value", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("theme_customization_overlay_packages_preview", "{}"));
                return cursor;
            default:
                return null;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues properties,
                            String selection,
                            String[] selectionArgs) {
        boolean newValue;
        String name;
        String name2;
        String name3;
        String value2;
        String value3;
        String name4;
        // Returns 1 for any handled path and 0 for an unknown one; the result is not a row count.
        // "/icon_themed_preview" is accepted but stores nothing.
        switch (uri.getPath()) {
            case "/icon_themed_preview":
                return 1;
            case "/set_icon_themed":
            case "/icon_themed":
                // `getAsBoolean` yields a `Boolean`, so a missing or non-convertible
                // "boolean_value" makes this unboxing throw `NullPointerException`.
                newValue = properties.getAsBoolean("boolean_value");
                // `apply` writes asynchronously, while the other branches use `commit`, which
                // writes before returning.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("themed_icons", newValue).apply();

                // Turning this on empties `maskOutRect` and selects one theme package. Turning it
                // off selects another package and sets the theme file name to an empty string.
                if (newValue) {
                    LauncherThemeUtil.maskOutRect.setEmpty();
                    IconThemeBase.setThemePackageName(getContext(), "com.welrovan.theme.wallpaper_adapter");
                } else {
                    IconThemeBase.setThemePackageName(getContext(), "com.oro.launcher.wallpaper_adapter_samsung");
                    IconThemeBase.setThemeFileName(getContext(), "");
                }
                // Clearing the cache drops icons drawn under the previous theme.
                LauncherAppState.INSTANCE.get(getContext())
                        .getIconCache().clear();
                Launcher.mNeedRestart = true;
                return 1;
            case "/icon_stroke_name":
                name3 = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_stroke", name3).commit();
                return 1;
            case "/icon_stroke_name_preview":
                name3 = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_stroke_preview", name3).commit();
                return 1;
            case "/icon_back_name":
                name2 = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_back", name2).commit();
                return 1;
            case "/icon_back_name_preview":
                name2 = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_back_preview", name2).commit();
                return 1;
            case "/icon_decorator_name":
                name = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_decorator", name).commit();
                return 1;
            case "/icon_decorator_name_preview":
                name = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_decorator_preview", name).commit();
                return 1;
            // This path writes to the preview key, theme_icon_mask_preview.
            case "/icon_mask_name":
                name4 = properties.getAsString("name");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_icon_mask_preview", name4).commit();
                return 1;
            case "/icon_shape_name":
                name4 = properties.getAsString("name");
                // The cache is destroyed before the new shape is stored. use_icon_shape is false
                // only for exactly "none": "none" gives false, while any other name, and null,
                // gives true.
                LauncherAppState.INSTANCE.get(getContext())
                        .getIconCache().clearAndDestroy();
                // The chosen name becomes the shape group and internal_icon_shape is reset to
                // "none". The same name is then written to `MultiPrefs`, the store that `query`
                // reads for this path.
                PrefsHelper.getPrefs(getContext()).edit()
                        .putBoolean("use_icon_shape", !TextUtils.equals(name4, "none"))
                        .putString("internal_icon_shape_group", name4)
                        .putString("internal_icon_shape", "none")
                        .commit();
                MultiPrefs.getInstance(getContext()).putString(MultiPrefs.getPrefsName(getContext()), "theme_icon_shape", name4);
                return 1;
            case "/icon_shape_name_preview":
                // This is the only preview path that also destroys the icon cache. It stores the
                // name only under theme_icon_shape_preview.
                LauncherAppState.INSTANCE.get(getContext())
                        .getIconCache().clearAndDestroy();
                name4 = properties.getAsString("name");
                MultiPrefs.getInstance(getContext()).putString(MultiPrefs.getPrefsName(getContext()), "theme_icon_shape_preview", name4);
                return 1;
            case "/color_cfg":
                // The new overlay config takes effect through three steps after the synchronous
                // write: the icon cache is destroyed, the model load is reset, and the restart
                // flag is set.
                value3 = properties.getAsString("string_value");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_customization_overlay_packages", value3).commit();
                LauncherAppState INSTANCE = LauncherAppState.INSTANCE.get(getContext());
                INSTANCE.getIconCache().clearAndDestroy();
                INSTANCE.getModel().resetModelLoad();
                Launcher.mNeedRestart = true;
                return 1;
            case "/color_cfg_preview":
                getContext();
                value2 = properties.getAsString("string_value");
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString("theme_customization_overlay_packages_preview", value2).commit();
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        // Only "get_preview" is handled; any other method returns null.
        if (!"get_preview".equals(method)) {
            return null;
        }
        // Locking on the provider keeps lookup, replacement and registration for a host token
        // atomic with respect to `destroyObserver`, which also locks on this.
        synchronized (this) {
            PreviewLifecycleObserver observer = null;
            try {
                PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(getContext(), extras);
                // A host that asks again gets a fresh preview. Its old observer is destroyed first
                // (null is skipped), then the new one is registered under the same token.
                PreviewLifecycleObserver oldObserver = (PreviewLifecycleObserver) mActivePreviews.get(
                        renderer.getHostToken());

                destroyObserver(oldObserver);
                observer = new PreviewLifecycleObserver(this, renderer);

                mActivePreviews.put(renderer.getHostToken(), observer);
                // Loading runs on `sWorker`, so the bundle is returned before the preview is
                // drawn.
                LauncherModel.sWorker.post(renderer::loadAsync);

                Bundle response = new Bundle();
                // Only on R and later is the host's death linked to the observer and the surface
                // package included. On earlier versions the response carries only the callback.
                if (Utilities.ATLEAST_R) {
                    renderer.getHostToken().linkToDeath(observer, 0);
                    response.putParcelable("surface_package", renderer.getSurfacePackage());
                }

                // The reply messenger delivers to the observer on the main looper, so any message
                // the host sends back releases the preview.
                Messenger messenger = new Messenger(new Handler(
                        Utilities.MAIN_EXECUTOR.getLooper(), observer));
                Message msg = Message.obtain();
                msg.replyTo = messenger;
                response.putParcelable("callback", msg);
                return response;
            } catch (Exception e) {
                Log.e("GridCustom_Provider",
                        "Unable to generate preview", e);
                if (observer != null) {
                    destroyObserver(observer);
                }
                return null;
            }
        }
    }

    // Lets the observer release its preview when the host goes away or sends a message.
    public static void releaseObserver(GridCustomizationsProvider provider,
                                       PreviewLifecycleObserver observer) {
        provider.destroyObserver(observer);
    }

    /**
     * The `destroyed` flag makes this run once per observer, so a message and a binder death for
     * the same host tear down only once.
     */
    private synchronized void destroyObserver(PreviewLifecycleObserver observer) {
        if (observer != null && !observer.destroyed) {
            observer.destroyed = true;

            if (Utilities.ATLEAST_R) {
                observer.renderer.getHostToken().unlinkToDeath(observer, 0);
            }
            // The renderer is destroyed on the main executor, not on the calling thread.
            Utilities.MAIN_EXECUTOR.execute(observer.renderer::destroy);

            PreviewLifecycleObserver activeObserver = (PreviewLifecycleObserver) mActivePreviews.get(
                    observer.renderer.getHostToken());
            // The entry is removed only if it still points to this observer, so a newer preview
            // registered under the same token stays.
            if (activeObserver == observer) {
                mActivePreviews.remove(observer.renderer.getHostToken());
            }
        }
    }

    // The following APIs are not supported
    @Override
    public final String getType(Uri uri) {
        // Returns the same type for every URI, whatever its path.
        return "vnd.android.cursor.dir/launcher_grid";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection,
                            String[] selectionArgs) {
        return 0;
    }
}
