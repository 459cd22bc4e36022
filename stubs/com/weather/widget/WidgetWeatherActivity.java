// Stand-in for the weather clock widget library's WidgetWeatherActivity (the library is not served): the
// weather page. It shows the saved city's weather from the library's weather host and lets the user
// change the city, which the weather clocks then show.
package com.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.oreo.R;

import org.json.JSONObject;

import java.util.Locale;

public class WidgetWeatherActivity extends Activity {
    public EditText cityField;
    public Button saveButton;
    public TextView weatherText;
    private SharedPreferences preferences;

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
        page.addView(cityField);
        page.addView(saveButton);
        page.addView(weatherText);
        setContentView(page);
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
        new Thread(() -> {
            String text;
            try {
                JSONObject weather = LiuDigtalClock.requestWeather(city);
                text = String.format(Locale.US, "%s  %d°  %s", city, weather.getInt("temp"), weather.getString("condition"));
            } catch (Exception e) {
                text = getString(R.string.weather_not_found, city);
            }
            String shown = text;
            new Handler(Looper.getMainLooper()).post(() -> weatherText.setText(shown));
        }).start();
    }
}
