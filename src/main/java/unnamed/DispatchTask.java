/*
 * A Runnable that carries a kind number and up to three object slots (target, payload, extra) and,
 * when run, casts the slots for that kind and performs one deferred action. The actions include
 * applying icon resources, queuing a color apply, switching a widget's type, building a masked
 * app-icon bitmap, scheduling an encoded event on a backend, resolving a URL, loading a themed
 * background, fetching a preview bundle, starting WebView and invoking a supplier. Which slot
 * holds what depends on the constructor used, and run trusts its casts, so a kind paired with the
 * wrong objects ends in a ClassCastException. Several cases hand their result back through
 * View.post or a Handler on the main looper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import com.android.customization.model.color.ColorOptionManager;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.w6$a;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.oreo.R;
import com.torrovex.launcher.widget.custom.BasicWidget;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherBottomDialogFragment.WidgetDownloadCallback;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBean;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBottomDialogFragment;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run; any value other than 0 to 15 takes the default branch.
     */
    public final int taskType;
    public final Object target;
    public final Object extra;
    public final Object payload;
    /**
     * Set only by the case-4 constructor and read only by case 4; every other constructor leaves
     * it null.
     */
    private ScheduleCallback scheduleCallback;
    
    /**
     * Slot order here is first argument to target, second to payload, third to extra.
     */
    public DispatchTask(Object extra, Object payload, Object o, int i) {
        this.taskType = i;
        this.target = extra;
        this.payload = payload;
        this.extra = o;
    }
    
    /** A task with only its target (BidiLayoutHelper's kind 2 keeps one). */
    public DispatchTask(int i, Object target) {
        this.taskType = i;
        this.target = target;
        this.payload = null;
        this.extra = null;
    }

    /**
     * Unlike the other four-argument constructor, the second object goes to extra and the string
     * to payload.
     */
    public DispatchTask(int i, Object o, Object obj, String payload) {
        this.taskType = i;
        this.target = o;
        this.extra = obj;
        this.payload = payload;
    }

    /**
     * Case 4 keeps dispatcher, request, event and the callback told of the scheduling outcome.
     */
    public DispatchTask(EventDispatcher dispatcher, EventRequest request, ScheduleCallback callback, EncodedEvent event) {
        this.taskType = 4;
        this.target = dispatcher;
        this.payload = request;
        this.extra = event;
        this.scheduleCallback = callback;
    }

    /**
     * Fixes kind 2 and fills extra and payload with the view and type string that case 2 reads.
     */
    public DispatchTask(ComposeClockWeatherBottomDialogFragment fragment,
            WidgetDownloadCallback listener, View view, String type) {
        this.taskType = 2;
        this.target = fragment;
        this.extra = view;
        this.payload = type;
    }
    
    @Override
    public final void run() {
        final int i;
        i = this.taskType;
        // Holds the resolved icon bitmap in case 3 and is then reassigned to the composed output
        // bitmap that gets posted.
        Object iconBitmap = null;
        switch (i) {
            case 0: {
                ChangeIconSelectActivity.applyResources((ChangeIconSelectActivity)this.target, (String)this.payload, (Resources)this.extra);
                return;
            }
            case 1: {
                ColorOptionManager manager = (ColorOptionManager)this.target;
                ColorOption colorOption = (ColorOption)this.payload;
                ColorOption colorOption2 = (ColorOption)this.extra;
                manager.dispatch(manager.handler, new ColorApplyTask(manager, colorOption, colorOption2, 1));
                return;
            }
            case 2: {
                ComposeClockWeatherBottomDialogFragment target2 = (ComposeClockWeatherBottomDialogFragment)this.target;
                View view = (View)this.extra;
                String str = (String)this.payload;
                final Activity activity = target2.getActivity();
                // The type switch is skipped when the fragment has no activity, the activity is
                // finishing or the fragment is detached; any throwable is swallowed, so a failure
                // leaves the widget unchanged with no report.
                if (activity != null) {
                    try {
                        if (!activity.isFinishing() && !target2.isDetached()) {
                            // 8 is View.GONE, so the view is hidden and takes no layout space.
                            view.setVisibility(8);
                            Context context = target2.requireContext();
                            // The new type is stored under the widget's id before the view is told
                            // to update.
                            ColorWidgetBean$Companion.setWidgetType(context,
                                    ((BasicWidget) target2.getComposeWidgetView()).widgetId, str);
                            target2.getComposeWidgetView().updateType(str);
                        }
                    } catch (Throwable t) {
                    }
                }
                return;
            }
            case 3: {
                final AppIconRequest target3 = (AppIconRequest)this.target;
                final Context context = (Context)this.payload;
                final View imageView = (ImageView)this.extra;
                try {
                    // A MAIN intent aimed at the requested component lets the icon be resolved for
                    // the request's user.
                    final Intent intent2 = new Intent("android.intent.action.MAIN");
                    intent2.setComponent(target3.componentName);
                    final ResolvedIcon resolveIntent = WithContextHelper.forContext(context).resolveIntent(intent2, target3.user);
                    if (resolveIntent != null) {
                        iconBitmap = PermissionUtils.toBitmap(resolveIntent.loadIcon(context, 480), context);
                    }
                    final Bitmap bitmap = (Bitmap)iconBitmap;
                    // A null bitmap, from an unresolved intent or a failed conversion, means
                    // nothing is posted to the view.
                    if (bitmap != null) {
                        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        final float[] extractHsv = BitmapUtils.extractHsv(bitmap);
                        final Canvas scratchCanvas = BitmapUtils.scratchCanvas;
                        // The scratch canvas is a shared static, so drawing onto it is held under
                        // its lock to keep two tasks from interleaving.
                        synchronized (scratchCanvas) {
                            // With the first HSV value below 0.83, the icon is drawn at 75% around
                            // its centre and a white-tinted mask is drawn behind it (DST_OVER).
                            // For a 192x192 icon that is a 144x144 image centred at (96, 96).
                            if (extractHsv[0] < 0.83f) {
                                final BitmapDrawable maskDrawable = new BitmapDrawable(bitmap);
                                maskDrawable.setBounds(rect);
                                iconBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                scratchCanvas.setBitmap((Bitmap)iconBitmap);
                                scratchCanvas.save();
                                scratchCanvas.scale(0.75f, 0.75f, rect.width() / 2, rect.height() / 2);
                                maskDrawable.draw(scratchCanvas);
                                scratchCanvas.restore();
                                // The mask is loaded once, scaled to the size of the first icon
                                // that reaches this point, and cached; later icons reuse it and
                                // setBounds stretches it to their own rect.
                                if (BitmapUtils.maskDrawable == null) {
                                    BitmapUtils.maskDrawable = (BitmapDrawable)context.getResources().getDrawable(R.drawable.freestyle_shape_q_mask);
                                    BitmapUtils.maskDrawable = new BitmapDrawable(Bitmap.createScaledBitmap(BitmapUtils.maskDrawable.getBitmap(), bitmap.getWidth(), bitmap.getHeight(), false));
                                }
                                BitmapUtils.maskDrawable.setBounds(rect);
                                BitmapUtils.maskDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                                // The xfermode is set on the cached mask's paint right before each
                                // draw, since the two branches use different modes.
                                BitmapUtils.maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                BitmapUtils.maskDrawable.draw(scratchCanvas);
                            }
                            else {
                                // The else branch scales by the second HSV value instead of a
                                // fixed 0.75, then keeps only the icon pixels that fall inside the
                                // mask (DST_IN).
                                final float s = extractHsv[1];
                                final BitmapDrawable maskDrawable2 = new BitmapDrawable(bitmap);
                                maskDrawable2.setBounds(rect);
                                iconBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                scratchCanvas.setBitmap((Bitmap)iconBitmap);
                                scratchCanvas.save();
                                scratchCanvas.scale(s, s, rect.width() / 2, rect.height() / 2);
                                maskDrawable2.draw(scratchCanvas);
                                scratchCanvas.restore();
                                if (BitmapUtils.maskDrawable == null) {
                                    BitmapUtils.maskDrawable = (BitmapDrawable)context.getResources().getDrawable(R.drawable.freestyle_shape_q_mask);
                                    BitmapUtils.maskDrawable = new BitmapDrawable(Bitmap.createScaledBitmap(BitmapUtils.maskDrawable.getBitmap(), bitmap.getWidth(), bitmap.getHeight(), false));
                                }
                                BitmapUtils.maskDrawable.setBounds(rect);
                                BitmapUtils.maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                                BitmapUtils.maskDrawable.draw(scratchCanvas);
                            }
                        }
                        // The finished bitmap goes back to the image view's thread through
                        // View.post, as kind 11 of DispatchRunnable4.
                        imageView.post((Runnable)new DispatchRunnable4(11, (Object) imageView, (Object) iconBitmap));
                    }
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            case 4: {
                final EventDispatcher target4 = (EventDispatcher)this.target;
                final EventRequest eventRequest = (EventRequest)this.payload;
                final String backendName = eventRequest.backendName;
                final EncodedEvent encoded = (EncodedEvent)this.extra;
                final Logger logger = EventDispatcher.logger;
                try {
                    final TransportBackend backend = target4.backends.getBackend(backendName);
                    // An unregistered backend logs a warning and the event is dropped; the
                    // callback gets the error.
                    if (backend == null) {
                        final String string = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(string);
                        final IllegalArgumentException ex2 = new IllegalArgumentException(string);
                        this.scheduleCallback.onSchedule(ex2);
                    }
                    else {
                        // The backend encodes the event before it is handed to the dispatcher's
                        // executor.
                        final EncodedEvent encode = ((BackendFactory)backend).encode(encoded);
                        target4.executor.execute(new ScheduleRunnable(target4, eventRequest, encode));
                        // A null outcome reports success once the work is queued, before the
                        // ScheduleRunnable has run.
                        this.scheduleCallback.onSchedule(null);
                    }
                }
                catch (final Exception ex) {
                    logger.warning("Error scheduling event " + ex.getMessage());
                    this.scheduleCallback.onSchedule(ex);
                }
                return;
            }
            case 5: {
                final ChannelHolder target6 = (ChannelHolder)this.target;
                final String str2 = (String)this.payload;
                final ResponseData responseData = (ResponseData)this.extra;
                // URI.resolve follows relative-reference rules: a base path /a/b with payload c
                // yields /a/c, and an absolute payload replaces the base.
                target6.resolvedUrl = URI.create(target6.baseUrl).resolve(str2).toString();
                // Every resolved URL is also appended to the holder's url list, so repeated runs
                // add duplicates.
                target6.urls.add(target6.resolvedUrl);
                target6.enqueue(2, 3, (Runnable)new DispatchRunnable4(22, (Object)target6, (Object)responseData));
                return;
            }
            case 6: {
                final PathThemeStyleHelper target7 = (PathThemeStyleHelper)this.target;
                final AssetManager assetManager = (AssetManager)this.extra;
                final String str3 = (String)this.payload;
                final ArrayList colorRoles2 = target7.colorRoles;
                final ObserverSet listeners = target7.listeners;
                try {
                    BitmapDrawable loadLayeredBackground;
                    // The layered path is tried only when the first layer loads from the assets
                    // and at least one color role is listed; otherwise the default background is
                    // sent.
                    if (target7.loadDrawable(assetManager, "love/" + str3 + "/pathBackground_1.png") != null && !colorRoles2.isEmpty()) {
                        final ColorSource palette = AppHost.instance.themeManager().currentPalette();
                        if (palette != null) {
                            final HashMap hashMap = new HashMap();
                            // Each role is mapped to the current palette's color for that key.
                            for (final String key : (ArrayList<String>) colorRoles2) {
                                final int resolveColor = palette.resolveColor(-1, key);
                                hashMap.put(key, resolveColor);
                                Integer.toHexString(resolveColor);
                            }
                            loadLayeredBackground = target7.loadLayeredBackground(assetManager, str3, hashMap);
                            if (loadLayeredBackground != null) {
                                listeners.notifyChanged(loadLayeredBackground);
                                return;
                            }
                        }
                        // Reached when there is no palette or the palette-colored load returned
                        // null; the retry maps every role to -1, which as an ARGB int is opaque
                        // white.
                        final HashMap hashMap2 = new HashMap();
                        for (final String key : (ArrayList<String>) colorRoles2) {
                            hashMap2.put(key, -1);
                        }
                        loadLayeredBackground = target7.loadLayeredBackground(assetManager, str3, hashMap2);
                        // If this retry also yields null, no listener is notified.
                        if (loadLayeredBackground != null) {
                            listeners.notifyChanged(loadLayeredBackground);
                        }
                        return;
                    }
                    else {
                        loadLayeredBackground = target7.defaultBackground;
                        if (loadLayeredBackground != null) {
                            listeners.notifyChanged(loadLayeredBackground);
                        }
                    }
                }
                catch (Exception ex3) {
                    Log.e("PathThemeStyleHelper", "Failed to load layered background", (Throwable)ex3);
                    final BitmapDrawable loadLayeredBackground = target7.defaultBackground;
                    if (loadLayeredBackground != null) {
                        listeners.notifyChanged(loadLayeredBackground);
                    }
                }
                return;
            }
            case 7: {
                final WorkspaceHelper target8 = (WorkspaceHelper)this.target;
                final Bundle bundle = (Bundle)this.payload;
                final IdCallback taskCallback = (IdCallback)this.extra;
                // The content-provider call runs on the current thread, and its result, which can
                // be null, is posted to the main looper together with the callback.
                final Bundle call = target8.context.getContentResolver().call(target8.buildUri("preview"), "get_preview", (String)null, bundle);
                new Handler(Looper.getMainLooper()).post((Runnable)new BackgroundTaskRunnable(2, (Object)taskCallback, (Object)call));
                return;
            }
            case 8: {
                final View view = (View)this.target;
                final SamsungClockWidgetBean samsungClockWidgetBean = (SamsungClockWidgetBean)this.payload;
                final SamsungClockWidgetBottomDialogFragment samsungClockWidgetBottomDialogFragment = (SamsungClockWidgetBottomDialogFragment)this.extra;
                // Unlike case 2, there is no check for a finishing activity or a detached
                // fragment, so requireContext throws if the dialog is no longer attached.
                view.setVisibility(8);
                final String name = samsungClockWidgetBean.getName();
                final Context context = samsungClockWidgetBottomDialogFragment.requireContext();
                ColorWidgetBean$Companion.setWidgetType(context,
                        ((BasicWidget) samsungClockWidgetBottomDialogFragment.getSamsungClockView()).widgetId, name);
                samsungClockWidgetBottomDialogFragment.getSamsungClockView().updateType(name);
                // The dialog is dismissed only after the new type has been stored and applied to
                // the clock view.
                samsungClockWidgetBottomDialogFragment.dismiss();
                return;
            }
            case 9: {
                final WebViewStartUpConfig target9 = (WebViewStartUpConfig)this.target;
                final WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback)this.payload;
                final Context context2 = (Context)this.extra;
                // When the platform supports the start-up feature, start-up runs asynchronously
                // and the callback is wrapped in TaskCallback kind 18.
                WebViewLoader.ensureLoaded();
                if (WebViewFeatureInternal.startUpFeature.isSupported()) {
                    ExecutorHolder.instance.runAsync(target9, new TaskCallback(18, (Object)webViewStartUpCallback));
                    return;
                }
                // Otherwise the default user agent may be fetched on the current thread before the
                // callback is posted to the main looper.
                if (target9.shouldRunUiThreadStartUpTasks()) {
                    WebSettings.getDefaultUserAgent(context2.getApplicationContext());
                }
                new Handler(Looper.getMainLooper()).post((Runnable)new DispatchRunnable(114, webViewStartUpCallback));
                return;
            }
            case 10: {
                final AtomicBoolean atomicBoolean = (AtomicBoolean)this.target;
                final ResultCallback2 resultCallback2 = (ResultCallback2)this.payload;
                final ValueSupplier valueSupplier = (ValueSupplier)this.extra;
                // The supplier runs only while the flag is still false; once it is set, the task
                // ends without calling the callback at all.
                if (!atomicBoolean.get()) {
                    try {
                        // A throwable from the supplier, or from onResult itself, is passed to
                        // onError.
                        resultCallback2.onResult(valueSupplier.invoke());
                    }
                    catch (Throwable t) {
                        resultCallback2.onError(t);
                    }
                    return;
                }
                break;
            }
            case 11: {
                com.ironsource.mediationsdk.c.e((AdapterBaseInterface) this.target, (String) this.payload, (List) this.extra);
                return;
            }
            case 12: {
                com.ironsource.ct.j((Context) this.target, (com.ironsource.vs) this.payload, (com.ironsource.ts) this.extra);
                return;
            }
            case 13: {
                com.ironsource.hm.r((com.ironsource.hm) this.target, (LevelPlayAdError) this.payload, (LevelPlayAdInfo) this.extra);
                return;
            }
            case 14: {
                com.ironsource.hm.b((Activity) this.target, (com.ironsource.hm) this.extra, (String) this.payload);
                return;
            }
            case 15: {
                w6$a.b((com.ironsource.w6) this.target, (View) this.payload, (View) this.extra);
                return;
            }
            // Catches every kind above 15 and any negative kind, so those tasks cast their slots
            // for this call.
            default: {
                com.ironsource.x5.I((com.ironsource.x5) this.target, (View) this.payload, (FrameLayout.LayoutParams) this.extra);
            }
        }
    }
}
