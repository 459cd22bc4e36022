/*
 * A frame that builds one clock-and-weather view in its constructor, chosen by launcher build
 * flags, and adds it as its only child; the field keeps a reference to that view.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torrovex.launcher.Utilities;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.LiuDigtalClock4x2;
import com.weather.widget.LiuDigtalClock4x2_2;

public class WeatherWidgetView extends FrameLayout {

    private final LiuDigtalClock weatherView;

    public WeatherWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Flags are checked in the order RR, GS8, O, so the first true one wins; with none set,
        // the plain LiuDigtalClock is used.
        if (Utilities.IS_RR_LAUNCHER) {
            weatherView = new DigitalClockWeather3D(context, null);
        } else if (Utilities.IS_GS8_LAUNCHER){
            weatherView = new LiuDigtalClock4x2(context, null);
        } else if (Utilities.IS_O_LAUNCHER) {
            weatherView = new LiuDigtalClock4x2_2(context, null);
        } else {
            weatherView = new LiuDigtalClock(context);
        }
        addView(weatherView);
    }
}
