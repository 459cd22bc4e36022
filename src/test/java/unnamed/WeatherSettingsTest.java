/*
 * Drives WidgetWeatherActivity's settings panel. The settings button shows the panel and hides the
 * city field, and a back press reverses both. Typing in the search field fetches matching cities
 * from the local content server. Picking one closes the search and settings layouts, shows that
 * city's weather, and stores the city and its unit in the page's preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weather.widget.WidgetWeatherActivity;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The weather page's settings: back closes them; a city found in the search becomes the page's city, in its unit. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsTest {
    @Test
    public void cityPickedInTheSearchShowsItsWeatherInItsUnit() throws Exception {
        // The city search and the weather lookup both go to the local content server.
        standin.ContentServer.start();
        WidgetWeatherActivity page = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        WeatherSettingsController settings = page.settingsController;
        page.settingsButton.performClick();
        assertEquals(View.VISIBLE, settings.settingsLayout.getVisibility());
        assertEquals(View.GONE, page.cityField.getVisibility());
        // Back closes the settings panel instead of finishing the page.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, settings.settingsLayout.getVisibility());
        assertEquals(View.VISIBLE, page.cityField.getVisibility());

        page.settingsButton.performClick();
        page.findViewById(R.id.setting_layout_action_search).performClick();
        page.findViewById(R.id.setting_search_action_clear).performClick(); // cleared before any search
        ((EditText) page.findViewById(R.id.setting_search_location)).setText("Springfield");
        ListView results = page.findViewById(R.id.setting_search_layout_data);
        // Polls up to 400 rounds of 50 ms (about 20 s) until the result list has a row.
        for (int i = 0; i < 400 && results.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Row 0 is built through the adapter and clicked, which runs the row's own click handler.
        View row = results.getAdapter().getView(0, null, results);
        row.performClick();
        assertEquals(View.GONE, settings.searchLayout.getVisibility());
        assertEquals(View.GONE, settings.settingsLayout.getVisibility());
        // The weather arrives asynchronously after the pick, so this polls until the text starts
        // with the city.
        for (int i = 0; i < 400 && !page.weatherText.getText().toString().startsWith("Springfield"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The city, temperature and condition are separated by two spaces; 70° is in Fahrenheit,
        // the unit stored for this city.
        assertEquals("Springfield  70°  Sunny", page.weatherText.getText().toString());
        assertEquals("F", page.preferences.getString("unit", null));
        assertEquals("Springfield", page.preferences.getString("city", null));
    }

    @Test
    public void unitSwitchTappedOffCelsiusShowsFahrenheit() {
        WidgetWeatherActivity page = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get();
        page.settingsButton.performClick(); // opens in Celsius, the switch checked
        page.settingsController.unitSwitch.performClick();
        // One tap on the checked switch turns Celsius off and stores "F" as the page's unit.
        assertEquals("F", page.unit);
    }
}
