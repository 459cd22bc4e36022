/*
 * A LiuDigtalClock variant with fixed behaviour: it always uses 24-hour time, does not allow
 * typeface changes, allows text-colour changes, and supplies its own 3D weather clock layout.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.welrovan.oreo.R;
import com.weather.widget.LiuDigtalClock;

public class DigitalClockWeather3D extends LiuDigtalClock {

    public DigitalClockWeather3D(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalClockWeather3D(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean is24HourFormat() {
        // Returns true regardless of the device's 12/24-hour setting.
        return true;
    }

    @Override
    public final boolean supportChangeTypeface() {
        return false;
    }

    @Override public final boolean isSupportChangeTextColor() {
       return true;
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.digital_clock_weather_widget_3d;
    }


}
