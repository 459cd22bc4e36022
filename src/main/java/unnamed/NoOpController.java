/*
 * Overrides four AdManager2 operations with no-ops: no interstitial is picked, and nothing is
 * requested, preloaded or shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class NoOpController extends AdManager2 {
    @Override
    public final BaseAd pickInterstitial(Activity activity) {
        // Callers always get null here, so they must cope with having no ad.
        return null;
    }

    @Override
    public final void requestAdsAtStartup(Context context) {
    }

    @Override
    public final void preloadAds(Context context) {
    }

    @Override
    public final void show2(BaseAd singleAdController, Activity activity, ViewGroup viewGroup) {
    }
}
