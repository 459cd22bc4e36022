/*
 * Back-press callback for the weather activity that closes whichever settings-controller panel is
 * visible, checking the search layout before the settings layout. It is created disabled, so it
 * runs only after setEnabled(true).
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.weather.widget.WidgetWeatherActivity;

public final class WeatherBackCallback extends OnBackPressedCallback {
    public final WidgetWeatherActivity activity;

    public WeatherBackCallback(WidgetWeatherActivity widgetWeatherActivity) {
        super(false);
        this.activity = widgetWeatherActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        WeatherSettingsController weatherSettingsController = this.activity.settingsController;
        if (weatherSettingsController != null) {
            // Visibility 0 is View.VISIBLE; nothing happens when no controller exists or neither
            // panel is visible.
            if (weatherSettingsController.searchLayout.getVisibility() == 0) {
                this.activity.settingsController.hideSearch();
            } else if (this.activity.settingsController.settingsLayout.getVisibility() == 0) {
                this.activity.settingsController.closeSettings();
            }
        }
    }
}
