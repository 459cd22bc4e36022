/*
 * Runs one of five startup jobs chosen by kind, all using the stored context. The jobs are an
 * installer check, rebuilding the cached recommendation list from stored JSON, starting a remote
 * config sync, querying the current wallpaper, and resetting the shared wallpaper selection state.
 * The jobs share nothing through this object beyond the constructor's two values. The first,
 * second and fourth catch their own exceptions.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.text.TextUtils;

import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StartupTask implements Runnable {
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // Sets k6.m to whether the installer package equals the Play Store package name.
                // If any exception is thrown, k6.m keeps its old value. The finally block sets
                // k6.n to true on every path.
                try {
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    k6.m = TextUtils.equals(installerPackageName, "com.android.vending");
                    return;
                } catch (Exception e) {
                    return;
                } finally {
                    k6.n = true;
                }
            case 1:
                Context context2 = this.context;
                String configJson = RecommendStore.loadConfigJson(context2);
                JSONObject config = null;
                // Missing, empty or malformed JSON all leave config null, so nothing is parsed and
                // the cache stays as it was.
                try {
                    if (!TextUtils.isEmpty(configJson)) {
                        config = new JSONObject(configJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList items = new ArrayList();
                if (config != null) {
                    JSONArray recommendData = config.optJSONArray("recommend_data");
                    if (recommendData != null) {
                        // Entries that are not objects are skipped. Absent string fields come back
                        // from optString as empty strings.
                        for (int index = 0; index < recommendData.length(); index++) {
                            JSONObject entry = recommendData.optJSONObject(index);
                            if (entry != null) {
                                String appName = entry.optString("appname");
                                String packageName = entry.optString("pkgname");
                                String description = entry.optString("app_description");
                                String icon = entry.optString("icon");
                                String bigResource = entry.optString("big_resource");
                                String trackLink = entry.optString("tracklink");
                                entry.optInt("ad_interval_min");
                                // A non-null launch intent counts as installed. If the lookup
                                // itself throws, the item is kept.
                                try {
                                    // Skip apps that are already installed.
                                    if (!TextUtils.isEmpty(packageName) && context2.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                                        continue;
                                    }
                                } catch (Exception e) {
                                }
                                items.add(new RecommendItem(appName, icon, packageName, trackLink, description, bigResource));
                            }
                        }
                    }
                }
                // The cache is replaced only when the new list has items, so an empty or failed
                // parse keeps the previous recommendations. Clearing and filling run under the
                // list's monitor, so readers that lock it never see a half-filled list.
                if (ListUtils.isNotEmpty(items)) {
                    ArrayList cachedItems = RecommendStore.items;
                    synchronized (cachedItems) {
                        cachedItems.clear();
                        cachedItems.addAll(items);
                    }
                    return;
                }
                return;
            case 2:
                RemoteConfigSync.sync(this.context, new SyncListener(1), RemoteConfigSync.defaultConfig, false);
                return;
            case 3:
                Context context3 = this.context;
                try {
                    WallpaperManager.getInstance(context3).getWallpaperInfo();
                    HashSet knownPackages = LiveWallpapers.knownPackages;
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                // Both targets are static fields of WallpaperSelectFragment, so clearing the list
                // and setting the first copy-state flag to TRUE affects every user of that class.
                WallpaperSelectFragment.wallpaperInfos.clear();
                WallpaperSelectFragment.wallpaperCopyState[0] = Boolean.TRUE;
                return;
        }
    }
}
