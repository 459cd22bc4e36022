/*
 * Turns config strings into one ad unit. layout picks the platform ("zmob", "admob" or "fb"),
 * lineEnds is the unit id, cachedFlags the placement, charBuffer the type, and bidiCache an
 * optional backup id. The fields are untyped and cast to String in createAdProvider, so they must
 * hold Strings or be null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * BidiLayoutHelper's kind 0, carried here while BidiLayoutHelper stays out of the build (its kind 2
 * keeps a DispatchTask, which is out): builds an ad unit from the ad config's strings: platform
 * (layout), unit id (lineEnds), placement (cachedFlags), type (charBuffer) and backup id (bidiCache).
 * Point AdManager2 back at {@code new BidiLayoutHelper(0)} once BidiLayoutHelper compiles.
 */
public final class AdUnitBuilder {
    public Object layout;
    public Serializable lineEnds;
    public Serializable cachedFlags;
    public Object charBuffer;
    public Object bidiCache;

    /**
     * It returns null when the inputs are invalid or the platform is unknown.
     */
    public BaseAd createAdProvider() {
        // Stays null for a non-empty platform that matches none of the three names, and null is
        // then returned.
        BaseAd ad = null;
        AdManager adManager;
        // The zmob branch runs before the emptiness checks, so it accepts an empty placement or
        // type.
        if (TextUtils.equals((String) this.layout, "zmob")) {
            AppRecommendAd zmobAd = new AppRecommendAd();
            zmobAd.limit = 0;
            zmobAd.apps = new ArrayList();
            // The unit id is also kept as placementId: "5" gives limit 5, while "abc" or null
            // makes parseInt throw and no ad is returned.
            String id = zmobAd.placementId = (String) this.lineEnds;
            try {
                // For this platform the unit id must parse as an integer, otherwise no ad is
                // created.
                zmobAd.limit = Integer.parseInt(id);
            } catch (Exception unused) {
                return null;
            }
            zmobAd.source = (String) this.layout;
            zmobAd.placement = (String) this.cachedFlags;
            zmobAd.adType = (String) this.charBuffer;
            ad = zmobAd;
        } else if (TextUtils.isEmpty((String) this.layout) || TextUtils.isEmpty((String) this.lineEnds) || TextUtils.isEmpty((String) this.cachedFlags) || TextUtils.isEmpty((String) this.charBuffer) || TextUtils.equals((String) this.lineEnds, "0")) {
            return null;
        } else {
            if (TextUtils.equals((String) this.layout, "admob")) {
                ad = new AdManager();
                adManager = (AdManager) ad;
                adManager.placementId = (String) this.lineEnds;
                // A backup id of "" or "0" counts as absent, and subPlacement is then left unset.
                if (!TextUtils.isEmpty((String) this.bidiCache) && !TextUtils.equals((String) this.bidiCache, "0")) {
                    adManager.subPlacement = (String) this.bidiCache;
                }
                adManager.source = (String) this.layout;
                adManager.placement = (String) this.cachedFlags;
                adManager.adType = (String) this.charBuffer;
                // App-open ads register for activity lifecycle callbacks and post a deferred step
                // on the main handler.
                if (TextUtils.equals((String) this.charBuffer, "app_open")) {
                    // The AdManager itself receives lifecycle callbacks; the observer step is
                    // posted so it runs later on the main thread.
                    AdManager2.application.registerActivityLifecycleCallbacks(adManager);
                    AdManager2.mainHandler.post(new AppOpenObserverRunnable(adManager));
                }
            } else if (TextUtils.equals((String) this.layout, "fb")) {
                ad = new FacebookAd();
                ad.placementId = (String) this.lineEnds;
                if (!TextUtils.isEmpty((String) this.bidiCache) && !TextUtils.equals((String) this.bidiCache, "0")) {
                    ad.subPlacement = (String) this.bidiCache;
                }
                ad.source = (String) this.layout;
                ad.placement = (String) this.cachedFlags;
                ad.adType = (String) this.charBuffer;
            }
        }
        // An AdManager, a FacebookAd, an AppRecommendAd, or null.
        return ad;
    }
}
