/*
 * Manages the app's ad units: loadAdConfig parses the JSON config in AdSettings.config into ads
 * (kept units in priority order), adsByPlace (grouped by ad_place) and adsById (by placementId).
 * initAdManager creates the static instance. Its constructor schedules a config refresh, parses
 * the units, rolls the daily counters in damixgg_pref over on a new day, reads the daily caps and
 * sets ready, which getInstance waits for. pickInterstitial returns a ready interstitial and
 * staggers preparation of the other units on mainHandler; show2 displays a pick by its source and
 * then calls AdSettings.onAdShown. preloadAds and requestAdsAtStartup queue loads for units not
 * yet ready.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager2 {
    /**
     * Static singleton, set by initAdManager on its first call or lazily by getInstance once ready
     * is true.
     */
    public static AdManager2 instance = null;
    /**
     * Filled by the constructor from the context's application context, only while still null and
     * only if that context is an Application.
     */
    public static Application application = null;
    public static boolean enabled = true;
    /**
     * Main-looper handler, recreated on every constructor run; it carries the 5 s delayed init and
     * every staggered prepare and load post.
     */
    public static Handler mainHandler = null;
    public static boolean flag;
    public static boolean adsLoaded;
    public static boolean loading;
    /**
     * Guards MobileAds.initialize in loadAdConfig, together with AppConfig.debug.
     */
    public static boolean mobileAdsInitialized;
    /**
     * Turned on as the constructor's last step; until then getInstance hands out a NoOpController.
     */
    public static boolean ready;

    /**
     * Daily caps read by the constructor from ad_click_max, ad_req_max and ad_show_max in
     * damixgg_pref, defaulting to 20, 200 and 80 when the keys are absent.
     */
    public static int maxDailyClicks;
    public static int maxDailyRequests;
    public static int maxDailyShows;


    /**
     * Maps an ad_place value to the ArrayList of kept units for that place, in config order; the
     * priority reordering changes only ads, not these lists.
     */
    public final HashMap adsByPlace = new HashMap<>();
    /**
     * Maps a placementId to the first kept unit with that id; a later unit sharing the id gets its
     * next pointed at that first unit, while the map keeps the first.
     */
    public final HashMap adsById = new HashMap<>();
    /**
     * Every kept unit in the order chosen by adPriority; pickInterstitial and preloadAds walk it
     * from the front.
     */
    public final ArrayList ads = new ArrayList<>();
    /**
     * Copied from ad_priority_source. "0", an empty value, or anything other than admob, fb,
     * admob_fb or fb_admob leaves config order.
     */
    public String adPriority = "0";
    public final LinkedList pendingQueue = new LinkedList<>();

    /**
     * Set by initAdManager; when it is false, getInstance only logs and carries on.
     */
    public static boolean adManagerInitialized = false;
    /**
     * Fallback Google ads app id that loadAdConfig uses when the config has no ad_g_appid.
     */
    public static String appId = "";
    /** While set, no app-open ad is shown. */
    public static boolean showBlocked;
    /** Set when the screen went off while the app was in the background. */
    public static boolean screenOff;
    /** App-open ads are on: a return to the app may show one. */
    public static boolean appOpenEnabled = true;

    public AdManager2(Context context) {

        if (application == null) {
            Context originalContext = context.getApplicationContext();
            if (originalContext instanceof Application) {
                application = (Application) originalContext;
            }
        }


        int i = AdConstants.DEFAULT_VALUE;
        Context applicationContext = context.getApplicationContext();
        // Time of the last config request. It is -1 when never stored, which makes the age check
        // below exceed 12 hours and forces a refresh.
        long lw = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getLong("last_req_times", -1L);
        File externalCacheDir = context.getExternalCacheDir();
        // Without an external cache directory, no refresh is scheduled from here.
        if (externalCacheDir != null) {
            File f = new File(externalCacheDir, "da_cache");
            // refresh the cached config when missing or older than 12 hours
            if (!new File(f, "da_mix.json").exists() || System.currentTimeMillis() - lw > 43200000) {
                BackgroundTasks.execute(new BootTask(applicationContext, 2), null);
            }
        }


        // A later instance replaces the handler held here; posts already made stay queued on the
        // main looper.
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new DelayedInitTask(), 5000L);
        // adsByPlace is always empty in a freshly built instance, so this parse always runs during
        // construction.
        if (adsByPlace.size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdPreloader.init(context);

        SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Daily counters roll over by day of year, and 0 means never stored. E.g. saved 40 with
        // today 41 logs the four counters, stores 41 and removes them, so getDailyCount then
        // returns 0 for each.
        int savedDay = sharedPreferences.getInt("upload_current_day", 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (savedDay == 0) {
            PrefsStore.getInstance(context).putInt(today, "damixgg_pref", "upload_current_day");
        } else if (today != savedDay) {
            AdLog.log(sharedPreferences.getInt("daily_req_ad_filled", 0) + "");
            AdLog.log(sharedPreferences.getInt("daily_req_ad_no_filled", 0) + "");
            AdLog.log(sharedPreferences.getInt("daily_show_ad", 0) + "");
            AdLog.log(sharedPreferences.getInt("daily_click_ad", 0) + "");
            PrefsStore editor = PrefsStore.getInstance(context);
            // The staged day write and the four removals are applied together by the single commit
            // below.
            editor.stageInt(today, "damixgg_pref", "upload_current_day");
            editor.stageRemove("damixgg_pref", "daily_click_ad");
            editor.stageRemove("damixgg_pref", "daily_show_ad");
            editor.stageRemove("damixgg_pref", "daily_req_ad_no_filled");
            editor.stageRemove("damixgg_pref", "daily_req_ad_filled");
            editor.commit("damixgg_pref");
        }
        // The contains check yields the same default that getInt alone would give; a stored value
        // always wins.
        maxDailyRequests = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).contains("ad_req_max") ? context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_req_max", 200) : 200;
        maxDailyShows = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).contains("ad_show_max") ? context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_show_max", 80) : 80;
        maxDailyClicks = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).contains("ad_click_max") ? context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_click_max", 20) : 20;
        // When the constructor runs on the main thread, loadConfig hands its task to the
        // background; on any other thread the task runs inline before ready is set.
        loadConfig(context);
        ready = true;

    }

    /**
     * Adds one to a counter key in damixgg_pref by reading it and writing it back through
     * PrefsStore: an absent key becomes 1, and 4 becomes 5. A null application does nothing.
     */
    public static void incrementDailyCounter(Application application, String str) {
        if (application == null) {
            return;
        }
        SharedPreferences sharedPreferences = application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        PrefsStore editor = PrefsStore.getInstance(application);
        editor.putInt(sharedPreferences.getInt(str, 0) + 1, "damixgg_pref", str);
    }

    /**
     * Starts a ConfigLoadTask unless loading is set. On the main looper it goes to
     * BackgroundTasks; on any other thread it runs inline first. adsLoaded is read afterwards, so
     * from the main thread it may not yet reflect this load.
     */
    public static boolean loadConfig(Context context) {
        if (!loading) {
            ConfigLoadTask configLoadTask = new ConfigLoadTask(context, 0);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundTasks.execute(configLoadTask, null);
            } else {
                configLoadTask.run();
            }
        }
        return adsLoaded;
    }

    /**
     * Ads are requested only while the device is online.
     */
    public static boolean canRequestAds(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline.
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Current value of a daily counter key; a null context or an absent key gives 0.
     */
    public static int getDailyCount(Context context, String str) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt(str, 0);
    }


    /**
     * Sets the ad manager up for the app: builds the one instance, which loads the config and, a
     * few seconds later, asks for the ads wanted at startup. getInstance answers a NoOpController
     * until this has run.
     */
    public static void initAdManager(Application app) {
        adManagerInitialized = true;
        application = app;
        // Only the first call constructs an instance; later calls just replace application.
        if (instance == null) {
            instance = new AdManager2(app);
        }
    }

    /**
     * Never returns null: while ready is false each call gets a new NoOpController, and a throwing
     * constructor also yields one. The log lines fire when initAdManager has not run, but they do
     * not stop the call.
     */
    public static AdManager2 getInstance(Context context) {
        if (!AdManager2.adManagerInitialized) {
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
        }
        if (!ready) {
            return new NoOpController();
        }

        if (instance == null) {
            try {
                instance = new AdManager2(context);
            } catch (Exception e) {
                return new NoOpController();
            }
        }
        return instance;
    }

    /**
     * Returns the first ready admob or fb interstitial in ads order. Every other unit passed on
     * the way, except a ready zmob unit, gets an AdPrepareRunnable posted at 2 s, 4 s, 6 s and so
     * on. A ready zmob unit is remembered, the last one winning. E.g. [fb not ready, zmob ready,
     * admob interstitial ready] posts fb at 2000 ms, remembers zmob and returns admob, so units
     * after it get no post.
     */
    public BaseAd pickInterstitial(Activity activity) {
        ArrayList adUnitsList = this.ads;
        // An empty list or a false AdSettings.canShow ends here with null and schedules nothing.
        if (adUnitsList.size() <= 0 || !AdSettings.canShow(activity)) {
            return null;
        }
        BaseAd adUnit = null;
        int delayIncrement = 1;
        for (int i = 0; i < adUnitsList.size(); i++) {
            BaseAd adUnitItem = (BaseAd) adUnitsList.get(i);
            if (adUnitItem != null) {
                if (TextUtils.equals(adUnitItem.source, "zmob")) {
                    if (adUnitItem.isReady()) {
                        adUnit = adUnitItem;
                        continue;
                    }
                    if (mainHandler != null) {
                        mainHandler.postDelayed(new AdPrepareRunnable(adUnitItem, activity), delayIncrement * 2000);
                    }
                    delayIncrement++;
                } else {
                    if ((TextUtils.equals(adUnitItem.source, "admob") || TextUtils.equals(adUnitItem.source, "fb")) && TextUtils.equals(adUnitItem.adType, "interstitial") && adUnitItem.isReady()) {
                        return adUnitItem;
                    }
                    if (mainHandler != null) {
                        mainHandler.postDelayed(new AdPrepareRunnable(adUnitItem, activity), delayIncrement * 2000L);
                    }
                    delayIncrement++;
                }
            }
        }
        if (adUnit != null) {
            // the own recommendation is used with a chance of one in randomFactor
            int randomFactor = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_ourapp_showout_ramdon_factor", 20);
            if (randomFactor > 0 && new Random().nextInt(randomFactor) == 0) {
                return adUnit;
            }
        }
        return null;
    }

    /**
     * Parses AdSettings.config into ads, adsByPlace and adsById. All three are replaced only at
     * the very end, so a JSONException from the unit parse leaves the old contents. It also starts
     * a background BootTask in mode 1 and may initialize MobileAds with the config's app id.
     */
    public final void loadAdConfig(Context context) throws JSONException {
        // Below API 24 nothing is parsed; when both ads and adsByPlace already hold units, parsing
        // is skipped.
        if (Build.VERSION.SDK_INT < 24 || (!this.adsByPlace.isEmpty() && !this.ads.isEmpty())) {
            return;
        }
        BackgroundTasks.execute(new BootTask(context, 1), null);
        String config;
        // The config string is read under AdSettings.configLock, and all parsing below works on
        // this local copy.
        synchronized (AdSettings.configLock) {
            config = AdSettings.config;
        }

        // An empty config ends the method without touching the collections.
        if (!TextUtils.isEmpty(config)) {
            String str = AdManager2.appId;
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jSONObject = new JSONObject(config);
                    String optStringDefault = jSONObject.optString("ad_g_appid");
                    if (!TextUtils.isEmpty(optStringDefault)) {
                        // Underscores in ad_g_appid become tildes, e.g. a_b becomes a~b; a parse
                        // failure here keeps the appId fallback.
                        str = optStringDefault.replace("_", "~");
                        optStringDefault = str;
                    }
                    LoggerHolder.LOGGER.log("AdBean");
                    TraceLog.debug(optStringDefault);
                } catch (Exception e) {
                    Log.e("AdBean", "Failed to parse ad config for app ID: " + e.getMessage());
                }
            }
            LoggerHolder.LOGGER.log("AdBean");
            TraceLog.debug(str);
            // An empty app id shows a toast and returns before any unit is parsed.
            if (TextUtils.isEmpty(str)) {
                try {
                    str.substring(-1);
                } catch (Exception stringIndex) {
                    LoggerHolder.LOGGER.log("AdBean");
                    new Throwable();
                    TraceLog.error();
                    Toast.makeText(context, "需要配置appId", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // MobileAds is initialized only when AppConfig.debug is set and the app id is
            // non-empty; a failure is logged and parsing continues.
            if (!mobileAdsInitialized && AppConfig.debug && !TextUtils.isEmpty(str)) {
                try {
                    InitializationConfig initConfig = new InitializationConfig.Builder(str).build();
                    MobileAds.initialize(context.getApplicationContext(), initConfig, new MobileAdsInitListener());
                } catch (Exception e2) {
                    Log.e("AdBean", "MobileAds initialization failed: " + e2.getMessage());
                }
            }
            if (!TextUtils.isEmpty(config)) {
                // A malformed config here throws JSONException to the caller, which in the
                // constructor and the preload paths only prints it.
                JSONObject jSONObject2 = new JSONObject(config);
                this.adPriority = jSONObject2.optString("ad_priority_source");
                // The unit array comes from the first non-empty value among vo, ads_v3, ads_v2 and
                // ads.
                String optStringDefault2 = jSONObject2.optString("vo");
                if (TextUtils.isEmpty(optStringDefault2)) {
                    optStringDefault2 = jSONObject2.optString("ads_v3");
                }
                if (TextUtils.isEmpty(optStringDefault2)) {
                    optStringDefault2 = jSONObject2.optString("ads_v2");
                }
                if (TextUtils.isEmpty(optStringDefault2)) {
                    optStringDefault2 = jSONObject2.optString("ads");
                }
                if (!TextUtils.isEmpty(optStringDefault2)) {
                    ArrayList adUnitBuilderList = new ArrayList();
                    HashMap adUnitBuilderMap = new HashMap();
                    HashMap adUnitBuilderMap2 = new HashMap();
                    JSONArray jSONArray = new JSONArray(optStringDefault2);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject optJSONObject = jSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            String str3 = optJSONObject.optString("ad_place");
                            String str4 = optJSONObject.optString("ad_source");
                            String optStringDefault3 = optJSONObject.optString("ad_type");
                            String optStringDefault4 = optJSONObject.optString("ad_pid");
                            optJSONObject.optInt("ad_req_tongyi", 1);
                            String optString = optJSONObject.optString("ad_pid_2");
                            // In both admob pids, underscores become slashes, e.g. x_y becomes
                            // x/y.
                            if (TextUtils.equals(str4, "admob")) {
                                optStringDefault4 = optStringDefault4.replace("_", "/");
                                optString = optString.replace("_", "/");
                            }
                            String processName = null;
                            BaseAd adUnit;
                            try {
                                // An Error while building drops only this unit, and the loop moves
                                // on.
                                AdUnitBuilder builder = new AdUnitBuilder();
                                builder.layout = str4;
                                builder.lineEnds = optStringDefault4;
                                builder.bidiCache = optString;
                                builder.cachedFlags = str3;
                                builder.charBuffer = optStringDefault3;
                                adUnit = builder.createAdProvider();
                            } catch (Error e8) {
                                LoggerHolder.LOGGER.log("AdBean");
                                TraceLog.warn();
                                adUnit = null;
                            }
                            // Banner and native_banner units are dropped, and so are all "admob"
                            // units unless AppConfig.debug is set.
                            if (adUnit == null || TextUtils.equals("banner", adUnit.adType) || TextUtils.equals("native_banner", adUnit.adType) || (!AppConfig.debug && TextUtils.equals("admob", adUnit.source))) {
                                continue;
                            }
                            String packageName = context.getPackageName();
                            // For these six package names, fb units are skipped.
                            if (TextUtils.equals(packageName, "launcher.super.p.launcher") || TextUtils.equals(packageName, "com.s9launcher.galaxy.launcher") || TextUtils.equals(packageName, "com.s10launcher.galaxy.launcher") || TextUtils.equals(packageName, "com.model.x.launcher") || TextUtils.equals(packageName, "com.model.s10.launcher") || TextUtils.equals(packageName, "com.model.creative.launcher")) {
                                if (TextUtils.equals("fb", adUnit.source)) {
                                    continue;
                                }
                            }
                            if (TextUtils.equals("app_open", adUnit.adType)) {
                                // app open ads are only kept in the main process
                                try {
                                    int myPid = android.os.Process.myPid();
                                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                                    if (activityManager == null) {
                                        processName = context.getPackageName();
                                    } else {
                                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                                        if (runningAppProcesses != null) {
                                            Iterator<ActivityManager.RunningAppProcessInfo> it2 = runningAppProcesses.iterator();
                                            while (true) {
                                                if (!it2.hasNext()) {
                                                    break;
                                                }
                                                ActivityManager.RunningAppProcessInfo processInfo = it2.next();
                                                if (processInfo.pid == myPid) {
                                                    processName = processInfo.processName;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (!TextUtils.equals(processName, context.getPackageName())) {
                                        continue;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            // A kept unit goes into the list, into the id map (or is chained to
                            // the first unit with its id), and into its place's list.
                            adUnitBuilderList.add(adUnit);
                            BaseAd mappedAdUnit = (BaseAd) adUnitBuilderMap2.get(adUnit.placementId);
                            if (mappedAdUnit != null) {
                                adUnit.next = mappedAdUnit;
                            } else {
                                adUnitBuilderMap2.put(adUnit.placementId, adUnit);
                            }
                            ArrayList adUnitList = (ArrayList) adUnitBuilderMap.get(str3);
                            if (adUnitList == null) {
                                adUnitList = new ArrayList();
                                adUnitBuilderMap.put(str3, adUnitList);
                            }
                            adUnitList.add(adUnit);
                        }
                    }
                    // Reordering needs at least two units. Interleave example with admob [A1, A2],
                    // fb [F1] and other [O1]: admob_fb gives A1, F1, A2, O1 and fb_admob gives F1,
                    // A1, A2, O1; units of other sources keep their relative order at the end.
                    if (adUnitBuilderList.size() > 1) {
                        if (!TextUtils.equals(this.adPriority, "0")) {
                            if (TextUtils.equals(this.adPriority, "admob") || TextUtils.equals(this.adPriority, "fb")) {
                                Collections.sort(adUnitBuilderList, new PriorityComparator(0, this));
                            } else if (TextUtils.equals(this.adPriority, "admob_fb") || TextUtils.equals(this.adPriority, "fb_admob")) {
                                boolean equals = TextUtils.equals(this.adPriority, "admob_fb");
                                ArrayList admobAds = new ArrayList();
                                ArrayList fbAds = new ArrayList();
                                ArrayList otherAds = new ArrayList();
                                for (int i11 = 0; i11 < adUnitBuilderList.size(); i11++) {
                                    BaseAd adUnit2 = (BaseAd) adUnitBuilderList.get(i11);
                                    if (adUnit2 != null) {
                                        if (TextUtils.equals("fb", adUnit2.source)) {
                                            fbAds.add(adUnit2);
                                        } else if (TextUtils.equals("admob", adUnit2.source)) {
                                            admobAds.add(adUnit2);
                                        } else {
                                            otherAds.add(adUnit2);
                                        }
                                    }
                                }
                                adUnitBuilderList.clear();
                                for (int i12 = 0; i12 < Math.max(admobAds.size(), fbAds.size()); i12++) {
                                    if (equals) {
                                        if (i12 < admobAds.size()) {
                                            BaseAd adUnit3 = (BaseAd) admobAds.get(i12);
                                            if (adUnit3 != null) {
                                                adUnitBuilderList.add(adUnit3);
                                            }
                                        }
                                        if (i12 < fbAds.size()) {
                                            BaseAd adUnit4 = (BaseAd) fbAds.get(i12);
                                            if (adUnit4 != null) {
                                                adUnitBuilderList.add(adUnit4);
                                            }
                                        }
                                    } else {
                                        if (i12 < fbAds.size()) {
                                            BaseAd adUnit5 = (BaseAd) fbAds.get(i12);
                                            if (adUnit5 != null) {
                                                adUnitBuilderList.add(adUnit5);
                                            }
                                        }
                                        if (i12 < admobAds.size()) {
                                            BaseAd adUnit6 = (BaseAd) admobAds.get(i12);
                                            if (adUnit6 != null) {
                                                adUnitBuilderList.add(adUnit6);
                                            }
                                        }
                                    }
                                }
                                Iterator it3 = otherAds.iterator();
                                while (it3.hasNext()) {
                                    BaseAd adUnit7 = (BaseAd) it3.next();
                                    if (adUnit7 != null) {
                                        adUnitBuilderList.add(adUnit7);
                                    }
                                }
                            }
                        }
                    }
                    // All three collections are swapped in only after the whole array has been
                    // handled.
                    this.adsById.clear();
                    this.adsById.putAll(adUnitBuilderMap2);
                    this.adsByPlace.clear();
                    this.adsByPlace.putAll(adUnitBuilderMap);
                    this.ads.clear();
                    this.ads.addAll(adUnitBuilderList);
                }
            }
        }
    }

    /**
     * Shows the given unit, or the one pickInterstitial returns when the argument is null; nothing
     * happens when none is available. Only fb and admob interstitials with a live ad object, and
     * zmob units with a usable app list, are shown. Every other case returns without calling
     * AdSettings.onAdShown.
     */
    public void show2(BaseAd adUnit, Activity activity, ViewGroup viewGroup) {
        if (adUnit == null) {
            adUnit = pickInterstitial(activity);
        }
        Objects.toString(adUnit);
        if (adUnit == null) {
            return;
        }
        String str = adUnit.source;
        switch (str) {
            case "fb": {
                if (TextUtils.equals("interstitial", adUnit.adType)) {
                    Object obj = adUnit.getAdObject();
                    if (obj instanceof InterstitialAd) {
                        ((InterstitialAd) obj).show();
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            }
            case "admob": {
                if ("interstitial".equals(adUnit.adType)) {
                    // A null ad object returns without showing anything.
                    com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd interstitialAd = (com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd) adUnit.getAdObject();
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            }
            case "zmob": {
                AppRecommendAd appRecommendAd = (AppRecommendAd) adUnit;
                // viewGroup only gates this branch; the recommendation itself is shown by starting
                // AppRecommendActivity.
                if (viewGroup != null) {
                    ArrayList apps = appRecommendAd.apps;
                    if (apps.size() > 0) {
                        if (appRecommendAd.limit > 0) {
                            // The pick is uniform over the first min(limit, apps.size()) items,
                            // e.g. limit 3 with 5 apps picks an index from 0 to 2.
                            int randomIndex = new Random().nextInt(Math.min(appRecommendAd.limit, apps.size()));
                            RecommendItem recommendApp = randomIndex < apps.size() ? (RecommendItem) apps.get(randomIndex) : (RecommendItem) apps.get(0);
                            // An item with an empty packageName is not shown, and the method
                            // returns.
                            if (!TextUtils.isEmpty(recommendApp.packageName)) {
                                int number = AppRecommendActivity.defaultValue;
                                Intent applyRecommendIntent = new Intent(activity, AppRecommendActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK starts the activity in a new task; the
                                // chosen item is passed as extra_data.
                                applyRecommendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                applyRecommendIntent.putExtra("extra_data", recommendApp);
                                activity.startActivity(applyRecommendIntent);
                                AdSettings.onAdShown(activity);
                                break;
                            }

                        }
                    }
                }
                return;
            }
            default:
                return;
        }
        // Reached only after a show call or a recommendation launch, since every failed case
        // returned earlier.
        AdSettings.onAdShown(activity);

    }

    /**
     * Ensures the config is parsed, then posts an AdLoadRunnable for each unit not yet ready at 0
     * s, 2 s, 4 s and so on. E.g. [ready, unready, unready] posts at 0 and 2000 ms. Needs
     * mainHandler, which only the constructor sets.
     */
    public void preloadAds(Context context) {
        if (adsByPlace.isEmpty()) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList arrayList = this.ads;
        // No kept units means there is nothing to load.
        if (arrayList.isEmpty()) {
            return;
        }
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            BaseAd adUnitItem = (BaseAd) arrayList.get(i2);
            if (adUnitItem != null && !adUnitItem.isReady()) {
                mainHandler.postDelayed(new AdLoadRunnable(adUnitItem, context), i * 2000);
                i++;
            }
        }
    }

    /**
     * Runs preloadAds unless request_ad_at_startup_f is stored as false; an absent key counts as
     * true.
     */
    public void requestAdsAtStartup(Context context) {
        if (adsByPlace.size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        boolean requestAtStartup = sharedPreferences.contains("request_ad_at_startup_f") ? sharedPreferences.getBoolean("request_ad_at_startup_f", true) : true;
        if (requestAtStartup) {
            preloadAds(context);
        }

    }

    /**
     * Builds an empty manager with no config load, no handler and no counter handling, and leaves
     * ready as it is.
     */
    public AdManager2() {
    }

}
