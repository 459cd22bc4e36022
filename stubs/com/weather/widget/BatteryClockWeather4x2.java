// Stand-in for the weather widget library's 4x2 clock with a battery gauge (com.weather.widget; not served): the 4x2 clock that keeps the battery state its receiver (unnamed.AppEventReceiver, kind 0) reports, shown as the view's description.
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BatteryClockWeather4x2 extends LiuDigtalClock4x2 {
    public int batteryLevel = 100;
    public boolean charging;

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBatteryState(int level, boolean charging) {
        this.batteryLevel = level;
        this.charging = charging;
        setContentDescription(level + "%" + (charging ? " +" : ""));
    }
}
