// Stand-in for the weather widget library's clock view (com.weather.widget; no registry serves it): a frame that
// inflates its layout, shows the time, the date and the weather that the content host cityservice.example
// (stubs/content) answers for the saved city, and follows the minute tick. Only the members the launcher calls.
package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Locale;

public class LiuDigtalClock extends FrameLayout {
    /** The weather host; the city is the one saved under "city" in the "weather_pref" preferences. */
    public static final String WEATHER_API = "https://cityservice.example/weather/WeatherApi.php?q=";

    /** The intent that opens the device's clock (its alarms), or null when no app shows them. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS);
        return context.getPackageManager().resolveActivity(intent, 0) != null ? intent : null;
    }

    /** Whether the clocks take their text colour from the wallpaper (the launcher's clock updater reads it). */
    public static boolean needChangeColorByWallpaper;
    /** The text colour modes: from the wallpaper, always dark, always light. */
    public static final int TEXT_COLOR_AUTO = 0;
    public static final int TEXT_COLOR_DARK = 1;
    public static final int TEXT_COLOR_LIGHT = 2;
    public int textColorMode = TEXT_COLOR_LIGHT;
    /** Whether the weather shows as its live (animated) icon. */
    public boolean userLiveWeatherIcon;
    public TextView clockTimeTv;
    public TextView calendarTv;

    public int mLightColor = Color.WHITE;
    public int mDarkColor = Color.BLACK;
    /** The last weather answered: temperature in degrees Celsius and its condition, or null before one came. */
    public Integer temperature;
    public String condition;

    private TextView mTime;
    private TextView mDate;
    private TextView mTemperature;
    private ImageView mWeather;
    private final BroadcastReceiver mTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    };

    /** A city chosen on the weather page brings its weather to the clock. */
    private final SharedPreferences.OnSharedPreferenceChangeListener mCityListener = (prefs, key) -> {
        if ("city".equals(key)) {
            loadWeather(prefs.getString("city", ""));
        }
    };

    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A clock whose views come from elsewhere (CustomInspectLiuDigitalClock) names no layout.
        if (getLayoutResourcesID() != 0) {
            LayoutInflater.from(context).inflate(getLayoutResourcesID(), this, true);
        }
        initViews();
        updateTime();
    }

    public int getLayoutResourcesID() {
        return R.layout.liu_digital_clock;
    }

    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(getContext());
    }

    public boolean supportChangeTypeface() {
        return true;
    }

    public boolean isSupportChangeTextColor() {
        return false;
    }

    public void initViews() {
        mTime = findViewById(R.id.digital_clock_time);
        mDate = findViewById(R.id.digital_clock_calendar);
        clockTimeTv = mTime;
        calendarTv = mDate;
        mTemperature = findViewById(R.id.digital_clock_temperature);
        mWeather = findViewById(R.id.digital_clock_weather);
        // A tap on the weather opens the weather page, where the city is chosen.
        if (mWeather != null) {
            mWeather.setOnClickListener(v -> WidgetWeatherActivity.launch(getContext()));
        }
    }

    /** Tints the weather icon: the dark colour on a light background, else the light one. */
    public void setWeatherIconColorFilter(boolean isColorLight, int mainTextColor) {
        if (mWeather != null) {
            mWeather.setColorFilter(isColorLight ? mDarkColor : mLightColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public static boolean isAutoTextColor(LiuDigtalClock clock) {
        return clock.textColorMode == TEXT_COLOR_AUTO;
    }

    public static boolean isDarkTextColor(LiuDigtalClock clock) {
        return clock.textColorMode == TEXT_COLOR_DARK;
    }

    public static boolean isLightTextColor(LiuDigtalClock clock) {
        return clock.textColorMode == TEXT_COLOR_LIGHT;
    }

    public static Context getHostContext(LiuDigtalClock clock) {
        return clock.getContext();
    }

    /** The weather last answered, as its condition and icon; null before one came or for an unknown condition. */
    public static WeatherIcon getWeatherInfo(LiuDigtalClock clock) {
        return clock.condition == null ? null : WidgetWeatherActivity.findWeatherIcon(WeatherData.indexOf(clock.condition), null);
    }

    public static java.text.DateFormat getTimeFormat(LiuDigtalClock clock) {
        return new java.text.SimpleDateFormat(clock.is24HourFormat() ? "HH:mm" : "h:mm", Locale.getDefault());
    }

    public static String getCalendarText(LiuDigtalClock clock) {
        return DateFormat.format("EEE, MMM d", new Date()).toString();
    }

    /** After the time was shown: the weather is asked for again when the saved city has none yet. */
    public static void onTimeUpdated(LiuDigtalClock clock) {
        if (clock.condition == null) {
            clock.loadWeather(clock.getContext().getSharedPreferences("weather_pref", 0).getString("city", ""));
        }
    }

    public void updateTextColor(int color) {
        for (TextView view : new TextView[]{mTime, mDate, mTemperature}) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    public void updateImageColor(int imageRes) {
        if (mWeather != null) {
            mWeather.setImageResource(imageRes);
        }
    }

    public void updateTime() {
        Date now = new Date();
        CharSequence time = DateFormat.format(is24HourFormat() ? "HH:mm" : "h:mm", now);
        if (mTime instanceof TextClock) {
            ((TextClock) mTime).setFormat12Hour(is24HourFormat() ? "HH:mm" : "h:mm");
            ((TextClock) mTime).setFormat24Hour(is24HourFormat() ? "HH:mm" : "h:mm");
        } else if (mTime != null) {
            mTime.setText(time);
        }
        if (mDate instanceof TextClock) {
            ((TextClock) mDate).setFormat12Hour("EEE, MMM d");
            ((TextClock) mDate).setFormat24Hour("EEE, MMM d");
        } else if (mDate != null) {
            mDate.setText(DateFormat.format("EEE, MMM d", now));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        ContextCompat.registerReceiver(getContext(), mTickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        updateTime();
        SharedPreferences prefs = getContext().getSharedPreferences("weather_pref", 0);
        prefs.registerOnSharedPreferenceChangeListener(mCityListener);
        loadWeather(prefs.getString("city", ""));
    }

    private void loadWeather(String city) {
        if (!city.isEmpty()) {
            new Thread(() -> fetchWeather(city)).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(mTickReceiver);
        getContext().getSharedPreferences("weather_pref", 0).unregisterOnSharedPreferenceChangeListener(mCityListener);
    }

    private void fetchWeather(String city) {
        try {
            JSONObject json = requestWeather(city);
            int temp = json.getInt("temp");
            String text = json.getString("condition");
            new Handler(Looper.getMainLooper()).post(() -> showWeather(temp, text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The city's weather from the weather host: its temperature ("temp") and condition. */
    public static JSONObject requestWeather(String city) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(WEATHER_API + URLEncoder.encode(city, "UTF-8")).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return new JSONObject(out.toString("UTF-8"));
    }

    public void showWeather(int temp, String text) {
        temperature = temp;
        condition = text;
        getContext().getSharedPreferences("weather_pref", 0).edit().putInt("weather_type", WeatherData.indexOf(text)).apply();
        if (mTemperature != null) {
            mTemperature.setText(String.format(Locale.US, "%d°", temp));
        }
        if (mWeather != null) {
            mWeather.setImageResource(R.drawable.weather_update_image);
            mWeather.setContentDescription(text);
        }
    }
}
