// Stand-in for the weather widget library's weather icon (com.weather.widget; no registry serves it): a weather
// condition, as an index into WeatherData's conditions, and the icon that shows it.
package com.weather.widget;

public class WeatherIcon {
    public final int conditionIndex;
    private final int iconRes;

    public WeatherIcon(int conditionIndex, int iconRes) {
        this.conditionIndex = conditionIndex;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
