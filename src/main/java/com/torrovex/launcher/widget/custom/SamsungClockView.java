/*
 * Renders a home-screen clock widget that switches among several built-in analog and digital
 * layouts. When a matching folder exists in the app's external files, it instead builds a layered
 * clock from that folder's cfg.json. The constructor inflates a starting layout chosen by the
 * Utilities launcher flags, and updateType later replaces the whole child hierarchy for a named
 * type. While the view is attached it listens on ThemeEventHub, and a parallax_clock_cfg event
 * stores the new name and calls updateType. Static helpers set dial and hand drawables, using
 * public AnalogClock setters from S on and reflection on private fields before that.
 */
package com.torrovex.launcher.widget.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.oreo.R;
import com.midelor.manager.WidgetApplyInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.dynamicui.ExtractedColors;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.Themes;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.ParallaxLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.ListUtils;
import unnamed.ThemeEventHub;
import unnamed.WidgetApplyEvent;

/**
 * Child view references are looked up in the constructor and in updateType, and are set to null
 * when updateType first clears the content; only the clock_widget branch looks them up again.
 * onMeasure checks analogClockContainer for null before sizing the others.
 */
public class SamsungClockView extends BasicWidget implements View.OnClickListener {

    private View analogClockContainer;
    private ImageView analogBackground, analogForeground;
    private AnalogClock analogClock, analogClockSecond;
    /**
     * Set once in the constructor from LiuDigtalClock.getClockIntent. It may be null, in which
     * case onClick falls back to the alarms action.
     */
    private final Intent mClockIntent;

    /**
     * Holds the last value passed to updateType, even when it is empty; an empty value changes
     * nothing else and keeps the current layout.
     */
    public String widgetType = "";
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so theme events
     * reach this view only while it is attached. Events whose info has any other widgetType are
     * ignored.
     */
    private final Observer<Object> themeWidgetEventObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object event) {
            // The hub must deliver WidgetApplyEvent objects to this observer; any other event type
            // would throw ClassCastException at this cast.
            WidgetApplyInfo info = ((WidgetApplyEvent) event).info;
            if (TextUtils.equals("parallax_clock_cfg", info.widgetType)) {
                // The name is stored for this widgetId before the layout is rebuilt, so the stored
                // value and the shown layout change together.
                ColorWidgetBean$Companion.setWidgetType(SamsungClockView.this.getContext(), SamsungClockView.this.widgetId, info.widgetName);
                SamsungClockView.this.updateType(info.widgetName);
            }
        }
    };

    /**
     * Inflates one of three layouts: parallax_clock_layout_21 when either the RR or the parallax
     * flag is set, otherwise parallax_clock_layout_33 under the O flag, otherwise clock_widget.
     */
    public SamsungClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!Utilities.IS_RR_LAUNCHER && !Utilities.IS_PARALLAX_LAUNCHER) {
            if (Utilities.IS_O_LAUNCHER) {
                LayoutInflater.from(context).inflate(R.layout.parallax_clock_layout_33, this);
            } else {
                LayoutInflater.from(context).inflate(R.layout.clock_widget, this);
            }
        } else {
            LayoutInflater.from(context).inflate(R.layout.parallax_clock_layout_21, this);
        }

        // Lookups return null for ids the inflated layout lacks; onMeasure touches these views
        // only when analogClockContainer was found.
        this.analogBackground = findViewById(R.id.analog_clock_background);
        this.analogForeground = findViewById(R.id.analog_clock_foreground);
        this.analogClock = findViewById(R.id.analog_clock);
        this.analogClockSecond = findViewById(R.id.analog_clock2_second);
        this.analogClockContainer = findViewById(R.id.analog_clock_container);
        this.mClockIntent = LiuDigtalClock.getClockIntent(context);
        // The whole widget is clickable, and onClick handles the tap.
        this.setOnClickListener(this);
    }

    /**
     * Builds the parallax clock described by {@code cfg.json} inside {@code dir} and adds its views to the layout.
     */
    public static void configParallaxView(Context context, int size, ParallaxLayout parallaxLayout, File dir) {
        // A null context means nothing is read and no view is added.
        if (context != null) {
            File cfgFile = new File(dir, "cfg.json");
            ArrayList<ParallaxItemInfo> items = new ArrayList<>();
            // A missing cfg.json leaves items empty, so the layout gets no children.
            if (cfgFile.exists()) {
                InputStream stream = null;
                BufferedReader reader = null;

                String json;
                try {
                    stream = new FileInputStream(cfgFile);
                    reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

                    // Lines are joined without separators; JSON does not depend on its line
                    // breaks.
                    StringBuffer buffer = new StringBuffer();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }

                    json = buffer.toString();
                } catch (Exception e) {
                    // Any read failure becomes an empty string, which skips parsing below.
                    json = "";
                } finally {
                    // Each close has its own try, so a failure closing the stream still lets the
                    // reader be closed.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                if (!TextUtils.isEmpty(json)) {
                    // The anonymous TypeToken subclass carries the generic list type, so Gson
                    // builds ParallaxItemInfo elements rather than maps.
                    Type type = new TypeToken<ArrayList<ParallaxItemInfo>>() {
                    }.getType();
                    try {
                        items = (ArrayList<ParallaxItemInfo>) new Gson().fromJson(json, type);
                    } catch (Exception e) {
                        // Invalid JSON is treated like an empty file, so nothing is added.
                        items = new ArrayList<>();
                    }
                }
            }

            if (ListUtils.isNotEmpty(items)) {
                // One clock is shared by dial, hour, minute and second; the heart dial gets its own clock.
                AnalogClock clock = null;
                AnalogClock heartClock = null;

                // Items are handled in file order. The first item that needs the shared clock
                // creates it, so only that item's layout data and translation decide where the
                // clock sits. Later items for the same clock only change its drawables: viewToAdd
                // stays null for them, so the clock is added once.
                for (ParallaxItemInfo info : items) {
                    ParallaxLayout.ParallaxLayoutParams params = new ParallaxLayout.ParallaxLayoutParams();
                    View viewToAdd = null;

                    switch (info.getType()) {
                        case "dial_heart":
                            if (heartClock == null) {
                                heartClock = new AnalogClock(context);
                                viewToAdd = heartClock;
                                // Every part starts as ic_empty_dial, so any part the config omits
                                // draws that placeholder rather than the platform default.
                                setAnalogClockDail(context, heartClock, R.drawable.ic_empty_dial);
                                setAnalogClockHour(context, heartClock, R.drawable.ic_empty_dial);
                                setAnalogClockMinute(context, heartClock, R.drawable.ic_empty_dial);
                                setAnalogClockSecond(context, heartClock, R.drawable.ic_empty_dial);
                                setupChildViewInfo(size, size, info, heartClock, dir, params);
                            }
                            // This runs for every dial_heart item, so a later one replaces the
                            // dial image set by an earlier one.
                            setAnalogClockDial(heartClock, new File(dir, info.getRes_name()));
                            break;
                        // Minute and second items never call setupChildViewInfo. If one of them
                        // creates the shared clock, it is added with the params' default size and
                        // margins.
                        case "minute": {
                            if (clock == null) {
                                clock = new AnalogClock(context);
                                setAnalogClockDail(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockHour(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockMinute(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockSecond(context, clock, R.drawable.ic_empty_dial);
                                viewToAdd = clock;
                            }

                            File handFile = new File(dir, info.getRes_name());
                            // A missing or undecodable hand file leaves the placeholder hand in
                            // place.
                            if (handFile.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(handFile.getAbsolutePath(), null);
                                if (bitmap != null) {
                                    if (Utilities.ATLEAST_S) {
                                        clock.setMinuteHand(Icon.createWithBitmap(bitmap));
                                    } else {
                                        try {
                                            // Before S the hand is written into AnalogClock's
                                            // private field, as for the dial; a failed lookup only
                                            // prints the stack trace.
                                            Field declaredField = AnalogClock.class.getDeclaredField("mMinuteHand");
                                            declaredField.setAccessible(true);
                                            declaredField.set(clock, new BitmapDrawable(bitmap));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Works like the minute case, but for the second hand.
                        case "second": {
                            if (clock == null) {
                                clock = new AnalogClock(context);
                                setAnalogClockDail(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockHour(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockMinute(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockSecond(context, clock, R.drawable.ic_empty_dial);
                                viewToAdd = clock;
                            }

                            File handFile = new File(dir, info.getRes_name());
                            if (handFile.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(handFile.getAbsolutePath(), null);
                                if (bitmap != null) {
                                    if (Utilities.ATLEAST_S) {
                                        clock.setSecondHand(Icon.createWithBitmap(bitmap));
                                    } else {
                                        try {
                                            Field declaredField = AnalogClock.class.getDeclaredField("mSecondHand");
                                            declaredField.setAccessible(true);
                                            declaredField.set(clock, new BitmapDrawable(bitmap));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "img": {
                            // Each img item gets its own ImageView. BitmapFactory.decodeFile
                            // returns null for a file it cannot decode, which leaves the image
                            // empty.
                            ImageView imageView = new ImageView(context);
                            viewToAdd = imageView;
                            try {
                                imageView.setImageBitmap(BitmapFactory.decodeFile(new File(dir, info.getRes_name()).getAbsolutePath()));
                            } catch (Exception ignored) {
                            }
                            setupChildViewInfo(size, size, info, imageView, dir, params);
                            break;
                        }
                        case "dial":
                            if (clock == null) {
                                clock = new AnalogClock(context);
                                viewToAdd = clock;
                                setAnalogClockDail(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockHour(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockMinute(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockSecond(context, clock, R.drawable.ic_empty_dial);
                                setupChildViewInfo(size, size, info, clock, dir, params);
                            }
                            // setAnalogClockDial scales dial images to 600 by 600 before use.
                            setAnalogClockDial(clock, new File(dir, info.getRes_name()));
                            break;
                        case "hour": {
                            if (clock == null) {
                                clock = new AnalogClock(context);
                                viewToAdd = clock;
                                setAnalogClockDail(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockHour(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockMinute(context, clock, R.drawable.ic_empty_dial);
                                setAnalogClockSecond(context, clock, R.drawable.ic_empty_dial);
                                setupChildViewInfo(size, size, info, clock, dir, params);
                            }

                            File handFile = new File(dir, info.getRes_name());
                            if (handFile.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(handFile.getAbsolutePath(), null);
                                if (bitmap != null) {
                                    if (Utilities.ATLEAST_S) {
                                        clock.setHourHand(Icon.createWithBitmap(bitmap));
                                    } else {
                                        try {
                                            Field declaredField = AnalogClock.class.getDeclaredField("mHourHand");
                                            declaredField.setAccessible(true);
                                            declaredField.set(clock, new BitmapDrawable(bitmap));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "tv_clock":
                            // The TextClock shows the time in the format given by the item's text,
                            // which setupChildViewInfo applies.
                            viewToAdd = new TextClock(context);
                            setupChildViewInfo(size, size, info, viewToAdd, dir, params);
                            break;
                        // Unknown types add nothing.
                        default:
                            break;
                    }

                    if (viewToAdd != null) {
                        // Translations are in dp: tran_x 10 on a density-2 screen gives params.x =
                        // 20 pixels. Resources.getSystem() supplies the device display metrics,
                        // not the context's.
                        params.x = (int) (info.getTran_x() * Resources.getSystem().getDisplayMetrics().density);
                        params.y = (int) (info.getTran_y() * Resources.getSystem().getDisplayMetrics().density);
                        parallaxLayout.addView(viewToAdd, params);
                    }
                }
            }
        }
    }

    /**
     * Sets the clock's dial from a drawable resource and does nothing when context is null.
     */
    public static void setAnalogClockDail(Context context, AnalogClock analogClock, int resId) {
        if (context == null) {
            return;
        }
        if (Utilities.ATLEAST_S) {
            analogClock.setDial(Icon.createWithResource(context, resId));
        } else {
            // Before Android 12 the clock drawables can only be replaced through reflection.
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mDial");
                declaredField.setAccessible(true);
                declaredField.set(analogClock, context.getResources().getDrawable(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the dial from an image file, scaled with filtering to 600 by 600 pixels. A missing
     * file or an undecodable image leaves the current dial unchanged. Unlike the resource setters,
     * it needs no context.
     */
    private static void setAnalogClockDial(AnalogClock analogClock, File file) {
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options());
            if (bitmap != null) {
                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
                if (Utilities.ATLEAST_S) {
                    analogClock.setDial(Icon.createWithBitmap(bitmap2));
                } else {
                    try {
                        Field declaredField = AnalogClock.class.getDeclaredField("mDial");
                        declaredField.setAccessible(true);
                        declaredField.set(analogClock, new BitmapDrawable(bitmap2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Uses the same version split as setAnalogClockDail, applied to the hour hand.
     */
    public static void setAnalogClockHour(Context context, AnalogClock analogClock, int resId) {
        if (context == null) {
            return;
        }
        if (Utilities.ATLEAST_S) {
            analogClock.setHourHand(Icon.createWithResource(context, resId));
        } else {
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mHourHand");
                declaredField.setAccessible(true);
                declaredField.set(analogClock, context.getResources().getDrawable(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same split for the minute hand. Before S it also sets the drawable's bounds from
     * the clock's current width and height, which are 0 until the view has been laid out.
     */
    public static void setAnalogClockMinute(Context context, AnalogClock analogClock, int resId) {
        if (context == null) {
            return;
        }
        if (Utilities.ATLEAST_S) {
            analogClock.setMinuteHand(Icon.createWithResource(context, resId));
        } else {
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mMinuteHand");
                declaredField.setAccessible(true);
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(new Rect(0, analogClock.getWidth(), analogClock.getHeight(), 0));
                declaredField.set(analogClock, drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A resId of 0 clears the second hand. From S on the hand is set to null directly. Before S,
     * getDrawable(0) throws Resources.NotFoundException, which is caught, so null is written into
     * the field.
     */
    public static void setAnalogClockSecond(Context context, AnalogClock analogClock, int resId) {
        if (context != null) {
            if (Utilities.ATLEAST_S) {
                if (resId == 0) {
                    analogClock.setSecondHand(null);
                    return;
                }
                analogClock.setSecondHand(Icon.createWithResource(context, resId));
                return;
            }
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mSecondHand");
                declaredField.setAccessible(true);
                Drawable drawable = null;
                try {
                    drawable = context.getResources().getDrawable(resId);
                } catch (Resources.NotFoundException e) {
                }
                declaredField.set(analogClock, drawable);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Sizes and places one child from the fractions in its view_info, and styles it when it is a
     * TextView. Width and height are fractions of the parent, while x and y place the child across
     * the space left over. With a 300 pixel parent, width 0.5 and x 0.5, the child is 150 wide and
     * leftMargin is (300 - 150) * 0.5 = 75, which centers it. Items without view_info or a
     * position are left untouched. Font names are resolved inside the folder passed as file.
     */
    private static void setupChildViewInfo(int parentWidth, int parentHeight, ParallaxItemInfo parallaxItemInfo, View view, File file, ParallaxLayout.ParallaxLayoutParams parallaxLayoutParams) {
        ViewInfo view_info = parallaxItemInfo.getView_info();
        Objects.toString(view_info);
        if (view_info != null && view_info.getPosition() != null) {
            ViewPosition position = view_info.getPosition();
            float f = parentWidth;
            parallaxLayoutParams.width = (int) (position.getWidth() * f);
            float f2 = parentHeight;
            parallaxLayoutParams.height = (int) (position.getHeight() * f2);
            parallaxLayoutParams.topMargin = (int) ((f2 - parallaxLayoutParams.height) * position.getY());
            parallaxLayoutParams.leftMargin = (int) ((f - parallaxLayoutParams.width) * position.getX());
            view.setLayoutParams(parallaxLayoutParams);
            // The tag makes the view_info reachable from the view itself.
            view.setTag(view_info);
            TextView textView = null;
            if (view instanceof TextView) {
                textView = (TextView) view;
                // TextClock is a TextView, so tv_clock items also get centered text and the
                // styling below.
                textView.setGravity(Gravity.CENTER);
            }
            if (!TextUtils.isEmpty(view_info.getText_font())) {
                try {
                    // A missing or unreadable font file is ignored, and the default typeface
                    // stays.
                    Typeface createFromFile = Typeface.createFromFile(new File(file, view_info.getText_font()));
                    if (createFromFile != null && textView != null) {
                        textView.setTypeface(createFromFile);
                    }
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(view_info.getText_color()) && textView != null) {
                // Two space-separated colors mean selected and default state colors.
                String[] split = view_info.getText_color().split(" ");
                if (split.length > 1) {
                    // If either color fails to parse, both states fall back to -1. For example,
                    // "#FF0000 #FFFFFF" gives red when selected and white otherwise, because the
                    // empty state set matches every remaining state.
                    int[] iArr = {-1, -1};
                    try {
                        iArr = new int[]{Color.parseColor(split[0]), Color.parseColor(split[1])};
                    } catch (Exception e2) {
                    }
                    textView.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, iArr));
                } else {
                    try {
                        // A single value that fails to parse leaves the TextView's color
                        // unchanged.
                        textView.setTextColor(Color.parseColor(view_info.getText_color()));
                    } catch (Exception e3) {
                    }
                }
            }
            if (textView != null) {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is scaled by density here:
                // text_size 14 at density 3 gives 42 pixels.
                textView.setTextSize(0, (int) (view_info.getText_size() * Resources.getSystem().getDisplayMetrics().density));
                if (!TextUtils.isEmpty(view_info.getText())) {
                    // A TextClock uses the text as its format for both 12- and 24-hour modes,
                    // rather than showing it as literal text.
                    if (textView instanceof TextClock) {
                        String text = view_info.getText();
                        TextClock textClock = (TextClock) textView;
                        textClock.setFormat12Hour(text);
                        textClock.setFormat24Hour(text);
                        return;
                    }
                    textView.setText(view_info.getText());
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so the hub drops this observer when the
        // view leaves the window.
        ThemeEventHub.instance.register(this.themeWidgetEventObserver);
    }

    @Override
    public final void onClick(View v) {
        Intent intent = this.mClockIntent;
        if (intent != null) {
            try {
                getContext().startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Intent intent2 = new Intent("android.intent.action.SHOW_ALARMS");
            try {
                getContext().startActivity(intent2);
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeEventHub eventHub = ThemeEventHub.instance;
        eventHub.unregister(this.themeWidgetEventObserver);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int wrapSize = Math.min(widthSize - getPaddingLeft() - getPaddingRight(),
                heightSize - getPaddingBottom() - getPaddingTop());

        if (analogClockContainer != null) {
            analogClockContainer.measure(MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY));
            analogClock.measure(MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY));
            analogClockSecond.measure(MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY));
            analogBackground.measure(MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(wrapSize, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public final void updateAppWidgetSize(Object o, int i, int i2, int i3, int i4) {
        invalidate();
    }

    @Override
    public final void updateType(String widgetType) {
        this.widgetType = widgetType;
        File externalFilesDir;
        File cfgRootDir;
        File themeDir;
        if (!TextUtils.isEmpty(widgetType)) {
            externalFilesDir = this.getContext().getExternalFilesDir((String) null);
            cfgRootDir = new File(new File(externalFilesDir, "res"), "parallax_clock_cfg");
            themeDir = new File(cfgRootDir, widgetType);
            if (!themeDir.exists()) {
                // Old children and their references are cleared first, and only the clock_widget
                // branch restores them. The digital branches leave them null, so onMeasure then
                // skips the square sizing.
                this.removeAllViews();
                this.analogBackground = null;
                this.analogClockContainer = null;
                this.analogClock = null;
                this.analogClockSecond = null;
                if (TextUtils.equals(widgetType, "clock_theme_key_10")) {
                    LayoutInflater.from(this.getContext()).inflate(R.layout.parallax_clock_layout_2, this);
                    TextView textView = (TextView) findViewById(R.id.digital_clock_calendar);
                    if (textView != null) {
                        Context context = this.getContext();
                        // The text color starts from the dark-mode color. A result of -1 counts as
                        // none, and then the stored desktop text color preference is used,
                        // defaulting to workspace_icon_text_color.
                        int textColor = Themes.getDarkModeColor(context, 1);
                        if (textColor == -1) {
                            textColor = LauncherPrefs.getIntCustomDefault$1(context,
                                    ContextCompat.getColor(context, R.color.workspace_icon_text_color), "ui_desktop_text_color_dark");
                            // When color mode is off and wallpaper auto-fit is on (its default is
                            // true), a Launcher context's extracted colors may replace the color,
                            // with the preference color as fallback.
                            if (!LauncherPrefs.getBooleanCustomDefault$1(context, "pref_enable_color_mode", false) ? LauncherPrefs.getBooleanCustomDefault$1(context, "pref_theme_desktop_auto_fit_wallpaper", true) : false) {
                                if (context instanceof Launcher) {
                                    ExtractedColors extractedColors = ((Launcher) context).mExtractedColors;
                                    if (extractedColors != null) {
                                        textColor = extractedColors.getColor(3, textColor);
                                    }
                                }
                            }
                        }

                        // The same color goes to the calendar text, the temperature text and, as a
                        // tint, the weather icon, but only when the calendar text view exists.
                        textView.setTextColor(textColor);
                        textView = (TextView) this.findViewById(R.id.digital_clock_temperature);
                        if (textView != null) {
                            textView.setTextColor(textColor);
                        }

                        ImageView weatherView = (ImageView) this.findViewById(R.id.digital_clock_weather);
                        if (weatherView != null) {
                            weatherView.setColorFilter(textColor);
                        }
                    }
                } else if (TextUtils.equals(widgetType, "clock_theme_key_33")) {
                    LayoutInflater.from(this.getContext()).inflate(R.layout.parallax_clock_layout_33, this);
                } else {
                    // All other types use clock_widget with the first theme's drawables;
                    // clock_theme_key_1 and clock_theme_key_13 then restyle it.
                    LayoutInflater.from(this.getContext()).inflate(R.layout.clock_widget, this);
                    this.analogBackground = findViewById(R.id.analog_clock_background);
                    this.analogForeground = findViewById(R.id.analog_clock_foreground);
                    this.analogClock = findViewById(R.id.analog_clock);
                    this.analogClockSecond = findViewById(R.id.analog_clock2_second);
                    this.analogClockContainer = findViewById(R.id.analog_clock_container);
                    this.analogBackground.setVisibility(View.VISIBLE);
                    // Only analogClock shows hands here. The separate second-hand clock is hidden
                    // with INVISIBLE, so it still takes up layout space.
                    this.analogClockSecond.setVisibility(View.INVISIBLE);
                    setAnalogClockDail(this.getContext(), analogClock, R.drawable.clock_theme_dial_num_1);
                    setAnalogClockHour(this.getContext(), analogClock, R.drawable.clock_theme_hour_1_green);
                    setAnalogClockMinute(this.getContext(), analogClock, R.drawable.clock_theme_minute_1_green);
                    setAnalogClockSecond(this.getContext(), analogClock, R.drawable.clock_theme_second_1);
                    this.analogBackground.setBackgroundColor(Color.TRANSPARENT);
                    if (this.analogForeground != null) {
                        // The foreground overlay is hidden by default and is shown again only for
                        // clock_theme_key_13.
                        this.analogForeground.setVisibility(View.GONE);
                    }
                    // clock_theme_key_1 adds the default background image; its hand drawables
                    // match the ones just set.
                    if (TextUtils.equals(widgetType, "clock_theme_key_1")) {
                        this.analogBackground.setVisibility(View.VISIBLE);
                        this.analogBackground.setImageResource(R.drawable.clock_theme_background_def);
                        setAnalogClockDail(getContext(), analogClock, R.drawable.clock_theme_dial_num_1);
                        setAnalogClockHour(getContext(), analogClock, R.drawable.clock_theme_hour_1_green);
                        setAnalogClockMinute(getContext(), analogClock, R.drawable.clock_theme_minute_1_green);
                        setAnalogClockSecond(getContext(), analogClock, R.drawable.clock_theme_second_1);
                    } else if (TextUtils.equals(widgetType, "clock_theme_key_13")) {
                        this.analogBackground.setVisibility(View.VISIBLE);
                        this.analogBackground.setBackgroundColor(Color.TRANSPARENT);

                        // Theme 13 uses its numeral image both on the foreground overlay and as
                        // the clock dial.
                        this.analogBackground.setImageResource(R.drawable.clock_theme_13_bg);
                        if (this.analogForeground != null) {
                            this.analogForeground.setVisibility(View.VISIBLE);
                            this.analogForeground.setImageResource(R.drawable.clock_theme_dial_num_13);
                        }

                        setAnalogClockDail(this.getContext(), analogClock, R.drawable.clock_theme_dial_num_13);
                        setAnalogClockHour(this.getContext(), analogClock, R.drawable.clock_theme_hour_13);
                        setAnalogClockMinute(this.getContext(), analogClock, R.drawable.clock_theme_minute_13);
                        setAnalogClockSecond(this.getContext(), analogClock, R.drawable.clock_theme_second_13);
                    }
                }
            } else {
                // A folder named after the type takes precedence over a built-in key of the same
                // name. The parallax children are sized against a fixed dp_150 square, not against
                // the widget's measured size.
                this.removeAllViews();
                LayoutInflater.from(this.getContext()).inflate(R.layout.parallax_clock_layout_custom_view, this);
                ParallaxLayout parallaxLayout = (ParallaxLayout) findViewById(R.id.parallax_view);
                int size = this.getResources().getDimensionPixelSize(R.dimen.dp_150);
                configParallaxView(this.getContext(), size, parallaxLayout, themeDir);
                // Requests a new layout pass so the freshly added children get measured and
                // placed.
                this.requestLayout();
            }
        }

    }
}
