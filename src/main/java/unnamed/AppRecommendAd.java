/*
 * Fills an ad slot with the launcher's recommended apps. Loading copies RecommendStore.items under
 * that list's lock. The slot is ready once the copy holds anything, and its ad object is then the
 * first app. An empty copy marks the fallback placement as failed instead of reporting a load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * A "zmob" unit: the launcher's own recommendation of apps, picked among the first limit apps of
 * the recommend list last loaded (RecommendStore.items).
 */
public final class AppRecommendAd extends BaseAd {
    public ArrayList apps = new ArrayList();
    public int limit;

    @Override
    public boolean isReady() {
        return !apps.isEmpty();
    }

    @Override
    public Object getAdObject() {
        return apps.isEmpty() ? null : apps.get(0);
    }

    @Override
    public void onPrepare(Activity activity) {
        super.onPrepare(activity);
        // Each prepare loads again, so every prepare takes a fresh snapshot of the list.
        load(activity);
    }

    @Override
    public void load(Context context) {
        ArrayList items = RecommendStore.items;
        // Locking the store's list keeps a writer that also locks it from changing the list during
        // the copy.
        synchronized (items) {
            apps = new ArrayList(items);
        }
        if (apps.isEmpty()) {
            fallbackPlacement = "fail";
        } else {
            onAdsLoaded();
        }
    }
}
