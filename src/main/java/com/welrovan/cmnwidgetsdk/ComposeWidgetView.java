/*
 * Builds a launcher widget from a layered JSON config and fills its battery, media, calendar and
 * clock parts from device state. setAppWidget stores the widget id and calls loadConfig.
 * loadConfig finds layer_cfg.json in the external res folder, then in assets, then falls back to
 * tempCfg; it parses the config with Gson and publishes the span through spanLiveData.
 * rebuildLayers inflates one view tree per layer into the container, styles children with
 * applyViewInfo and getBgDrawable, and records each view in addedViews tagged with its layer or
 * ViewInfo. onMeasure reads those tags to size and place views in span-based cells, while attach
 * and detach register and drop the receivers and listeners.
 */
package com.welrovan.cmnwidgetsdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleLayerBean;
import com.welrovan.cmnwidgetsdk.view.ShapeSvgView;
import com.welrovan.oreo.R;
import com.torrovex.launcher.widget.custom.ViewInfo;
import com.torrovex.launcher.widget.custom.ViewPosition;
import com.weather.widget.CustomInspectLiuDigitalClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.notification.NotificationListener;
import com.torrovex.launcher.widget.custom.ColorWidgetBean$Companion;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import unnamed.BgDownloadCallback;
import unnamed.BroadcastReceiverHandler;
import unnamed.ComposeWidgetChangeListener;
import unnamed.ChangeObserver;
import unnamed.DeviceFlags;
import unnamed.FreeStyleWidgetView;
import unnamed.MediaSessionListener;
import unnamed.MusicClickListener;
import unnamed.ResourceLoader;
import unnamed.SpanSize;
import unnamed.StringUtils2;
import unnamed.ThemeEventHub;
import unnamed.WidgetConfigStore;
import unnamed.WidgetMediaCallback;
import unnamed.WidgetSdkClockWidgetBinding;
import unnamed.WidgetSdkCustomTextClockBinding;

/**
 * The suppressions cover the by-name resource lookups through getIdentifier and the reflective
 * writes to AnalogClock's private fields on platforms without the icon setters.
 */
@SuppressLint({"DiscouragedApi", "PrivateApi"})
public final class ComposeWidgetView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    // Grid units along the height. loadConfig sets it to span_y times 15, and onMeasure divides
    // the container height by it to get one unit in pixels. The default 30 matches two spans, so a
    // 300 px tall 2-span widget gets 10 px per unit.
    public float spanYCell = 30.0f;
    // Widget id used as the key for the category preference, for WidgetConfigStore and for
    // FreeStyleWidgetView. setAppWidget stores it before loadConfig runs.
    public int appWidgetId;
    // Holds the theme observer created in onAttachedToWindow, so onDetachedFromWindow can
    // unregister that same instance.
    public ChangeObserver widgetApplyObserver;
    // Parsed config. It stays null until loadConfig parses one, and rebuildLayers and the span
    // rules in onMeasure skip their layer work while it is null.
    public ClockFreeStyleBean clockFreeStyleBean;
    // Byte counts written by getStorageSize each time a storage_size text is filled. usedStorage
    // is the total minus the available blocks.
    public long totalStorage;
    public long usedStorage;
    // Container inflated in the constructor. Every layer root is added here, and
    // getMWidgetContainer throws if it was never set.
    public FrameLayout widgetContainer;
    // Category read from preferences in loadConfig. When it is non-empty, getWidgetFile looks in a
    // subfolder of that name first.
    public String widgetCategory;
    // Folder name of the config under res, and the prefix of asset paths in loadConfig and
    // getBgDrawable.
    public String widgetType;
    // The battery views are set while battery layers are built and cleared at the start of each
    // rebuildLayers, so no view from an old config is kept.
    public ImageView batteryClipView;
    public TextView batteryTextView;
    public ImageView galleryView;
    // Image view that last received a bg_url. onWindowVisibilityChanged puts a random bitmap from
    // changeBgs into it.
    public ImageView refreshView;
    // Music views found by view_id in rebuildLayers. bindMediaController writes the title, the
    // artist and the play state into whichever of them are non-null.
    public ImageView musicButton;
    public TextView songTv;
    public TextView singerTv;
    // The free-style layer view. rebuildLayers removes the previous one before it stores a new
    // instance here.
    public FreeStyleWidgetView freeStyleWidgetView;
    // Controller that currently has the shared callback registered. It is replaced in
    // bindMediaController and cleared in unregisterMediaListeners.
    public MediaController mediaController;
    public final String tag = "ComposeWidgetView";
    // Receives a new SpanSize each time loadConfig parses a config whose span differs from the
    // current value.
    public final MutableLiveData<SpanSize> spanLiveData = new MutableLiveData<>();
    // The same object as spanLiveData. getSpanLiveData returns it typed as LiveData, so callers
    // can observe it but cannot set values.
    public final MutableLiveData<SpanSize> spanLiveDataCopy = spanLiveData;
    // Battery icons collected in config order. updateBatteryLevelViews shows a leading run of this
    // list according to the level.
    public final ArrayList<ImageView> batteryListIcons = new ArrayList<>();
    // Grid units along the width, set to span_x times 15. A 4-span widget gets 60 units, so a 600
    // px wide container has 10 px per unit.
    public float spanXCell = 30.0f;
    // Created on the first bind and reused afterwards, so the remove-then-add in bindMediaSessions
    // always targets the same listener object.
    public MediaSessionListener sessionsChangedListener;
    // One callback reused across controllers. bindMediaController moves it from the old controller
    // to the new one.
    public WidgetMediaCallback mediaCallback;
    // Fallback config used when neither a file nor an asset yields text. It describes a 2 by 2
    // widget with an analog clock layer and a free-style layer, both covering the full 30 by 30
    // unit grid from the origin.
    public String tempCfg = "\n        {\n        \"name\": \"clock_free_style_3\",\n        \"version\": 1,\n        \"layer\": [\n            {\n                \"type\": \"analog_clock_1\",\n                \"position\": {\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"width\": 30,\n                    \"height\": 30\n                },\n                \"views\": [\n                    {\n                        \"view_id\": \"dial_1\",\n                        \"bg\": \"clock_freestyle_dial_1.png\"\n                    },\n                    {\n                        \"view_id\": \"hour_1\",\n                        \"bg\": \"clock_freestyle_hour_1.png\"\n                    },\n                    {\n                        \"view_id\": \"minute_1\",\n                        \"bg\": \"clock_freestyle_minute_1.png\"\n                    },\n                    {\n                        \"view_id\": \"second_1\",\n                        \"bg\": \"clock_freestyle_second_1.png\"\n                    }\n                ]\n            },\n            {\n                \"type\": \"free_style\",\n                \"position\": {\n                    \"x\": 0,\n                    \"y\": 0,\n                    \"width\": 30,\n                    \"height\": 30\n                }\n            }\n        ],\n        \"span_x\": 2,\n        \"span_y\": 2,\n        \"可配置模板\": \"\"\n    }\n    ";
    // Every view placed by rebuildLayers, layer roots and styled children alike. onMeasure walks
    // this list and reads each view's tag to find its position.
    public final ArrayList<View> addedViews = new ArrayList<>();
    // Scratch paint for the text-fitting search in onMeasure, so a TextView's own paint is not
    // touched while candidate sizes are tried.
    public final TextPaint textPaint = new TextPaint();
    // Folder name, resolved through getWidgetFile, where bg_url downloads are cached.
    public final String cacheBgDir = "cache_bg_dir";
    // Bitmaps that rotate into refreshView. When the list is empty, onWindowVisibilityChanged
    // leaves the image alone.
    public List<Bitmap> changeBgs = new ArrayList<>();
    // Battery broadcast receiver, registered in onAttachedToWindow and unregistered in
    // onDetachedFromWindow.
    public final BroadcastReceiverHandler batteryReceiver = new BroadcastReceiverHandler(1, this);

    // Inflates the container layout into this view and stores widget_container. This must happen
    // before anything calls getMWidgetContainer, which throws when the field is unset.
    public ComposeWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_sdk_widget_container, this);
        View findViewById = findViewById(R.id.widget_container);
        setMWidgetContainer((FrameLayout) findViewById);
    }

    // Two-argument form used by layout inflation. It passes a zero default style attribute to the
    // main constructor.
    public ComposeWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // If the layout lacked widget_container, the field holds null and every later access fails
    // here with Kotlin's UninitializedPropertyAccessException instead of a plain
    // NullPointerException deeper in the code.
    public final FrameLayout getMWidgetContainer() {
        FrameLayout frameLayout = this.widgetContainer;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWidgetContainer");
        throw null;
    }

    public final void setMWidgetContainer(FrameLayout frameLayout) {
        this.widgetContainer = frameLayout;
    }

    public final LiveData<SpanSize> getSpanLiveData() {
        return this.spanLiveDataCopy;
    }

    public final TextView getBatteryTextView() {
        return this.batteryTextView;
    }

    public final void setBatteryTextView(TextView textView) {
        this.batteryTextView = textView;
    }

    public final ImageView getBatteryClipView() {
        return this.batteryClipView;
    }

    public final void setBatteryClipView(ImageView imageView) {
        this.batteryClipView = imageView;
    }

    public final ImageView getGalleryView() {
        return this.galleryView;
    }

    public final void setGalleryView(ImageView imageView) {
        this.galleryView = imageView;
    }

    public final ImageView getRefreshView() {
        return this.refreshView;
    }

    public final void setRefreshView(ImageView imageView) {
        this.refreshView = imageView;
    }

    public final ClockFreeStyleBean getMClockFreeStyleBean() {
        return this.clockFreeStyleBean;
    }

    public final void setMClockFreeStyleBean(ClockFreeStyleBean clockFreeStyleBean) {
        this.clockFreeStyleBean = clockFreeStyleBean;
    }

    public final String getWidgetType() {
        return this.widgetType;
    }

    public final void setWidgetType(String str) {
        this.widgetType = str;
    }

    public final ImageView getMusicButton() {
        return this.musicButton;
    }

    public final void setMusicButton(ImageView imageView) {
        this.musicButton = imageView;
    }

    public final TextView getSongTv() {
        return this.songTv;
    }

    public final void setSongTv(TextView textView) {
        this.songTv = textView;
    }

    public final TextView getSingerTv() {
        return this.singerTv;
    }

    public final void setSingerTv(TextView textView) {
        this.singerTv = textView;
    }

    public final FreeStyleWidgetView getFreeStyleWidgetView() {
        return this.freeStyleWidgetView;
    }

    public final void setFreeStyleWidgetView(FreeStyleWidgetView widgetView) {
        this.freeStyleWidgetView = widgetView;
    }

    public final long getTotalStorage() {
        return this.totalStorage;
    }

    public final void setTotalStorage(long j) {
        this.totalStorage = j;
    }

    public final long getUsedStorage() {
        return this.usedStorage;
    }

    public final void setUsedStorage(long j) {
        this.usedStorage = j;
    }

    public final MediaController getMediaController() {
        return this.mediaController;
    }

    public final void setMediaController(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    public final float getSpanXCell() {
        return this.spanXCell;
    }

    public final void setSpanXCell(float f) {
        this.spanXCell = f;
    }

    public final float getSpanYCell() {
        return this.spanYCell;
    }

    public final void setSpanYCell(float f) {
        this.spanYCell = f;
    }

    public final String getCacheBgDir() {
        return this.cacheBgDir;
    }

    public final String getTempCfg() {
        return this.tempCfg;
    }

    public final void setTempCfg(String str) {
        this.tempCfg = str;
    }

    public final String getTitle() {
        return "";
    }

    // Reads the sticky battery broadcast: registering a null receiver returns the last
    // BATTERY_CHANGED intent without registering anything. The raw level extra is returned, and
    // callers treat it as a percentage. With no intent or no extra the result is 100.
    private final int getBatteryLevel() {
        Intent registerReceiver = getContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        return registerReceiver != null ? registerReceiver.getIntExtra("level", 100) : 100;
    }

    // Returns "free/total" in whole gigabytes.
    private final String getStorageSize() {
        // Block counts come from the external storage directory, and the total and used byte
        // counts are stored in the fields as a side effect. Integer division by 1024 three times
        // truncates before formatting. For example, 64,000,000,000 bytes becomes 59 and prints as
        // "59G". The first value is free space, the total minus the used bytes. Any failure
        // returns an empty string.
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long availableBlocks = statFs.getAvailableBlocks();
            long blockCount = statFs.getBlockCountLong();
            long blockSize = statFs.getBlockSizeLong();
            this.totalStorage = blockCount * blockSize;
            this.usedStorage = (blockCount - availableBlocks) * blockSize;
            NumberFormat decimalFormat = new DecimalFormat("###G");
            String total = decimalFormat.format(this.totalStorage / 1024 / 1024 / 1024);
            return decimalFormat.format((this.totalStorage - this.usedStorage) / 1024 / 1024 / 1024) + "/" + total;
        } catch (Throwable unused) {
            return "";
        }
    }

    private final String getLatestAlarm() {
        // Needs DeviceFlags.canReadNextAlarm. The trigger time of the next system alarm is
        // formatted as 24-hour HH:mm. The result is an empty string when the flag is off or no
        // alarm is set.
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService("alarm");
        if (DeviceFlags.canReadNextAlarm) {
            AlarmManager.AlarmClockInfo nextAlarmClock = alarmManager.getNextAlarmClock();
            if (nextAlarmClock != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(nextAlarmClock.getTriggerTime());
                return String.valueOf(DateFormat.format("HH:mm", calendar));
            }
        }
        return "";
    }

    private final String getRamSize() {
        // The first line of /proc/meminfo is split on whitespace, and its second token, in kB, is
        // multiplied by 1024 to give total bytes. Used memory is that total minus
        // ActivityManager's availMem, divided by 1024 three times in long arithmetic. For
        // 8,000,000 kB total and 3,000,000,000 bytes available: 8,192,000,000 minus 3,000,000,000
        // is 5,192,000,000, which divides down to 4 and formats as 4.0. An IOException leaves the
        // total at 0.
        long j = 0;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String[] strArr = bufferedReader.readLine().split("\\s+");
            int length = strArr.length;
            j = Integer.valueOf(strArr[1]).intValue() * 1024L;
            bufferedReader.close();
        } catch (IOException unused) {
        }
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return StringUtils2.concat(new DecimalFormat("###0.0").format(((j - memoryInfo.availMem) / 1024) / 1024 / 1024), "GB");
    }

    private final String getTodayLength() {
        // Share of the day already passed: hour of day times 60 plus minutes, over 1440 minutes,
        // times 100, truncated. At 18:00, 1080 / 1440 is 0.75, which gives "75%".
        return ((int) ((((Calendar.getInstance().get(11) * 60) + Calendar.getInstance().get(12)) / 1440.0f) * 100.0f)) + "%";
    }

    public final void bindMediaSessions() {
        // Runs only with DeviceFlags.canUseMediaSessions. The music button gets its click listener
        // first. Listing active sessions needs this app's notification listener to be enabled, so
        // nothing more happens without it.
        if (DeviceFlags.canUseMediaSessions) {
            ImageView imageView = this.musicButton;
            if (imageView != null) {
                imageView.setOnClickListener(new MusicClickListener(1, imageView, this));
            }
            if (DeviceFlags.canUseMediaSessions && UserFonts.isNotificationListenerServiceEnabled(getContext())) {
                MediaSessionManager mediaSessionManager = (MediaSessionManager) getContext().getSystemService("media_session");
                if (mediaSessionManager != null) {
                    try {
                        // getActiveSessions throws when listener access is missing. The
                        // surrounding catch swallows that and any other error, leaving the current
                        // binding as it is.
                        List<MediaController> activeSessions = mediaSessionManager.getActiveSessions(new ComponentName(getContext(), NotificationListener.class));
                        if (DeviceFlags.canUseMediaSessions) {
                            if (this.sessionsChangedListener == null) {
                                this.sessionsChangedListener = new MediaSessionListener(this);
                            }
                            MediaSessionListener listener = this.sessionsChangedListener;
                            // Removing before adding keeps a single registration, although this
                            // method runs both from onAttachedToWindow and from rebuildLayers.
                            mediaSessionManager.removeOnActiveSessionsChangedListener(listener);
                            mediaSessionManager.addOnActiveSessionsChangedListener(listener, new ComponentName(getContext(), NotificationListener.class));
                        }
                        for (MediaController mediaController : activeSessions) {
                            MediaMetadata metadata = mediaController.getMetadata();
                            if (metadata != null) {
                                metadata.getString("android.media.metadata.TITLE");
                            }
                            PlaybackState playbackState = mediaController.getPlaybackState();
                            if (playbackState != null) {
                                playbackState.getState();
                            }
                        }
                        // Only the first active session is bound. With no sessions the previous
                        // controller binding stays.
                        MediaController mediaController2 = CollectionsKt.firstOrNull(activeSessions);
                        if (mediaController2 != null) {
                            bindMediaController(mediaController2);
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    // Shows as many battery icons as the current level covers.
    public final void updateBatteryLevelViews() {
        ArrayList<ImageView> arrayList = this.batteryListIcons;
        // Returning on an empty list keeps the division below from dividing by zero.
        if (arrayList.isEmpty()) {
            return;
        }
        int batteryLevel = getBatteryLevel();
        // Each icon stands for 100 / n percent, and icon i is visible while i is less than level /
        // size + 1, all in integer math. With 5 icons, size is 20. At level 47, 47 / 20 is 2, so
        // icons 0 to 2 show. At 100 all five show, and at 0 the first one still shows.
        int size = 100 / arrayList.size();
        int i = 0;
        for (Object obj : arrayList) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((View) obj).setVisibility(i < (batteryLevel / size) + 1 ? View.VISIBLE : View.INVISIBLE);
            i = i2;
        }
    }

    public final void loadConfig(String widgetType) {
        MutableLiveData<SpanSize> observerSet = this.spanLiveData;
        this.widgetType = widgetType;
        Context context = getContext();
        int appWidgetId = this.appWidgetId;
        // The category must be read before getWidgetFile is called below, because getWidgetFile
        // picks its folder from widgetCategory. A widget with no stored category gets an empty
        // string and uses the plain res folder.
        String category = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
                .getString("pref_widget_category_" + appWidgetId, "");
        this.widgetCategory = category;
        String currentType = this.widgetType;
        String cfgJson;
        // The labelled block settles cfgJson in this order: layer_cfg.json in the widget's res
        // folder, then the same name in assets, then tempCfg. A null widget type, an exception, or
        // empty text from both sources all end at tempCfg.
        resolved: {
            if (currentType != null) {
                try {
                    Context context2 = getContext();
                    File widgetFile = getWidgetFile(context2, currentType);
                    if (widgetFile.exists() && widgetFile.isDirectory()) {
                        File file = new File(widgetFile, "layer_cfg.json");
                        // A zero-length file counts as missing, so the asset copy is tried next.
                        if (file.exists() && file.length() > 0) {
                            cfgJson = FilesKt.readText(file, Charsets.UTF_8);
                            break resolved;
                        }
                    }
                    Context context3 = getContext();
                    String assetPath = currentType.concat("/layer_cfg.json");
                    AssetManager assets = context3.getAssets();
                    StringBuilder sb = new StringBuilder();
                    // Read errors are printed and leave the buffer empty, which sends the flow on
                    // to tempCfg. Lines are joined without separators.
                    try {
                        InputStream open = assets.open(assetPath);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cfgJson = sb.toString();
                    if (cfgJson.length() > 0) {
                        break resolved;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            cfgJson = this.tempCfg;
        }
        try {
            ClockFreeStyleBean clockFreeStyleBean = new Gson().fromJson(cfgJson, ClockFreeStyleBean.class);
            // Spans become grid units at 15 per span: span 2 gives 30 units and span 4 gives 60.
            this.spanYCell = clockFreeStyleBean.getSpan_y() * 15.0f;
            this.spanXCell = clockFreeStyleBean.getSpan_x() * 15.0f;
            SpanSize currentSpan = observerSet.getValue();
            SpanSize newSpan = new SpanSize(clockFreeStyleBean.getSpan_x(), clockFreeStyleBean.getSpan_y());
            // The LiveData gets a new value only when SpanSize.equals reports a change, so
            // reloading the same config does not notify observers again.
            if (currentSpan != null && currentSpan.equals(newSpan)) {
                newSpan.toString();
            } else {
                newSpan.toString();
                observerSet.setValue(newSpan);
            }
            // The bean is stored only after parsing succeeds. A malformed config, or Gson
            // returning null, is swallowed and leaves the previous bean in place; rebuildLayers
            // then draws that bean again.
            this.clockFreeStyleBean = clockFreeStyleBean;
        } catch (Throwable unused) {
        }
        // Layers are rebuilt before requestLayout, so the next onMeasure sizes the new views with
        // the new cell counts.
        rebuildLayers();
        requestLayout();
    }

    public final File getWidgetFile(Context context, String fileName) {
        // Everything lives under res in the app's external files folder. With a category, the
        // res/category/name path wins when it exists. Otherwise res/name is returned whether or
        // not it exists, so callers such as loadConfig check existence themselves.
        String category = this.widgetCategory;
        if (category != null && category.length() > 0) {
            File categoryDir = new File(new File(context.getExternalFilesDir(null), "res"), category);
            File categoryFile = new File(categoryDir, fileName);
            if (categoryFile.exists()) {
                return categoryFile;
            }
            new File(new File(context.getExternalFilesDir(null), "res"), fileName);
        }
        return new File(new File(context.getExternalFilesDir(null), "res"), fileName);
    }

    public final void rebuildLayers() {
        // Tracked views, battery and music references and media listeners are all reset before the
        // container is emptied, so nothing from the previous config survives a rebuild. Media
        // listeners are dropped before the music views are nulled.
        ArrayList<View> arrayList = this.addedViews;
        arrayList.clear();
        this.batteryClipView = null;
        this.batteryTextView = null;
        this.batteryListIcons.clear();
        unregisterMediaListeners();
        this.musicButton = null;
        this.singerTv = null;
        this.songTv = null;
        getMWidgetContainer().removeAllViews();
        ClockFreeStyleBean clockFreeStyleBean = this.clockFreeStyleBean;
        // With no parsed config or no layer array, the container simply stays empty.
        if (clockFreeStyleBean == null) {
            return;
        }
        ClockFreeStyleLayerBean[] layer = clockFreeStyleBean.getLayer();
        if (layer == null) {
            return;
        }
        for (ClockFreeStyleLayerBean layerBean : layer) {
            Context context = getContext();
            // The folder for files comes from the config's name field, not from widgetType, and is
            // resolved again for each layer.
            File widgetFile = getWidgetFile(context, this.clockFreeStyleBean.getName());
            String type = layerBean.getType();
            switch (type) {
                // The text clock layout must contain all four named views. The labelled block
                // checks each in turn, sets missingId first, and after the block throws a
                // NullPointerException naming the first id that was absent.
                case "text_clock_1": {
                    View textClockRoot = LayoutInflater.from(getContext())
                            .inflate(R.layout.clock_free_style_text_clock_layout, this, false);
                    int missingId;
                    missing: {
                        missingId = R.id.text_clock_bg;
                        if ((ImageView) textClockRoot.findViewById(R.id.text_clock_bg) == null) {
                            break missing;
                        }
                        missingId = R.id.text_clock_date;
                        if ((TextClock) textClockRoot.findViewById(R.id.text_clock_date) == null) {
                            break missing;
                        }
                        missingId = R.id.text_clock_fg;
                        if ((ImageView) textClockRoot.findViewById(R.id.text_clock_fg) == null) {
                            break missing;
                        }
                        missingId = R.id.text_clock_time;
                        if ((TextClock) textClockRoot.findViewById(R.id.text_clock_time) == null) {
                            break missing;
                        }
                        View textClockLayout = (ConstraintLayout) textClockRoot;
                        // The layer bean becomes the root's tag, so onMeasure sizes and places the
                        // whole root from the layer's position.
                        textClockLayout.setTag(layerBean);
                        arrayList.add(textClockLayout);
                        getMWidgetContainer().addView(textClockLayout);
                        try {
                            // Only views already present in the layout can be styled here.
                            // getIdentifier returns 0 for names that do not exist, so unknown ids
                            // are skipped. Any error stops styling of this layer but keeps the
                            // root in the container.
                            Iterable views = layerBean.getViews();
                            if (views != null) {
                                for (ViewInfo viewInfo : (Iterable<ViewInfo>) views) {
                                    int identifier = getResources().getIdentifier(viewInfo.getView_id(), "id", getContext().getPackageName());
                                    if (identifier > 0) {
                                        View childView = textClockLayout.findViewById(identifier);
                                        if (childView != null) {
                                            applyViewInfo(viewInfo, childView, widgetFile);
                                        }
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                        continue;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(textClockRoot.getResources().getResourceName(missingId)));
                }
                case "free_style": {
                    if (this.freeStyleWidgetView != null) {
                        getMWidgetContainer().removeView(this.freeStyleWidgetView);
                    }
                    // The config is saved as JSON under the widget id before a new
                    // FreeStyleWidgetView is built with that same id, and the new instance
                    // replaces the field.
                    WidgetConfigStore.saveConfig(getContext(), this.appWidgetId, new Gson().toJson(this.clockFreeStyleBean));
                    Context context2 = getContext();
                    FreeStyleWidgetView widgetView = new FreeStyleWidgetView(context2, this.appWidgetId);
                    widgetView.setTag(layerBean);
                    arrayList.add(widgetView);
                    this.freeStyleWidgetView = widgetView;
                    getMWidgetContainer().addView(this.freeStyleWidgetView);
                    continue;
                }
                case "analog_clock_1": {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // The layout holds two AnalogClocks: a view_id ending in _1 drives clock1 and
                    // one ending in _2 drives clock2. When its id exists in the layout, each
                    // ViewInfo is styled as a normal child, and it is also turned into a dial or
                    // hand drawable. An exception ends the remaining entries but keeps the root.
                    WidgetSdkClockWidgetBinding clockBinding = DataBindingUtil.inflate(inflater, R.layout.widget_sdk_clock_widget_layout, this, false);
                    AnalogClock analogClock = clockBinding.clock1;
                    AnalogClock analogClock2 = clockBinding.clock2;
                    if (clockBinding.getRoot().getParent() == null) {
                        clockBinding.getRoot().setTag(layerBean);
                        arrayList.add(clockBinding.getRoot());
                        getMWidgetContainer().addView(clockBinding.getRoot());
                    }
                    try {
                        Iterable views = layerBean.getViews();
                        if (views != null) {
                            for (ViewInfo viewInfo : (Iterable<ViewInfo>) views) {
                                int identifier = getResources().getIdentifier(viewInfo.getView_id(), "id", getContext().getPackageName());
                                if (identifier > 0) {
                                    View childView = clockBinding.getRoot().findViewById(identifier);
                                    if (childView != null) {
                                        applyViewInfo(viewInfo, childView, widgetFile);
                                    }
                                }
                                // getBgDrawable never returns null. Names it cannot resolve give a
                                // transparent ColorDrawable, which the hand setters store or
                                // ignore depending on the platform path.
                                Drawable bgDrawable = getBgDrawable(widgetFile, viewInfo.getBg());
                                // Small clock images are upscaled so the hands stay sharp.
                                if (bgDrawable instanceof BitmapDrawable
                                        && ((BitmapDrawable) bgDrawable).getBitmap().getWidth() < 600) {
                                    Bitmap bitmap = ((BitmapDrawable) bgDrawable).getBitmap();
                                    // Both sides are forced to 600 px, so a 300 by 400 image
                                    // becomes 600 by 600. Only the width is checked.
                                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
                                    bgDrawable = new BitmapDrawable(scaled);
                                }
                                viewInfo.getRole_color();
                                viewInfo.getView_id();
                                viewInfo.getBg();
                                bgDrawable.toString();
                                switch (viewInfo.getView_id()) {
                                    case "minute_1":
                                        applyMinuteHand(analogClock, bgDrawable);
                                        break;
                                    case "minute_2":
                                        applyMinuteHand(analogClock2, bgDrawable);
                                        break;
                                    case "dial_1":
                                        applyDial(analogClock, bgDrawable);
                                        break;
                                    case "dial_2":
                                        applyDial(analogClock2, bgDrawable);
                                        break;
                                    case "hour_1":
                                        applyHourHand(analogClock, bgDrawable);
                                        break;
                                    case "hour_2":
                                        applyHourHand(analogClock2, bgDrawable);
                                        break;
                                    case "second_1":
                                        applySecondHand(analogClock, bgDrawable);
                                        break;
                                    case "second_2":
                                        applySecondHand(analogClock2, bgDrawable);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    continue;
                }
                case "weather_widget_1": {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    Context context2 = getContext();
                    // A new view of this type holds the layer. Its children come only from
                    // view_type, never from ids in an inflated layout.
                    CustomInspectLiuDigitalClock customInspectLiuDigitalClock2 = new CustomInspectLiuDigitalClock(context2);
                    customInspectLiuDigitalClock2.setTag(layerBean);
                    arrayList.add(customInspectLiuDigitalClock2);
                    getMWidgetContainer().addView(customInspectLiuDigitalClock2);
                    Iterable views = layerBean.getViews();
                    if (views != null) {
                        for (ViewInfo viewInfo : (Iterable<ViewInfo>) views) {
                            // An empty or unknown view_id gives id 0, and the created child keeps
                            // that id.
                            int identifier = viewInfo.getView_id().length() > 0 ? getResources().getIdentifier(viewInfo.getView_id(), "id", getContext().getPackageName()) : 0;
                            View childView = viewInfo.getView_type().length() > 0 ? createChildView(viewInfo.getView_type(), inflater) : null;
                            if (childView != null) {
                                childView.setId(identifier);
                                applyViewInfo(viewInfo, childView, widgetFile);
                                arrayList.add(childView);
                                childView.setTag(viewInfo);
                                customInspectLiuDigitalClock2.addView(childView);
                                if (childView instanceof ImageView) {
                                    ((ImageView) childView).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                }
                                // Position x and y become constraint biases between 0 and 1, and a
                                // width or height in (0, 1] becomes a percent of the parent; other
                                // values keep the inflated size. For width 0.5 the child spans
                                // half the parent. onMeasure later replaces these anchors and
                                // biases, and any positive size, with cell-based margins and pixel
                                // sizes.
                                if ((childView.getParent() instanceof ConstraintLayout) && viewInfo.getPosition() != null) {
                                    ViewPosition position = viewInfo.getPosition();
                                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                                    constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.verticalBias = position.getY();
                                    constraintParams.horizontalBias = position.getX();
                                    constraintParams.dimensionRatio = position.getDim_ratio();
                                    if (position.getWidth() > 0.0 && position.getWidth() <= 1.0) {
                                        constraintParams.width = 0;
                                        constraintParams.matchConstraintPercentWidth = position.getWidth();
                                    }
                                    if (position.getHeight() > 0.0 && position.getHeight() <= 1.0) {
                                        constraintParams.height = 0;
                                        constraintParams.matchConstraintPercentHeight = position.getHeight();
                                    }
                                }
                            }
                        }
                    }
                    // initViews runs only after every child has been added, so it sees the
                    // complete set.
                    customInspectLiuDigitalClock2.initViews();
                    continue;
                }
                case "battery_widget_1": {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Battery layers reuse the custom text clock layout. Each entry first looks
                    // for a view with its id in that layout, and creates a new child from
                    // view_type only when none exists.
                    ViewDataBinding batteryBinding = DataBindingUtil.inflate(inflater, R.layout.widget_sdk_custom_text_clock_layout, this, false);
                    if (batteryBinding.getRoot().getParent() == null) {
                        batteryBinding.getRoot().setTag(layerBean);
                        arrayList.add(batteryBinding.getRoot());
                        getMWidgetContainer().addView(batteryBinding.getRoot());
                    }
                    Iterable views = layerBean.getViews();
                    if (views != null) {
                        for (ViewInfo viewInfo : (Iterable<ViewInfo>) views) {
                            int identifier;
                            View childView;
                            if (viewInfo.getView_id().length() > 0 && (identifier = getResources().getIdentifier(viewInfo.getView_id(), "id", getContext().getPackageName())) > 0) {
                                childView = batteryBinding.getRoot().findViewById(identifier);
                            } else {
                                childView = null;
                            }
                            if (viewInfo.getView_type().length() > 0 && childView == null) {
                                childView = createChildView(viewInfo.getView_type(), inflater);
                            }
                            if (childView != null) {
                                applyViewInfo(viewInfo, childView, widgetFile);
                                arrayList.add(childView);
                                childView.setTag(viewInfo);
                                View root = batteryBinding.getRoot();
                                // Views found in the layout already have a parent, so only newly
                                // created children are added to the root.
                                if (childView.getParent() == null) {
                                    ((ViewGroup) root).addView(childView);
                                }
                                if ((childView.getParent() instanceof ConstraintLayout) && viewInfo.getPosition() != null) {
                                    ViewPosition position = viewInfo.getPosition();
                                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                                    constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.verticalBias = position.getY();
                                    constraintParams.horizontalBias = position.getX();
                                    constraintParams.dimensionRatio = position.getDim_ratio();
                                    if (position.getWidth() > 0.0 && position.getWidth() <= 1.0) {
                                        constraintParams.width = 0;
                                        constraintParams.matchConstraintPercentWidth = position.getWidth();
                                    }
                                    if (position.getHeight() > 0.0 && position.getHeight() <= 1.0) {
                                        constraintParams.height = 0;
                                        constraintParams.matchConstraintPercentHeight = position.getHeight();
                                    }
                                }
                                if (StringsKt.startsWith(viewInfo.getView_id(), "battery_clip", false)) {
                                    // A view whose id starts with battery_clip must be an
                                    // ImageView; the cast is not guarded. Its image, set by
                                    // applyViewInfo above, is wrapped in a ClipDrawable anchored
                                    // by the id suffix. The gravity is LEFT (3), RIGHT (5), BOTTOM
                                    // (80) or TOP (48), and clipping is horizontal (1) or vertical
                                    // (2).
                                    ImageView imageView3 = (ImageView) childView;
                                    this.batteryClipView = imageView3;
                                    String view_id = viewInfo.getView_id();
                                    int batteryLevel = getBatteryLevel();
                                    Drawable drawable = imageView3.getDrawable();
                                    switch (view_id) {
                                        case "battery_clip_horizontal_left":
                                            drawable = new ClipDrawable(drawable, 3, 1);
                                            break;
                                        case "battery_clip_horizontal_right":
                                            drawable = new ClipDrawable(drawable, 5, 1);
                                            break;
                                        case "battery_clip_vertical_bottom":
                                            drawable = new ClipDrawable(drawable, 80, 2);
                                            break;
                                        case "battery_clip_vertical_top":
                                            drawable = new ClipDrawable(drawable, 48, 2);
                                            break;
                                        default:
                                            break;
                                    }
                                    // ClipDrawable levels run from 0 to 10000, so a 47 percent
                                    // battery gives 4700 and shows 47 percent of the image. An
                                    // unmatched battery_clip suffix leaves the image untouched.
                                    if (drawable instanceof ClipDrawable) {
                                        ((ClipDrawable) drawable).setLevel(batteryLevel * 100);
                                        imageView3.setImageDrawable(drawable);
                                    }
                                } else if (StringsKt.startsWith(viewInfo.getView_id(), "battery_list_icon", false)) {
                                    this.batteryListIcons.add((ImageView) childView);
                                }
                            }
                            // The check runs after every entry, so visibility is recomputed as
                            // icons accumulate, and the last call sees the full list.
                            updateBatteryLevelViews();
                        }
                    }
                    continue;
                }
                case "simple_calendar_1_type": {
                    layerBean.getType();
                    View calendarRoot = LayoutInflater.from(getContext())
                            .inflate(R.layout.lib_simple_calendar_layout, this, false);
                    int missingId;
                    missing: {
                        // The calendar layout must provide seven weekday labels, seven selection
                        // markers, seven day numbers and seven groups. The exception thrown after
                        // the block names the first one that is missing.
                        missingId = R.id.week_1;
                        TextView week1 = (TextView) calendarRoot.findViewById(R.id.week_1);
                        if (week1 == null) {
                            break missing;
                        }
                        missingId = R.id.week_1_select;
                        ImageView week1Select = (ImageView) calendarRoot.findViewById(R.id.week_1_select);
                        if (week1Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_2;
                        TextView week2 = (TextView) calendarRoot.findViewById(R.id.week_2);
                        if (week2 == null) {
                            break missing;
                        }
                        missingId = R.id.week_2_select;
                        ImageView week2Select = (ImageView) calendarRoot.findViewById(R.id.week_2_select);
                        if (week2Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_3;
                        TextView week3 = (TextView) calendarRoot.findViewById(R.id.week_3);
                        if (week3 == null) {
                            break missing;
                        }
                        missingId = R.id.week_3_select;
                        ImageView week3Select = (ImageView) calendarRoot.findViewById(R.id.week_3_select);
                        if (week3Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_4;
                        TextView week4 = (TextView) calendarRoot.findViewById(R.id.week_4);
                        if (week4 == null) {
                            break missing;
                        }
                        missingId = R.id.week_4_select;
                        ImageView week4Select = (ImageView) calendarRoot.findViewById(R.id.week_4_select);
                        if (week4Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_5;
                        TextView week5 = (TextView) calendarRoot.findViewById(R.id.week_5);
                        if (week5 == null) {
                            break missing;
                        }
                        missingId = R.id.week_5_select;
                        ImageView week5Select = (ImageView) calendarRoot.findViewById(R.id.week_5_select);
                        if (week5Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_6;
                        TextView week6 = (TextView) calendarRoot.findViewById(R.id.week_6);
                        if (week6 == null) {
                            break missing;
                        }
                        missingId = R.id.week_6_select;
                        ImageView week6Select = (ImageView) calendarRoot.findViewById(R.id.week_6_select);
                        if (week6Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_7;
                        TextView week7 = (TextView) calendarRoot.findViewById(R.id.week_7);
                        if (week7 == null) {
                            break missing;
                        }
                        missingId = R.id.week_7_select;
                        ImageView week7Select = (ImageView) calendarRoot.findViewById(R.id.week_7_select);
                        if (week7Select == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_1;
                        TextView weekDay1 = (TextView) calendarRoot.findViewById(R.id.week_day_1);
                        if (weekDay1 == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_2;
                        TextView weekDay2 = (TextView) calendarRoot.findViewById(R.id.week_day_2);
                        if (weekDay2 == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_3;
                        TextView weekDay3 = (TextView) calendarRoot.findViewById(R.id.week_day_3);
                        if (weekDay3 == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_4;
                        TextView weekDay4 = (TextView) calendarRoot.findViewById(R.id.week_day_4);
                        if (weekDay4 == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_5;
                        TextView weekDay5 = (TextView) calendarRoot.findViewById(R.id.week_day_5);
                        if (weekDay5 == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_6;
                        TextView weekDay6 = (TextView) calendarRoot.findViewById(R.id.week_day_6);
                        if (weekDay6 == null) {
                            break missing;
                        }
                        missingId = R.id.week_day_7;
                        TextView weekDay7 = (TextView) calendarRoot.findViewById(R.id.week_day_7);
                        if (weekDay7 == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_1;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_1) == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_2;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_2) == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_3;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_3) == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_4;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_4) == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_5;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_5) == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_6;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_6) == null) {
                            break missing;
                        }
                        missingId = R.id.week_group_7;
                        if ((LinearLayout) calendarRoot.findViewById(R.id.week_group_7) == null) {
                            break missing;
                        }
                        ConstraintLayout calendarLayout = (ConstraintLayout) calendarRoot;
                        if (calendarLayout.getParent() == null) {
                            calendarLayout.setTag(layerBean);
                            arrayList.add(calendarLayout);
                            getMWidgetContainer().addView(calendarLayout);
                        }
                        Iterable views = layerBean.getViews();
                        // week_info and day_info entries are remembered even when no view carries
                        // those ids. After the loop their style is copied onto all seven labels
                        // and all seven day numbers.
                        ViewInfo weekInfo = null;
                        ViewInfo dayInfo = null;
                        if (views != null) {
                            for (ViewInfo viewInfo : (Iterable<ViewInfo>) views) {
                                View childView;
                                if (viewInfo.getView_id().length() > 0) {
                                    int identifier = getResources().getIdentifier(viewInfo.getView_id(), "id", getContext().getPackageName());
                                    if (identifier > 0) {
                                        childView = calendarLayout.findViewById(identifier);
                                    } else {
                                        childView = null;
                                    }
                                    String view_id2 = viewInfo.getView_id();
                                    if (Intrinsics.areEqual(view_id2, "week_info")) {
                                        weekInfo = viewInfo;
                                    } else if (Intrinsics.areEqual(view_id2, "day_info")) {
                                        dayInfo = viewInfo;
                                    }
                                } else {
                                    childView = null;
                                }
                                if (childView != null) {
                                    applyViewInfo(viewInfo, childView, widgetFile);
                                    arrayList.add(childView);
                                    childView.setTag(viewInfo);
                                    if (childView.getParent() == null) {
                                        calendarLayout.addView(childView);
                                    }
                                    if ((childView.getParent() instanceof ConstraintLayout) && viewInfo.getPosition() != null) {
                                        ViewPosition position = viewInfo.getPosition();
                                        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                                        constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                        constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                        constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                        constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                                        constraintParams.verticalBias = position.getY();
                                        constraintParams.horizontalBias = position.getX();
                                        constraintParams.dimensionRatio = position.getDim_ratio();
                                        if (position.getWidth() > 0.0 && position.getWidth() <= 1.0) {
                                            constraintParams.width = 0;
                                            constraintParams.matchConstraintPercentWidth = position.getWidth();
                                        }
                                        if (position.getHeight() > 0.0 && position.getHeight() <= 1.0) {
                                            constraintParams.height = 0;
                                            constraintParams.matchConstraintPercentHeight = position.getHeight();
                                        }
                                    }
                                }
                            }
                        }
                        // All seven labels share one ViewInfo tag, so onMeasure gives each the
                        // same size and offset whenever that entry has a position.
                        TextView[] textViewArr = {week1, week2, week3, week4, week5, week6, week7};
                        if (weekInfo != null) {
                            for (int i8 = 0; i8 < 7; i8++) {
                                View textView5 = textViewArr[i8];
                                applyViewInfo(weekInfo, textView5, widgetFile);
                                arrayList.add(textView5);
                                textView5.setTag(weekInfo);
                            }
                        }
                        ArrayList dayViews = CollectionsKt.arrayListOf(new TextView[]{weekDay1, weekDay2, weekDay3, weekDay4, weekDay5, weekDay6, weekDay7});
                        if (dayInfo != null) {
                            Iterator it3 = dayViews.iterator();
                            while (it3.hasNext()) {
                                View dayView = (TextView) it3.next();
                                applyViewInfo(dayInfo, dayView, widgetFile);
                                arrayList.add(dayView);
                                dayView.setTag(dayInfo);
                            }
                        }
                        ImageView[] imageViewArr = {week1Select, week2Select, week3Select, week4Select, week5Select, week6Select, week7Select};
                        try {
                            long timeInMillis = Calendar.getInstance().getTimeInMillis();
                            Calendar instance = Calendar.getInstance();
                            int i9 = instance.get(7);
                            // Index of today in a week that starts on Sunday.
                            int i10 = (instance.get(7) + 6) % 7;
                            // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday. Stepping back
                            // that value minus one day lands on the week's Sunday, and the loop
                            // then walks forward one day per column. On a Wednesday, value 4, the
                            // calendar moves back 3 days, and column 3, from (4 + 6) % 7, is
                            // highlighted.
                            if (i9 > 1) {
                                i9--;
                                instance.setTimeInMillis(timeInMillis - i9 * 86400000L);
                            }
                            int size = dayViews.size();
                            for (int i11 = 0; i11 < size; i11++) {
                                Object obj = dayViews.get(i11);
                                TextView textView6 = (TextView) obj;
                                ImageView imageView4 = imageViewArr[i11];
                                // Each column shows the day of month of its own date, so a week
                                // that crosses into a new month reads, for example, 30, 31, 1.
                                textView6.setText(String.valueOf(instance.get(5)));
                                // Today's column shows its marker and is selected, which switches
                                // the text to the selected color of any two-color text_color. Both
                                // the day number and the weekday label above it turn bold.
                                if (i10 == i11) {
                                    imageView4.setVisibility(View.VISIBLE);
                                    textView6.setSelected(true);
                                    Typeface typeface = Typeface.DEFAULT_BOLD;
                                    textView6.setTypeface(typeface);
                                    textViewArr[i11].setTypeface(typeface);
                                } else {
                                    imageView4.setVisibility(View.INVISIBLE);
                                    textView6.setSelected(false);
                                    Typeface typeface = Typeface.DEFAULT;
                                    textView6.setTypeface(typeface);
                                    textViewArr[i11].setTypeface(typeface);
                                }
                                instance.setTimeInMillis(instance.getTimeInMillis() + 86400000L);
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        continue;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(calendarRoot.getResources().getResourceName(missingId)));
                }
                // These types share the generic build after the switch. Any other type is skipped
                // without adding views.
                case "quote_widget_1":
                case "music_widget_1":
                case "custom_text_clock_1":
                case "gallery_widget_1":
                case "custom_widget":
                case "countdown_widget_1":
                    break;
                default:
                    continue;
            }
            layerBean.getType();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewDataBinding customBinding = DataBindingUtil.inflate(inflater, R.layout.widget_sdk_custom_text_clock_layout, this, false);
            if (customBinding.getRoot().getParent() == null) {
                customBinding.getRoot().setTag(layerBean);
                arrayList.add(customBinding.getRoot());
                getMWidgetContainer().addView(customBinding.getRoot());
            }
            Iterable views = layerBean.getViews();
            if (views != null) {
                for (ViewInfo viewInfo : (Iterable<ViewInfo>) views) {
                    int identifier;
                    View childView;
                    if (viewInfo.getView_id().length() > 0 && (identifier = getResources().getIdentifier(viewInfo.getView_id(), "id", getContext().getPackageName())) > 0) {
                        childView = customBinding.getRoot().findViewById(identifier);
                    } else {
                        childView = null;
                    }
                    if (viewInfo.getView_type().length() > 0 && childView == null) {
                        childView = createChildView(viewInfo.getView_type(), inflater);
                    }
                    if (childView != null) {
                        // Quote texts are limited to two lines and centered vertically before
                        // applyViewInfo runs, so a gravity in the config replaces that centering.
                        if (childView instanceof TextView && Intrinsics.areEqual(layerBean.getType(), "quote_widget_1")) {
                            TextView textView3 = (TextView) childView;
                            textView3.setLines(2);
                            textView3.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        applyViewInfo(viewInfo, childView, widgetFile);
                        if (childView instanceof ImageView && Intrinsics.areEqual(layerBean.getType(), "gallery_widget_1")) {
                            getBgDrawable(widgetFile, viewInfo.getView_id());
                            viewInfo.getView_id();
                            getContext();
                        }
                        // The music entries are identified only by view_id and cast without
                        // checks. bindMediaController later writes the song, the artist and the
                        // play state into these fields.
                        if (Intrinsics.areEqual(viewInfo.getView_id(), "music_play")) {
                            this.musicButton = (ImageView) childView;
                        }
                        if (Intrinsics.areEqual(viewInfo.getView_id(), "song_singer")) {
                            this.singerTv = (TextView) childView;
                        }
                        if (Intrinsics.areEqual(viewInfo.getView_id(), "song_title")) {
                            this.songTv = (TextView) childView;
                        }
                        arrayList.add(childView);
                        childView.setTag(viewInfo);
                        View root = customBinding.getRoot();
                        if (childView.getParent() == null) {
                            ((ViewGroup) root).addView(childView);
                        }
                        if ((childView.getParent() instanceof ConstraintLayout) && viewInfo.getPosition() != null) {
                            ViewPosition position = viewInfo.getPosition();
                            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) childView.getLayoutParams();
                            constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                            constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                            constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                            // Here a gravity, when given, picks the anchors and the bias, and the
                            // position's x and y are ignored. start or left is tested before end
                            // or right. For "bottom|end" the view is held to the parent's end and
                            // bottom with both biases at 1.
                            if (viewInfo.getGravity().length() > 0) {
                                if (StringsKt.contains(viewInfo.getGravity(), "start", false) || StringsKt.contains(viewInfo.getGravity(), "left", false)) {
                                    constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                                    constraintParams.horizontalBias = 0.0f;
                                } else if (StringsKt.contains(viewInfo.getGravity(), "end", false) || StringsKt.contains(viewInfo.getGravity(), "right", false)) {
                                    constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                                    constraintParams.horizontalBias = 1.0f;
                                } else if (StringsKt.contains(viewInfo.getGravity(), "center", false)) {
                                    constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.horizontalBias = 0.5f;
                                }
                                if (StringsKt.contains(viewInfo.getGravity(), "top", false)) {
                                    constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                                    constraintParams.verticalBias = 0.0f;
                                } else if (StringsKt.contains(viewInfo.getGravity(), "bottom", false)) {
                                    constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                                    constraintParams.verticalBias = 1.0f;
                                } else if (StringsKt.contains(viewInfo.getGravity(), "center", false)) {
                                    constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                                    constraintParams.verticalBias = 0.5f;
                                }
                            } else {
                                constraintParams.verticalBias = position.getY();
                                constraintParams.horizontalBias = position.getX();
                            }
                            constraintParams.dimensionRatio = position.getDim_ratio();
                            if (position.getWidth() > 0.0 && position.getWidth() <= 1.0) {
                                constraintParams.width = 0;
                                constraintParams.matchConstraintPercentWidth = position.getWidth();
                            }
                            if (position.getHeight() > 0.0 && position.getHeight() <= 1.0) {
                                constraintParams.height = 0;
                                constraintParams.matchConstraintPercentHeight = position.getHeight();
                            }
                        }
                    }
                }
            }
            // Media sessions are bound only after every child of the music layer exists, so the
            // button listener and the first metadata reach the new views.
            if (Intrinsics.areEqual(layerBean.getType(), "music_widget_1")) {
                bindMediaSessions();
            }
        }
    }

    // Maps a view_type to its child layout, inflated against this view for layout parameters but
    // not attached. The string tag set here is temporary: every caller in this class replaces it
    // with the ViewInfo after styling. Unknown types return null, and callers then skip the entry.
    public final View createChildView(String str, LayoutInflater layoutInflater) {
        switch (str) {
            case "TextView": {
                View inflate = layoutInflater.inflate(R.layout.custom_widget_text_view_child, this, false);
                if (inflate != null) {
                    View child = (TextView) inflate;
                    child.setTag("text_view");
                    return child;
                }
                throw new NullPointerException("rootView");
            }
            case "ShapeImageView": {
                View inflate = layoutInflater.inflate(R.layout.custom_widget_shape_image_view_child, this, false);
                if (inflate != null) {
                    View child = (ShapeableImageView) inflate;
                    child.setTag("text_view");
                    return child;
                }
                throw new NullPointerException("rootView");
            }
            case "MarqueeTextView": {
                View inflate = layoutInflater.inflate(R.layout.custom_widget_marquee_text_view_child, this, false);
                if (inflate != null) {
                    View child = (MarqueeTextView) inflate;
                    child.setTag("text_view");
                    return child;
                }
                throw new NullPointerException("rootView");
            }
            case "TextClock": {
                View inflate = layoutInflater.inflate(R.layout.custom_widget_text_clock_child, this, false);
                if (inflate != null) {
                    View child = (TextClock) inflate;
                    child.setTag("text_clock");
                    return child;
                }
                throw new NullPointerException("rootView");
            }
            case "ImageView": {
                View inflate = layoutInflater.inflate(R.layout.custom_widget_image_view_child, this, false);
                if (inflate != null) {
                    View child = (ImageView) inflate;
                    child.setTag("text_view");
                    return child;
                }
                throw new NullPointerException("rootView");
            }
            case "ShapeSvgView": {
                View inflate = layoutInflater.inflate(R.layout.widget_sdk_custom_widget_shape_svg_view_child, this, false);
                if (inflate != null) {
                    View child = (ShapeSvgView) inflate;
                    child.setTag("shape_svg_view");
                    return child;
                }
                throw new NullPointerException("rootView");
            }
            default:
                break;
        }
        return null;
    }

    public final void applyDial(AnalogClock analogClock, Drawable drawable) {
        // With DeviceFlags.canSetClockIcons the public setter is used, but only a BitmapDrawable
        // is converted to an Icon; other drawables, including the transparent fallback from
        // getBgDrawable, are ignored. Without the flag any Drawable is written into the private
        // field, and failures are only printed.
        if (!DeviceFlags.canSetClockIcons) {
            // Older platforms have no setter, so the private field is replaced.
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mDial");
                declaredField.setAccessible(true);
                declaredField.set(analogClock, drawable);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (drawable instanceof BitmapDrawable) {
            analogClock.setDial(Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap()));
        }
    }

    public static void applyHourHand(AnalogClock analogClock, Drawable drawable) {
        // Same two paths as applyDial, here for the hour hand.
        if (!DeviceFlags.canSetClockIcons) {
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mHourHand");
                declaredField.setAccessible(true);
                declaredField.set(analogClock, drawable);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (drawable instanceof BitmapDrawable) {
            analogClock.setHourHand(Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap()));
        }
    }

    public static void applyMinuteHand(AnalogClock analogClock, Drawable drawable) {
        // Same two paths as applyDial, here for the minute hand.
        if (!DeviceFlags.canSetClockIcons) {
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mMinuteHand");
                declaredField.setAccessible(true);
                declaredField.set(analogClock, drawable);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (drawable instanceof BitmapDrawable) {
            analogClock.setMinuteHand(Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap()));
        }
    }

    public static void applySecondHand(AnalogClock analogClock, Drawable drawable) {
        // Same two paths as applyDial, here for the second hand.
        if (!DeviceFlags.canSetClockIcons) {
            try {
                Field declaredField = AnalogClock.class.getDeclaredField("mSecondHand");
                declaredField.setAccessible(true);
                declaredField.set(analogClock, drawable);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (drawable instanceof BitmapDrawable) {
            analogClock.setSecondHand(Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap()));
        }
    }

    // Detaches the shared callback from the current controller, forgets the controller, and
    // removes the sessions listener. The callback and listener objects are kept for the next bind.
    // Does nothing without DeviceFlags.canUseMediaSessions.
    public final void unregisterMediaListeners() {
        if (DeviceFlags.canUseMediaSessions) {
            WidgetMediaCallback callback = this.mediaCallback;
            if (callback != null) {
                MediaController mediaController = this.mediaController;
                if (mediaController != null) {
                    mediaController.unregisterCallback(callback);
                }
            }
            this.mediaController = null;
            MediaSessionManager mediaSessionManager = (MediaSessionManager) getContext().getSystemService("media_session");
            if (mediaSessionManager != null && DeviceFlags.canUseMediaSessions) {
                try {
                    MediaSessionListener listener = this.sessionsChangedListener;
                    if (listener != null) {
                        mediaSessionManager.removeOnActiveSessionsChangedListener(listener);
                    }
                } catch (Throwable unused) {
                }
            }
        }
    }

    public final void bindMediaController(MediaController controller) {
        if (DeviceFlags.canUseMediaSessions) {
            PlaybackState playbackState = controller.getPlaybackState();
            // A controller with no playback state is not bound at all, which leaves any previous
            // binding registered.
            if (playbackState == null) {
                return;
            }
            // The single callback is moved off the previous controller before it is registered on
            // the new one, so it is never registered on two controllers at once.
            WidgetMediaCallback oldCallback = this.mediaCallback;
            if (oldCallback != null) {
                MediaController mediaController = this.mediaController;
                if (mediaController != null) {
                    mediaController.unregisterCallback(oldCallback);
                }
            }
            this.mediaController = controller;
            if (this.mediaCallback == null) {
                this.mediaCallback = new WidgetMediaCallback(this);
            }
            WidgetMediaCallback callback = this.mediaCallback;
            controller.registerCallback(callback);
            MediaMetadata metadata = controller.getMetadata();
            // Without metadata the callback stays registered, but the texts and the button keep
            // their old values.
            if (metadata == null) {
                return;
            }
            String string = metadata.getString("android.media.metadata.TITLE");
            String string2 = metadata.getString("android.media.metadata.ARTIST");
            TextView textView = this.singerTv;
            if (textView != null) {
                textView.setText(string2);
            }
            TextView textView2 = this.songTv;
            if (textView2 != null) {
                textView2.setText(string);
            }
            int state = playbackState.getState();
            // State 3 is PlaybackState.STATE_PLAYING. While playing, the button is selected, which
            // shows the first image of a two-name bg set by applyViewInfo; in every other state it
            // is unselected.
            if (state == 3) {
                ImageView imageView = this.musicButton;
                if (imageView != null) {
                    imageView.setSelected(true);
                    return;
                }
                return;
            }
            ImageView imageView2 = this.musicButton;
            if (imageView2 != null) {
                imageView2.setSelected(false);
            }
        }
    }

    // Styles one view from a ViewInfo in a fixed order. TextViews first get font, gravity and
    // anchoring, text color, text and size. Then every view gets its background or image, then the
    // tint, and last a remote image download. Each step runs only when its field is non-empty, and
    // font and color parse failures fall back instead of throwing.
    public final void applyViewInfo(ViewInfo viewInfo, View view, File file) {
        // -1 is opaque white as an ARGB int. It replaces any color in a two-color text_color that
        // fails to parse.
        Object fallbackColor = -1;
        TextView textView = view instanceof TextView ? (TextView) view : null;
        ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
        ShapeableImageView shapeableImageView = view instanceof ShapeableImageView ? (ShapeableImageView) view : null;
        ShapeSvgView shapeSvgView = view instanceof ShapeSvgView ? (ShapeSvgView) view : null;
        if (textView != null) {
            String text_font = viewInfo.getText_font();
            Object obj;
            // The font is looked up first as a file in the widget folder and then under fonts/ in
            // assets. Each failure becomes null instead of an exception.
            try {
                obj = Typeface.createFromFile(new File(file, text_font));
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            Typeface typeface = (Typeface) (obj instanceof Result.Failure ? null : obj);
            if (typeface == null) {
                Object obj2;
                try {
                    obj2 = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + text_font);
                } catch (Throwable th2) {
                    obj2 = ResultKt.createFailure(th2);
                }
                typeface = (Typeface) (obj2 instanceof Result.Failure ? null : obj2);
            }
            // Only the platform default typeface is skipped. When both lookups fail, the null
            // result is still passed to setTypeface.
            if (!Intrinsics.areEqual(typeface, Typeface.DEFAULT)) {
                textView.setTypeface(typeface);
            }
            if (viewInfo.getGravity().length() > 0) {
                textView.setGravity(parseGravity(viewInfo.getGravity()));
                // Horizontal keywords are tested before vertical ones, and "center" counts for any
                // axis that has no explicit side. For "center_vertical|start" the view is anchored
                // to the parent start only and, with no top or bottom keyword, to both top and
                // bottom.
                if (view.getParent() instanceof ConstraintLayout) {
                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    if (!StringsKt.contains(viewInfo.getGravity(), "start", false) && !StringsKt.contains(viewInfo.getGravity(), "left", false)) {
                        if (!StringsKt.contains(viewInfo.getGravity(), "end", false) && !StringsKt.contains(viewInfo.getGravity(), "right", false)) {
                            if (StringsKt.contains(viewInfo.getGravity(), "center", false)) {
                                constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                                constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                            }
                        } else {
                            constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                            constraintParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                        }
                    } else {
                        constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    }
                    if (StringsKt.contains(viewInfo.getGravity(), "top", false)) {
                        constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    } else if (StringsKt.contains(viewInfo.getGravity(), "bottom", false)) {
                        constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    } else if (StringsKt.contains(viewInfo.getGravity(), "center", false)) {
                        constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    }
                }
            }
            if (viewInfo.getText_color().length() > 0) {
                // Two space-separated colors mean selected, then normal. The ColorStateList lists
                // the selected state first because the first matching state wins.
                List textColors = StringsKt.split(viewInfo.getText_color(), new String[]{" "}, false, 0);
                if (textColors.size() > 1) {
                    // "selected normal" pair of colors.
                    Object obj4;
                    try {
                        obj4 = Color.parseColor((String) textColors.get(0));
                    } catch (Throwable th5) {
                        obj4 = ResultKt.createFailure(th5);
                    }
                    int selectedColor = ((Number) (obj4 instanceof Result.Failure ? fallbackColor : obj4)).intValue();
                    Object obj5;
                    try {
                        obj5 = Color.parseColor((String) textColors.get(1));
                    } catch (Throwable th6) {
                        obj5 = ResultKt.createFailure(th6);
                    }
                    int[] iArr = {selectedColor, ((Number) (obj5 instanceof Result.Failure ? fallbackColor : obj5)).intValue()};
                    // With a role color set, the second color is dropped and the normal color is
                    // derived from the selected one by scaling saturation and value by 0.3. Pure
                    // red, hue 0 with saturation and value 1, becomes roughly RGB(77, 54, 54).
                    if (viewInfo.getRole_color().length() > 0) {
                        String role_color = viewInfo.getRole_color();
                        int parseColor = selectedColor;
                        // The normal color is a darker, less saturated variant of the selected one.
                        float[] fArr = new float[3];
                        Color.colorToHSV(parseColor, fArr);
                        float f = fArr[1] *= 0.3f;
                        fArr[2] *= 0.3f;
                        fArr[1] = Math.max(0.0f, Math.min(f, 1.0f));
                        fArr[2] = Math.max(0.0f, Math.min(fArr[2], 1.0f));
                        iArr = new int[]{parseColor, Color.HSVToColor(fArr)};
                    }
                    textView.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, iArr));
                } else {
                    Object obj5;
                    try {
                        obj5 = Color.parseColor(viewInfo.getText_color());
                    } catch (Throwable th7) {
                        obj5 = ResultKt.createFailure(th7);
                    }
                    // A single color that fails to parse leaves the view's current color
                    // unchanged.
                    Integer num = (Integer) (obj5 instanceof Result.Failure ? null : obj5);
                    if (num != null) {
                        int intValue = num.intValue();
                        if (viewInfo.getRole_color().length() > 0) {
                            viewInfo.getRole_color();
                            textView.setTextColor(intValue);
                        } else {
                            textView.setTextColor(intValue);
                        }
                    }
                }
            }
            if (viewInfo.getText().length() > 0) {
                // On platforms flagged by canFormatTextClock, a TextClock takes the text as both
                // its 12-hour and its 24-hour pattern. Elsewhere the text is matched against the
                // keywords below, and the result stays fixed until the next rebuild.
                if (DeviceFlags.canFormatTextClock && (textView instanceof TextClock)) {
                    TextClock textClock2 = (TextClock) textView;
                    textClock2.setFormat12Hour(viewInfo.getText());
                    textClock2.setFormat24Hour(viewInfo.getText());
                } else {
                    String text = viewInfo.getText();
                    switch (text) {
                        case "battery_level":
                            // The level text is set once here. The view is also kept in
                            // batteryTextView, which getBatteryTextView exposes.
                            textView.setText(getBatteryLevel() + "%");
                            this.batteryTextView = textView;
                            break;
                        case "MMMM dd'th', 'week'": {
                            Calendar instance = Calendar.getInstance();
                            String month = DateFormat.format("MMM", instance).toString();
                            String day = String.valueOf(instance.get(5));
                            String suffix;
                            // Days 11, 12 and 13 fall to the default and get th. Day 22 gives
                            // "22nd", followed by a comma, two spaces and the short weekday name.
                            switch (instance.get(5)) {
                                case 1:
                                case 21:
                                case 31:
                                    suffix = "st";
                                    break;
                                case 2:
                                case 22:
                                    suffix = "nd";
                                    break;
                                case 3:
                                case 23:
                                    suffix = "rd";
                                    break;
                                default:
                                    suffix = "th";
                                    break;
                            }
                            textView.setText(month + " " + day + suffix + ",  " + DateFormat.format("EEE", instance).toString());
                            break;
                        }
                        case "ww":
                        case "Wk ww":
                        case "ww/52":
                        case "Wk: ww/52":
                        case "Week: ww/52":
                            // WEEK_OF_YEAR replaces each "ww", and the rest stays literal, so in
                            // week 7 "Wk: ww/52" reads "Wk: 7/52".
                            textView.setText(StringsKt.replace(text, "ww", "" + Calendar.getInstance().get(3), false));
                            break;
                        case "ram_size":
                            textView.setText(getRamSize());
                            break;
                        case "countdown_new_year": {
                            int i3 = Calendar.getInstance().get(6);
                            int i4 = Calendar.getInstance().get(1);
                            // Gregorian leap rule: a leap year has one more day, so the count is
                            // one higher. On day 365 of a 365-day year the text is 1; on day 1 it
                            // is 365.
                            if (i4 % 4 == 0 && i4 % 100 != 0 || i4 % 400 == 0) {
                                textView.setText(String.valueOf(367 - i3));
                            } else {
                                textView.setText(String.valueOf(366 - i3));
                            }
                            break;
                        }
                        case "today_length":
                            textView.setText(getTodayLength());
                            break;
                        case "latest_alarm":
                            textView.setText(getLatestAlarm());
                            Objects.toString(textView.getText());
                            break;
                        case "storage_size":
                            textView.setText(getStorageSize());
                            break;
                        default:
                            // ";;" separates alternatives, one of which is picked at random.
                            if (StringsKt.contains(text, ";;", false)) {
                                StringsKt.split(text, new String[]{";;"}, false, 0);
                                Collection alternatives = (Collection) StringsKt.split(text, new String[]{";;"}, false, 0);
                                // A new alternative is drawn on every applyViewInfo call, so each
                                // rebuild may show a different line.
                                textView.setText((CharSequence) CollectionsKt.random(alternatives, Random.Default));
                            } else {
                                textView.setText(text);
                            }
                            break;
                    }
                }
            }
            if (viewInfo.getText_size() > 0.0f) {
                // The size is in dp. onMeasure later reuses text_size as a layout ratio
                // and resets the real size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewInfo.getText_size());
            }
        }
        if (viewInfo.getBg().length() > 0) {
            // Two space-separated names give a selected and a normal image in a StateListDrawable.
            // A ShapeableImageView takes it as background, other image views take it as image, and
            // a TextView takes it as background.
            List bgNames = StringsKt.split(viewInfo.getBg(), new String[]{" "}, false, 0);
            if (bgNames.size() > 1) {
                Drawable selectedDrawable = getBgDrawable(file, (String) bgNames.get(0));
                Drawable defaultDrawable = getBgDrawable(file, (String) bgNames.get(1));
                viewInfo.getRole_color();
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                stateListDrawable.addState(new int[0], defaultDrawable);
                if (shapeableImageView != null) {
                    shapeableImageView.setBackground(stateListDrawable);
                } else if (imageView != null) {
                    imageView.setImageDrawable(stateListDrawable);
                }
                if (textView != null) {
                    textView.setBackground(stateListDrawable);
                }
            } else {
                Drawable bgDrawable = getBgDrawable(file, viewInfo.getBg());
                viewInfo.getRole_color();
                // For an .svg name on a ShapeSvgView, the folder is searched for the first file
                // that starts with the part of the name before its first dot and ends in .svg, so
                // "wave.svg" can also match "wave_2.svg". An exception while loading falls back to
                // the drawable from getBgDrawable. No matching file leaves the view as it was.
                if (StringsKt.endsWith(viewInfo.getBg(), ".svg", true) && shapeSvgView != null) {
                    try {
                        File svgFile = null;
                        File[] files = file.listFiles();
                        if (files != null) {
                            for (File file3 : files) {
                                String name = file3.getName();
                                if (StringsKt.startsWith(name, StringsKt.split(viewInfo.getBg(), new String[]{"."}, false, 0).get(0), false)
                                        && StringsKt.endsWith(file3.getName(), ".svg", true)) {
                                    svgFile = file3;
                                    break;
                                }
                            }
                        }
                        if (svgFile != null) {
                            shapeSvgView.loadSvgFromFile(svgFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        shapeSvgView.setImageDrawable(bgDrawable);
                    }
                } else {
                    if (shapeSvgView != null) {
                        shapeSvgView.setImageDrawable(bgDrawable);
                    }
                    if (shapeableImageView != null) {
                        // When the view already shows a stateful StateListDrawable, the new image
                        // fills only the selected state and the normal state is left empty. The
                        // image then appears only while the view is selected, for example on a
                        // playing music button.
                        if ((shapeableImageView.getBackground() instanceof StateListDrawable) && shapeableImageView.getBackground().isStateful()) {
                            StateListDrawable stateListDrawable2 = new StateListDrawable();
                            stateListDrawable2.addState(new int[]{android.R.attr.state_selected}, bgDrawable);
                            stateListDrawable2.addState(new int[0], null);
                            shapeableImageView.setBackground(stateListDrawable2);
                        } else {
                            shapeableImageView.setBackground(bgDrawable);
                        }
                    } else if (imageView != null) {
                        if ((imageView.getDrawable() instanceof StateListDrawable) && imageView.getDrawable().isStateful()) {
                            StateListDrawable stateListDrawable3 = new StateListDrawable();
                            stateListDrawable3.addState(new int[]{android.R.attr.state_selected}, bgDrawable);
                            stateListDrawable3.addState(new int[0], null);
                            imageView.setImageDrawable(stateListDrawable3);
                        } else {
                            imageView.setImageDrawable(bgDrawable);
                        }
                    } else if (textView != null) {
                        if ((textView.getBackground() instanceof StateListDrawable) && textView.getBackground().isStateful()) {
                            StateListDrawable stateListDrawable4 = new StateListDrawable();
                            stateListDrawable4.addState(new int[]{android.R.attr.state_selected}, bgDrawable);
                            stateListDrawable4.addState(new int[0], null);
                            textView.setBackground(stateListDrawable4);
                        } else {
                            textView.setBackground(bgDrawable);
                        }
                    }
                }
            }
        }
        // The tint needs an ImageView. A ShapeSvgView also gets the color as its SVG color and as
        // a SRC_IN filter; color 0, fully transparent, clears the filter instead. A tint that does
        // not parse is ignored.
        if (viewInfo.getBg_tint().length() > 0 && imageView != null) {
            try {
                int parseColor2 = Color.parseColor(viewInfo.getBg_tint());
                imageView.setImageTintList(ColorStateList.valueOf(parseColor2));
                if (shapeSvgView != null) {
                    shapeSvgView.setSvgColor(parseColor2);
                    if (parseColor2 != 0) {
                        shapeSvgView.setColorFilter(new PorterDuffColorFilter(parseColor2, PorterDuff.Mode.SRC_IN));
                    } else {
                        shapeSvgView.clearColorFilter();
                    }
                }
            } catch (Throwable unused) {
            }
        }
        if (viewInfo.getBg_url().length() > 0 && imageView != null) {
            // The view becomes refreshView, so later window-visible events may swap in a bitmap
            // from changeBgs.
            this.refreshView = imageView;
            String bg_url = viewInfo.getBg_url();
            // The cached file is named after the last path segment without its extension.
            String str3 = StringsKt.split((CharSequence) CollectionsKt.last(StringsKt.split(bg_url, new String[]{"/"}, false, 0)), new String[]{"."}, false, 0).get(0);
            Context context = getContext();
            // For "images/sky.jpg" the target is the file "sky" inside cache_bg_dir, resolved
            // through getWidgetFile so a category folder is used when it exists. The loader
            // receives the URL, the target file and a callback that holds the cache folder and the
            // image view.
            File cacheDir = getWidgetFile(context, this.cacheBgDir);
            File file4 = new File(cacheDir, str3);
            file4.toString();
            Context context1 = getContext();
            ResourceLoader.downloadFileIfMissing(context1, bg_url, file4, new BgDownloadCallback(this, cacheDir, file4, imageView));
        }
    }

    // Splits the value on '|', ' ' and '_' and combines the matching Gravity flags.
    public static int parseGravity(String str) {
        // Tokens are lower-cased and trimmed. For example, "Top|End" gives TOP | END.
        String lower = str.toLowerCase(Locale.ROOT);
        int gravity = 0;
        // Empty pieces between adjacent separators, as in "top | end", match no case and add
        // nothing. A token must match a case exactly after trimming, so "centerhorizontal" written
        // as one word adds CENTER_HORIZONTAL.
        for (String part : StringsKt.split(lower, new String[]{"|", " ", "_"}, false, 0)) {
            String token = StringsKt.trim((CharSequence) part).toString();
            switch (token) {
                case "bottom":
                    gravity |= Gravity.BOTTOM;
                    continue;
                case "center":
                    gravity |= Gravity.CENTER;
                    continue;
                case "center_vertical":
                case "centervertical":
                    // "centervertical" falls through to add CENTER_VERTICAL after the switch.
                    // All other cases skip that line by continuing.
                    break;
                case "end":
                case "right":
                    gravity |= Gravity.END;
                    continue;
                case "top":
                    gravity |= Gravity.TOP;
                    continue;
                case "left":
                case "start":
                    gravity |= Gravity.START;
                    continue;
                case "center_horizontal":
                case "centerhorizontal":
                    gravity |= Gravity.CENTER_HORIZONTAL;
                    continue;
                default:
                    continue;
            }
            gravity |= Gravity.CENTER_VERTICAL;
        }
        // When no token is recognised the result is CENTER rather than 0.
        return gravity == 0 ? Gravity.CENTER : gravity;
    }

    public final ChangeObserver getWidgetApplyObserver() {
        return this.widgetApplyObserver;
    }

    public final void setWidgetApplyObserver(ChangeObserver changeObserver) {
        this.widgetApplyObserver = changeObserver;
    }

    public final List<Bitmap> getChangeBgs() {
        return this.changeBgs;
    }

    public final void setChangeBgs(List<Bitmap> list) {
        this.changeBgs = list;
    }

    public final void setAppWidget(int appWidgetId) {
        // The id is stored before loadConfig because loadConfig reads the category preference
        // keyed by it. The widget type comes from ColorWidgetBean$Companion for this id.
        this.appWidgetId = appWidgetId;
        Context context = getContext();
        loadConfig(ColorWidgetBean$Companion.getWidgetType(context, appWidgetId));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The receiver is registered as not exported. Errors are swallowed, so a failed
            // registration does not stop the rest of the attach work.
            ContextCompat.registerReceiver(getContext(), this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Throwable unused) {
        }
        Collection bgs = (Collection) this.changeBgs;
        Bitmap bitmap = (Bitmap) CollectionsKt.randomOrNull(bgs, Random.Default);
        // A fresh observer is made and stored on every attach, so detach unregisters exactly the
        // instance registered here.
        ComposeWidgetChangeListener changeListener = new ComposeWidgetChangeListener(2, this);
        this.widgetApplyObserver = changeListener;
        ThemeEventHub.instance.register(changeListener);
        // Media sessions are rebound only when a music layer produced a play button.
        if (this.musicButton != null) {
            bindMediaSessions();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // so the call is wrapped and any error is ignored.
            getContext().unregisterReceiver(this.batteryReceiver);
        } catch (Throwable unused) {
        }
        ThemeEventHub.instance.unregister((Observer) this.widgetApplyObserver);
        unregisterMediaListeners();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the container first. Its measured size is the starting point
        // for the span-based adjustment below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMWidgetContainer().getMeasuredWidth();
        int measuredHeight = getMWidgetContainer().getMeasuredHeight();
        int minSize = measuredWidth > measuredHeight ? measuredHeight : measuredWidth;
        ClockFreeStyleBean bean = this.clockFreeStyleBean;
        if (bean != null) {
            // 2x2 widgets are square, 4x2 widgets keep a 2:1 ratio.
            if (bean.getSpan_x() == 2 && bean.getSpan_y() == 2) {
                measuredWidth = minSize;
                measuredHeight = measuredWidth;
            } else if (bean.getSpan_x() == 4 && bean.getSpan_y() == 2) {
                // For a 4 by 2 span, an 800 by 300 container has ratio 0.375, so the width shrinks
                // to 600. An 800 by 500 container has ratio 0.625, so the height shrinks to 400.
                // Other spans keep the measured size.
                if ((float) measuredHeight / measuredWidth >= 0.5) {
                    measuredHeight = (int) (measuredWidth * 0.5);
                } else {
                    measuredWidth = (int) (measuredHeight / 0.5);
                }
            }
        }
        for (View view : this.addedViews) {
            // The tag decides where the position comes from: layer roots carry the layer bean and
            // children carry their ViewInfo. Views with any other tag get no position.
            Object viewTag = view.getTag();
            ViewPosition position;
            if (viewTag instanceof ClockFreeStyleLayerBean) {
                position = ((ClockFreeStyleLayerBean) view.getTag()).getPosition();
            } else if (viewTag instanceof ViewInfo) {
                position = ((ViewInfo) view.getTag()).getPosition();
            } else {
                position = null;
            }
            boolean isTextView = view instanceof TextView;
            if (isTextView) {
                TextView textView = (TextView) view;
                if (textView.getTag() instanceof ViewInfo) {
                    ViewInfo info = (ViewInfo) textView.getTag();
                    if (info.getGravity().length() > 0) {
                        textView.setGravity(parseGravity(info.getGravity()));
                    }
                }
            }
            // A text view without a position must carry a ViewInfo tag. It starts at text_size
            // times 20 sp, and its paint shrinks by 2 px until the line height fits measuredHeight
            // / spanYCell times text_size times 1.629. At 10 px per unit and text_size 3, the
            // limit is about 48.9 px.
            if (position == null && isTextView) {
                TextView textView = (TextView) view;
                float textSize = ((ViewInfo) textView.getTag()).getText_size();
                double maxLineHeight = measuredHeight / this.spanYCell * textSize * 1.629;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 20.0f);
                for (float lineHeight = textView.getPaint().getFontMetrics().descent - textView.getPaint().getFontMetrics().ascent;
                        lineHeight > maxLineHeight;
                        lineHeight = textView.getPaint().getFontMetrics().descent - textView.getPaint().getFontMetrics().ascent) {
                    Paint paint = textView.getPaint();
                    paint.setTextSize(paint.getTextSize() - 2.0f);
                }
                view.measure(0, 0);
            }
            if (position != null) {
                if (position.getWidth() > 0.0f) {
                    // Sizes are in grid units. With a 300 px container and 30 units a cell is 10
                    // px, so width 15 becomes 150 px. A zero width or height keeps the previous
                    // layout value.
                    float cellWidth = measuredWidth / this.spanXCell;
                    float width = position.getWidth() * cellWidth;
                    view.getLayoutParams().width = (int) width;
                }
                if (position.getHeight() > 0.0f) {
                    float cellHeight = measuredHeight / this.spanYCell;
                    float height = position.getHeight() * cellHeight;
                    view.getLayoutParams().height = (int) height;
                }
                if (isTextView) {
                    TextView textView = (TextView) view;
                    if (textView.getTag() instanceof ViewInfo) {
                        float textSize = ((ViewInfo) textView.getTag()).getText_size();
                        int height = textView.getLayoutParams().height;
                        float spanY = this.spanYCell;
                        // With a fixed height, the search starts from the target line height used
                        // as a pixel size. It shrinks by 2 px until the ascent-to-descent span is
                        // within the target and the top-to-bottom extent fits the view height. At
                        // 10 px per unit and text_size 2, the target is 26.2 px.
                        if (height > 0) {
                            // Shrink until the text fits both the target size and the view height.
                            float maxLineHeight = measuredHeight / spanY * textSize * 1.31f;
                            Paint paint = this.textPaint;
                            paint.setTextSize(maxLineHeight);
                            float lineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                            float bottom = paint.getFontMetrics().bottom;
                            float top = paint.getFontMetrics().top;
                            while (lineHeight > maxLineHeight || bottom - top > textView.getLayoutParams().height) {
                                paint.setTextSize(paint.getTextSize() - 2.0f);
                                lineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                                bottom = paint.getFontMetrics().bottom;
                                top = paint.getFontMetrics().top;
                            }
                            // The size found is applied in pixels, since the search worked on the
                            // scratch paint.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paint.getTextSize());
                        } else {
                            // Without a fixed height, the same rule as for unpositioned text
                            // applies, with 1.31 in place of 1.629.
                            float maxLineHeight = measuredHeight / spanY * textSize * 1.31f;
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 20.0f);
                            float descent = textView.getPaint().getFontMetrics().descent;
                            float ascent = textView.getPaint().getFontMetrics().ascent;
                            for (; descent - ascent > maxLineHeight;
                                    descent = textView.getPaint().getFontMetrics().descent,
                                    ascent = textView.getPaint().getFontMetrics().ascent) {
                                Paint paint = textView.getPaint();
                                paint.setTextSize(paint.getTextSize() - 2.0f);
                            }
                            view.measure(0, 0);
                        }
                    }
                }
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    float cellWidth = measuredWidth / this.spanXCell;
                    // Offsets are grid units times the cell size, so x 5 with 10 px cells gives a
                    // 50 px left margin. In a ConstraintLayout the view is then pinned to top and
                    // start with zero bias, so these margins act as absolute offsets and replace
                    // the anchors set in rebuildLayers.
                    marginParams.leftMargin = (int) (position.getX() * cellWidth + 0.0f);
                    ViewGroup.MarginLayoutParams marginParams1 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    float cellHeight = measuredHeight / this.spanYCell;
                    marginParams1.topMargin = (int) (position.getY() * cellHeight + 0.0f);
                    if (view.getParent() instanceof ConstraintLayout) {
                        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                        constraintParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                        constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        constraintParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                        constraintParams.verticalBias = 0.0f;
                        constraintParams.horizontalBias = 0.0f;
                        view.setLayoutParams(constraintParams);
                    }
                }
                // A computed size is measured EXACTLY. A size of 0 with UNSPECIFIED mode
                // lets the view take its own size.
                view.measure(view.getLayoutParams().width > 0
                                ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        view.getLayoutParams().height > 0
                                ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
        }
        // Only the container is measured again at the adjusted size. This view keeps the
        // dimensions that super.onMeasure set.
        getMWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Visibility 0 is View.VISIBLE. Each time the window shows again, a random bitmap from
        // changeBgs replaces the refresh view's picture: as background for a ShapeableImageView,
        // and as image otherwise.
        if (visibility == 0 && this.refreshView != null && !((Collection) this.changeBgs).isEmpty()) {
            Collection bgs = (Collection) this.changeBgs;
            Bitmap bitmap = (Bitmap) CollectionsKt.randomOrNull(bgs, Random.Default);
            if (bitmap != null) {
                ImageView refresh = this.refreshView;
                if (refresh instanceof ShapeableImageView) {
                    refresh.setBackground(new BitmapDrawable(bitmap));
                    return;
                }
                if (refresh != null) {
                    refresh.setImageBitmap(bitmap);
                }
            }
        }
    }

    // Looks in the widget folder, then the assets, then the app's drawable resources.
    public final Drawable getBgDrawable(File widgetDir, String bgName) {
        // Names must be non-empty and use only letters, digits, underscore, dot and hyphen.
        // Anything else is logged and yields a transparent ColorDrawable, so this method never
        // returns null.
        if (bgName.length() != 0) {
            Pattern compile = Pattern.compile("[a-zA-Z0-9_\\.-]+");
            if (compile.matcher(bgName).matches()) {
                Object obj;
                try {
                    File[] files = widgetDir.listFiles();
                    File matchedFile = null;
                    if (files != null) {
                        // The first file whose name starts with bgName is used, so "hour_1" can
                        // also match "hour_10.png", and listFiles gives no defined order. With no
                        // match, createFromPath gets null and returns null, and the lookup moves
                        // on to assets.
                        for (File candidate : files) {
                            String name = candidate.getName();
                            if (StringsKt.startsWith(name, bgName, false)) {
                                matchedFile = candidate;
                                break;
                            }
                        }
                    }
                    obj = Drawable.createFromPath(matchedFile != null ? matchedFile.getAbsolutePath() : null);
                    if (obj instanceof BitmapDrawable) {
                        Bitmap decodeFile = BitmapFactory.decodeFile(matchedFile != null ? matchedFile.getAbsolutePath() : null);
                        ((BitmapDrawable) obj).getBitmap().getWidth();
                        decodeFile.getWidth();
                        Objects.toString(matchedFile);
                    }
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
                if (failure != null) {
                    Log.e("getBgDrawable", "Failed to create drawable from path: " + failure.getMessage());
                }
                Drawable drawable = (Drawable) (obj instanceof Result.Failure ? null : obj);
                if (drawable != null) {
                    return drawable;
                }
                // The resource name is the part before the first dot, so
                // "clock_freestyle_dial_1.png" looks up the drawable clock_freestyle_dial_1. A
                // name that starts with a dot leaves it empty, and the result is transparent.
                String resourceName = CollectionsKt.firstOrNull(StringsKt.split(bgName, new String[]{"."}, false, 0));
                if (resourceName == null) {
                    resourceName = "";
                }
                if (resourceName.length() == 0) {
                    Log.e("getBgDrawable", "Invalid drawable name: ".concat(bgName));
                    return new ColorDrawable(0);
                }
                // The asset path is built from widgetType, a slash and the name, with .png added
                // when the path has no dot. For example, type "clock_free_style_3" and name "dial"
                // give "clock_free_style_3/dial.png".
                String assetPath = StringUtils2.concatText(this.widgetType, "/", bgName);
                if (!StringsKt.contains(assetPath, ".", false)) {
                    assetPath = assetPath.concat(".png");
                }
                Context context = getContext();
                BitmapDrawable assetDrawable = null;
                try {
                    AssetManager assets = context.getAssets();
                    assetDrawable = new BitmapDrawable(BitmapFactory.decodeStream(assets.open(assetPath)));
                } catch (Exception unused) {
                }
                Objects.toString(assetDrawable);
                if (assetDrawable != null) {
                    return assetDrawable;
                }
                int identifier = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
                // getIdentifier returns 0 when no drawable has that name, which gives a
                // transparent result.
                if (identifier == 0) {
                    return new ColorDrawable(0);
                }
                Object drawable3;
                try {
                    Resources resources = getResources();
                    drawable3 = resources.getDrawable(identifier, null);
                    if (drawable3 == null) {
                        drawable3 = new ColorDrawable(0);
                    }
                } catch (Throwable th2) {
                    drawable3 = ResultKt.createFailure(th2);
                }
                // A failed resource load is logged and replaced by a transparent ColorDrawable.
                Throwable failure2 = drawable3 instanceof Result.Failure ? ((Result.Failure) drawable3).exception : null;
                if (failure2 != null) {
                    Log.e("getBgDrawable", "Failed to get drawable resource: " + failure2.getMessage());
                }
                ColorDrawable colorDrawable = new ColorDrawable(0);
                return (Drawable) (drawable3 instanceof Result.Failure ? colorDrawable : drawable3);
            }
        }
        Log.e("getBgDrawable", "Invalid bg parameter: ".concat(bgName));
        return new ColorDrawable(0);
    }
}
