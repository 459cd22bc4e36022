// Stand-in for the weather library's WeatherViewHelper (com.weather.widget; no registry serves it): the weather
// page's views that show a city's weather.
package com.weather.widget;

import android.widget.TextView;

public final class WeatherViewHelper {
    public final TextView weatherText;

    public WeatherViewHelper(TextView weatherText) {
        this.weatherText = weatherText;
    }
}
