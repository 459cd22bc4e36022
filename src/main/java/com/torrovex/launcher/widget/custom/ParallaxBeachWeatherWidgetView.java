/*
 * A LiuDigtalClock variant that picks one of several parallax weather layouts, and sets the light
 * and dark text colours to go with it, from a type key. The key can arrive through the static
 * tempType field, which the next getLayoutResourcesID call moves into the instance field and then
 * clears. Like the other clock variants here, it always uses 24-hour time, allows text-colour
 * changes and does not allow typeface changes.
 */
package com.torrovex.launcher.widget.custom;

import android.content.Context;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.weather.widget.LiuDigtalClock;

public final class ParallaxBeachWeatherWidgetView extends LiuDigtalClock {
    public ParallaxBeachWeatherWidgetView(Context context) {
        super(context, null);
    }

    private String type;
    /**
     * Shared by all instances and starts as "" rather than null, so the first view to call
     * getLayoutResourcesID takes "" as its type, and the default branch of the switch picks its
     * layout.
     */
    static String tempType = "";

    public final String getType() {
        // May be null until setType is called or a pending tempType is consumed.
        return type;
    }

    @Override
    public final boolean is24HourFormat() {
        return true;
    }

    @Override public final boolean isSupportChangeTextColor() {
        return true;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public final boolean supportChangeTypeface() {
        return false;
    }

    @Override
    public final void initViews() {
        super.initViews();
        final TextView digitalClockTime = findViewById(R.id.digital_clock_time);
        final TextView digitalClockCalendar = findViewById(R.id.digital_clock_calendar);
        final TextView digitalClockTemperature = findViewById(R.id.digital_clock_temperature);
    }

    @Override public final void setWeatherIconColorFilter(boolean isColorLight, int mainTextColor) {
        // Always passes false for isColorLight, whatever the caller passed; mainTextColor is
        // forwarded unchanged.
        super.setWeatherIconColorFilter(false, mainTextColor);
    }

    @Override
    public int getLayoutResourcesID() {
        // A pending tempType replaces the instance type and is then set to null. Only one view
        // consumes each value, and later calls keep whatever type that view already has.
        if (tempType != null) {
            type = tempType;
            tempType = null;
        }
        if (type != null) {
            // Example: "parallax_weather_key_3" sets both colours to -190 and returns the emoji
            // layout. An unknown key gets the beach layout with the same colour pair as
            // "parallax_weather_key_2".
            switch (type) {
                case "parallax_weather_key_1":
                    mLightColor = -13434916;
                    mDarkColor = -16354206;
                    return R.layout.parallax_animal_weather_widget;
                case "parallax_weather_key_2":
                    mLightColor = -12960;
                    mDarkColor = -8365302;
                    return R.layout.parallax_beach_weather_widget;
                case "parallax_weather_key_3":
                    mLightColor = -190;
                    mDarkColor = -190;
                    return R.layout.parallax_emoji_weather_widget;
                case "parallax_weather_key_4":
                    mDarkColor = -7143593;
                    mLightColor = -12960;
                    return R.layout.parallax_food_weather_widget;
                case "parallax_weather_key_5":
                    mLightColor = -117708;
                    mDarkColor = -898486;
                    return R.layout.parallax_gift_weather_widget;
                case "parallax_weather_key_6":
                    mLightColor = -50883;
                    mDarkColor = -898486;
                    return R.layout.walking_weather_widget;
                case "parallax_weather_key_7":
                    mLightColor = -755164;
                    mDarkColor = -5090544;
                    return R.layout.parallax_car_weather_widget;
                case "parallax_weather_key_8":
                    mLightColor = -16120572;
                    mDarkColor = -16120572;
                    return R.layout.parallax_bird_weather_widget;
                case "parallax_weather_key_9":
                    mLightColor = -8096028;
                    mDarkColor = -8096028;
                    return R.layout.parallax_space_weather_widget;
                case "parallax_weather_key_10":
                    mLightColor = -13447169;
                    mDarkColor = -13447169;
                    return R.layout.parallax_children_park_weather_widget;
                default:
                    mLightColor = -12960;
                    mDarkColor = -8365302;
                    return R.layout.parallax_beach_weather_widget;
            }
        }
        // With a null type the beach layout is returned and mLightColor/mDarkColor are left
        // unchanged.
        return R.layout.parallax_beach_weather_widget;
    }
}
