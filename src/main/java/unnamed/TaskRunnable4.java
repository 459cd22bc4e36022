/*
 * Runs one small job chosen by an integer task type, casting the stored payload to the type that
 * job expects. The jobs include recreating an activity, recording ad load and show events and
 * tearing down closed ads, reporting semantic text changes to a content capture session, loading
 * emoji font metadata, saving an icon mask through a content provider, and short release or
 * teardown calls on views, renderers and channels. The only state kept by the class is the two
 * final fields. The ad jobs share static state: the AdManager.suppressNextShow flag, the
 * AdManager2 daily counters and its main handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.view.autofill.AutofillId;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import com.android.customization.model.mask.IconMaskOption;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.welrovan.auto.wallpaper.ArtDetailFragment;
import com.welrovan.auto.wallpaper.MuzeiWallpaperService;
import com.welrovan.auto.wallpaper.render.DemoRenderController;
import com.welrovan.auto.wallpaper.render.MuzeiBlurRenderer;
import com.welrovan.auto.wallpaper.util.AnimatedMuzeiLoadingSpinnerView;
import com.welrovan.theme.store.MineThemeView;
import com.midelor.launcherguide.BringToFrontActivity;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHost;
import com.torrovex.launcher.graphics.LauncherPreviewRenderer;
import com.torrovex.launcher.graphics.PreviewSurfaceRenderer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Holds an immutable pair of job selector and argument, so one instance can be built early and run
 * later on whatever thread executes it.
 */
public final class TaskRunnable4 implements Runnable {
    /**
     * Selects the case in run; values 0 to 28 have their own case, and any other value, including
     * negatives, falls to the default case.
     */
    public final int taskType;
    /**
     * Must be of the class the chosen case casts to, or run fails with ClassCastException before
     * doing anything.
     */
    public final Object payload;

    public TaskRunnable4(final int taskType, final Object taskPayload) {
        this.taskType = taskType;
        this.payload = taskPayload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Every case returns directly, so no case falls through into the next one.
        switch (taskType) {
            case 0: {
                final Activity activity = (Activity) payload;
                // A finishing activity is left alone, so a recreate request that arrives while it
                // is closing does nothing.
                if (activity.isFinishing()) return;
                Handler sHandler = RecreateReflection.handler;
                Method sRecreate = RecreateReflection.recreateMethod;
                int sdk = Build.VERSION.SDK_INT;
                // On Android P and later the platform recreate is used and none of the reflection
                // below is touched.
                if (sdk >= (android.os.Build.VERSION_CODES.P)) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the reflective path needs the recreate method, so without it
                // the plain recreate is used.
                if ((sdk == 26) || (sdk == 27)) {
                    if (sRecreate == null) {
                        activity.recreate();
                        return;
                    }
                }
                // If neither performStopActivity method was found, the reflective path is
                // abandoned; only one of the two has to be present to go on.
                if ((RecreateReflection.performStopActivity3ParamsMethod == null) && (RecreateReflection.performStopActivity2ParamsMethod == null)) {
                    activity.recreate();
                    return;
                }
                // Any exception in the reflective path, including one from the invoked method, is
                // swallowed and the code falls through to the plain recreate at the bottom.
                try {
                    Object activityToken = RecreateReflection.tokenField.get(activity);
                    if (activityToken != null) {
                        Object activityThread = RecreateReflection.activityThreadField.get(activity);
                        if (activityThread != null) {
                            Application application = activity.getApplication();
                            // The tracker is registered before the recreate so it observes the
                            // lifecycle callbacks the recreate causes.
                            final ActivityLifecycleTracker lifecycle = new ActivityLifecycleTracker(activity);
                            application.registerActivityLifecycleCallbacks(lifecycle);
                            // This posted runnable gets the tracker and the activity token, so it
                            // runs on the reflected handler after the current message finishes.
                            sHandler.post(new HandlerPoster(1, lifecycle, activityToken));
                            final boolean isAtLeastOApi27;
                            // The flag repeats the 26/27 test; by this point sRecreate is known to
                            // be non-null on those versions because of the check above.
                            if ((sdk == 26) || (sdk == 27)) {
                                isAtLeastOApi27 = true;
                            } else {
                                isAtLeastOApi27 = false;
                            }
                            try {
                                if (isAtLeastOApi27) {
                                    int configChangesMode = 0;
                                    // The nine arguments must match the reflected method's
                                    // parameters exactly; apart from the thread and token, they
                                    // are nulls, a zero config-change mask and false flags.
                                    sRecreate.invoke(activityThread, activityToken, null, null, configChangesMode, false, null, null, false, false);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                // Runs in a finally block, so the application and tracker are
                                // handed to the cleanup runnable whether the recreate succeeded or
                                // threw.
                                sHandler.post(new DispatchRunnable2(0, application, lifecycle));
                            }
                            return;
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Reached when the token or thread field is null or the reflective path failed, so
                // the activity is still recreated.
                activity.recreate();
                return;
            }

            // Records a successful ad load: the daily "filled" counter goes up, the fallback
            // placement is marked, and the load time is stamped with the current clock.
            case 1: {
                final BaseAd baseAd = (BaseAd) payload;

                AdManager2.incrementDailyCounter(AdManager2.application, "daily_req_ad_filled");
                baseAd.fallbackPlacement = "suc";
                baseAd.toString();
                int i = AdConstants.DEFAULT_VALUE;
                baseAd.loadedAt = System.currentTimeMillis();
                if (TextUtils.equals(baseAd.placement, "setting") || TextUtils.equals(baseAd.placement, "edit_mode")) {
                    System.currentTimeMillis();
                }
                return;
            }

            // Tears down a closed interstitial: the ad's event callback is detached and the
            // reference cleared before the listener hears of the close, so the same ad cannot be
            // shown again.
            case 2: {
                final InterstitialCloseEvent closeEvent = (InterstitialCloseEvent) payload;
                final AdManager adManager = closeEvent.manager;

                Objects.toString(adManager.listener);

                InterstitialAd interstitialAd = adManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setAdEventCallback(null);
                    adManager.interstitialAd = null;
                }

                AdCloseListener closeListener = adManager.listener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }

                // For interstitial managers the static suppress flag is cleared here, undoing the
                // value set when an ad was shown in case 5.
                if (TextUtils.equals("interstitial", adManager.adType)) {
                    AdManager.suppressNextShow = false;
                }
                // The listener is cleared after it is called, so each close notifies it once.
                adManager.listener = null;
                // Only app-open and rewarded-interstitial managers schedule the follow-up job, two
                // seconds later on the main handler.
                if (TextUtils.equals(adManager.adType, "app_open") || TextUtils.equals(adManager.adType, "reward_interstitial")) {
                    AdManager2.getInstance(AdManager2.application).getClass();
                    AdManager2.mainHandler.postDelayed(new ViewActionRunnable(0, closeEvent), 2000L);
                }
                return;
            }

            // Records an ad being shown: the fallback placement is reset, the expiry is set to -1,
            // and the daily show counter is incremented.
            case 3: {
                AdHolder adHolder = (AdHolder) payload;
                BaseAd ad = adHolder.adManager;
                Objects.toString(ad.listener);
                ad.fallbackPlacement = "none";
                ad.expiresAt = -1L;
                AdManager2.incrementDailyCounter(AdManager2.application, "daily_show_ad");
                return;
            }

            // Does the same teardown as case 2 for a rewarded interstitial, scheduling
            // ViewActionRunnable variant 1 instead of variant 0.
            case 4: {
                final RewardedInterstitialCloseEvent rewardedCloseEvent = (RewardedInterstitialCloseEvent) payload;
                AdManager adManager = rewardedCloseEvent.manager;
                Objects.toString(adManager.listener);

                final RewardedInterstitialAd rewardedInterstitialAd = adManager.rewardedInterstitialAd;
                if (rewardedInterstitialAd != null) {
                    rewardedInterstitialAd.setAdEventCallback(null);
                    adManager.rewardedInterstitialAd = null;
                }

                AdCloseListener closeListener = adManager.listener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }

                if (TextUtils.equals("interstitial", adManager.adType)) {
                    AdManager.suppressNextShow = false;
                }
                adManager.listener = null;
                if (TextUtils.equals(adManager.adType, "app_open") || TextUtils.equals(adManager.adType, "reward_interstitial")) {
                    AdManager2.getInstance(AdManager2.application).getClass();
                    AdManager2.mainHandler.postDelayed(new ViewActionRunnable(1, rewardedCloseEvent), 2000L);
                }
                return;
            }

            // Runs when an app-open ad is shown; it drops the manager's reference so the same ad
            // is not reused.
            case 5: {
                final AppOpenShowListener showEvent = (AppOpenShowListener) payload;
                final AdManager adManager = showEvent.manager;
                adManager.appOpenAd = null;
                if (TextUtils.equals("interstitial", adManager.adType)) {
                    // Set only for interstitial managers and cleared again by the close paths in
                    // cases 2 and 4.
                    AdManager.suppressNextShow = true;
                }
                adManager.fallbackPlacement = "none";
                adManager.expiresAt = -1L;

                AdManager2.incrementDailyCounter(AdManager2.application, "daily_show_ad");
                return;
            }

            // Closes the backup app-open ad; unlike cases 2 and 4, the two-second follow-up is
            // scheduled for every ad type.
            case 6: {
                final AppOpenEventListener eventListener = (AppOpenEventListener) payload;
                final AdManager adManager = eventListener.adWrapper;
                Objects.toString(adManager.listener);

                AppOpenAd appOpenAd = adManager.backupAppOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setAdEventCallback(null);
                    adManager.backupAppOpenAd = null;
                }

                final AdCloseListener closeListener = adManager.listener;
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                adManager.listener = null;

                AdManager2.getInstance(AdManager2.application).getClass();
                AdManager2.mainHandler.postDelayed(new ViewActionRunnable(2, eventListener), 2000L);
                return;
            }

            // Syncs the semantics tree with the content capture session; when capture is disabled
            // nothing happens and the pending flag is left unchanged.
            case 7: {
                AccessibilityContentCapture capture = (AccessibilityContentCapture) payload;
                boolean enabled = capture.isEnabled();
                IntKeyMap previousNodes = capture.previousNodes;
                AccessibilityHostView view = capture.view;

                if (enabled) {
                    view.setSemanticsEnabled(true);
                    // Added nodes are compared against the stored root before removed nodes, and
                    // both happen before any text change is reported.
                    capture.processAdded(view.getSemanticsOwner().getRootNode(), capture.previousRoot);
                    capture.processRemoved(view.getSemanticsOwner().getRootNode(), capture.previousRoot);

                    // Report text changes of the current nodes to the content capture session.
                    IntKeyMap currentNodes = capture.snapshotNodes();
                    // The node map stores its entries in parallel arrays; each metadata long
                    // covers a group of eight slots, one byte per slot, and a slot's key sits at
                    // index group * 8 + slot.
                    int[] keys = currentNodes.keys;
                    long[] metadata = currentNodes.metadata;
                    // The last metadata word is not scanned as a group; with a metadata length of
                    // 1 this is -1 and the scan is skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Groups whose slots are all empty or deleted are skipped.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // For every group except the last this is 8; for the last, group -
                                // lastGroup is 0, ~0 >>> 31 is 1, and only 7 slots are read. With
                                // metadata length 3, lastGroup is 1: group 0 reads 8 slots and
                                // group 1 reads 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A byte below 128 has its high bit clear, which marks a used
                                    // slot; the shift at the end of the loop moves the next slot's
                                    // byte into the low eight bits.
                                    if ((slots & 0xffL) < 128L) {
                                        int nodeId = keys[(group << 3) + slot];
                                        NodeSnapshot previous = (NodeSnapshot) previousNodes.get(nodeId);
                                        NodeEntry current = (NodeEntry) currentNodes.get(nodeId);
                                        NodeData node;
                                        if (current != null) {
                                            node = current.node;
                                        } else {
                                            node = null;
                                        }
                                        // A key found in the key array must have a value, so a
                                        // missing node is treated as a broken map and raised as an
                                        // illegal state.
                                        if (node == null) {
                                            ErrorHelper.throwIllegalState("no value for specified key");
                                            throw null;
                                        }
                                        int id = node.id;
                                        NodeConfig config = node.config;
                                        LinkedHashMap values = config.values;
                                        // A node with no earlier snapshot is new, so its text is
                                        // reported without any comparison.
                                        if (previous == null) {
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                Object key = entry.getKey();
                                                PropertyKey textKey = NodeProperties.TEXT;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List list = (List) values.get(textKey);
                                                    String text = String.valueOf(list != null ? (AnnotatedText) CollectionsKt.firstOrNull(list)
                                                            : null);
                                                    // Content capture text reports only happen on API 29
                                                    // and later, and only while a session exists.
                                                    if (Build.VERSION.SDK_INT >= 29) {
                                                        ContentCaptureSessionWrapper session = capture.captureSession;
                                                        if (session != null) {
                                                            AutofillId autofillId = session.newAutofillId(id);
                                                            if (autofillId == null) {
                                                                // A session that cannot build an autofill id for the
                                                                // node id is treated as an error, not skipped.
                                                                ErrorHelper.throwIllegalState("Invalid content capture ID");
                                                                throw null;
                                                            }
                                                            session.notifyViewTextChanged(autofillId, text);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // For a node seen before, text is reported only when
                                            // the first text element differs from the one in its
                                            // stored snapshot.
                                            for (Map.Entry entry : (Iterable<Map.Entry>) config) {
                                                PropertyKey key = (PropertyKey) entry.getKey();
                                                PropertyKey textKey = NodeProperties.TEXT;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List oldList = (List) previous.config.values.get(textKey);
                                                    AnnotatedText oldText = oldList != null ? (AnnotatedText) CollectionsKt.firstOrNull(oldList) : null;
                                                    List newList = (List) values.get(textKey);
                                                    AnnotatedText newText;
                                                    if (newList != null) {
                                                        newText = (AnnotatedText) CollectionsKt.firstOrNull(newList);
                                                    } else {
                                                        newText = null;
                                                    }
                                                    if (!Intrinsics.areEqual(oldText, newText)) {
                                                        String text = String.valueOf(newText);
                                                        if (Build.VERSION.SDK_INT >= 29) {
                                                            ContentCaptureSessionWrapper session = capture.captureSession;
                                                            if (session != null) {
                                                                AutofillId autofillId = session.newAutofillId(id);
                                                                if (autofillId == null) {
                                                                    ErrorHelper.throwIllegalState("Invalid content capture ID");
                                                                    throw null;
                                                                }
                                                                session.notifyViewTextChanged(autofillId, text);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // After the shorter final group the scan ends here; the group ==
                                // lastGroup test below ends it when that group holds no used slot.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }

                    // Replace the previous snapshots with the current nodes.
                    previousNodes.clear();
                    // Rebuilds the snapshots from a fresh node map, so the next run compares
                    // against the tree as it is now.
                    IntKeyMap nodes = capture.snapshotNodes();
                    int[] nodeKeys = nodes.keys;
                    Object[] nodeValues = nodes.values;
                    long[] nodeMetadata = nodes.metadata;
                    int lastNodeGroup = nodeMetadata.length - 2;
                    if (lastNodeGroup >= 0) {
                        int nodeGroup = 0;
                        while (true) {
                            long nodeSlots = nodeMetadata[nodeGroup];
                            if ((~nodeSlots << 7 & nodeSlots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Uses the same group and slot arithmetic as the text scan above.
                                int nodeSlotCount = 8 - (~(nodeGroup - lastNodeGroup) >>> 31);
                                for (int nodeSlot = 0; nodeSlot < nodeSlotCount; nodeSlot++) {
                                    if ((nodeSlots & 0xffL) < 128L) {
                                        int index = (nodeGroup << 3) + nodeSlot;
                                        int nodeId = nodeKeys[index];
                                        NodeEntry entry = (NodeEntry) nodeValues[index];
                                        // Each snapshot pairs the node with a node map taken at
                                        // this moment, keyed by node id.
                                        previousNodes.set(nodeId, new NodeSnapshot(entry.node, capture.snapshotNodes()));
                                    }
                                    nodeSlots >>= 8;
                                }
                                if (nodeSlotCount != 8) {
                                    break;
                                }
                            }
                            if (nodeGroup == lastNodeGroup) {
                                break;
                            }
                            nodeGroup++;
                        }
                    }
                    // The root snapshot is replaced last, so the next processAdded and
                    // processRemoved calls diff against this pass.
                    capture.previousRoot = new NodeSnapshot(view.getSemanticsOwner().getRootNode(), capture.snapshotNodes());
                    capture.pending = false;
                }
                return;
            }

            case 8: {
                final ArtDetailFragment detailFragment = (ArtDetailFragment) payload;

                // 8 is View.GONE, so the loading container is removed from the layout as well as
                // hidden.
                detailFragment.loadingContainer.setVisibility(8);

                AnimatedMuzeiLoadingSpinnerView spinnerView = detailFragment.loadingSpinner;
                // Setting startMillis to -1 and posting an animation-frame invalidate makes the
                // spinner redraw with the new value.
                spinnerView.startMillis = -1L;
                spinnerView.postInvalidateOnAnimation();
                return;
            }

            case 9: {
                final BringToFrontActivity activity = (BringToFrontActivity) payload;
                activity.finish();
                return;
            }

            case 10: {
                final ProgressHelper progressHelper = (ProgressHelper) payload;
                ProgressHelper.dismiss(progressHelper);
                return;
            }

            // Starts the refresh at most once per bundle: the first run sets the flag whether or
            // not it executes anything.
            case 11: {
                final ExecutorCallbackBundle bundle = (ExecutorCallbackBundle) payload;

                int count = ((TaskCounter) bundle.receiver).count;
                int shouldRun;
                if (count > 0) {
                    shouldRun = 1;
                } else {
                    shouldRun = 0;
                }

                AtomicBoolean started = (AtomicBoolean) bundle.invalid;

                // compareAndSet makes the flag change and the check one atomic step, so concurrent
                // runs cannot both start the refresh. If count is 0, the flag is still set and
                // later runs skip the refresh even if the count becomes 3.
                if (started.compareAndSet(false, true)) {
                    if (shouldRun != 0) {
                        Executor executor = (Executor) bundle.executor;
                        executor.execute((DelayedRunnable) bundle.refreshRunnable);
                    }
                }
                return;
            }

            // Runs the supplier held in the reference at the time of the run; a null element is
            // skipped.
            case 12: {
                final Ref.ObjectRef objectRef = (Ref.ObjectRef) payload;
                ValueSupplier callback = (ValueSupplier) objectRef.element;

                if (callback != null) {
                    callback.invoke();
                }

                return;
            }

            case 13: {
                final DemoRenderController controller = (DemoRenderController) payload;
                controller.renderer.setBlurred(true, false);
                return;
            }

            // Loads emoji metadata from a downloaded font and hands it to the loader's callback,
            // reporting any failure through the same callback.
            case 14: {
                EmojiFontLoader loader = (EmojiFontLoader) payload;
                // A null callback means nobody waits for the result, so the font is not fetched at
                // all.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    // inside of try-catch so that any Error thrown will be caught.
                    FontsContractCompat.FontInfo result = loader.fetchFontInfo();

                    int resultCode = result.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }

                    }
                    // Any result code other than 0 becomes a RuntimeException, which the catch
                    // below turns into an onFailed call.
                    if (resultCode != 0) {
                        throw new RuntimeException(
                                "fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    MetadataRepo repo;
                    try {
                        int traceFlag = TraceConstants.TRACE_FLAG;
                        // This trace section is closed by the outer finally, so it ends even when
                        // the typeface or buffer cannot be made; the two sections opened inside it
                        // close first, keeping the nesting balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                        FontRequestEmojiCompatConfig.FontProviderHelper typefaceHelper = loader.typefaceHelper;
                        Context context = loader.context;
                        typefaceHelper.getClass();

                        FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[]{
                                result
                        };
                        int style = 0;

                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style);
                        } finally {
                            Trace.endSection();
                        }

                        // Both the typeface and the memory-mapped font file are needed to build
                        // the metadata repository.
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, result.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = MetadataRepo.create(typeface, buffer);
                        } finally {
                            int repoTraceFlag = TraceConstants.TRACE_FLAG;
                            Trace.endSection();
                        }
                    } finally {
                        int traceFlag = TraceConstants.TRACE_FLAG;
                        Trace.endSection();
                    }

                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading; then nothing is delivered.
                    synchronized (loader.lock) {
                        final EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    // Release runs after the callback on success and on failure alike.
                    loader.release();
                    return;
                } catch (Throwable sThrowable) {
                    synchronized (loader.lock) {
                        final EmojiCompat.MetadataRepoLoaderCallback callback2 = loader.callback;
                        if (callback2 != null) {
                            callback2.onFailed(sThrowable);
                        }
                    }
                    loader.release();
                    return;
                }
            }

            case 15: {
                final PreviewSurfaceRenderer surfaceRenderer = (PreviewSurfaceRenderer) payload;
                surfaceRenderer.destroy();
                return;
            }

            case 16: {
                final ListenerBinder listenerBinder = (ListenerBinder) payload;
                ViewBinder binder = listenerBinder.binder;
                binder.bind(listenerBinder.target, new TaggedHolder(20, listenerBinder));
                return;
            }

            // Saves the first icon mask option as JSON through the launcher's content provider.
            case 17: {
                IconMaskSaveTask saveTask = (IconMaskSaveTask) payload;
                IconMaskManager maskManager = saveTask.iconMaskManager;

                final IconMaskOption option = (IconMaskOption) saveTask.options.get(0);

                final MultiHandler callback = new MultiHandler(23, saveTask);

                final IconMaskRepository repository = maskManager.repository;
                String iconName = option.iconMaskName;
                float scale = option.scale;
                float offsetX = option.offsetX;
                float offsetY = option.offsetY;

                final ContentValues contentValues = new ContentValues();
                final JSONObject iconObject = new JSONObject();

                // JSONObject.put with a float widens it to a double and throws JSONException for
                // NaN or infinite values; then the error is logged and nothing is written.
                try {
                    iconObject.put("mask_name", iconName);
                    iconObject.put("mask_scale", scale);
                    iconObject.put("mask_offsetX", offsetX);
                    iconObject.put("mask_offsetY", offsetY);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                    return;
                }
                // All four mask fields are stored together as one JSON string under the "name"
                // column.
                contentValues.put("name", iconObject.toString());

                final ContentResolver contentResolver = repository.context.getContentResolver();

                BasicVolume volume = repository.uriBuilder;
                String path = "icon_mask_name";
                Uri uri = volume.buildUri(path);

                // The success handler runs only when exactly one row was updated; zero or several
                // rows end the job silently.
                if (contentResolver.update(uri, contentValues, null, null) == 1) {
                    callback.onSuccess();
                }
                return;
            }

            case 18: {
                final CounterHolder counterHolder = (CounterHolder) payload;
                counterHolder.count++;
                return;
            }

            // Closes and forgets the channel; a null channel is skipped, so repeated runs are
            // harmless.
            case 19: {
                ChannelHolder channelHolder = (ChannelHolder) payload;
                Channel channel = channelHolder.channel;
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The field is cleared even if close threw, so a failed close is not retried.
                    channelHolder.channel = null;
                }
                return;
            }

            // Wraps the callback run in a trace section that is ended on both the normal and the
            // throwing path.
            case 20: {
                final DispatchRunnable6 dispatchRunnable = (DispatchRunnable6) payload;
                ScopedTrace.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    dispatchRunnable.run();
                } catch (Throwable e) {
                    // If ending the section also fails, that failure is attached as suppressed so
                    // the callback's own throwable is the one rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            }

            case 21: {
                final Launcher launcher = (Launcher) payload;
                Launcher.reloadWidgets(launcher);
                return;
            }

            case 22: {
                final LauncherAppWidgetHost widgetHost = (LauncherAppWidgetHost) payload;
                LauncherAppWidgetHost.clearHostViews(widgetHost);
                return;
            }

            case 23: {
                // A null wrapper is allowed here and simply skipped.
                CallbackWrapper callbackWrapper = (CallbackWrapper) payload;
                if (callbackWrapper != null) {
                    callbackWrapper.setListener(null);
                }
                return;
            }

            case 24:
                // MaterialTimePicker's view-created step: a text-input presenter has its chips reset.
                Object timePickerDelegate = MaterialTimePickers.activePresenter((MaterialTimePicker) payload);
                if (MaterialTimePickers.isTextInputPresenter(timePickerDelegate)) {
                    MaterialTimePickers.resetChecked(timePickerDelegate);
                }
                return;

            case 25:
                MineThemeView this_ = (MineThemeView) payload;
                int themeCount = MineThemeView.DEFAULT_INDEX;
                // The wallpaper is set: the progress ends and the list shows the applied theme.
                this_.onApplyFinished();
                return;

            case 26:
                // The engine's renderer may not exist yet, so release is called only when it is
                // set.
                final MuzeiBlurRenderer renderer = ((MuzeiWallpaperService.MuzeiWallpaperEngine) payload).renderer;
                if (renderer != null) {
                    renderer.release();
                }
                return;

            case 27:
                final ImageCache cache = (ImageCache) payload;
                cache.setPaused(true);
                return;

            case 28: {
                LauncherPreviewRenderer.PreviewContext previewContext = (LauncherPreviewRenderer.PreviewContext) payload;
                previewContext.onDestroy();
                return;
            }

            // Any task type not listed above lands here, so the payload must be a
            // PrimeActivityNew; its recycler view gets a new adapter built from that activity.
            default: {
                final PrimeActivityNew activity = (PrimeActivityNew) payload;
                int launchCount = PrimeActivityNew.sLaunchCount;

                final PrimeAdapter adapter = new PrimeAdapter(activity);
                activity.getBinding().recyclerView.setAdapter(adapter);
                return;
            }
        }

    }
}
