// Stand-in for the weather widget library's city search parser (com.weather.widget; no registry serves it):
// the city host's answer, a JSON array of {"city", "country", "unit"}, as locations named "city, country".
package com.weather.widget;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class LocationParser {
    private LocationParser() {
    }

    public static ArrayList<WeatherLocation> parse(String data) throws Exception {
        JSONArray array = new JSONArray(data);
        ArrayList<WeatherLocation> locations = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            WeatherLocation location = new WeatherLocation();
            location.city = item.getString("city");
            location.country = item.optString("country");
            location.unit = item.optString("unit");
            location.name = location.country.isEmpty() ? location.city : location.city + ", " + location.country;
            locations.add(location);
        }
        return locations;
    }
}
