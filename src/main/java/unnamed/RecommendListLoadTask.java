package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * StartupTask's case 1, carried here while StartupTask stays out of the build (its case 2, the
 * remote config sync, lacks its classes): the recommended apps not yet installed are read from the
 * stored config into RecommendStore.items. Point RecommendConfigFetchTask back at
 * {@code new StartupTask(context, 1)} once StartupTask compiles.
 */
public final class RecommendListLoadTask implements Runnable {
    public final Context context;

    public RecommendListLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context2 = this.context;
        String configJson = RecommendStore.loadConfigJson(context2);
        JSONObject config = null;
        try {
            // An empty or unreadable config leaves the list empty, and the cached list is
            // then kept as it was.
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
        // The shared cache is replaced only when new items exist, under its lock so
        // readers never see it half filled.
        if (ListUtils.isNotEmpty(items)) {
            ArrayList cachedItems = RecommendStore.items;
            synchronized (cachedItems) {
                cachedItems.clear();
                cachedItems.addAll(items);
            }
            return;
        }
        return;
    }
}
