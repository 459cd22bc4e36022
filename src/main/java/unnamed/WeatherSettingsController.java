/*
 * Runs the settings panel and the city-search panel of the weather activity, using one instance as
 * the listener for clicks, keyboard actions, text edits and async search replies. Typing or
 * pressing search cleans the query into a URL and starts one AsyncRequestTask with request code
 * 104, cancelling any earlier one; the reply fills results and the adapter is told to refresh.
 * Tapping a result row stores that location on owner, may save its unit, closes both panels and
 * asks owner to load weather. celsius records the unit when the panel opens, and closeSettings
 * compares it with the switch on exit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.oreo.R;
import com.weather.widget.AsyncRequestTask;
import com.weather.widget.LocationParser;
import com.weather.widget.WeatherLocation;
import com.weather.widget.WidgetWeatherActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeatherSettingsController implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, AsyncRequestCallback, CompoundButton.OnCheckedChangeListener {
    public final WidgetWeatherActivity owner;
    /**
     * Snapshot of whether owner.unit was "C" at the last showSettings; closeSettings compares it
     * with the switch to see if the unit changed.
     */
    public boolean celsius;
    /**
     * Null until the first search reply; after a parse failure it holds one WeatherLocation whose
     * name is the exception message.
     */
    public ArrayList results;
    public final SearchResultAdapter resultAdapter;
    public final LinearLayout settingsLayout;
    public final CheckedTextView unitSwitch;
    public final TextView locationLabel;
    public final LinearLayout searchLayout;
    public final EditText locationInput;
    public final TextView searchHint;
    public final WidgetWeatherActivity context;
    /**
     * At most one search runs at a time: searchCity, hideSearch and resetSearch each cancel the
     * previous task.
     */
    public AsyncRequestTask searchTask;
    /**
     * Looked up from owner on the first search, so it stays null until then and every use checks
     * for null.
     */
    public ProgressBar searchProgress;

    /**
     * The first argument becomes owner and supplies every view lookup; the second is kept as
     * context for the toast and keyboard service.
     */
    public WeatherSettingsController(WidgetWeatherActivity context, WidgetWeatherActivity that) {
        owner = context;
        celsius = true;
        this.context = that;
        settingsLayout = context.findViewById(R.id.layout_setting);
        settingsLayout.findViewById(R.id.setting_action_back).setOnClickListener(this);
        unitSwitch = settingsLayout.findViewById(R.id.settting_action_swtich_unit);
        unitSwitch.setOnClickListener(new WeatherUnitSwitchListener(this));
        locationLabel = settingsLayout.findViewById(R.id.setting_label_currentL);
        settingsLayout.findViewById(R.id.setting_layout_action_search).setOnClickListener(this);
        searchLayout = context.findViewById(R.id.layout_setting_search);
        searchLayout.findViewById(R.id.setting_search_action_back).setOnClickListener(this);
        locationInput = searchLayout.findViewById(R.id.setting_search_location);
        // If the typeface cannot be created, the input keeps its default font.
        try { locationInput.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL)); } catch (Exception ignored) {}
        locationInput.setOnEditorActionListener(this);
        locationInput.addTextChangedListener(this);
        searchLayout.findViewById(R.id.setting_search_action_clear).setOnClickListener(this);
        searchHint = context.findViewById(R.id.search_hint);
        resultAdapter = new SearchResultAdapter(this);
        ((ListView) searchLayout.findViewById(R.id.setting_search_layout_data)).setAdapter(resultAdapter);
    }

    @Override public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_action_back:
                closeSettings();
                break;

            // The input is made focusable before requestFocus so the soft keyboard has a focused
            // view to attach to.
            case R.id.setting_layout_action_search:
                searchLayout.setVisibility(View.VISIBLE);
                View locationInput = this.locationInput;
                locationInput.setFocusable(true);
                locationInput.setFocusableInTouchMode(true);
                locationInput.requestFocus();
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(locationInput, InputMethodManager.SHOW_IMPLICIT);
                owner.refreshViews();
                break;

            case R.id.setting_search_action_back:
                hideSearch();
                break;

            case R.id.setting_search_action_clear:
                resetSearch();
                break;

            // Result rows carry their WeatherLocation as the view tag. Only a unit of exactly "C"
            // or "F" replaces the stored unit, and commit writes it at once.
            case R.id.setting_search_label_location:
                owner.currentLocation = WeatherLocation.class.cast(view.getTag());
                String name = owner.currentLocation.name;
                locationLabel.setText(name);
                if (TextUtils.equals(owner.currentLocation.unit, "C") || TextUtils.equals(owner.currentLocation.unit, "F")) {
                    owner.unit = owner.currentLocation.unit;
                    owner.prefsEditor.putString("unit", owner.unit).commit();
                }
                // The search panel is hidden and cleared first, then the settings panel closes,
                // and only then does loading start for the chosen location.
                hideSearch();
                closeSettings();
                owner.showLoading();
                owner.loadWeather(owner.currentLocation, owner);
                break;
        }
    }

    /**
     * Sanitising keeps word characters and spaces, then encodes spaces: "St. Louis!" becomes
     * "St%20Louis", and "São Paulo" becomes "So%20Paulo" because the ASCII-only \w drops "ã".
     * Returning false leaves the event unconsumed.
     */
    @Override public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchProgress == null) {
                searchProgress = owner.findViewById(R.id.setting_search_finding);
            }
            searchProgress.setVisibility(View.VISIBLE);
            searchCity("https://cityservice.example/weather/CityNameApi.php?q=" + textView.getText().toString().replaceAll("[^\\w ]+", "").replaceAll(" ", "%20"));
        }
        return false;
    }

    @Override public final void afterTextChanged(Editable editable) {}

    /**
     * Hides the spinner and shows the exception message as a short toast.
     */
    @Override public final void asyncRequestError(Exception exception) {
        if (searchProgress != null) {
            searchProgress.setVisibility(View.GONE);
        }
        Toast toast = Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT);
        int version = Build.VERSION.SDK_INT;
        // Toasts on Android 7.0 / 7.1 are patched before being shown
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || version == Build.VERSION_CODES.N_MR1) {
            ReceiverCompat.patchToast(toast);
        }
        toast.show();
    }

    /**
     * Replies with any request code other than 104 are ignored. The hint appears only for an empty
     * list; a parse failure yields one entry, so the hint stays hidden.
     */
    @Override public final void asyncRequestSuccess(String data, int actionId) {
        if (actionId == 104) {
            try {
                results = LocationParser.parse(data);
            } catch (Exception e) {
                results = new ArrayList(1);
                WeatherLocation result = new WeatherLocation();
                result.name = e.getMessage();
                results.add(result);
            }
            View progressBar = this.searchProgress;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            searchHint.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    /**
     * The worker thread is started only when the switch differs from the unit seen at opening and
     * both weather data and a location exist.
     */
    public final void closeSettings() {
        settingsLayout.setVisibility(View.GONE);
        owner.rootView.setBackgroundResource(R.drawable.weather_layout_gradiant_bg);
        boolean checked = unitSwitch.isChecked();
        if (celsius != checked && owner.weatherInfo != null && owner.currentLocation != null) {
            (new Thread(new LayoutRunnable(6, this))).start();
        }
        owner.refreshViews();
    }

    /**
     * cancel is passed true only when the task is not already cancelled. The keyboard is dismissed
     * using the search layout's window token.
     */
    public final void hideSearch() {
        searchLayout.setVisibility(View.GONE);
        View searchProgress = this.searchProgress;
        if (searchProgress != null) {
            searchProgress.setVisibility(View.GONE);
        }
        AsyncRequestTask searchTask = this.searchTask;
        if (searchTask != null) {
            searchTask.cancel(!searchTask.isCancelled());
        }
        resetSearch();
        ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchLayout.getWindowToken(), 0);
        owner.refreshViews();
    }

    /**
     * Writes the unit into the shared editor without committing and updates owner.unit at once;
     * checked means "C", unchecked "F".
     */
    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        WidgetWeatherActivity owner = this.owner;
        SharedPreferences.Editor editor = owner.prefsEditor;
        if (isChecked) {
            editor.putString("unit", "C");
            owner.unit = "C";
        } else {
            editor.putString("unit", "F");
            owner.unit = "F";
        }
    }

    /**
     * Any text longer than one character starts a fresh search, so typing "Rome" searches "Ro",
     * "Rom" and "Rome", each cancelling the one before. Clearing the field gives length 0 and
     * starts nothing.
     */
    @Override public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 1) {
            if (searchProgress == null) {
                searchProgress = owner.findViewById(R.id.setting_search_finding);
            }
            searchProgress.setVisibility(View.VISIBLE);
            searchCity("https://cityservice.example/weather/CityNameApi.php?q=" + charSequence.toString().replaceAll("[^\\w ]+", "").replaceAll(" ", "%20"));
        }
    }

    /**
     * Clearing the input triggers onTextChanged with empty text, which does not start a search.
     */
    public final void resetSearch() {
        // results may still be null here; it is only assigned once a search response has
        // arrived.
        locationInput.setText(null);
        if (results != null) {
            results.clear();
        }
        resultAdapter.notifyDataSetChanged();
        AsyncRequestTask searchTask = this.searchTask;
        if (searchTask != null) {
            searchTask.cancel(!searchTask.isCancelled());
        }
        View searchProgress = this.searchProgress;
        if (searchProgress != null) {
            searchProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Marks owner as waiting on a request of kind 1, then replaces the current task. The callback
     * is held through a WeakReference, so the task does not keep this controller strongly
     * reachable.
     */
    public final void searchCity(String api) {
        owner.requestKind = 1;
        owner.requestPending = true;
        AsyncRequestTask searchTask = this.searchTask;
        if (searchTask != null) {
            searchTask.cancel(!searchTask.isCancelled());
        }
        this.searchTask = new AsyncRequestTask();
        this.searchTask.callback = new WeakReference(this);
        AsyncRequestTask searchTask1 = this.searchTask;
        searchTask1.requestCode = 104;
        searchTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }

    /**
     * Shows the panel on a white background and sets both celsius and the switch from owner.unit,
     * so any value other than "C" is treated as Fahrenheit.
     */
    public final void showSettings() {
        settingsLayout.setVisibility(View.VISIBLE);
        owner.rootView.setBackgroundColor(Color.WHITE);
        boolean useC = owner.unit.equals("C");
        celsius = useC;
        unitSwitch.setChecked(useC);
        owner.refreshViews();
    }
}
