/*
 * List adapter over the controller's results list, which it reads live on every call, so a changed
 * list shows only once the list view is told to refresh.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weather.widget.WeatherLocation;
import com.welrovan.oreo.R;

/** The weather settings' city search results: one row a location, tagged with it; a tap picks it. */
public final class SearchResultAdapter extends BaseAdapter {
    public final WeatherSettingsController controller;

    public SearchResultAdapter(WeatherSettingsController controller) {
        this.controller = controller;
    }

    @Override
    public int getCount() {
        // A null results list counts as no rows, so the list shows empty before any search.
        return controller.results == null ? 0 : controller.results.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check: callers pass only positions below getCount.
        return controller.results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        WeatherLocation location = (WeatherLocation) getItem(position);
        // Every row gets the same id and carries its location as its tag, so the controller's
        // click handler can tell a result row by id and read the picked location from the tag.
        row.setId(R.id.setting_search_label_location);
        row.setText(location.name);
        row.setTag(location);
        row.setOnClickListener(controller);
        return row;
    }
}
