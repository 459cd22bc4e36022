/*
 * A workspace widget view whose look comes from a style type. updateType cancels any refresh still
 * running and starts refreshWidgetType on a main-thread coroutine, and that refresh builds the
 * layers kept in styleLayers. While attached, the view listens to battery broadcasts. When it sits
 * in a Launcher and has a photo frame, it also registers a photo picker whose result returns
 * through the launcher to onPhotoSelect. The analog clock setters use the Icon setters from
 * Android 12 on and reflection below it, and the colour helpers derive text and dial colours from
 * a palette.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Utilities;
import com.welrovan.oreo.R;

import unnamed.ColorSet;
import unnamed.MultiCallbackAdapter;
import unnamed.StartActivityContract;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The clock-and-weather widget on the workspace (a BasicWidget: it keeps its widget id); the user can give it a background photo. */
public class ComposeClockWeatherWidgetView extends BasicWidget {
    /**
     * Also prefixes the key the photo picker registers under.
     */
    public static final String TAG = "ComposeClockWeather";
    /** The view that shows the time (a TextView for the text clocks). */
    public View clockView;
    /** The style saved for this widget id (BasicWidget.setAppWidget hands it to updateType). */
    public String widgetType = "";
    /** Shows the battery's level in the widget's battery_level text and battery_iv gauge while the widget is attached. */
    private final BatteryReceiver batteryReceiver = new BatteryReceiver(this);
    /** The style read from res/compose_widget/TYPE/layer_cfg.json (refreshWidgetType), and the layer views it added. */
    public ComposeWidgetBean mClockFreeStyleBean;
    /**
     * removeStyleLayers removes exactly these views and empties the list; the two free-style
     * getters search it in the order the views were added.
     */
    public final ArrayList<View> styleLayers = new ArrayList<>();
    /** The refresh (refreshWidgetType) of the type last given to updateType. */
    public Job styleRefresh;
    /**
     * The photo picker, registered on the launcher while the widget is attached; the pick comes back through
     * MultiCallbackAdapter's default case to the launcher's customClockWeatherWidgetView (onPhotoSelect).
     */
    private ActivityResultLauncher<PickVisualMediaRequest> photoPicker;

    public ComposeClockWeatherWidgetView(Context context) {
        this(context, null);
    }

    public ComposeClockWeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the time view is looked up here; a layout without that id leaves clockView null.
        clockView = findViewById(R.id.digital_clock_time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and unregistered in onDetachedFromWindow, so the two calls must stay
        // paired. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system or this app.
        ContextCompat.registerReceiver(getContext(), batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
        Context context = getContext();
        // Unwraps ContextWrapper layers until a Launcher turns up or a context is not a wrapper at
        // all.
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        View frame = findViewById(R.id.frame_iv);
        // With no Launcher or no frame_iv, photoPicker stays null and the frame gets no tap
        // handler; onDetachedFromWindow checks for that null.
        if (context instanceof Launcher && frame != null) {
            Launcher launcher = (Launcher) context;
            // The key includes this view's identity hash, so each widget on screen registers its
            // own entry. Registering directly on the registry ties the entry to no lifecycle,
            // which is why detach must unregister it.
            photoPicker = launcher.getActivityResultRegistry().register(TAG + "_photo_" + System.identityHashCode(this),
                    new StartActivityContract(0), new MultiCallbackAdapter(10, launcher));
            // A tap on the photo frame picks the photo this widget shows.
            frame.setOnClickListener(v -> {
                // Storing this view on the launcher tells the shared result callback which widget
                // asked; a later tap on another widget replaces it.
                launcher.customClockWeatherWidgetView = this;
                photoPicker.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(batteryReceiver);
        if (photoPicker != null) {
            // Unregistering frees the registry key, so re-attaching can register the same key
            // again.
            photoPicker.unregister();
            photoPicker = null;
        }
    }

    /** The free-style frame among its style's layers, or null (the widget menu's action 111 asks for it). */
    public com.torrovex.launcher.widget.custom.freestyle.FreeStyleWrapView getFreeStyleWrapView() {
        // Returns the first match in the order the layers were added.
        for (View layer : styleLayers) {
            if (layer instanceof com.torrovex.launcher.widget.custom.freestyle.FreeStyleWrapView) {
                return (com.torrovex.launcher.widget.custom.freestyle.FreeStyleWrapView) layer;
            }
        }
        return null;
    }

    /** The free-style view among its style's layers, or null. */
    public unnamed.FreeStyleWidgetView getFreeStyleWidgetView() {
        for (View layer : styleLayers) {
            if (layer instanceof unnamed.FreeStyleWidgetView) {
                return (unnamed.FreeStyleWidgetView) layer;
            }
        }
        return null;
    }

    public String getWidgetType() {
        return widgetType;
    }

    @Override
    public void updateType(String type) {
        // A null type is stored as an empty one.
        widgetType = type == null ? "" : type;
        // A refresh still reading an earlier type's style must not show it over this one.
        if (styleRefresh != null) {
            styleRefresh.cancel(null);
        }
        // MainScope runs the refresh on the main thread; the Job is kept so the next updateType
        // can cancel it.
        styleRefresh = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ComposeClockWeatherWidgetTypeUpdaterKt.refreshWidgetType(this, continuation));
    }

    public void removeStyleLayers() {
        for (View layer : styleLayers) {
            // Removes only the recorded layer views; the widget's own views stay.
            removeView(layer);
        }
        styleLayers.clear();
    }

    /** Frames the picked photo and shows it (OnPhotoSelect.kt), on the main thread's coroutine scope. */
    public void onPhotoSelect(Uri uri) {
        // Unlike updateType, this launch keeps no Job.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OnPhotoSelectKt.onPhotoSelect(this, uri, continuation));
    }

    /** An AnalogClock part as the Icon that Android 12's setters take; null keeps the clock's own. */
    private static Icon icon(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable hands over its own bitmap; any other drawable is drawn into a new
        // ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            return Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
        }
        // Drawables without an intrinsic size report -1, and the max with 1 keeps the bitmap at
        // least 1×1; a ColorDrawable, for example, gives a 1×1 icon.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return Icon.createWithBitmap(bitmap);
    }

    /** Sets one part of the clock: Android 12's Icon setter, before it the field the clock draws (as SamsungClockView does). */
    private static void setPart(AnalogClock clock, String field, Drawable drawable, Runnable setter) {
        // The setter lambda runs only from Android 12 on, so its Icon calls are never made on
        // older levels, where the named private field is set instead.
        if (Utilities.ATLEAST_S) {
            setter.run();
            return;
        }
        try {
            Field declaredField = AnalogClock.class.getDeclaredField(field);
            declaredField.setAccessible(true);
            declaredField.set(clock, drawable);
        } catch (Exception e) {
            // A missing field or refused access is printed, and the clock keeps the part it had.
            e.printStackTrace();
        }
    }

    /** A null dial keeps the clock's own. */
    public void setAnalogClockDail(AnalogClock clock, Drawable drawable) {
        // Unlike the hands, a null dial is skipped before setPart, so neither path runs for it.
        if (drawable != null) {
            setPart(clock, "mDial", drawable, () -> clock.setDial(icon(drawable)));
        }
    }

    public void setAnalogClockHour(AnalogClock clock, Drawable drawable) {
        setPart(clock, "mHourHand", drawable, () -> clock.setHourHand(icon(drawable)));
    }

    public void setAnalogClockMinute(AnalogClock clock, Drawable drawable) {
        setPart(clock, "mMinuteHand", drawable, () -> clock.setMinuteHand(icon(drawable)));
    }

    /** A null second hand shows none. */
    public void setAnalogClockSecond(AnalogClock clock, Drawable drawable) {
        setPart(clock, "mSecondHand", drawable, () -> clock.setSecondHand(icon(drawable)));
    }

    /* The colour steps of ApplyColorsForClock*.kt call the three members below. */

    /** A text colour that reads on the given background: dark on a light one, white on a dark one. */
    public int getAdaptiveTextColor(int backgroundColor) {
        // calculateLuminance returns 0 to 1, and above 0.5 counts as light. For example, opaque
        // white (1.0) gets black text and opaque black (0) gets white text.
        return ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** The analog dial in the palette's colours: a surface-filled face inside a primary ring. */
    public Drawable createLayeredDial(int surfaceColor, int primaryColor) {
        // Uses the view's smaller side in pixels, at least 1, so a view not yet laid out still
        // yields a valid dial.
        int size = Math.max(1, Math.min(getWidth(), getHeight()));
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(primaryColor);
        GradientDrawable face = new GradientDrawable();
        face.setShape(GradientDrawable.OVAL);
        face.setColor(surfaceColor);
        LayerDrawable dial = new LayerDrawable(new Drawable[] {ring, face});
        // The face is inset by a twentieth of that size, at least 1 px, so the ring shows as a
        // border; a 400 px widget gives a 20 px ring.
        int inset = Math.max(1, size / 20);
        dial.setLayerInset(1, inset, inset, inset, inset);
        return dial;
    }

    /** The texts and the weather icon take the colour that reads on the palette's surface. */
    public void applyTextColors(ColorSet colorSet) {
        // One colour, chosen against the surface colour the palette returns, goes to every text
        // view and to the weather icon's tint.
        int color = getAdaptiveTextColor(colorSet.getColor(Color.WHITE, "surface"));
        // Ids missing from the current layout, or bound to views that are not TextViews, are
        // skipped.
        for (int id : new int[] {R.id.digital_clock_time, R.id.digital_clock_calendar, R.id.digital_clock_temperature, R.id.label_weather}) {
            View view = findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
        View weather = findViewById(R.id.digital_clock_weather);
        // setColorFilter with a plain colour tints the icon in SRC_ATOP mode; a view that is not
        // an ImageView is left alone.
        if (weather instanceof ImageView) {
            ((ImageView) weather).setColorFilter(color);
        }
    }
}
