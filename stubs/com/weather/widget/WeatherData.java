// Stand-in for the weather widget library's weather table (com.weather.widget; no registry serves it): the
// conditions the weather host answers and the icon of each, by condition index; an instance is one city's weather.
package com.weather.widget;

import com.welrovan.oreo.R;

public final class WeatherData {
    /** The conditions the weather host answers, in index order. */
    public static final String[] CONDITIONS = {"Sunny", "Cloudy", "Rain", "Snow"};

    /** A city's weather as the host answered it (what the weather page's handler shows). */
    public String city;
    public String country;
    public final int temp;
    public final String condition;

    public WeatherData(String city, int temp, String condition) {
        this.city = city;
        this.temp = temp;
        this.condition = condition;
    }

    /** The index of a condition the host answered, or -1 for one the table lacks. */
    public static int indexOf(String condition) {
        for (int i = 0; i < CONDITIONS.length; i++) {
            if (CONDITIONS[i].equalsIgnoreCase(condition)) {
                return i;
            }
        }
        return -1;
    }

    /** The live (animated) weather icons, one a condition index; this stand-in has one picture for all. */
    public static int[] getLiveWeatherForForecast() {
        int[] icons = new int[CONDITIONS.length];
        java.util.Arrays.fill(icons, R.drawable.weather_update_image);
        return icons;
    }
}
