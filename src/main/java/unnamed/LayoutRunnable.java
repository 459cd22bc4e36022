/*
 * Runs one of several unrelated tasks, chosen by kind, against a single target object that each
 * case casts to the type it expects. Cases cover theme and wallpaper screens, scroll state,
 * loading launcher theme wallpapers, the cached weather forecast, sign-out disconnect, a lifecycle
 * event and app-set-ID expiry. The target must match the kind's expected type, or the cast throws
 * ClassCastException when run() executes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerScrollEnd;

import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.weather.widget.WeatherData;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class LayoutRunnable implements Runnable {
    /**
     * Values 0 to 9 pick a case; any other value falls to default, which casts target to
     * AppSetIdStore.
     */
    public final int kind;
    public final Object target;

    public LayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 9, so the target is always treated as a WallpaperSetActivity.
     */
    public LayoutRunnable(WallpaperSetActivity activity) {
        this(9, activity);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ThemeApplyActivity activity = (ThemeApplyActivity) this.target;
                activity.layoutReady = true;
                return;
            }
            // Cases 1 and 2 run the same code, so both kinds refresh the callback's activity.
            case 1: {
                ThemeApplyBackCallback callback = (ThemeApplyBackCallback) this.target;
                callback.activity.refresh();
                return;
            }
            case 2: {
                ThemeApplyBackCallback callback = (ThemeApplyBackCallback) this.target;
                callback.activity.refresh();
                return;
            }
            case 3:
                ((ScrollController) this.target).setScrollState(0);
                return;
            case 4: {
                ViewPager pager = (ViewPager) this.target;
                ViewPagerScrollEnd.endScroll(pager);
                return;
            }
            case 5: {
                WallpaperLocalView localView = (WallpaperLocalView) this.target;
                Context context = localView.activity;

                // The list is reused across runs, so it is cleared first; otherwise entries from
                // an earlier scan would be copied again.
                if (localView.appEntries != null) {
                    localView.appEntries.clear();
                } else {
                    localView.appEntries = new ArrayList<>();
                }
                // Five intent queries collect theme packages from different launchers. An
                // Exception or OutOfMemoryError stops the scan but is swallowed, so whatever
                // entries were added before the failure are still processed below.
                try {
                    PackageManager pm = context.getPackageManager();
                    Intent intent = new Intent("com.gau.go.launcherex.theme");
                    localView.addAppEntries(pm, pm.queryIntentActivities(intent, 0));
                    Intent intent2 = new Intent("org.adw.launcher.THEMES");
                    localView.addAppEntries(pm, pm.queryIntentActivities(intent2, 0));
                    Intent intent3 = new Intent("com.oplus.launcher.themes");
                    localView.addAppEntries(pm, pm.queryIntentActivities(intent3, 0));
                    Intent fedeApkIntent = new Intent(Intent.ACTION_MAIN);
                    fedeApkIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    localView.addAppEntries(pm, pm.queryIntentActivities(fedeApkIntent, 0));
                    Intent badgeProvider = new Intent(Intent.ACTION_MAIN);
                    badgeProvider.addCategory("com.anddoes.launcher.THEME");
                    localView.addAppEntries(pm, pm.queryIntentActivities(badgeProvider, 0));
                } catch (Exception e) {
                } catch (OutOfMemoryError e2) {
                }

                // For each theme package, the string resource theme_wallpaper names a drawable.
                // That drawable's raw bytes are written to the entry's wallpaperPath, replacing
                // any existing file.
                for (ThemeInfo appInfo : localView.appEntries) {
                    InputStream in = null;
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        Context packageCtx = context.createPackageContext(appInfo.packageName, Context.CONTEXT_IGNORE_SECURITY);
                        Resources res = packageCtx.getResources();
                        int stringIdentifier = res.getIdentifier("theme_wallpaper", "string", appInfo.packageName);
                        // getIdentifier returns 0 when the resource is missing, so packages
                        // without the string or the named drawable are skipped before any stream
                        // opens.
                        if (stringIdentifier <= 0) {
                            continue;
                        }
                        String resourceName = res.getString(stringIdentifier);
                        int drawableIdentifier = res.getIdentifier(resourceName, "drawable", appInfo.packageName);
                        if (drawableIdentifier <= 0) {
                            continue;
                        }
                        in = res.openRawResource(drawableIdentifier);
                        fileOutputStream = new FileOutputStream(new File(appInfo.wallpaperPath));
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        // Both loops copy one byte per call. The first runs while at least 1024
                        // bytes are reported available, and the second drains the rest until
                        // read() returns -1.
                        while (in.available() >= 1024) {
                            bufferedOutputStream.write(in.read());
                        }
                        while (true) {
                            int b = in.read();
                            if (b == -1) {
                                break;
                            }
                            bufferedOutputStream.write(b);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    } catch (Throwable t) {
                        DrawableUtils.closeInputStream(in);
                        DrawableUtils.closeOutputStream(bufferedOutputStream);
                        DrawableUtils.closeOutputStream(fileOutputStream);
                        throw t;
                    }
                    DrawableUtils.closeInputStream(in);
                    DrawableUtils.closeOutputStream(bufferedOutputStream);
                    DrawableUtils.closeOutputStream(fileOutputStream);
                }
                return;
            }
            case 6: {
                WeatherSettingsController model = (WeatherSettingsController) this.target;
                Message msg;
                WidgetWeatherActivity activity = model.owner;
                try {
                    String weatherJson = null;
                    // A stored value that is not a String throws ClassCastException; the key is
                    // then removed, and parse is still called with weatherJson null.
                    try {
                        weatherJson = activity.preferences.getString("last_weather_forecast", null);
                    } catch (ClassCastException e) {
                        activity.preferences.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherData weather = com.weather.widget.WeatherParser.parse(weatherJson);
                    // The parsed city and country are replaced only when parsing gave a result and
                    // the activity has a non-empty current city.
                    if (weather != null && !TextUtils.isEmpty(activity.currentLocation.city)) {
                        weather.city = activity.currentLocation.city;
                        weather.country = activity.currentLocation.country;
                    }
                    // The result, which may be null, goes to the activity's handler as message 105
                    // whether or not parsing succeeded.
                    msg = Message.obtain();
                    msg.what = 105;
                    msg.obj = weather;
                    activity.handler.sendMessage(msg);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 7: {
                SignOutCallback callback2 = (SignOutCallback) this.target;
                ApiClient client = ((ClientConnection) callback2.owner).client;
                // The disconnect reason is the client's class name followed by the sign-out text.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 8: {
                ResultHandler3 handler3 = (ResultHandler3) this.target;
                CleanupTask2 task = handler3.task;
                task.handle(new LifecycleTaskEvent(4, null, null));
                return;
            }
            case 9: {
                // The set screen is laid out: the image takes its cover fit at the view's size,
                // at the place the slider shows.
                WallpaperSetActivity activity = (WallpaperSetActivity) this.target;
                activity.largeImageView.setProgress(activity.largeImageView.getProgress());
                return;
            }
            default: {
                // Clears the stored app set ID once its last-used time plus a fixed millisecond
                // offset has passed.
                AppSetIdStore idStore = (AppSetIdStore) this.target;
                Context context = idStore.context;
                SharedPreferences metaPrefs = AppSetIdStore.preferences(context);
                // -1 means no last-used time is stored; expiryTime then stays -1 and nothing is
                // removed.
                long lastUsed = metaPrefs.getLong("app_set_id_last_used_time", -1);
                long expiryTime = -1;
                if (lastUsed != -1) {
                    expiryTime = lastUsed + 33696000000L;
                }
                // Example: lastUsed 1,000 gives expiryTime 33,696,001,000, so the ID is cleared
                // only when the current time is later than that.
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    // commit() writes synchronously and returns false on failure. Each failed
                    // removal is logged once and not retried, and the second removal runs even if
                    // the first failed.
                    boolean success = AppSetIdStore.preferences(context).edit().remove("app_set_id").commit();
                    if (!success) {
                        String pkg = String.valueOf(context.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID generated for App ".concat(pkg) : new String("Failed to clear app set ID generated for App "));
                    }
                    success = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit();
                    if (!success) {
                        String pkg = String.valueOf(context.getPackageName());
                        Log.e("AppSet", pkg.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(pkg) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
        }
    }
}
