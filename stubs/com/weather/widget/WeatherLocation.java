// Stand-in for the weather widget library's location (com.weather.widget; no registry serves it): a city the
// city search answered, with the unit ("C" or "F") its country reads temperatures in, or none.
package com.weather.widget;

public final class WeatherLocation {
    public String name;
    public String city;
    public String country;
    public String unit;
}
