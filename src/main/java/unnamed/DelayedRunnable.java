/*
 * Runs a single deferred action, chosen by the integer type, on a target object of the class that
 * branch expects. Both fields are set once in the constructor, so an instance repeats the same
 * action each time it runs. Cases 0 to 28 each cast the target to their own class, and every other
 * type value falls to the sidebar reload at the end. A mismatched pair fails with
 * ClassCastException at the cast. Several branches clear state after acting, and cases 4, 15 and
 * 25 schedule further runnables after a delay.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleOwner;

import android.content.ComponentName;
import android.database.Cursor;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.welrovan.auto.wallpaper.ArtDetailFragment;
import com.welrovan.auto.wallpaper.MuzeiWallpaperService;
import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.auto.wallpaper.render.DemoRenderController;
import com.welrovan.auto.wallpaper.render.MuzeiBlurRenderer;
import com.welrovan.auto.wallpaper.settings.AboutActivity;
import com.welrovan.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.welrovan.auto.wallpaper.util.AnimatedMuzeiLogoView;
import com.welrovan.oreo.R;
import com.welrovan.sidebar.SidebarContainerView;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.LauncherAppWidgetHost;
import com.torrovex.launcher.allapps.AllAppsContainerView;
import com.torrovex.launcher.flip.FlipWidgetConfigBottomSheet;
import com.torrovex.launcher.graphics.PreviewSurfaceRenderer;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several deferred actions, selected by type, against the given target.
public final class DelayedRunnable implements Runnable {
    /**
     * Branch selector: 0 to 28 pick the matching case, and any other value, negative ones
     * included, runs the default sidebar reload.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. It is cast to a different class in each branch, so it must
     * match the type it was paired with.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a wrong target shows up only when run() reaches the cast.
     */
    public DelayedRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) this.target;
                int i = AboutActivity.classInitValue;
                // findFragmentById returns null when no fragment with this id is in the activity's
                // manager, and then the branch does nothing.
                AnimatedMuzeiLogoFragment animatedMuzeiLogoFragment = (AnimatedMuzeiLogoFragment) aboutActivity.getSupportFragmentManager().findFragmentById(R.id.animated_logo_fragment);
                if (animatedMuzeiLogoFragment != null) {
                    AnimatedMuzeiLogoView animatedMuzeiLogoView = animatedMuzeiLogoFragment.logoView;
                    // getClass() is called only for its effect: it throws NullPointerException if
                    // logoView is null, before any field is written.
                    animatedMuzeiLogoView.getClass();
                    // Restarting the logo animation takes three steps in order: reset the start
                    // time to now, move to state 1, then request a redraw on the next animation
                    // frame so the new state gets drawn.
                    animatedMuzeiLogoView.startTime = System.currentTimeMillis();
                    animatedMuzeiLogoView.setState(1);
                    animatedMuzeiLogoView.postInvalidateOnAnimation();
                    return;
                }
                return;
            }
            case 1: {
                // Adding an observer to the process-wide lifecycle makes the registry replay
                // events up to its current state to the AdManager straight away.
                ProcessLifecycleOwner.get().getLifecycle().addObserver((AdManager) this.target);
                return;
            }
            case 2: {
                BaseAd baseAd = ((InterstitialCloseEvent) this.target).manager;
                int i2 = AdConstants.classInitValue;
                // TextUtils.equals accepts a null adType, which counts as not interstitial.
                if (TextUtils.equals("interstitial", baseAd.adType)) {
                    // Static flag shared by all AdManager users, set only when the closed ad was
                    // an interstitial.
                    AdManager.suppressNextShow = true;
                }
                // Whatever the ad type, the placement is reset to "none" and the expiry to -1
                // before the daily show counter is bumped.
                baseAd.fallbackPlacement = "none";
                baseAd.expiresAt = -1L;
                AdManager2.incrementDailyCounter(AdManager2.application, "daily_show_ad");
                return;
            }
            case 3: {
                AdManager adManager = ((AdHolder) this.target).adManager;
                Objects.toString(adManager.listener);
                RewardedAd rewardedAd = adManager.rewardedAd;
                if (rewardedAd != null) {
                    // The event callback is removed before the reference is dropped, so the
                    // finished ad can no longer call back into this manager.
                    rewardedAd.setAdEventCallback(null);
                    adManager.rewardedAd = null;
                }
                AdCloseListener adCloseListener = adManager.listener;
                // The close listener is notified at most once per registration because it is
                // nulled right after; a second run finds it null and skips the call.
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                }
                adManager.listener = null;
                return;
            }
            case 4: {
                AppOpenShowListener adShowEvent = (AppOpenShowListener) this.target;
                AdManager adManager2 = adShowEvent.manager;
                Objects.toString(adManager2.listener);
                // Same teardown as case 3, applied to the app-open ad instead of the rewarded ad.
                AppOpenAd appOpenAd = adManager2.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setAdEventCallback(null);
                    adManager2.appOpenAd = null;
                }
                AdCloseListener adCloseListener2 = adManager2.listener;
                if (adCloseListener2 != null) {
                    adCloseListener2.onAdClosed();
                }
                adManager2.listener = null;
                AdManager2.getInstance(AdManager2.application);
                // A follow-up Renderer of type 2 is queued on the shared main handler only after
                // the listener is cleared. It runs 2000 ms later with the same listener object.
                AdManager2.mainHandler.postDelayed(new Renderer(2, adShowEvent), 2000L);
                return;
            }
            case 5: {
                AppOpenEventListener appOpenEventListener = (AppOpenEventListener) this.target;
                int i3 = AdConstants.classInitValue;
                AdManager adManager3 = appOpenEventListener.adWrapper;
                // Drops the backup app-open ad and resets its status and expiry, then counts a
                // show under the same "daily_show_ad" key as case 2.
                adManager3.backupAppOpenAd = null;
                adManager3.backupStatus = "none";
                adManager3.expiresAt = -1L;
                AdManager2.incrementDailyCounter(AdManager2.application, "daily_show_ad");
                return;
            }
            case 6: {
                MeasureLayoutTask measureLayoutTask = (MeasureLayoutTask) this.target;
                // Each phase gets its own trace section, closed in finally so begin and end stay
                // paired even if the phase throws.
                Trace.beginSection("measureAndLayout");
                try {
                    measureLayoutTask.owner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    measureLayoutTask.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The flag is cleared only after both phases succeed. If either phase throws, the
                // flag stays true because this line is not in a finally block.
                measureLayoutTask.checkingForSemanticsChanges = false;
                return;
            }
            case 7: {
                ArtDetailFragment artDetailFragment = (ArtDetailFragment) this.target;
                // The pending flag is cleared before updateViews runs, so it already reads false
                // during the update.
                artDetailFragment.updatePending = false;
                artDetailFragment.updateViews();
                return;
            }
            case 8: {
                BannerAdLoader.b((com.ironsource.dn) this.target);
                return;
            }
            case 9: {
                BubbleTextView.runDeferredUpdate((BubbleTextView) this.target);
                return;
            }
            case 10: {
                ((SearchPanel) this.target).update(true);
                return;
            }
            case 11: {
                WallpaperDelegate wallpaperDelegate = (WallpaperDelegate) this.target;
                com.android.customization.model.color.d colorModel = (com.android.customization.model.color.d) wallpaperDelegate.delegate;
                com.android.customization.model.color.d.b(colorModel);
                if (colorModel.I) {
                    colorModel.I = false;
                    colorModel.f(colorModel.o, new ServiceHolder2(14, wallpaperDelegate));
                    return;
                }
                return;
            }
            case 12: {
                ExecutorCallbackBundle executorCallbackBundle = (ExecutorCallbackBundle) this.target;
                AtomicBoolean invalid = (AtomicBoolean) executorCallbackBundle.invalid;
                AtomicBoolean computing = (AtomicBoolean) executorCallbackBundle.computing;
                // Invalidation loop: only the run that wins the computing flag recomputes. It
                // keeps recomputing while new invalidations arrive and publishes only the last
                // value.
                boolean computed = false;
                do {
                    if (computing.compareAndSet(false, true)) {
                        Object value = null;
                        try {
                            computed = false;
                            // Each pass consumes one invalidation. For example, if invalid is set
                            // again during compute(), the next test sees true and computes again,
                            // so only the newest value reaches publish.
                            while (invalid.compareAndSet(true, false)) {
                                value = executorCallbackBundle.compute();
                                computed = true;
                            }
                            // Nothing is published when no invalidation was pending, such as a run
                            // that finds invalid already false.
                            if (computed) {
                                ((TaskCounter) executorCallbackBundle.receiver).publish(value);
                            }
                        } finally {
                            // Released in finally so a throwing compute() does not leave the flag
                            // set and block later runs.
                            computing.set(false);
                        }
                    } else {
                        // Losing the race means another run holds the computing flag; this run
                        // gives up without waiting.
                        computed = false;
                    }
                    if (!computed) {
                        return;
                    }
                } while (invalid.get());
                return;
            }
            case 13: {
                Resources2.process(4, (ArrayList) this.target);
                return;
            }
            case 14: {
                androidx.fragment.app.g transitionEffect = (androidx.fragment.app.g) this.target;
                // Level 2 is Log.VERBOSE, so this message appears only when verbose
                // FragmentManager logging is on.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Each element of c is treated as a TransitionOperation, and its operation is
                // completed with this effect as the argument.
                Iterator it = transitionEffect.c.iterator();
                while (it.hasNext()) {
                    ((TransitionOperation) it.next()).operation.complete(transitionEffect);
                }
                return;
            }
            case 15: {
                DemoRenderController demoRenderController = (DemoRenderController) this.target;
                // Turns blur off, then queues a TaskRunnable4 of type 13 on the controller's
                // handler to run 6000 ms later.
                demoRenderController.renderer.setBlurred(false, false);
                demoRenderController.handler.postDelayed(new TaskRunnable4(13, demoRenderController), 6000L);
                return;
            }
            case 16: {
                FavoriteDbTask favoriteDbTask = (FavoriteDbTask) this.target;
                Cursor cursor = null;
                try {
                    // Reads every row and column of the favorite table. Any failure is printed and
                    // leaves cursor null, which clears the list and leaves it empty.
                    cursor = ((FavoriteDbHelper) favoriteDbTask.dbHelper).getReadableDatabase().query("favorite", null, null, null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Cursor cursor2 = cursor;
                // The list is cleared and refilled under its own monitor, so code that locks the
                // same list never sees a half-built result.
                synchronized ((ArrayList) favoriteDbTask.favorites) {
                    ((ArrayList) favoriteDbTask.favorites).clear();
                    if (cursor2 != null) {
                        if (cursor2.moveToFirst()) {
                            do {
                                // Indexes are looked up again for every row; getColumnIndex
                                // returns -1 for a missing column.
                                int columnIndex = cursor2.getColumnIndex("_id");
                                int columnIndex2 = cursor2.getColumnIndex("componentname");
                                int columnIndex3 = cursor2.getColumnIndex("package");
                                int columnIndex4 = cursor2.getColumnIndex("installed");
                                int columnIndex5 = cursor2.getColumnIndex("count");
                                int columnIndex6 = cursor2.getColumnIndex("lastAccess");
                                String string = cursor2.getString(columnIndex2);
                                ComponentName unflattenFromString = ComponentName.unflattenFromString(string);
                                // Rows whose componentname does not parse to a ComponentName are
                                // skipped rather than added.
                                if (unflattenFromString != null) {
                                    FavoriteEntry favoriteEntry = new FavoriteEntry(unflattenFromString);
                                    favoriteEntry.id = cursor2.getInt(columnIndex);
                                    // The name is parsed a second time from the same string,
                                    // replacing the instance passed to the constructor with an
                                    // equal one.
                                    favoriteEntry.componentName = ComponentName.unflattenFromString(string);
                                    favoriteEntry.packageName = cursor2.getString(columnIndex3);
                                    favoriteEntry.count = cursor2.getInt(columnIndex5);
                                    favoriteEntry.installed = cursor2.getLong(columnIndex4);
                                    favoriteEntry.lastAccess = cursor2.getLong(columnIndex6);
                                    ((ArrayList) favoriteDbTask.favorites).add(favoriteEntry);
                                }
                            } while (cursor2.moveToNext());
                        }
                    }
                    // Closing happens inside the lock, and any error from close is ignored, so the
                    // refilled list is kept.
                    if (cursor2 != null) {
                        try {
                            cursor2.close();
                        } catch (Exception unused) {
                        }
                    }
                }
                // Listeners are notified after the lock is released. Each must be an
                // AllAppsContainerView, and both its recent and its install callbacks run.
                Iterator it2 = ((ArrayList) favoriteDbTask.listeners).iterator();
                while (it2.hasNext()) {
                    AllAppsContainerView allAppsContainerView = (AllAppsContainerView) ((RecentChangeListener) it2.next());
                    allAppsContainerView.onRecentChange();
                    allAppsContainerView.onAppInstallChange();
                }
                return;
            }
            case 17: {
                FlipWidgetConfigBottomSheet.runDeferredUpdate((FlipWidgetConfigBottomSheet) this.target);
                return;
            }
            case 18: {
                View view = (View) this.target;
                SparseIntArray sparseIntArray = GallerySettingsActivity.idMap;
                // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
                view.setVisibility(4);
                return;
            }
            case 19: {
                ((LayoutHandler) this.target).onSuccess();
                return;
            }
            case 20: {
                AnimatedMuzeiLogoFragment animatedMuzeiLogoFragment2 = (AnimatedMuzeiLogoFragment) this.target;
                // Unlike case 0, this branch checks that the fragment is attached before using its
                // logo view.
                if (animatedMuzeiLogoFragment2.isAdded()) {
                    AnimatedMuzeiLogoView animatedMuzeiLogoView2 = animatedMuzeiLogoFragment2.logoView;
                    animatedMuzeiLogoView2.getClass();
                    animatedMuzeiLogoView2.startTime = System.currentTimeMillis();
                    animatedMuzeiLogoView2.setState(1);
                    animatedMuzeiLogoView2.postInvalidateOnAnimation();
                    return;
                }
                return;
            }
            case 21: {
                ChannelHolder channelHolder = (ChannelHolder) this.target;
                OutputChannel outputChannel = channelHolder.outputChannel;
                if (outputChannel != null) {
                    try {
                        // The closed flag flips only once, so the stream is closed at most once
                        // however many times this runs. An IOException is logged, and the
                        // connection is still released below.
                        if (outputChannel.stream != null && outputChannel.closed.compareAndSet(false, true)) {
                            outputChannel.stream.close();
                        }
                    } catch (IOException e2) {
                        Log.e("lm2", "Exception when closing OutputChannel", e2);
                    }
                }
                HttpURLConnection httpURLConnection = channelHolder.connection;
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                    // Cleared after disconnecting so a later run skips it.
                    channelHolder.connection = null;
                    return;
                }
                return;
            }
            case 22: {
                CronetCallbackHolder cronetCallbackHolder = (CronetCallbackHolder) this.target;
                try {
                    ChannelHolder channelHolder2 = cronetCallbackHolder.request;
                    // Builds the result and hands it, with the request info, to the request's
                    // listener. Any RuntimeException from either step is swallowed and the branch
                    // just ends.
                    channelHolder2.listener.deliver(channelHolder2.info, cronetCallbackHolder.buildResult());
                    return;
                } catch (RuntimeException unused3) {
                    return;
                }
            }
            case 23: {
                LauncherAppWidgetHost.runDeferredUpdate((LauncherAppWidgetHost) this.target);
                return;
            }
            case 24: {
                ((AtomicBoolean) this.target).set(true);
                return;
            }
            case 25: {
                MuzeiWallpaperService.MuzeiWallpaperEngine muzeiWallpaperEngine = (MuzeiWallpaperService.MuzeiWallpaperEngine) this.target;
                MuzeiBlurRenderer muzeiBlurRenderer = muzeiWallpaperEngine.renderer;
                // Inverts the blur state; for example, a blurred renderer becomes unblurred. The
                // second argument is false, as in case 15.
                muzeiBlurRenderer.setBlurred(!muzeiBlurRenderer.blurred, false);
                Handler handler = muzeiWallpaperEngine.handler;
                Runnable runnable = muzeiWallpaperEngine.blurRunnable;
                // The auto-blur timer is re-armed only when the result is unblurred and blur is
                // not locked. Removing the runnable first keeps a single pending copy and restarts
                // its 3000 ms delay.
                if (muzeiWallpaperEngine.blurLocked || muzeiWallpaperEngine.renderer.blurred) {
                    return;
                }
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 3000L);
                return;
            }
            case 26: {
                ((ValueSupplier) this.target).invoke();
                return;
            }
            case 27: {
                PreviewSurfaceRenderer.initPreview((PreviewSurfaceRenderer) this.target);
                return;
            }
            case 28: {
                LifecycleDispatchTask lifecycleDispatchTask = (LifecycleDispatchTask) this.target;
                LifecycleStateHolder lifecycleStateHolder = lifecycleDispatchTask.stateHolder;
                // With resumedCount 0 and startedCount 0, ON_PAUSE is sent and then ON_STOP. With
                // resumedCount 0 and startedCount 1, only ON_PAUSE is sent. Stop also requires
                // pauseSent, which keeps ON_PAUSE ahead of ON_STOP.
                if (lifecycleDispatchTask.resumedCount == 0) {
                    lifecycleDispatchTask.pauseSent = true;
                    lifecycleStateHolder.dispatchEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleDispatchTask.startedCount == 0 && lifecycleDispatchTask.pauseSent) {
                    lifecycleStateHolder.dispatchEvent(LifecycleEvent.ON_STOP);
                    lifecycleDispatchTask.stopSent = true;
                    return;
                }
                return;
            }
            default: {
                SidebarContainerView sidebarContainerView = (SidebarContainerView) this.target;
                int i4 = SidebarContainerView.DEFAULT_FLAG;
                // The sidebar is reloaded before the loading view is removed. The loading view
                // must still have a ViewGroup parent, and the field is nulled so a repeat run
                // skips the removal.
                sidebarContainerView.reloadSidebar();
                View view2 = sidebarContainerView.loadingView;
                if (view2 != null) {
                    ((ViewGroup) view2.getParent()).removeView(sidebarContainerView.loadingView);
                    sidebarContainerView.loadingView = null;
                    return;
                }
                return;
            }
        }
    }
}
