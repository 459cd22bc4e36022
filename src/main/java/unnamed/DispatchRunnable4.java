/*
 * Runs one of many unrelated callbacks from a single Runnable class. The constructor stores an
 * integer type, a target and an argument, and run() switches on the type, casts target and
 * argument to what that case expects, and acts on them. A target or argument of the wrong type
 * therefore fails with ClassCastException only when run() executes. The ad cases update AdManager
 * state, such as the held ad, fallbackPlacement and timing fields, and log fill events. The other
 * cases touch launcher views, widgets, files, fragment operations and network request callbacks.
 * Case 19 delivers its error by posting a new instance of type 20, so those two numbers must stay
 * paired.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.galnerel.edit.studio.MainActivity;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welrovan.auto.wallpaper.featuredart.FeaturedArtSource;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.midelor.manager.ThemeWidgetEvent;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.IconCache;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.allapps.AllAppsContainerView;
import com.torrovex.launcher.allapps.AlphabeticalAppsList;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.chromium.net.UrlResponseInfo;

/**
 * Holds no state beyond its three final fields, so each run() repeats the same dispatch. Case 19
 * shows how it is used: an instance is posted to a Handler so the callback runs later on that
 * handler's thread.
 */
public final class DispatchRunnable4 implements Runnable {
    public final Object argument;
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases; any other value falls to
     * the default branch, which expects a MainActivity target and an Exception argument.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable4(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Runs the callback selected by type on target with argument
    @Override
    public final void run() {
        int i = this.type;
        Object arg = this.argument;
        Object obj = this.target;
        switch (i) {
            // Rewarded load failure. The owner is cast to AdManager, its rewarded ad is dropped,
            // fallbackPlacement becomes "fail" and a no-fill event is logged.
            case 0:
                RewardedLoadListener rewardedLoadListener = (RewardedLoadListener) obj;
                ((LoadAdError) arg).getMessage();
                AdManager adManager = (AdManager) rewardedLoadListener.owner;
                adManager.rewardedAd = null;
                adManager.fallbackPlacement = "fail";
                Objects.toString(adManager);
                AdManager2.logEvent(AdManager2.context, "daily_req_ad_no_filled");
                return;
            // Rewarded show failure. fallbackPlacement becomes "none". If an ad is still held, its
            // event callback is detached before the reference is cleared, so the manager no longer
            // holds the failed ad.
            case 1:
                RewardedShowListener rewardedShowListener = (RewardedShowListener) obj;
                Objects.toString((FullScreenContentError) arg);
                int logLevel = AdConstants.logLevel;
                AdManager rewardedManager = rewardedShowListener.manager;
                rewardedManager.fallbackPlacement = "none";
                RewardedAd rewardedAd = rewardedManager.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.setAdEventCallback(null);
                    rewardedManager.rewardedAd = null;
                }
                return;
            // Same steps as case 0, reached from a RewardedLoadHandler instead of a
            // RewardedLoadListener.
            case 2:
                RewardedLoadHandler rewardedLoadHandler = (RewardedLoadHandler) obj;
                ((LoadAdError) arg).getMessage();
                AdManager adManager2 = (AdManager) rewardedLoadHandler.owner;
                adManager2.rewardedAd = null;
                adManager2.fallbackPlacement = "fail";
                Objects.toString(adManager2);
                AdManager2.logEvent(AdManager2.context, "daily_req_ad_no_filled");
                return;
            // Interstitial load success. The ad is stored and the manager's shared
            // interstitialCallback is attached before onAdReady runs.
            case 3:
                InterstitialLoadListener interstitialLoadListener = (InterstitialLoadListener) obj;
                InterstitialAd interstitialAd = (InterstitialAd) arg;
                AdManager interstitialManager = interstitialLoadListener.manager;
                interstitialManager.interstitialAd = interstitialAd;
                interstitialAd.setAdEventCallback(interstitialManager.interstitialCallback);
                interstitialManager.onAdReady();
                return;
            // Load failure for a BaseAd. Only that ad's fallbackPlacement changes to "fail", and
            // the same no-fill event as in cases 0 and 2 is logged.
            case 4:
                AdLoadListener adLoadListener = (AdLoadListener) obj;
                LoadAdError loadAdError = (LoadAdError) arg;
                BaseAd baseAd = adLoadListener.ad;
                baseAd.fallbackPlacement = "fail";
                loadAdError.getMessage();
                Objects.toString(loadAdError.getCode());
                baseAd.toString();
                int logLevel2 = AdConstants.logLevel;
                AdManager2.logEvent(AdManager2.context, "daily_req_ad_no_filled");
                return;
            // Rewarded interstitial show failure, mirroring case 1 but for the
            // rewardedInterstitialAd field.
            case 5:
                RewardedInterstitialShowListener showListener = (RewardedInterstitialShowListener) obj;
                FullScreenContentError contentError = (FullScreenContentError) arg;
                AdManager rewardedInterstitialManager = showListener.manager;
                Objects.toString(contentError);
                int logLevel3 = AdConstants.logLevel;
                rewardedInterstitialManager.fallbackPlacement = "none";
                RewardedInterstitialAd rewardedInterstitialAd = rewardedInterstitialManager.rewardedInterstitialAd;
                if (rewardedInterstitialAd != null) {
                    rewardedInterstitialAd.setAdEventCallback(null);
                    rewardedInterstitialManager.rewardedInterstitialAd = null;
                }
                return;
            // App-open load success. The ad is kept as the backup with status "suc" and a load
            // timestamp, and a filled event is logged before the optional timing report.
            case 6:
                AppOpenLoadListener appOpenLoadListener = (AppOpenLoadListener) obj;
                AppOpenAd appOpenAd = (AppOpenAd) arg;
                AdManager appOpenManager = appOpenLoadListener.manager;
                appOpenManager.backupAppOpenAd = appOpenAd;
                appOpenManager.backupStatus = "suc";
                appOpenManager.backupLoadTime = System.currentTimeMillis();
                int logLevel4 = AdConstants.logLevel;
                AdManager2.logEvent(AdManager2.context, "daily_req_ad_filled");
                long now = System.currentTimeMillis();
                long requestTime = appOpenManager.requestTime;
                // The load time is reported only when a positive request time was recorded and
                // loadEnabled is set. Both are then reset, so a later load with no new request
                // reports nothing.
                if (requestTime > 0 && appOpenManager.loadEnabled) {
                    // For example, 2500 ms gives 2 + 1 = 3 seconds, while 2000 ms gives exactly 2.
                    // The result is passed as a decimal string.
                    long elapsed = now - requestTime;
                    // Elapsed time rounded up to whole seconds
                    FloatPairs.reportLoadTime("" + ((int) ((elapsed / 1000) + (elapsed % 1000 > 0 ? 1 : 0))));
                    appOpenManager.requestTime = -1L;
                    appOpenManager.loadEnabled = false;
                }
                appOpenManager.onAdReady();
                return;
            case 7:
                ((UpdateTarget) obj).apply((UpdateEvent) arg);
                return;
            // Refreshes the app drawer: most-used apps first, then new-install components from the
            // list. On the horizontal drawer, when the paged view exists, the predicted apps are
            // also pushed to it.
            case 8:
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) obj;
                ArrayList arrayList = (ArrayList) arg;
                allAppsContainerView.updateMostApps();
                AlphabeticalAppsList alphabeticalAppsList = allAppsContainerView.mApps;
                alphabeticalAppsList.setNewInstallAppsComponents(arrayList, true);
                if (AllAppsContainerView.mIsHorizontalDrawer && allAppsContainerView.mAppsCustomizePagedView != null) {
                    allAppsContainerView.mAppsCustomizePagedView.updateSuggestAppInfos(alphabeticalAppsList.getPredictedApps(), true);
                    return;
                }
                return;
            // Saves the bitmap as a JPEG at quality 80 to wallpaperCache.jpg in the app's private
            // "image" directory, overwriting any earlier file. Any failure is swallowed, and the
            // stream is closed if it was opened.
            case 9:
                Context mContext = (Context) obj;
                Bitmap bitmapCopy = (Bitmap) arg;
                FileOutputStream fos = null;
                try {
                    File file = new File(new ContextWrapper(mContext).getDir("image", 0), "wallpaperCache.jpg");
                    fos = new FileOutputStream(file);
                    bitmapCopy.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.close();
                } catch (Throwable unused) {
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception unused2) {
                    }
                }
                return;
            // Stores the widget's name and type under its appWidgetId, then loads the
            // configuration for that name. The argument must actually be a WidgetApplyInfoHolder,
            // whatever its declared type.
            case 10:
                ComposeWidgetView remoteViewHostView = (ComposeWidgetView) obj;
                ThemeWidgetEvent widgetApplyInfoHolder = (ThemeWidgetEvent) arg;
                int defaultFlag = ComposeWidgetView.DEFAULT_FLAG;
                int widgetMode = WidgetSettings.mode;
                WidgetApplyInfoHolder infoHolder = (WidgetApplyInfoHolder) widgetApplyInfoHolder;
                WidgetPrefs.saveWidgetName(remoteViewHostView.getContext(), remoteViewHostView.appWidgetId, infoHolder.applyInfo.widgetName);
                WidgetPrefs.saveWidgetType(remoteViewHostView.getContext(), remoteViewHostView.appWidgetId, infoHolder.applyInfo.widgetType);
                remoteViewHostView.loadConfig(infoHolder.applyInfo.widgetName);
                return;
            // Sets the bitmap on the view and ignores any exception that throws.
            case 11:
                ImageView imageView = (ImageView) obj;
                Bitmap bitmap = (Bitmap) arg;
                try {
                    imageView.setImageBitmap(bitmap);
                    return;
                } catch (Exception unused3) {
                    return;
                }
            // Restores the saved vertical scroll position. A missing key makes Bundle.getInt
            // return 0, which scrolls to the top.
            case 12:
                IconThemeCustomizationFragment fragment = (IconThemeCustomizationFragment) obj;
                Bundle bundle = (Bundle) arg;
                fragment.scrollContainer.setScrollY(bundle.getInt("SCROLL_POSITION_Y"));
                return;
            case 13:
                ((ScaleBitmapTask) obj).onError((OutOfMemoryError) arg);
                return;
            case 14:
                ((androidx.fragment.app.h) obj).a((androidx.fragment.app.f0) arg);
                return;
            case 15:
                androidx.fragment.app.f0 operation = (androidx.fragment.app.f0) obj;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) arg;
                if (androidx.fragment.app.y.K(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(transitionInfo);
                return;
            // Shows a long toast on the source with the next update time string appended.
            case 16:
                FeaturedArtSource featuredArtSource = (FeaturedArtSource) obj;
                String nextUpdate = (String) arg;
                Toast.makeText(featuredArtSource, "Next update time: " + nextUpdate, 1).show();
                return;
            case 17:
                ResultHandler resultHandler = (ResultHandler) obj;
                ResultEvent resultEvent = (ResultEvent) arg;
                resultHandler.handle(resultEvent);
                return;
            case 18:
                IconCache iconCache = (IconCache) obj;
                Context context = (Context) arg;
                IconCache.updateIcons(context, iconCache);
                return;
            // Loads default icon-pack data on the current thread and routes the outcome to the
            // callback. Non-empty data is parsed with the callback. Null or empty data posts a
            // RefreshTask of type 14 to the handler. An exception is logged and posted as a type
            // 20 instance, so the callback's onError runs on the handler.
            case 19:
                IconColorOptionState optionState = (IconColorOptionState) obj;
                IconPackCallback callback = (IconPackCallback) arg;
                Handler handler = optionState.handler;
                try {
                    String data = optionState.loadDefaultData();
                    if (!TextUtils.isEmpty(data)) {
                        optionState.parseData(data, callback);
                    } else {
                        handler.post(new RefreshTask(14, callback));
                    }
                    return;
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    handler.post(new DispatchRunnable4(20, callback, e));
                    return;
                }
            // Delivers an error to the callback; with a null callback the error is dropped.
            case 20:
                IconPackCallback errorCallback = (IconPackCallback) obj;
                Exception exc = (Exception) arg;
                if (errorCallback != null) {
                    errorCallback.onError(exc);
                    return;
                }
                return;
            case 21:
                IronSourceThreadManager.b((Runnable) obj, (CountDownLatch) arg);
                return;
            // Redirect. The channel's current URL is captured now, and a RedirectNotifier is
            // scheduled through the callback holder's executor under the name onRedirectReceived.
            case 22:
                ChannelHolder channel = (ChannelHolder) obj;
                RedirectInfo redirectInfo = (RedirectInfo) arg;
                CronetCallbackHolder callbackHolder = channel.callbackHolder;
                String urlString = channel.currentUrl;
                callbackHolder.runOnExecutor(new RedirectNotifier(callbackHolder, redirectInfo, urlString), "onRedirectReceived");
                return;
            // Success. The user's onSucceeded is called, and any exception it throws is reported
            // rather than propagated. The holder is then finished and the engine's active request
            // count decremented in every case, so a throwing callback still frees its slot.
            case 23:
                CronetCallbackHolder holder = (CronetCallbackHolder) obj;
                UrlResponseInfo info = (UrlResponseInfo) arg;
                ChannelHolder request = holder.request;
                try {
                    holder.userCallback.onSucceeded(request, info);
                } catch (Exception e2) {
                    ChannelHolder.reportException(request, "onSucceded", e2);
                }
                holder.finish();
                request.engine.activeRequests.decrementAndGet();
                return;
            // Runs a callback inside a named trace section, opened with NetLog.beginSection and
            // ended with Trace.endSection on both the normal and the throwing path. If ending the
            // section fails after the callback threw, that error is attached as suppressed to the
            // original, which is rethrown.
            case 24:
                String callbackName = (String) obj;
                Runnable runnable = (Runnable) arg;
                NetLog.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + callbackName + " running callback");
                try {
                    runnable.run();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            case 25:
                ((BubbleTextView) obj).applyFromShortcutInfo((ShortcutInfo) arg, true);
                return;
            case 26:
                LevelPlayNativeAd.e((LevelPlayNativeAd) obj, (IronSourceError) arg);
                return;
            case 27:
                LiuDigtalClock.onColorsExtracted((LiuDigtalClock) obj, (ColorSample[]) arg);
                return;
            // Chooses the clock text color from the first sampled color: a dark sample selects
            // mDarkColor, otherwise mLightColor. A null first sample leaves the color unchanged.
            // The task's target must be a ClockHolder.
            case 28:
                ClockColorTask colorTask = (ClockColorTask) obj;
                ColorSample[] samples = (ColorSample[]) arg;
                if (samples[0] != null) {
                    boolean isDark = DarkColorChecker.getInstance().isDark(samples[0]);
                    LiuDigtalClock clock = ((ClockHolder) colorTask.target).clock;
                    if (!isDark) {
                        clock.updateTextColor(clock.mLightColor);
                    } else {
                        clock.updateTextColor(clock.mDarkColor);
                    }
                }
                return;
            // Every type value outside 0 to 28 lands here. It shows a long toast on the
            // MainActivity with a fixed prefix followed by the exception's message.
            default:
                Toast.makeText((MainActivity) obj, "创建失败：" + ((Exception) arg).getMessage(), 1).show();
                return;
        }
    }
}
