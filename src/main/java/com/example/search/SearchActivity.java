/*
 * Runs a search screen that shows configurable cards (recent apps, top sites, hot words) while the
 * input is empty, ranks the installed apps against the typed text on every edit, and sends the
 * text to a web search engine chosen in a radio list. onCreate wires the views, reads preferences
 * and calls renderCards, which builds each card binding once and re-adds it in the saved order.
 * Typing drives onTextChanged and afterTextChanged, which swap the cards for a ranked result grid
 * and set searchMode, and updateModeViews turns searchMode into view visibility after each mode
 * change. The engine choice lives in the "engine_style" preferences: onEngineChecked writes it,
 * restoreEngineSelection and searchWithEngine read it, and the ready flag keeps the startup
 * restore from counting as a user pick.
 */
package com.example.search;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.example.search.utils.FullyGridLayoutManager;
import com.example.search.view.OverScrollRecyclerView;
import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;
import com.torrovex.launcher.LauncherApplication;

import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import unnamed.AppItem;
import unnamed.BackgroundTasks;
import unnamed.CustomInterpolator;
import unnamed.DelayedAction;
import unnamed.DeviceFlags;
import unnamed.ExpandAnimatorListener;
import unnamed.HeightUpdateListener;
import unnamed.HotWordAdapter;
import unnamed.HotWordBinding;
import unnamed.HotWordItem;
import unnamed.ListUtils;
import unnamed.NestedScrollOverHandler;
import unnamed.NotifyClickListener;
import unnamed.RecentAppsAdapter;
import unnamed.RecentAppsBinding;
import unnamed.RecyclerOverScrollHandler;
import unnamed.ResultScrollListener;
import unnamed.ScrollViewListenerHandler;
import unnamed.SearchBinding;
import unnamed.SearchCallback;
import unnamed.SearchEnterKeyListener;
import unnamed.SearchResultAdapter2;
import unnamed.SearchSettings;
import unnamed.SearchUpdateTask;
import unnamed.TextUnit;
import unnamed.TopSitesAdapter;
import unnamed.TopSitesBinding;
import unnamed.Translator;
import unnamed.ActivityHelper;
import unnamed.AppLifecycle;

public class SearchActivity extends ToolbarActivity implements View.OnClickListener, TextWatcher, SearchCallback {

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at that instance; being weak, it does not keep a destroyed activity in memory.
     */
    public static WeakReference activityRef;
    /**
     * Read in onCreate from "pref_night_mode_enable"; it only decides whether nightModeView shows,
     * and only when this is not the launcher package.
     */
    public boolean nightMode = false;
    /**
     * Card type keys in display order, split from the saved "search_card_list" string or returned
     * by the card manager; renderCards walks it.
     */
    public ArrayList cardList = new ArrayList<>();
    public final SearchActivity activity = this;
    /**
     * Stays false until onCreate has restored the engine selection, so onEngineChecked drops that
     * restore; scheduleRefresh also returns early while it is true.
     */
    public boolean ready = false;
    // search mode
    private static final int DEFAULT_MODE = 1;
    /**
     * Set by tapping the engine icon; updateModeViews then hides the cards and results and shows
     * the engine list, and onBackPressed returns from it to DEFAULT_MODE.
     */
    private static final int ENGINE_SELECT_MODE = 2;
    /**
     * Set while text is typed or the keyboard is opened from the helper view; in this mode
     * updateModeViews leaves the cards and the result list as the text handlers left them.
     */
    private static final int INPUT_SEARCH_MODE = 3;
    // hot word
    public final ArrayList hotWords = new ArrayList<>();
    /**
     * hotWordItems is the whole pool, while hotWords, shared with the adapter, holds the words
     * shown; refreshHotWords copies six items from the pool starting at hotWordIndex, which
     * onCreate loads from the "count_hotwords" preference.
     */
    public ArrayList hotWordItems = new ArrayList<>();
    public int hotWordIndex;
    // top site
    public ArrayList topSites = new ArrayList<>();
    /**
     * True when the running package matches one of two launcher package names; it is passed to
     * every app adapter and suppresses the night mode overlay.
     */
    public boolean isLauncherPackage = false;
    /**
     * Points at the "card" preferences after onCreate, but searchWithEngine and
     * restoreEngineSelection reassign it to the "engine_style" file, so later readers get
     * whichever file was assigned last.
     */
    public SharedPreferences prefs;
    // binding views
    public SearchBinding binding;
    public RecentAppsBinding recentAppsBinding;
    public TopSitesBinding topSitesBinding;
    public HotWordBinding hotWordBinding;
    public TopSitesAdapter topSitesAdapter;
    public HotWordAdapter hotWordAdapter;
    // search bar views
    public LinearLayout searchLayout;
    public OverScrollRecyclerView searchResultList;
    public LinearLayout searchResultLayout;
    public ImageView searchStyleIcon;
    public EditText searchInput;
    public View searchEngineView;
    public RadioGroup engineRadioGroup;
    public CheckBox notifyCheckBox;
    /**
     * Current screen state, one of the three mode constants; each place that changes it calls
     * updateModeViews afterwards.
     */
    public int searchMode = DEFAULT_MODE;

    // recent item
    public final ArrayList recentApps = new ArrayList<>();
    // animators
    public ObjectAnimator rotateAnimator;
    /**
     * rotateAnimator spins the refresh icon once per refresh; loopRotateAnimator spins the loading
     * icon without end until refreshHotWords cancels it. Both exist only after the hot word card
     * has been rendered once.
     */
    public ObjectAnimator loopRotateAnimator;
    // card expanding
    public boolean expanded;
    /**
     * expanded mirrors the saved open state of the recent apps overflow grid; paramsBundle carries
     * the lower-cased country code of the current locale, filled in onCreate.
     */
    public Bundle paramsBundle;

    /**
     * The apps the query is ranked against; renderCards takes the launcher application's list for
     * it, and afterTextChanged copies that list on the first query when the recent card was never
     * built.
     */
    public ArrayList allApps = new ArrayList<>();
    // splits on whitespace, including non-breaking spaces
    public static final Pattern whitespacePattern = Pattern.compile("[\\s|\\p{javaSpaceChar}]+");

    /**
     * Restores the default page chrome (content, back button, hidden clear button) only when the
     * search box is empty, then hides the keyboard through the focused view's window token; with
     * no focused view the keyboard call is skipped.
     */
    public static void hideSoftInput(SearchActivity activity) {
        if (TextUtils.isEmpty(activity.binding.searchBox.getText())) {
            activity.binding.defaultContent.setVisibility(View.VISIBLE);
            activity.binding.backButton.setVisibility(View.VISIBLE);
            activity.binding.clearButton.setVisibility(View.GONE);
        }
        View currentFocus = activity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Wires the screen in a fixed order: binding, cards, scroll listeners, search views, engine
     * list, then ready, and last the delayed update tasks and input focus.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Set before super.onCreate, so the static reference is already live for the rest of
        // setup.
        activityRef = new WeakReference<>(this);
        ActivityHelper.setup(this);
        super.onCreate(bundle);
        setContentView(R.layout.search);
        // Wraps the root view with id parent; its fields are used from here on, so it must exist
        // before renderCards runs.
        binding = new SearchBinding(findViewById(R.id.parent));
        // check launcher
        isLauncherPackage = "com.welrovan.os.launcher".equals(getPackageName()) || "com.welrovan.os14.launcher".equals(getPackageName());

        // check extra
        Intent intent = getIntent();
        if (intent != null) {
            boolean showNews = intent.getBooleanExtra("extra_with_news", true);

        }
        // listen events
        binding.backButton.setOnClickListener(v -> {
            // Opens the card manager with the current card keys; request code 1 is the one
            // onActivityResult waits for to re-render the cards.
            Intent cardIntent = new Intent(this, CardManager.class);
            cardIntent.putStringArrayListExtra("list", cardList);
            startActivityForResult(cardIntent, 1);
        });
        // Clearing the text fires onTextChanged with an empty sequence, which brings the cards
        // back and hides the results.
        binding.clearButton.setOnClickListener(v -> searchInput.setText(""));

        nightMode = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("pref_night_mode_enable", false);

        prefs = getSharedPreferences("card", MODE_PRIVATE);
        // Saved card keys are joined by ';', so the default yields two cards, recent then
        // hot_word.
        String savedList = prefs.getString("search_card_list", "recent;hot_word");
        cardList.addAll(Arrays.asList(savedList.split(";")));

        // Cards are built before the search views below are looked up; only listeners created in
        // renderCards touch those views, and they run later.
        renderCards(cardList);

        if (!isLauncherPackage) {
            if (nightMode)
                binding.nightModeView.setVisibility(View.VISIBLE);
            else
                binding.nightModeView.setVisibility(View.GONE);
        }

        binding.settingsButton.setOnClickListener(this);

        paramsBundle = new Bundle();
        String country = getResources().getConfiguration().locale.getCountry();
        // The country code is stored lower-cased, so "US" becomes "us".
        paramsBundle.putString("country", country.toLowerCase());

        // scroller
        float touchSlop = binding.scrollView.getTouchSlop();
        // The scroll view and the result list get the same touch slop, so both over-scroll
        // handlers use one drag threshold.
        binding.scrollView.setScrollViewListener(new ScrollViewListenerHandler(this));
        binding.scrollView.setOverScrollListener(new NestedScrollOverHandler(this, touchSlop));

        searchResultLayout = (LinearLayout) findViewById(R.id.search_result);
        searchResultList = (OverScrollRecyclerView) findViewById(R.id.search_result_list);
        searchResultList.addOnScrollListener(new ResultScrollListener(this));
        searchResultList.setOverScrollListener(new RecyclerOverScrollHandler(this, touchSlop));
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        // adjust margin
        getTopMarginViews().add(searchLayout);
        ((RelativeLayout) findViewById(R.id.notify_content)).setVisibility(View.GONE);
        searchStyleIcon = (ImageView) findViewById(R.id.top_search_style);
        searchStyleIcon.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.top_content);
        // Registers this activity as the TextWatcher, so every edit runs beforeTextChanged,
        // onTextChanged and afterTextChanged in that order.
        searchInput.addTextChangedListener(this);
        searchInput.setOnClickListener(this);
        searchInput.setOnKeyListener(new SearchEnterKeyListener(this));
        ImageView searchButton = (ImageView) findViewById(R.id.top_search);
        searchButton.setOnClickListener(this);

        // engine
        searchEngineView = findViewById(R.id.search_engine);
        engineRadioGroup = searchEngineView.findViewById(R.id.radiogroup);
        notifyCheckBox = (CheckBox) findViewById(R.id.cb_open_notify);

        SharedPreferences setPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean isOpenNotify = setPrefs.getBoolean("pref_set_notification", false);
        if (isOpenNotify) {
            notifyCheckBox.setChecked(true);
        } else {
            notifyCheckBox.setChecked(false);
        }

        // The toolbar preference read below sets the checkbox again, so its value alone decides
        // the final checked state.
        SharedPreferences toolBarPref = PreferenceManager.getDefaultSharedPreferences(activity);

        boolean isOpen = toolBarPref.getBoolean("pref_enable_notification_toolbar", false);
        if (isOpen) {
            notifyCheckBox.setChecked(true);
        } else {
            notifyCheckBox.setChecked(false);
        }

        notifyCheckBox.setOnClickListener(new NotifyClickListener());

        // Registered before restoreEngineSelection so the restore's check fires it, and
        // onEngineChecked drops that call because ready is still false.
        engineRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onEngineChecked(checkedId));
        restoreEngineSelection();
        // From here on a checked engine is treated as the user's choice and saved.
        ready = true;

        AppLifecycle.register(this);
        // The hot word start index falls back to the hotword_count resource when the preference is
        // absent.
        int defHotwordIndex = getResources().getInteger(R.integer.hotword_count);
        SharedPreferences indexPref = PreferenceManager.getDefaultSharedPreferences(this);
        hotWordIndex = indexPref.getInt("count_hotwords", defHotwordIndex);

        // Posts a SearchUpdateTask with argument 2 to run after 100 ms on this thread's looper.
        new Handler().postDelayed(new SearchUpdateTask(this, 2), 100);
        searchInput.requestFocus();

        // Only when the launching intent sets "GUIDE_TO_SHOW_SEARCH", a DelayedAction with
        // argument 2 runs after 1.5 s.
        if (getIntent() != null && getIntent().getBooleanExtra("GUIDE_TO_SHOW_SEARCH", false)) {
            new Handler().postDelayed(new DelayedAction(this, 2), 1500);
        }
    }

    @Override
    public final void finish() {
        // The close transition is set right after finish so it replaces the default exit
        // animation.
        super.finish();
        overridePendingTransition(R.anim.anim_empty, R.anim.search_top_close);
    }
    @Override
    public final void onDestroy() {
        // Cleared only if it still refers to this instance, so a newer activity that already
        // replaced it stays reachable.
        if (activityRef != null && activityRef.get() == this) {
            activityRef = null;
        }
        AppLifecycle.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Hands a DelayedAction with argument 1 to the background executor before the superclass
        // stop runs.
        BackgroundTasks.execute(new DelayedAction(this, 1), null);
        super.onStop();
    }

    /**
     * Rebuilds the card container from the given keys in order: each known key builds its binding
     * once, keeps it in a field for later calls and re-adds its root, and unknown keys are
     * skipped. A key listed twice shows one card, at its later position, because the root is
     * detached before it is added again.
     */
    public final void renderCards(List searchCards) {
        // Removing every child first lets the loop rebuild the order from scratch.
        binding.cardContainer.removeAllViews();
        for (String cardType : (List<String>) searchCards) {

            switch (cardType) {
                case "recent":
                    // The recent card reads its app data only on this first build; later calls
                    // reuse the adapters as they were.
                    if (recentAppsBinding == null) {

                        if (getApplication() instanceof LauncherApplication)
                        {
                            if (!allApps.isEmpty())
                                allApps.clear();

                            // allApps is replaced by the launcher application's list here,
                            // whatever it held before.
                            allApps = ((LauncherApplication)getApplication()).getAllApps();
                        }

                        recentAppsBinding = (RecentAppsBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                                R.layout.recent_apps, binding.cardContainer, false);
                        // Four columns, so the eight apps of the main grid fill two rows.
                        recentAppsBinding.recentAppsList.setLayoutManager(new FullyGridLayoutManager(4));
                        recentAppsBinding.expandedAppsList.setLayoutManager(new FullyGridLayoutManager(4));
                        recentAppsBinding.expandIcon.setOnClickListener(this);
                        if (recentAppsBinding != null) {
                            // init recent data
                            ArrayList apps;
                            // The copy is taken under the list's lock, so the rest of this block
                            // works on a stable snapshot.
                            synchronized (recentApps) {
                                apps = new ArrayList<>(recentApps);
                            }

                            if (ListUtils.isEmpty(apps) && getApplication() instanceof LauncherApplication ) {
                                LauncherApplication launcherApp = (LauncherApplication) getApplication();
                            }

                            // An empty list gets one blank AppItem so the grid always has an item.
                            if (ListUtils.isEmpty(apps)) {
                                apps.add(new AppItem());
                            }

                            // Example: with 11 apps, items 8 to 10 go to rests and first keeps the
                            // first 8; with 8 or fewer, rests stays empty.
                            ArrayList first = new ArrayList<>(apps);
                            ArrayList rests = new ArrayList<>();
                            if (first.size() > 8) {
                                for (int i = 8; i < first.size(); i++) {
                                    rests.add(first.get(i));
                                }
                                first.removeAll(rests);
                            }

                            RecentAppsAdapter firstAdapter = new RecentAppsAdapter(this, first, isLauncherPackage);
                            recentAppsBinding.recentAppsList.setAdapter(firstAdapter);

                            // Only an overflow shows the expand icon and the second grid; its open
                            // state comes from the saved "recent_app_expand_enable" flag, which
                            // also sets the expanded field that the more_icon click toggles.
                            if (rests.size() > 0) {
                                RecentAppsAdapter restAdapter = new RecentAppsAdapter(this, rests, isLauncherPackage);
                                recentAppsBinding.expandedAppsList.setAdapter(restAdapter);
                                // SearchSettings.settings is a static filled on first use, here or
                                // in onClick.
                                if (SearchSettings.settings == null) {
                                    SearchSettings.settings = getApplicationContext().getSharedPreferences("search_setting", MODE_PRIVATE);
                                }

                                expanded = SearchSettings.settings.getBoolean("recent_app_expand_enable", false);

                                // 90 degrees marks the icon as open, the same rotation onClick
                                // animates to.
                                if (expanded) {
                                    recentAppsBinding.expandedAppsList.setVisibility(View.VISIBLE);
                                    recentAppsBinding.expandIcon.setRotation(90);
                                } else {
                                    recentAppsBinding.expandedAppsList.setVisibility(View.GONE);
                                    recentAppsBinding.expandIcon.setRotation(0);
                                }

                                recentAppsBinding.expandIcon.setVisibility(View.VISIBLE);
                            } else {
                                recentAppsBinding.expandedAppsList.setVisibility(View.GONE);
                                recentAppsBinding.expandIcon.setVisibility(View.GONE);
                            }

                        }
                    }
                    // A view can have only one parent and addView throws if it still has one, so
                    // the root is detached first.
                    if (recentAppsBinding.getRoot().getParent() != null) {
                        ((ViewGroup)recentAppsBinding.getRoot().getParent()).removeView(recentAppsBinding.getRoot());
                    }
                    binding.cardContainer.addView(recentAppsBinding.getRoot());
                    break;
                case "hot_site":
                    if (topSitesBinding == null) {
                        topSitesBinding = (TopSitesBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                                R.layout.top_sites, binding.cardContainer, false);
                        topSitesBinding.topSitesList.setLayoutManager(new FullyGridLayoutManager(5));
                        // disable scrolling here
                        topSitesBinding.topSitesList.setNestedScrollingEnabled(false);

                        // The adapter holds the topSites list itself, not a copy.
                        TopSitesAdapter adapter = new TopSitesAdapter();
                        adapter.activity = this;
                        adapter.items = topSites;
                        topSitesAdapter = adapter;
                        topSitesBinding.topSitesList.setAdapter(adapter);

                        // A tapped site opens its url.
                        topSitesAdapter.itemClickListener = site -> TextUnit.openUrl(this, site.url);
                    }
                    if (topSitesBinding.getRoot().getParent() != null) {
                        ((ViewGroup)topSitesBinding.getRoot().getParent()).removeView(topSitesBinding.getRoot());
                    }
                    binding.cardContainer.addView(topSitesBinding.getRoot());
                    break;
                case "hot_word":
                    // The adapter, its text sizes and both animators are created together on first
                    // build, so refreshHotWords can use them only after this card was rendered.
                    if (hotWordBinding == null) {
                        hotWordBinding = (HotWordBinding) DataBindingUtil.inflate(LayoutInflater.from(this),
                                R.layout.hot_word, binding.cardContainer, false);

                        hotWordBinding.refreshButton.setOnClickListener(this);

                        // disable scrolling here
                        hotWordBinding.recyclerView.setNestedScrollingEnabled(false);
                        hotWordBinding.recyclerView.setLayoutManager(new FullyGridLayoutManager(2));
                        HotWordAdapter adapter = new HotWordAdapter();
                        // The adapter gets hotWords itself, the list refreshHotWords refills,
                        // rather than a copy.
                        ArrayList items = this.hotWords;
                        adapter.random = new Random();
                        adapter.colorPairs = new String[][]{{"#ff9575cd", "#bb9575cd"}, {"#ff7986cb", "#bb7986cb"}, {"#ff7082de", "#bb7082de"}, {"#ff039be5", "#bb039be5"}, {"#ff64b5f6", "#bb64b5f6"}, {"#ff4fc3f7", "#bb4fc3f7"}, {"#ff1e88e5", "#bb1e88e5"}, {"#ff26c6da", "#bb26c6da"}, {"#ff64b5f6", "#bb64b5f6"}, {"#ff4dd0e1", "#bb4dd0e1"}};
                        adapter.activity = this;
                        adapter.hotWords = items;
                        // calculate sizes.
                        float[] textSizes = new float[8];
                        adapter.textSizes = textSizes;
                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getMetrics(metrics);
                        int dens = metrics.densityDpi;
                        int width = display.getWidth();
                        int height = display.getHeight();
                        // The diagonal in inches is the pixel diagonal over the density; 1080 by
                        // 1920 at 480 dpi gives about 2203 / 480, roughly 4.59, so the sizes
                        // become 80.
                        float screenInches = (float) Math.sqrt(height * height + width * width) / dens;
                        if (screenInches < 4.1f) {
                            for (int i = 0; i < 8; i++) {
                                textSizes[i] = 30;
                            }
                        } else {
                            for (int j = 0; j < 8; j++) {
                                textSizes[j] = 80;
                            }
                        }
                        hotWordAdapter = adapter;

                        hotWordBinding.recyclerView.setAdapter(adapter);
                        // A tapped hot word is put in the input, which also runs the text watcher,
                        // and then sent to the chosen engine.
                        hotWordAdapter.clickListener = word -> {
                            searchInput.setText(word.word);
                            searchWithEngine();
                        };
                        // One 400 ms spin of the refresh icon, started by refreshHotWords.
                        rotateAnimator = ObjectAnimator.ofFloat(hotWordBinding.refreshIcon, "rotation", 0, 360);
                        rotateAnimator.setDuration(400);

                        // The loading icon spins linearly without end; only refreshHotWords
                        // cancels it.
                        loopRotateAnimator = ObjectAnimator.ofFloat(hotWordBinding.loadingIcon, "rotation", 0, 360);
                        loopRotateAnimator.setDuration(500);
                        loopRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        loopRotateAnimator.setInterpolator(new LinearInterpolator());
                    }
                    if (hotWordBinding.getRoot().getParent() != null) {
                        ((ViewGroup)hotWordBinding.getRoot().getParent()).removeView(hotWordBinding.getRoot());
                    }
                    binding.cardContainer.addView(hotWordBinding.getRoot());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void scheduleRefresh() {
        // Returns when the app is not in the foreground or ready is already true; otherwise it
        // posts the same delayed update task as onCreate and clears ready.
        if (!AppLifecycle.isForeground() || ready) {
            return;
        }
        new Handler().postDelayed(new SearchUpdateTask(this, 2), 100);
        ready = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 comes from the back button's card manager launch and -1 is RESULT_OK; the
        // returned list replaces cardList before re-rendering.
        if (requestCode == 1 && resultCode == -1) {
            cardList = intent.getStringArrayListExtra("list");
            renderCards(cardList);
        }
    }

    @Override
    public final void setupWindowInsets(View root, boolean right) {
        // The given arguments are ignored: the insets always go to the parent view with false.
        super.setupWindowInsets(findViewById(R.id.parent), false);
    }

    @Override
    public final void onBackPressed() {
        // While an engine is being picked or results are showing, back resets to the default page
        // instead of leaving; clearing the text first also hides the results through
        // onTextChanged.
        if (searchMode == ENGINE_SELECT_MODE || searchResultLayout.getVisibility() == View.VISIBLE) {
            searchInput.setText("");
            searchMode = DEFAULT_MODE;
            updateModeViews();
            binding.defaultContent.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.GONE);
        } else {
            // Leaving from input mode clears the text first, then the superclass back handling
            // runs.
            if (searchMode == INPUT_SEARCH_MODE) {
                TextView textView = this.searchInput;
                if (textView != null) {
                    textView.setText("");
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * Animates the list's height between zero and its measured open height, showing the list first
     * when opening; HeightUpdateListener applies each value and ExpandAnimatorListener receives
     * the direction for the end of the run.
     */
    public final void animateExpand(final View expandedAppsList, boolean expanded) {
        expandedAppsList.measure(-1, -2);
        // The measured height is the animation target, so it is taken before any height is
        // applied.
        int openedHeight = expandedAppsList.getMeasuredHeight();
        int endHeight;
        int startHeight;
        if (expanded) {
            expandedAppsList.setVisibility(View.VISIBLE);
            endHeight = openedHeight;
            startHeight = 0;
        } else {
            startHeight = openedHeight;
            endHeight = 0;
        }

        ValueAnimator ofInt = ValueAnimator.ofInt(startHeight, endHeight);
        ofInt.addUpdateListener(new HeightUpdateListener(expandedAppsList, openedHeight, 1));
        ofInt.addListener(new ExpandAnimatorListener(expandedAppsList, 1, expanded));

        float density = getResources().getDisplayMetrics().density;
        // Duration scales with height in dp at 2.6 ms per dp; 400 px at density 2 is 200 dp,
        // giving 520 ms.
        int duration = (int) ((((float) openedHeight) * 2.6f) / density);
        ofInt.setDuration(duration);
        TimeInterpolator interpolator;
        // Both branches use one ease curve with control points (0.25, 0.1) and (0.25, 1.0);
        // DeviceFlags picks the platform class or a sampled table.
        if (DeviceFlags.usePlatformInterpolator) {
            interpolator = new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f);
        } else {
            // sample the same cubic curve into lookup tables
            CustomInterpolator customInterpolator = new CustomInterpolator();
            interpolator = customInterpolator;
            Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.cubicTo(0.25f, 0.1f, 0.25f, 1.0f, 1.0f, 1.0f);
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            // Points are spaced 0.002 apart along the curve's length; a length of 1.5 gives 750
            // steps and 751 points, both ends included.
            int steps = (int) (length / 0.002f);
            int pointCount = steps + 1;
            customInterpolator.xValues = new float[pointCount];
            customInterpolator.yValues = new float[pointCount];
            float[] position = new float[2];
            for (int i = 0; i < pointCount; i++) {
                // Point i sits at distance i * length / steps, so the last point lands on the end
                // (1, 1).
                measure.getPosTan(i * length / steps, position, null);
                customInterpolator.xValues[i] = position[0];
                customInterpolator.yValues[i] = position[1];
            }
        }
        ofInt.setInterpolator(interpolator);
        ofInt.start();
    }


    @Override
    public void onClick(final View view) {

        // Dispatches on the view id; each handled id returns, and the code past more_icon runs
        // only for that id.
        final int id = view.getId();
        if (id == R.id.hotword_refresh_content) {
            refreshHotWords();
            return;
        }
        if (id == R.id.top_search_style) {
            searchMode = ENGINE_SELECT_MODE;
            updateModeViews();
            restoreEngineSelection();
            return;
        }
        if (id == R.id.top_search) {
            searchWithEngine();
            return;
        }
        if (id == R.id.top_content) {
            // Taps on the input itself are absorbed without a mode change.
            return;
        }
        if (id == R.id.helper_view) {
            searchInput.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            searchMode = INPUT_SEARCH_MODE;
            updateModeViews();
            return;
        }

        if (id != R.id.more_icon) {
            return;
        }

        // The new state is saved so renderCards restores it the next time the card is built.
        this.expanded = !expanded;

        if (SearchSettings.settings == null) {
            SearchSettings.settings = getApplicationContext().getSharedPreferences("search_setting", MODE_PRIVATE);
        }
        SearchSettings.settings.edit().putBoolean("recent_app_expand_enable", expanded).apply();

        if (expanded) {
            // The 268 ms icon rotation runs alongside the height animation.
            recentAppsBinding.expandIcon.animate().rotation(90f).setDuration(268).start();
            animateExpand(recentAppsBinding.expandedAppsList, true);
        } else {
            recentAppsBinding.expandIcon.animate().rotation(0f).setDuration(268).start();
            animateExpand(recentAppsBinding.expandedAppsList, false);
        }
    }

    /**
     * Applies searchMode to the views; each branch sets only the views it names and leaves the
     * rest as they were.
     */
    public final void updateModeViews() {
        int previousMode = this.searchMode;
        if (previousMode == DEFAULT_MODE) {
            searchLayout.setVisibility(View.VISIBLE);
            // Alpha is set to 0 right before the animator reads it, so the 300 ms fade always
            // starts from fully transparent.
            binding.scrollView.setAlpha(0f);
            searchEngineView.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.GONE);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.scrollView, ViewAnimator.ALPHA, binding.scrollView.getAlpha(), 1.0f);
            fadeIn.setDuration(300);
            fadeIn.start();
            binding.cardContainer.setVisibility(View.VISIBLE);
        }
        else if (previousMode == ENGINE_SELECT_MODE) {
            binding.cardContainer.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchEngineView.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
        }
        else if (previousMode == INPUT_SEARCH_MODE) {
            // Input mode leaves the cards and results to the text handlers.
            searchLayout.setVisibility(View.VISIBLE);
            searchEngineView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text brings back the default page and hides results; non-empty text hides the cards
     * and default content and shows the clear button, leaving the result list to afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (TextUtils.isEmpty(charSequence)) {
            binding.cardContainer.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);

            binding.clearButton.setVisibility(View.GONE);
            binding.defaultContent.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.VISIBLE);

            return;
        }
        binding.cardContainer.setVisibility(View.GONE);
        binding.defaultContent.setVisibility(View.GONE);

        binding.clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Ranks allApps against the query on each edit and shows the ranked grid, or hides it when
     * nothing matches.
     */
    @Override
    public final void afterTextChanged(Editable editable) {

        String queryStr = editable.toString();
        // Empty text was already handled by onTextChanged, so nothing is ranked.
        if (TextUtils.isEmpty(queryStr)) {
            return;
        }

        queryStr = queryStr.toLowerCase();
        // Tokens come from the lower-cased query; an app needs only one token to match, and the
        // first token that yields a priority decides its rank.
        String[] inputTokens = whitespacePattern.split(queryStr);

        // Without the recent card renderCards never loads the apps, so the first query loads them.
        if (recentAppsBinding == null && allApps.isEmpty() && getApplication() instanceof LauncherApplication) {
            allApps = new ArrayList<>(((LauncherApplication) getApplication()).getAllApps());
        }

        // Eleven buckets, one per priority, keep each match level in allApps order; apps left at 0
        // are dropped.
        final ArrayList result = new ArrayList<>();
        final ArrayList firstPriorityAppList = new ArrayList<>();
        final ArrayList secondPriorityAppList = new ArrayList<>();
        final ArrayList thirdPriorityAppList = new ArrayList<>();
        final ArrayList fourthPriorityAppList = new ArrayList<>();
        final ArrayList fifthPriorityAppList = new ArrayList<>();
        final ArrayList sixthPriorityAppList = new ArrayList<>();
        final ArrayList seventhPriorityAppList = new ArrayList<>();
        final ArrayList eighthPriorityAppList = new ArrayList<>();
        final ArrayList ninthPriorityAppList = new ArrayList<>();
        final ArrayList tenthPriorityAppList = new ArrayList<>();
        final ArrayList eleventhPriorityAppList = new ArrayList<>();

        // sort app
        for (AppItem appItem : (ArrayList<AppItem>) allApps)
        {
            // Lower is better: 1 for a whole-label hit, then word starts in the label's first four
            // words (1-4) or later (5), in the translated label's first four words (5-8) or later
            // (9), 10 for translated initials and 11 for a match beginning at a later translated
            // word.
            int priority = 0;

            if (!TextUtils.isEmpty(appItem.label)) {
                try {
                    String appLabel = appItem.label.toString().toLowerCase();

                    // The label is also compared in the translator's current language; an
                    // exception anywhere in this app's ranking is caught below.
                    Translator translator = Translator.getInstance();
                    String translatedAppLabel = translator.createTranslator(translator.language).translate(appLabel).toLowerCase();
                    String appLabelWithoutSpace = appLabel.trim().replaceAll(" ", "");
                    String translatedAppLabelWithoutSpace = translatedAppLabel.trim().replaceAll(" ", "");
                    for (String token : inputTokens)
                    {
                        // Priority 1: the label contains the token anywhere, or the translated
                        // label starts with it, with or without spaces.
                        if (appLabel.contains(token) ||
                                translatedAppLabel.startsWith(token) ||
                                translatedAppLabelWithoutSpace.startsWith(token))
                        {
                            priority = 1;
                        }
                        else {
                            String[] appEnLabelArr = appLabel.split(" ");
                            String[] appHiLabelArr = translatedAppLabel.split(" ");
                            boolean matched = false;

                            // One index walks the label words first, then the translated words at
                            // offset appEnLabelArr.length; with 2 label words, i = 3 checks
                            // translated word 1, which ranks 6.
                            int allArrLen = appEnLabelArr.length + appHiLabelArr.length;
                            for (int i = 0; i < allArrLen; i++)
                            {
                                if (i < appEnLabelArr.length)
                                {
                                    if (appEnLabelArr[i].startsWith(token))
                                    {
                                        if (i < 4) {
                                            priority = i + 1;
                                            matched = true;
                                        } else {
                                            // a later word keeps priority 5 unless the checks below rank it
                                            priority = 5;
                                        }
                                        break;
                                    }
                                }
                                else if (appHiLabelArr[i - appEnLabelArr.length].startsWith(token))
                                {
                                    int hiIndex = i - appEnLabelArr.length;
                                    priority = hiIndex < 4 ? hiIndex + 5 : 9;
                                    matched = true;
                                    break;
                                }
                            }

                            if (!matched) {
                                // Initials of the translated words: "quick note" gives "qn", so
                                // the token "qn" ranks 10.
                                String hiFirstEnChar = "";
                                for (int i = 0; i < appHiLabelArr.length; i++) {
                                    hiFirstEnChar = hiFirstEnChar + appHiLabelArr[i].substring(0, 1);
                                }

                                if (hiFirstEnChar.contains(token)) {
                                    priority = 10;
                                    matched = true;
                                }
                            }

                            if (!matched) {
                                // Drops one translated word at a time from the spaceless label and
                                // checks whether the rest begins with the token; "a quick note"
                                // with token "quickno" matches after dropping "a" and ranks 11.
                                String remaining = translatedAppLabelWithoutSpace;
                                for (int i = 0; i < appHiLabelArr.length - 1; i++)
                                {
                                    int len = appHiLabelArr[i].length();
                                    // Empty words from repeated spaces have nothing to drop, so
                                    // they are skipped.
                                    if (len <= 0) {
                                        continue;
                                    }

                                    remaining = remaining.substring(len, remaining.length());
                                    if (remaining.startsWith(token))
                                    {
                                        priority = 11;
                                        break;
                                    }
                                }
                            }
                        }

                        // A nonzero priority ends the token loop, so later tokens cannot change
                        // it.
                        if (priority != 0){
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while ranking this app leaves it at 0, so it is left out of
                    // the results.
                    priority = 0;
                }
            }

            // group by match priority
            switch (priority) {
                case 1:
                    firstPriorityAppList.add(appItem);
                    break;
                case 2:
                    secondPriorityAppList.add(appItem);
                    break;
                case 3:
                    thirdPriorityAppList.add(appItem);
                    break;
                case 4:
                    fourthPriorityAppList.add(appItem);
                    break;
                case 5:
                    fifthPriorityAppList.add(appItem);
                    break;
                case 6:
                    sixthPriorityAppList.add(appItem);
                    break;
                case 7:
                    seventhPriorityAppList.add(appItem);
                    break;
                case 8:
                    eighthPriorityAppList.add(appItem);
                    break;
                case 9:
                    ninthPriorityAppList.add(appItem);
                    break;
                case 10:
                    tenthPriorityAppList.add(appItem);
                    break;
                case 11:
                    eleventhPriorityAppList.add(appItem);
                    break;
                default:
                    break;
            }
        }

        // Buckets are joined from 1 to 11, so the grid lists better matches first.
        result.addAll(firstPriorityAppList);
        result.addAll(secondPriorityAppList);
        result.addAll(thirdPriorityAppList);
        result.addAll(fourthPriorityAppList);
        result.addAll(fifthPriorityAppList);
        result.addAll(sixthPriorityAppList);
        result.addAll(seventhPriorityAppList);
        result.addAll(eighthPriorityAppList);
        result.addAll(ninthPriorityAppList);
        result.addAll(tenthPriorityAppList);
        result.addAll(eleventhPriorityAppList);

        if (result != null && result.size() > 0) {

            // A new four-column layout and adapter are set on every edit that has matches.
            searchResultList.setLayoutManager(new FullyGridLayoutManager(4));
            searchResultList.setAdapter(new SearchResultAdapter2(activity, result, isLauncherPackage));

            searchResultLayout.setVisibility(View.VISIBLE);
        } else {
            searchResultLayout.setVisibility(View.GONE);
        }
        // Any non-empty text switches to input mode, even with no results.
        searchMode = INPUT_SEARCH_MODE;
        updateModeViews();
    }

    /**
     * Appends the raw input text to the search URL of the stored engine style and opens it; empty
     * input does nothing, and a style outside the six known names opens nothing.
     */
    public final void searchWithEngine() {
        prefs = getSharedPreferences("engine_style", MODE_PRIVATE);

        if (!TextUtils.isEmpty(this.searchInput.getText())) {
            this.searchInput.getText().toString();

            String style = prefs.getString("engine_style", "google");
		if (style != null && style.equals("google"))
                TextUnit.openUrl(this, "https://www.google.com/search?q=" + this.searchInput.getText());
		else if (style != null && style.equals("bing"))
                TextUnit.openUrl(this, "https://bing.com/search?q=" + this.searchInput.getText());
		else if (style != null && style.equals("yahoo"))
                TextUnit.openUrl(this, "https://search.yahoo.com/search?p=" + this.searchInput.getText());
		else if (style != null && style.equals("yandex"))
                TextUnit.openUrl(this, "https://yandex.com/search/?text=" + this.searchInput.getText());
		else if (style != null && style.equals("duckduckgo"))
                TextUnit.openUrl(this, "https://i.duckduckgo.com/?q=" + searchInput.getText());
		else if (style != null && style.equals("baidu"))
                TextUnit.openUrl(this, "https://www.baidu.com/s?wd=" + searchInput.getText());
        }


    }
    /**
     * Checks the radio button for the stored style; a style outside the six names leaves the group
     * as it is. RadioGroup.check calls the change listener only when the checked id changes.
     */
    public final void restoreEngineSelection() {

        prefs = getSharedPreferences("engine_style", MODE_PRIVATE);

        if (prefs.getString("engine_style", "google").equals("google"))
             engineRadioGroup.check(R.id.rb_1);
        else if (prefs.getString("engine_style", "google").equals("bing"))
             engineRadioGroup.check(R.id.rb_2);
        else if (prefs.getString("engine_style", "google").equals("yahoo"))
             engineRadioGroup.check(R.id.rb_3);
        else if (prefs.getString("engine_style", "google").equals("yandex"))
             engineRadioGroup.check(R.id.rb_4);
        else if (prefs.getString("engine_style", "google").equals("duckduckgo"))
             engineRadioGroup.check(R.id.rb_5);
        else if (prefs.getString("engine_style", "google").equals("baidu"))
             engineRadioGroup.check(R.id.rb_6);
    }

    /**
     * Fills hotWords with the next six items of the pool, wrapping around, and moves hotWordIndex
     * to the last one taken. It does nothing until the hot word card exists and the pool has
     * items, which also keeps the modulo below from dividing by zero.
     */
    public final void refreshHotWords() {
        if (hotWordBinding == null || this.hotWordItems.size() <= 0) {
            return;
        }
        // If the loading spinner is still showing, the refresh swaps it for the refresh icon; only
        // the other branch clears hotWords and spins the refresh icon.
        if (hotWordBinding.loadingIcon.getVisibility() == View.VISIBLE) {
            loopRotateAnimator.cancel();
            hotWordBinding.loadingIcon.setVisibility(View.GONE);
            hotWordBinding.refreshIcon.setVisibility(View.VISIBLE);
        }
        else {
            rotateAnimator.start();
            hotWords.clear();
        }

        int lastIndex = 0;
        boolean randomSort = false;

        // Example: a pool of 10 and index 8 takes items 8, 9, then 0 to 3 after wrapping, and
        // lastIndex ends at 3; the pool is shuffled once at the first wrap, after item 0 is taken,
        // so 1 to 3 come from the new order.
        for (int offset = 0; offset < 6; offset++) {
            int index = hotWordIndex + offset;
            ArrayList arrayList = this.hotWordItems;
            if (index < arrayList.size()) {
                this.hotWords.add((HotWordItem) arrayList.get(hotWordIndex + offset));
                lastIndex = hotWordIndex + offset;
            } else {
                this.hotWords.add((HotWordItem) arrayList.get((hotWordIndex + offset) % arrayList.size()));
                lastIndex = (hotWordIndex + offset) % this.hotWordItems.size();
                if (!randomSort) {
                    Collections.shuffle(this.hotWordItems);
                    randomSort = true;
                }
            }
        }
        // The next refresh starts from this position, so it begins at the index of the last word
        // just taken.
        hotWordIndex = lastIndex;
        // The adapter shares hotWords, so one notify shows the new words.
        hotWordAdapter.notifyDataSetChanged();
    }

    /** A search engine picked in the engine list: kept, and the page goes back to what it showed. */
    public final void onEngineChecked(int checkedId) {
        // the restore in onCreate runs before ready is set
        if (!ready) {
            return;
        }
        // Any id other than rb_2 to rb_6 maps to "google", the same default restoreEngineSelection
        // reads.
        String style;
        if (checkedId == R.id.rb_2) {
            style = "bing";
        } else if (checkedId == R.id.rb_3) {
            style = "yahoo";
        } else if (checkedId == R.id.rb_4) {
            style = "yandex";
        } else if (checkedId == R.id.rb_5) {
            style = "duckduckgo";
        } else if (checkedId == R.id.rb_6) {
            style = "baidu";
        } else {
            style = "google";
        }
        getSharedPreferences("engine_style", MODE_PRIVATE).edit().putString("engine_style", style).apply();
        // After saving, the page returns to default with empty text or to input mode with text,
        // and either way updateModeViews hides the engine list.
        searchMode = TextUtils.isEmpty(searchInput.getText()) ? DEFAULT_MODE : INPUT_SEARCH_MODE;
        updateModeViews();
    }
}
