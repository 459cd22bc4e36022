package unnamed;

import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

/**
 * ClickActionListener's kind 13 (its default case), carried here while ClickActionListener stays out of the build
 * (kinds 2, 9, 10 and 12 wait on classes still out): a tap on the weather settings' unit switch flips it and writes
 * the unit. Point WeatherSettingsController back at {@code new ClickActionListener(13, this)} once
 * ClickActionListener compiles.
 */
public final class WeatherUnitSwitchListener implements View.OnClickListener {
    public final Object target;

    public WeatherUnitSwitchListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        WeatherSettingsController self = (WeatherSettingsController) target;
        self.unitSwitch.setChecked(!self.unitSwitch.isChecked());
        if (self.unitSwitch.isChecked()) {
            WidgetWeatherActivity wa = self.owner;
            wa.prefsEditor.putString("unit", "C");
            wa.unit = "C";
        } else {
            WidgetWeatherActivity wa = self.owner;
            wa.prefsEditor.putString("unit", "F");
            wa.unit = "F";
        }
    }
}
