// Stand-in for the weather widget library's weather parser (com.weather.widget; no registry serves it): the
// weather host's answer ({"city", "temp", "condition"}, as the weather page keeps it) as a WeatherData; null
// for none.
package com.weather.widget;

import org.json.JSONObject;

public final class WeatherParser {
    private WeatherParser() {
    }

    public static WeatherData parse(String json) throws Exception {
        if (json == null) {
            return null;
        }
        JSONObject weather = new JSONObject(json);
        return new WeatherData(weather.optString("city"), weather.getInt("temp"), weather.getString("condition"));
    }
}
