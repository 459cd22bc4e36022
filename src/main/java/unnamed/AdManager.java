/*
 * Loads, tracks and shows full-screen ads of one configured type (interstitial, rewarded
 * interstitial, rewarded, app-open or native), with the load status kept as one of the strings
 * "none", "loading", "suc" or "fail" and the request time kept in expiresAt. load and onPrepare
 * start an SDK request only when the ads SDK is initialized, the day's request, show and click
 * counts are within their limits and the load interval has passed. The listener objects built in
 * the constructor are handed to those load and show calls. App-open type also has a backup unit
 * (subPlacement) with its own status, request time (retryAt) and load time. As an
 * activity-lifecycle callback it remembers the latest started or resumed activity, and as a
 * lifecycle observer it tries to show an app-open ad on ON_START and records the stop time and
 * screen state on ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Objects;

public final class AdManager extends BaseAd implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Main-looper handler that runOnMainThread uses to hand work over from other threads.
     */
    public static final Handler mainHandler;
    /**
     * Set when an interstitial goes on screen and cleared when it closes; while it is true,
     * showAppOpenAd shows nothing.
     */
    public static boolean suppressNextShow;
    /**
     * showAppOpenAd refuses to show while this is negative; it starts at -1, and onStop sets it
     * back to -1 when it finds the display off.
     */
    public static long screenOffTime;
    /**
     * Copied once from AppConfig at class load; while it is false, isReady, getAdObject,
     * onPrepare, load and showAppOpenAd all return at once.
     */
    public static final boolean debug;
    /**
     * Queue of loaded native ads; getAdObject removes them from the head in order, and a non-empty
     * queue counts as ready when the status is "suc".
     */
    public final LinkedList nativeAds;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public AppOpenAd appOpenAd;
    /**
     * Backup app-open ad from subPlacement; isBackupExpired treats a negative backupLoadTime as
     * nothing loaded.
     */
    public AppOpenAd backupAppOpenAd;
    public long backupLoadTime;

    /**
     * Time of the last ON_STOP, or -1 before the first one; showAppOpenAd waits a configured
     * number of minutes after it.
     */
    public long lastStopTime;
    /**
     * Status of the backup app-open load, using the same strings as the primary status.
     */
    public String backupStatus;
    public boolean showEnabled;
    public boolean loadEnabled;
    /**
     * Weak, so the remembered activity can still be garbage collected once it is destroyed; get()
     * may therefore return null.
     */
    public WeakReference currentActivityRef;

    /**
     * Listeners bound to this manager, created once and reused across requests; rewarded loads
     * build a new RewardedLoadListener for each call instead of using rewardedLoadCallback.
     */
    public final AppOpenShowListener appOpenShowCallback;
    public final AppOpenLoadListener appOpenLoadCallback;
    public final AppOpenEventListener backupShowCallback;
    public final BackupAppOpenLoadListener backupLoadCallback;
    public final InterstitialCloseEvent interstitialCallback;
    public final InterstitialLoadListener interstitialLoadCallback;
    public final RewardedInterstitialLoadListener rewardedInterstitialLoadCallback;
    public final RewardedInterstitialCloseEvent rewardedCallback;
    public final RewardedLoadListener rewardedLoadCallback;
    public RewardedAd rewardedAd;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        debug = AppConfig.debug;
        AdManager.suppressNextShow = false;
        AdManager.screenOffTime = -1L;
    }

    /**
     * Starts with an empty native queue, backup status "none", no stop time (-1) and both enable
     * flags on.
     */
    public AdManager() {
        this.nativeAds = new LinkedList();
        this.backupStatus = "none";
        this.showEnabled = true;
        this.loadEnabled = true;
        this.interstitialCallback = new InterstitialCloseEvent(this);
        this.interstitialLoadCallback = new InterstitialLoadListener(this);
        this.rewardedInterstitialLoadCallback = new RewardedInterstitialLoadListener(this);
        this.rewardedCallback = new RewardedInterstitialCloseEvent(this);
        this.appOpenShowCallback = new AppOpenShowListener(this);
        this.appOpenLoadCallback = new AppOpenLoadListener(this);
        this.backupShowCallback = new AppOpenEventListener(this);
        this.backupLoadCallback = new BackupAppOpenLoadListener(this);
        this.lastStopTime = -1L;
        this.rewardedLoadCallback = new RewardedLoadListener(this);
    }

    /**
     * Runs the task at once when the caller is already on the main thread; otherwise it posts it
     * to mainHandler, so it runs later, after the caller has returned.
     */
    public static void runOnMainThread(AdManager adManager, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AdManager.mainHandler.post(runnable);
        }
    }

    /**
     * Readiness is delegated to next when one is set, so only the last manager in the chain
     * answers for itself.
     */
    @Override
    public final boolean isReady() {
        if (!AdManager.debug) {
            return false;
        }
        if (this.next != null) {
            return this.next.isReady();
        }
        this.toString();
        int internal = AdConstants.logLevel;
        // These "suc" checks do not test adType: any held interstitial, rewarded interstitial or
        // rewarded ad, or a non-empty native queue, counts as ready.
        if ((this.interstitialAd != null && TextUtils.equals(fallbackPlacement, "suc")) || (this.rewardedInterstitialAd != null && TextUtils.equals(fallbackPlacement, "suc")) || (TextUtils.equals(fallbackPlacement, "suc") && ListUtils.isNotEmpty(this.nativeAds)) || (this.rewardedAd != null && TextUtils.equals(fallbackPlacement, "suc"))) {
            return true;
        }
        // App-open type is ready when either the primary or the backup ad is usable, as decided by
        // hasReadyAppOpen.
        if (TextUtils.equals("app_open", adType)) {
            return this.hasReadyAppOpen();
        }
        return false;
    }

    /**
     * Interstitial type returns the held ad without clearing it, native type removes and returns
     * the head of the queue, and every other type gets null. For example, with two native ads
     * queued, two calls return them in order and a third returns null.
     */
    @Override
    public final Object getAdObject() {
        if (!AdManager.debug) {
            return null;
        }
        if (this.next != null) {
            return this.next.getAdObject();
        }
        this.toString();
        int internal = AdConstants.logLevel;
        if (TextUtils.equals(adType, "interstitial") && this.interstitialAd != null) {
            return this.interstitialAd;
        }
        if (TextUtils.equals(adType, "native")) {
            final LinkedList nativeAds = this.nativeAds;
            if (ListUtils.isNotEmpty(nativeAds)) {
                return nativeAds.removeFirst();
            }
        }
        return null;
    }

    /**
     * Same gating as load, but it requests only interstitial, rewarded interstitial and rewarded
     * ads; app-open type never loads from here, and nothing loads on a thread without a looper.
     */
    @Override
    public final void onPrepare(final Activity activity) {
        super.onPrepare(activity);
        if (!AdManager.debug) {
            return;
        }
        if (!AdManager2.mobileAdsInitialized) {
            LoggerHolder.LOGGER.log("AdBean");
            CoroutineLogger.report();
        } else if (this.next == null && Looper.myLooper() != null) {
            final Context applicationContext = activity.getApplicationContext();
            final int clicks = AdManager2.getDailyCount(applicationContext, "daily_click_ad");
            final int shows = AdManager2.getDailyCount(applicationContext, "daily_show_ad");
            final int filled = AdManager2.getDailyCount(applicationContext, "daily_req_ad_filled");
            // Loading goes on only while every one of the daily counters is within its limit
            if (filled + AdManager2.getDailyCount(applicationContext, "daily_req_ad_no_filled") <= AdManager2.maxDailyRequests && shows <= AdManager2.maxDailyShows && clicks <= AdManager2.maxDailyClicks) {
                if (AdManager2.canRequestAds(applicationContext)) {
                    // The interval setting is in seconds, so it is scaled to milliseconds to
                    // compare with the timestamps.
                    final long interval = SemanticsErrors.getLoadIntervalSeconds(applicationContext) * 1000L;
                    // The skip test measures time since the last request. With a 30 s interval, a
                    // request 10 s ago skips and one 31 s ago proceeds; app-open type skips only
                    // when both the primary and the backup requests are that recent.
                    if (TextUtils.equals(adType, "app_open") ? (System.currentTimeMillis() - expiresAt < interval && System.currentTimeMillis() - retryAt < interval) : System.currentTimeMillis() - expiresAt < interval) {
                        return;
                    }
                    if (TextUtils.equals(adType, "interstitial")) {
                        // A new request is made only after a failure, before any request, or when
                        // the held ad has gone stale; while the status is "loading", no second
                        // request starts from here.
                        if (TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale())) {
                            final AdRequest request = new AdRequest.Builder(this.placementId).build();
                            InterstitialAd.Companion.load(request, this.interstitialLoadCallback);
                            // expiresAt records when the request was sent, and that is the time
                            // the interval check measures.
                            expiresAt = System.currentTimeMillis();
                            fallbackPlacement = "loading";
                        }
                    } else if (TextUtils.equals(adType, "reward_interstitial")) {
                        if (TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale())) {
                            final AdRequest request = new AdRequest.Builder(this.placementId).build();
                            RewardedInterstitialAd.Companion.load(request, this.rewardedInterstitialLoadCallback);
                            fallbackPlacement = "loading";
                            expiresAt = System.currentTimeMillis();
                        }
                    } else if (!TextUtils.equals(adType, "native") && TextUtils.equals(adType, "reward") && (this.rewardedAd == null || TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale()))) {
                        final String adUnitId = this.placementId;
                        this.toString();
                        fallbackPlacement = "loading";
                        expiresAt = System.currentTimeMillis();
                        final AdRequest request = new AdRequest.Builder(adUnitId).build();
                        RewardedAd.Companion.load(request, new RewardedLoadListener(this));
                    }
                }
            }
        }
    }

    /**
     * Unlike onPrepare, the interval is checked before canRequestAds, and app-open type is handled
     * here, both primary and backup.
     */
    @Override
    public final void load(final Context context) {
        if (!AdManager.debug) {
            return;
        }
        if (!AdManager2.mobileAdsInitialized) {
            LoggerHolder.LOGGER.log("AdBean");
            CoroutineLogger.report();
        } else if (this.next == null && Looper.myLooper() != null) {
            final Context applicationContext = context.getApplicationContext();
            final int clicks = AdManager2.getDailyCount(applicationContext, "daily_click_ad");
            final int shows = AdManager2.getDailyCount(applicationContext, "daily_show_ad");
            final int filled = AdManager2.getDailyCount(applicationContext, "daily_req_ad_filled");
            if (filled + AdManager2.getDailyCount(applicationContext, "daily_req_ad_no_filled") <= AdManager2.maxDailyRequests && shows <= AdManager2.maxDailyShows && clicks <= AdManager2.maxDailyClicks) {
                final long interval = SemanticsErrors.getLoadIntervalSeconds(applicationContext) * 1000L;
                if (TextUtils.equals(adType, "app_open") ? (System.currentTimeMillis() - expiresAt < interval && System.currentTimeMillis() - retryAt < interval) : System.currentTimeMillis() - expiresAt < interval) {
                    return;
                }
                if (AdManager2.canRequestAds(applicationContext)) {
                    this.toString();
                    final int internal = AdConstants.logLevel;
                    if (TextUtils.equals(adType, "interstitial")) {
                        if (TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale())) {
                            final AdRequest request = new AdRequest.Builder(this.placementId).build();
                            InterstitialAd.Companion.load(request, this.interstitialLoadCallback);
                            expiresAt = System.currentTimeMillis();
                            fallbackPlacement = "loading";
                        }
                    } else if (TextUtils.equals(adType, "reward_interstitial")) {
                        if (TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale())) {
                            final AdRequest request = new AdRequest.Builder(this.placementId).build();
                            RewardedInterstitialAd.Companion.load(request, this.rewardedInterstitialLoadCallback);
                            fallbackPlacement = "loading";
                            expiresAt = System.currentTimeMillis();
                        }
                    } else if (TextUtils.equals(adType, "app_open")) {
                        primaryLoad: {
                            // The earlier check lets app-open through when either timestamp is
                            // old, so the primary unit is tested again on its own. With a 30 s
                            // interval, a primary request 10 s ago and a backup request 100 s ago
                            // skip the primary and may still load the backup.
                            if (System.currentTimeMillis() - expiresAt <= interval) {
                                break primaryLoad;
                            }
                            if (TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale())) {
                                final String placementId = this.placementId;
                                try {
                                    final AdRequest request = new AdRequest.Builder(placementId).build();
                                    AppOpenAd.Companion.load(request, this.appOpenLoadCallback);
                                    fallbackPlacement = "loading";
                                    expiresAt = System.currentTimeMillis();
                                }
                                catch (Exception ex) {
                                    ex.toString();
                                    fallbackPlacement = "none";
                                }
                            }
                        }
                        // The backup app-open unit is loaded independently when one is configured
                        if (!TextUtils.isEmpty(this.subPlacement) && !TextUtils.equals("0", this.subPlacement) && System.currentTimeMillis() - retryAt > interval && (TextUtils.equals(backupStatus, "fail") || TextUtils.equals(backupStatus, "none") || (TextUtils.equals(backupStatus, "suc") && this.isBackupExpired()))) {
                            final String subPlacementId = this.subPlacement;
                            try {
                                final AdRequest request = new AdRequest.Builder(subPlacementId).build();
                                AppOpenAd.Companion.load(request, this.backupLoadCallback);
                                backupStatus = "loading";
                                // retryAt is the backup's request time, used by both the interval
                                // checks above.
                                retryAt = System.currentTimeMillis();
                            }
                            catch (Exception ex2) {
                                ex2.toString();
                                // Reset on failure for the same reason as the primary unit.
                                backupStatus = "none";
                            }
                        }
                    } else if (!TextUtils.equals(adType, "native") && TextUtils.equals(adType, "reward") && (this.rewardedAd == null || TextUtils.equals(fallbackPlacement, "fail") || TextUtils.equals(fallbackPlacement, "none") || (TextUtils.equals(fallbackPlacement, "suc") && isStale()))) {
                        final String adUnitId = this.placementId;
                        this.toString();
                        fallbackPlacement = "loading";
                        expiresAt = System.currentTimeMillis();
                        final AdRequest request = new AdRequest.Builder(adUnitId).build();
                        RewardedAd.Companion.load(request, new RewardedLoadListener(this));
                    }
                }
            }
        }
    }
    /**
     * The primary ad counts only if it is loaded and not stale (isStale); otherwise a loaded,
     * unexpired backup ad is enough.
     */
    public final boolean hasReadyAppOpen() {
        return (TextUtils.equals(fallbackPlacement, "suc") && this.appOpenAd != null && !this.isStale()) || (TextUtils.equals(backupStatus, "suc") && backupAppOpenAd != null && !this.isBackupExpired());
    }

    // The backup app-open ad counts as expired one hour after it was loaded
    public final boolean isBackupExpired() {
        // 3600000 ms is 60 minutes: an ad loaded at time t is expired at t plus 3600001 ms.
        return backupLoadTime < 0L || System.currentTimeMillis() - backupLoadTime > 3600000L;
    }
    /** A request brought no ad: the unit may be asked again, and the day's unfilled requests count one more. */
    public final void onNoFill(LoadAdError adError) {
        fallbackPlacement = "fail";
        Objects.toString(adError);
        AdManager2.incrementDailyCounter(AdManager2.application, "daily_req_ad_no_filled");
    }

    /** The loaded ad is on screen: it is used up, and the day's shows count one more. */
    public final void onFullScreenShown() {
        if (TextUtils.equals("interstitial", adType)) {
            // This makes showAppOpenAd hold back while the interstitial is up.
            AdManager.suppressNextShow = true;
        }
        fallbackPlacement = "none";
        // Setting expiresAt to -1 puts the last request far in the past, so the next load passes
        // the interval check at once.
        expiresAt = -1L;
        AdManager2.incrementDailyCounter(AdManager2.application, "daily_show_ad");
    }

    /** The shown ad was closed: its listener is told once. */
    public final void onFullScreenClosed() {
        if (TextUtils.equals("interstitial", adType)) {
            AdManager.suppressNextShow = false;
        }
        AdCloseListener closeListener = listener;
        // The listener is cleared before the call, so a new listener set inside onAdClosed is not
        // wiped out.
        listener = null;
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
    }

    /**
     * Shows the primary or backup app-open ad over the remembered activity, after a chain of
     * checks; any failed check returns without showing.
     */
    public final void showAppOpenAd() {
        if (!AdManager.debug) {
            return;
        }
        if (AdManager2.showBlocked) {
            return;
        }
        Activity activity = null;
        if (this.currentActivityRef != null) {
            activity = (Activity)this.currentActivityRef.get();
        }
        if (activity == null) {
            return;
        }
        if (!this.hasReadyAppOpen()) {
            AdManager2.getInstance(AdManager2.application).getClass();
            // When nothing is ready, a DelayedShowRunnable built with this manager and 0 is posted
            // to run 2000 ms later.
            AdManager2.mainHandler.postDelayed(new DelayedShowRunnable(this, 0), 2000L);
            return;
        }
        String localClassName = "";
        if (this.currentActivityRef != null) {
            localClassName = activity.getLocalClassName();
        }
        // Minimum minutes since the last stop, read from preferences with a default of 5. With the
        // default, 5 × 60000 = 300000 ms, so a stop 2 minutes ago blocks the show.
        final float minMinutes = AdManager2.application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getFloat("openapp_ad_use_third_app_min_d5", 5.0f);
        final int internal = AdConstants.logLevel;
        // The show is also declined while an interstitial is up, while screenOffTime is negative,
        // when canShowAppOpen says no, when the screen-off flag is set, or when the current
        // activity is one of the listed ones, including the SDK's own ad activity.
        if (System.currentTimeMillis() - this.lastStopTime < 60000.0f * minMinutes || AdManager.suppressNextShow || AdManager.screenOffTime < 0L || !SemanticsErrors.canShowAppOpen(AdManager2.application) || AdManager2.screenOff || TextUtils.equals("com.welrovan.theme.store.ThemeDownloadActivity", localClassName) || localClassName.endsWith("AddItemActivity") || TextUtils.equals("com.google.android.gms.ads.AdActivity", localClassName)) {
            return;
        }
        // The primary ad is preferred; each ad gets its own event callback, so its events are told
        // apart.
        if (TextUtils.equals(fallbackPlacement, "suc") && this.appOpenAd != null && !this.isStale()) {
            this.appOpenAd.setAdEventCallback(this.appOpenShowCallback);
            this.appOpenAd.show(activity);
        } else if (TextUtils.equals(backupStatus, "suc") && this.backupAppOpenAd != null && !this.isBackupExpired()) {
            this.backupAppOpenAd.setAdEventCallback(this.backupShowCallback);
            this.backupAppOpenAd.show(activity);
        }
        // This is reached only after hasReadyAppOpen passed, so one of the two branches above has
        // shown an ad.
        SemanticsErrors.onAppOpenShown(AdManager2.application);
    }
    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }
    @Override
    public final void onActivityDestroyed(final Activity activity) {
    }
    @Override
    public final void onActivityPaused(final Activity activity) {
    }
    @Override
    public final void onActivityResumed(final Activity activity) {
        // A resumed activity becomes the target for the next app-open show.
        this.currentActivityRef = new WeakReference(activity);
    }
    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }
    @Override
    public final void onActivityStarted(final Activity activity) {
        Objects.toString(activity);
        this.currentActivityRef = new WeakReference(activity);
    }
    @Override
    public final void onActivityStopped(final Activity activity) {
    }
    /**
     * Needs app-open enabled and a live remembered activity; on one device brand, with device
     * workarounds on, the show goes through a DelayedShowRunnable (mode 1) posted on the decor
     * view instead of running directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!AdManager2.appOpenEnabled) {
            return;
        }
        Activity activity = null;
        if (this.currentActivityRef != null) {
            activity = (Activity)this.currentActivityRef.get();
            if (activity != null) {
                Objects.toString(activity.getIntent());
            }
        }
        if (activity == null) {
            return;
        }
        if (AppConfig.deviceWorkarounds && this.currentActivityRef != null && "realme".equalsIgnoreCase(Build.BRAND)) {
            try {
                activity.getWindow().getDecorView().postDelayed(new DelayedShowRunnable(this, 1), 0L);
                return;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        this.showAppOpenAd();
    }
    /**
     * Records the stop time that showAppOpenAd later measures against.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        lastStopTime = System.currentTimeMillis();
        if (AppConfig.deviceWorkarounds) {
            try {
                // Display state 1 means the screen is off
                if (((WindowManager)AdManager2.application.getSystemService("window")).getDefaultDisplay().getState() == 1) {
                    screenOffTime = -1L;
                    final int internal = AdConstants.logLevel;
                    // Marks the screen as off; showAppOpenAd then declines while this is set.
                    AdManager2.screenOff = true;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
