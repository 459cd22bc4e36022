/*
 * Checks the launcher's start-up ad flow against a cached ad config. One test expects a single
 * interstitial request whose unfilled result leaves the launcher on its home screen. The other
 * expects a prime subscriber to get no ad request and no AdManager2 at all. AdManager2 keeps its
 * state in static fields, and AdLoader.requests() is a running total. For that reason every test
 * clears the statics and compares request counts before and after the launch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoader;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.util.Themes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad config as the config server last sent it: one interstitial unit of Google's SDK. */
    private static void cachedAdConfig(Application app) throws Exception {
        // The ad manager reads this cached file under the external cache dir's da_cache folder, so
        // writing it here replaces any network fetch of the config.
        File dir = new File(app.getExternalCacheDir(), "da_cache");
        dir.mkdirs();
        Files.write(new File(dir, "da_mix.json").toPath(), ("{\"ad_g_appid\":\"ca-app-pub-1_2\",\"ads\":[{\"ad_place\":\"home\","
                + "\"ad_source\":\"admob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"ca-app-pub-1_3\"}]}").getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the launcher and lets the ad manager read its config and make its startup requests. */
    private static Launcher startLauncher() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        // The | operator evaluates both sides every time. The loop waits up to 400 × 20 ms = 8 s
        // while a load is in flight, or while an instance exists that has not finished loading.
        // After that, six idled seconds on the main looper let the posted callbacks and timeouts
        // run.
        for (int i = 0; i < 400 && AdManager2.loading | (AdManager2.instance != null && !AdManager2.adsLoaded); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return launcher;
    }

    /**
     * This runs both before and after each test, so the static AdManager2 flags and
     * AdSettings.config never carry over from one test to another.
     */
    @Before
    @After
    public void reset() {
        AdManager2.instance = null;
        AdManager2.ready = false;
        AdManager2.adManagerInitialized = false;
        AdManager2.mobileAdsInitialized = false;
        AdManager2.adsLoaded = false;
        AdSettings.config = "";
    }

    @Test
    public void launcherAsksForItsAdsAtStartAndGoesOnWithoutThemWhenNoneFill() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cachedAdConfig(app);
        // AdLoader.requests() counts over the whole run, so only the difference across the launch
        // is compared.
        int before = AdLoader.requests();
        Launcher launcher = startLauncher();

        // One request goes out for the one interstitial unit in the cached config.
        assertEquals(1, AdLoader.requests() - before);
        BaseAd unit = (BaseAd) AdManager2.getInstance(app).ads.get(0);
        // An unfilled unit ends with fallbackPlacement "fail", is not ready, and raises today's
        // unfilled-request count to 1.
        assertEquals("fail", unit.fallbackPlacement);
        assertFalse(unit.isReady());
        assertEquals(1, AdManager2.getDailyCount(app, "daily_req_ad_no_filled"));
        // Nothing to show: the interstitial pick finds none and the launcher stays on its home screen.
        AdManager2.getInstance(app).show2(null, launcher, null);
        // With no ready unit, show2 starts no activity and does not finish the launcher.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void aPrimeUserIsAskedNoAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cachedAdConfig(app);
        // A yearly subscription in purchase state 0 is handed to BillingClient. Setting up
        // PrimeActivityNew makes it query billing, and 100 idled milliseconds let the result mark
        // the app as prime.
        BillingClient.setTestPurchase(BillingClient.ProductType.SUBS, new Purchase("{\"productIds\":[\"o_launcher_subs_per_year\"],\"purchaseState\":0}", ""));
        Robolectric.buildActivity(PrimeActivityNew.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Themes.isPrimeUser(app));

        int before = AdLoader.requests();
        startLauncher();
        // For a prime user no request is made and AdManager2.instance stays null, so the manager
        // is never built.
        assertEquals(0, AdLoader.requests() - before);
        assertNull(AdManager2.instance);
    }
}
