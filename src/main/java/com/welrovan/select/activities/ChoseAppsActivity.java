/*
 * Lets the user pick apps from a sorted list. launch passes the current selection, a package
 * filter, a title, a request code and a limit as extras. onCreate reads them, loads and sorts all
 * entries, drops filtered packages, moves selected entries to the top, and builds a first-letter
 * index for the side ruler. Done returns the selection and click position with RESULT_OK, and
 * cancel returns 0. The letterIndex map and the ruler's letters string are built from the same
 * ordered apps list, so ruler keys and list positions stay in step.
 */
package com.welrovan.select.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.select.view.RulerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import unnamed.Entry;
import unnamed.ActivityHelper;
import unnamed.AppComponentKey;
import unnamed.RulerScrollListener;
import unnamed.RulerChangeListener;
import unnamed.DeviceFlags;
import unnamed.AppListAdapter;
import unnamed.UserHandles;
import unnamed.Translator;

public class ChoseAppsActivity extends BaseCompatActivity implements RulerChangeListener {
    public View buttonLayout;
    /**
     * Maps each ruler key to the first list position carrying that key. The key "1" maps to 0, the
     * top of the list, where selected entries sit.
     */
    public final HashMap<String, Integer> letterIndex = new HashMap<>();
    public String activityTitle;
    public RulerView rulerView;
    public RecyclerView recyclerView;
    public ArrayList<Entry> apps;
    public ArrayList selectedApps;
    public int maxSelect = Integer.MAX_VALUE;
    /**
     * Stays -1 unless the launching intent carries extra_click_position. Done returns it
     * unchanged.
     */
    public int clickPosition = -1;

    /**
     * extra_click_position is not set here, so an activity started through this method reports -1.
     */
    public static void launch(Activity activity, ArrayList selectedApps, String filterPkgs, String title, int requestCode,
            int maxSelect) {
        Intent intent = new Intent(activity, ChoseAppsActivity.class);
        intent.putParcelableArrayListExtra("extra_selected_apps", selectedApps);
        intent.putExtra("extra_filter_pkgs", filterPkgs);
        intent.putExtra("extra_request_code", requestCode);
        intent.putExtra("extra_activity_title", title);
        intent.putExtra("extra_max_select", maxSelect);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityHelper.setup(this);
        super.onCreate(bundle);
        // This is the BaseCompatActivity override, so the toolbar is already the action bar when
        // the title is applied below.
        setContentView(R.layout.lib_applist_activity);
        findViewById(R.id.top_app_list_view);
        DeviceFlags.applyToView(getWindow().getDecorView(), true);
        Intent intent = getIntent();
        if (intent != null) {
            this.selectedApps = intent.getParcelableArrayListExtra("extra_selected_apps");
            this.activityTitle = intent.getStringExtra("extra_activity_title");
            // maxSelect keeps Integer.MAX_VALUE when the extra is absent.
            this.maxSelect = intent.getIntExtra("extra_max_select", this.maxSelect);
            this.clickPosition = intent.getIntExtra("extra_click_position", -1);
        }
        this.recyclerView = this.findViewById(R.id.rv);
        this.buttonLayout = this.findViewById(R.id.button_layout);
        this.rulerView = this.findViewById(R.id.ruler_view);
        this.rulerView.setOnRulerChangeListener(this);
        if (this.activityTitle != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(this.activityTitle);
            }
        }
        View buttons = this.buttonLayout;
        buttons.setVisibility(View.VISIBLE);
        this.findViewById(R.id.done).setOnClickListener(v -> {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("intent_key_apps", this.selectedApps);
            result.putExtra("extra_click_position", this.clickPosition);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        this.findViewById(R.id.cancel).setOnClickListener(v -> {
            // 0 is the value of RESULT_CANCELED, and no data intent is returned.
            setResult(0);
            finish();
        });
        // Entries are loaded only when no list is held yet.
        if (this.apps == null) {
            this.apps = Entry.loadAll();
        }
        Collections.sort(this.apps, ChoseAppsActivity::compareEntries);
        String stringExtra = getIntent().getStringExtra("extra_filter_pkgs");
        // The filter is a substring test on the whole extra: an entry is removed when its package
        // name occurs anywhere in it, so a filter of "com.a,com.b" removes com.b. Entries without
        // a component are kept.
        if (!TextUtils.isEmpty(stringExtra)) {
            ArrayList filtered = new ArrayList();
            Iterator iterator = this.apps.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Entry entry = (Entry) iterator.next();
                ComponentName componentName = entry.componentName;
                if (componentName != null && stringExtra.contains(componentName.getPackageName())) {
                    Objects.toString(entry.componentName);
                    filtered.add(entry);
                }
            }
            this.apps.removeAll(filtered);
        }
        ArrayList selected = new ArrayList();
        Iterator appIterator = this.apps.iterator();
        while (true) {
            if (appIterator.hasNext()) {
                Entry entry = (Entry) appIterator.next();
                // Only entries with a source can match. The lookup key is built from the component
                // and the wrapped user.
                if (entry.source != null && this.selectedApps.contains(new AppComponentKey(entry.componentName, UserHandles.wrap(entry.user)))) {
                    selected.add(entry);
                }
            } else {
                // selected apps go first, the ruler indexes the rest by first letter
                this.apps.removeAll(selected);
                this.apps.addAll(0, selected);
                ArrayList letters = new ArrayList();
                HashMap hashMap = this.letterIndex;
                hashMap.clear();
                hashMap.put("1", 0);
                // Indexing starts after the selected block, so those entries are reached only
                // through "1". Titles pass through Translator.convert and are upper-cased before
                // their first character is tested.
                for (int size = selected.size(); size < this.apps.size(); size++) {
                    String upperCase = Translator.getInstance().convert(this.apps.get(size).title).toUpperCase();
                    if (!TextUtils.isEmpty(upperCase)) {
                        char charAt = upperCase.charAt(0);
                        // A title whose first character falls outside A–Z and a–z is indexed under
                        // "#", which records only the first such position.
                        if ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) {
                            if (!letters.contains("#")) {
                                letters.add("#");
                                hashMap.put("#", size);
                            }
                            continue;
                        }
                    }
                    // Titles that start with a letter are keyed by their upper-cased first
                    // character.
                    String letter = upperCase.length() > 0 ? upperCase.substring(0, 1) : upperCase;
                    // Keys are recorded in list order at their first position. After 2 selected
                    // entries, the titles Alpha, Apple and Beta at positions 2, 3 and 4 give A→2
                    // and B→4.
                    if (!letters.contains(letter)) {
                        letters.add(letter);
                        hashMap.put(letter, size);
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                // The ruler string is "1" followed by the keys in the order they were found, for
                // example "1AB".
                stringBuilder.append("1");
                for (int letterPos = 0; letterPos < letters.size(); letterPos++) {
                    stringBuilder.append((String) letters.get(letterPos));
                }
                this.rulerView.letters = stringBuilder.toString();
                this.rulerView.paint.setAlpha(100);
                RulerView rulerView = this.rulerView;
                // Resetting both indices leaves no current or previous letter highlighted.
                rulerView.currentIndex = -1;
                rulerView.previousIndex = -1;
                rulerView.letters = new String(new StringBuilder().append(this.rulerView.letters));
                this.rulerView.availableHeight = this.rulerView.getHeight() - this.rulerView.getPaddingTop() - this.rulerView.getPaddingBottom();
                this.rulerView.contentHeight = this.rulerView.letters.length() * this.rulerView.letterHeight;
                // If the letters already fill or overflow the height, spacing is 0. Otherwise the
                // spare height is spread evenly: with availableHeight 1000, letterHeight 30 and
                // letters "1ABC", contentHeight 120 gives letterSpacing (1000 − 120) / 4 = 220,
                // and contentHeight becomes 1000.
                if (this.rulerView.contentHeight >= this.rulerView.availableHeight || this.rulerView.letters.length() <= 0) {
                    this.rulerView.letterSpacing = 0.0f;
                } else {
                    this.rulerView.letterSpacing = (this.rulerView.availableHeight - this.rulerView.contentHeight) / this.rulerView.letters.length();
                    this.rulerView.contentHeight = this.rulerView.availableHeight;
                }
                this.rulerView.invalidate();
                this.recyclerView.setAdapter(new AppListAdapter(this, 1));
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                this.recyclerView.addOnScrollListener(new RulerScrollListener(this));
                return;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The list is cleared and released when the activity goes away; any later onCreate reloads
        // it because apps is null again.
        this.apps.clear();
        this.apps = null;
    }

    /**
     * Favourites first; then by label, a label that does not start with a Latin letter compared by its Latin
     * spelling; equal labels by component. An entry without a component sorts first.
     */
    public static int compareEntries(Entry e1, Entry e2) {
        if (e1.favorite != e2.favorite) {
            return e1.favorite ? -1 : 1;
        } else if (e1.componentName == null) {
            return e2.componentName == null ? 0 : -1;
        } else if (e2.componentName == null) {
            return 1;
        }
        String sub1 = sortLabel(e1.label);
        String sub2 = sortLabel(e2.label);
        // Collator.getInstance uses the default locale, so label order follows that locale's
        // collation rules.
        int v = Collator.getInstance().compare(sub1, sub2);
        return v != 0 ? v : e1.componentName.compareTo(e2.componentName);
    }

    /**
     * Null becomes empty and whitespace is trimmed. Only a label whose first character is not an
     * ASCII letter goes through Translator.translate, so "  Maps " compares as "Maps"
     * untranslated.
     */
    private static String sortLabel(String raw) {
        String label = raw == null ? "" : raw.trim();
        if (label.length() != 0 && !label.substring(0, 1).matches("[a-zA-Z]+")) {
            label = Translator.getInstance().translate(label);
        }
        return label;
    }
}
