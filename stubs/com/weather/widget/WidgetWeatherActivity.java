// Stand-in for the weather clock widget library's WidgetWeatherActivity (the library is not served): the
// weather page. It shows the saved city's weather from the library's weather host and lets the user
// change the city, which the weather clocks then show. The fetched weather reaches the page through the
// library's handler (unnamed.ActivityHandler's default kind: 105 shows it, 404 shows the error). Its settings
// button opens the library's own settings panels (unnamed.WeatherSettingsController: the unit, the city search).
package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.oreo.R;

import org.json.JSONObject;

import java.util.Locale;

import unnamed.ActivityHandler;
import unnamed.WeatherBackCallback;
import unnamed.WeatherSettingsController;

public class WidgetWeatherActivity extends AppCompatActivity {
    public EditText cityField;
    public Button saveButton;
    public TextView weatherText;
    public SharedPreferences preferences;
    public WeatherViewHelper weatherViewHelper;
    public LinearLayout weatherLayout;
    public View forecastLayout;
    public TextView errorLayout;
    public ActivityHandler handler;
    public SharedPreferences.Editor prefsEditor;
    /** "C" or "F": the unit temperatures show in. */
    public String unit;
    public WeatherLocation currentLocation;
    public WeatherData weatherInfo;
    public View rootView;
    public int requestKind;
    public boolean requestPending;
    public Button settingsButton;
    public WeatherSettingsController settingsController;
    public WeatherBackCallback backCallback;

    /** Opens the weather page. */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WidgetWeatherActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The index of the saved city's last condition (in WeatherData), -1 before one came. */
    public static int getWeatherType(Context context) {
        return context.getSharedPreferences("weather_pref", 0).getInt("weather_type", -1);
    }

    /** The icon of a weather type, from icons (the library's own table when null); null for an unknown type. */
    public static WeatherIcon findWeatherIcon(int type, int[] icons) {
        if (type < 0 || type >= WeatherData.CONDITIONS.length) {
            return null;
        }
        return new WeatherIcon(type, (icons != null ? icons : WeatherData.getLiveWeatherForForecast())[type]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.weather_page_title);
        preferences = getSharedPreferences("weather_pref", 0);
        prefsEditor = preferences.edit();
        unit = preferences.getString("unit", "C");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        cityField = new EditText(this);
        cityField.setHint(R.string.weather_city_hint);
        cityField.setSingleLine(true);
        cityField.setText(preferences.getString("city", ""));
        saveButton = new Button(this);
        saveButton.setText(R.string.weather_city_save);
        weatherText = new TextView(this);
        weatherText.setTextSize(24);
        weatherViewHelper = new WeatherViewHelper(weatherText);
        weatherLayout = new LinearLayout(this);
        weatherLayout.addView(weatherText);
        forecastLayout = new LinearLayout(this);
        errorLayout = new TextView(this);
        errorLayout.setVisibility(View.INVISIBLE);
        page.addView(cityField);
        page.addView(saveButton);
        page.addView(weatherLayout);
        page.addView(forecastLayout);
        page.addView(errorLayout);
        settingsButton = new Button(this);
        settingsButton.setText(R.string.weather_settings);
        page.addView(settingsButton);
        LayoutInflater.from(this).inflate(R.layout.weather_setting_panels, page, true);
        rootView = page;
        page.setBackgroundResource(R.drawable.weather_layout_gradiant_bg);
        setContentView(page);
        settingsController = new WeatherSettingsController(this, this);
        settingsButton.setOnClickListener(v -> settingsController.showSettings());
        backCallback = new WeatherBackCallback(this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        handler = new ActivityHandler(this, 3);
        saveButton.setOnClickListener(v -> {
            String city = cityField.getText().toString().trim();
            preferences.edit().putString("city", city).apply();
            load(city);
        });
        load(preferences.getString("city", ""));
    }

    private void load(String city) {
        weatherText.setText("");
        if (city.isEmpty()) {
            return;
        }
        errorLayout.setText(getString(R.string.weather_not_found, city));
        if (currentLocation == null || !city.equals(currentLocation.city)) {
            currentLocation = new WeatherLocation();
            currentLocation.name = city;
            currentLocation.city = city;
        }
        new Thread(() -> {
            try {
                JSONObject weather = LiuDigtalClock.requestWeather(city);
                WeatherData data = new WeatherData(city, weather.getInt("temp"), weather.getString("condition"));
                preferences.edit().putLong("time_stamp", System.currentTimeMillis())
                        .putString("last_weather_forecast", weather.put("city", city).toString()).apply();
                handler.obtainMessage(105, data).sendToTarget();
            } catch (Exception e) {
                handler.sendEmptyMessage(404);
            }
        }).start();
    }

    /** With the settings or the city search open, the page's own views step aside and back closes the panel. */
    public void refreshViews() {
        boolean panel = settingsController.settingsLayout.getVisibility() == View.VISIBLE
                || settingsController.searchLayout.getVisibility() == View.VISIBLE;
        int page = panel ? View.GONE : View.VISIBLE;
        cityField.setVisibility(page);
        saveButton.setVisibility(page);
        settingsButton.setVisibility(page);
        weatherLayout.setVisibility(page);
        backCallback.setEnabled(panel);
    }

    public void showLoading() {
        weatherText.setText(R.string.weather_loading);
    }

    /** Loads a location picked in the city search, which becomes the saved city. */
    public void loadWeather(WeatherLocation location, Context context) {
        preferences.edit().putString("city", location.city).apply();
        cityField.setText(location.city);
        currentLocation = location;
        load(location.city);
    }

    /**
     * Shows a city's weather (the handler's 105), in the page's unit (the host answers Celsius); the time it was
     * fetched is kept in time_stamp.
     */
    public static void showWeather(WidgetWeatherActivity activity, WeatherData data, WeatherViewHelper helper, long timeStamp) {
        activity.weatherInfo = data;
        int temp = "F".equals(activity.unit) ? Math.round(data.temp * 9f / 5f + 32) : data.temp;
        activity.weatherLayout.setVisibility(View.VISIBLE);
        activity.forecastLayout.setVisibility(View.VISIBLE);
        activity.errorLayout.setVisibility(View.INVISIBLE);
        helper.weatherText.setText(String.format(Locale.US, "%s  %d°  %s", data.city, temp, data.condition));
    }
}
