/*
 * Hosts the launcher's settings screens in one fragment container. onCreate picks the top-level
 * preference fragment from the "fragment_title" intent extra and adds it under the tag
 * SETTINGS_FRAGMENT, and every later screen replaces whatever holds that tag. Preferences that
 * open sub-screens go through onPreferenceStartFragment, which pushes them on the back stack; back
 * and toolbar home pop that stack, and a back-stack listener copies the visible fragment's title
 * into the toolbar. The mPause flag, set in onPause and cleared in onResume, stops new screens
 * from opening while the activity is not resumed. Static helpers find the default home app's label
 * and gate preferences for non-prime users.
 */
package com.torrovex.launcher.setting;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.oreo.R;
import com.torrovex.ad.billing.PrimeActivity;
import com.torrovex.launcher.Utilities;
import com.torrovex.launcher.setting.fragment.DrawerPreFragment;
import com.torrovex.launcher.setting.fragment.FolderPreFragment;
import com.torrovex.launcher.setting.fragment.GesturePreFragment;
import com.torrovex.launcher.setting.fragment.LauncherSettingFragment;
import com.torrovex.launcher.setting.fragment.SettingPreFragment;
import com.torrovex.launcher.util.Themes;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.RatePrefs;

/**
 * Settings activity for the launcher.
 */
public class SettingsActivity extends AppCompatActivity
        implements PreferenceFragment.OnPreferenceStartFragmentCallback {
    public static final int INITIAL_VALUE = 0;
    /** Index of the settings page last asked for; read by the gesture action. */
    public static int sFragmentIndex;
    /**
     * Whether the user is prime; read once at the end of onCreate and false until then.
     */
    private boolean isCharge;
    /**
     * True between onPause and onResume; while it is set, onPreferenceStartFragment opens no new
     * screen.
     */
    private boolean mPause;
    /**
     * Chooses the top-level fragment in onCreate and steers the home button; it becomes null when
     * the intent carries no "fragment_title" extra.
     */
    private String mFragmentTitle = "";
    private Toolbar mToolbar;
    /**
     * Stays null only for "Sidebar", and then nothing is added to the container.
     */
    private SettingPreFragment topLevelPreferences = null;

    public final boolean isCharge() {
        return isCharge;
    }

    @Override
    public final void onBackPressed() {
        FragmentManager manager = getFragmentManager();
        // Pops one pushed sub-screen first; the activity itself finishes through super only when
        // the back stack is empty.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appearence_settings_activity);
        final View rootView = findViewById(R.id.root_view);
        final View toolbarContainer = findViewById(R.id.toolbar_container);
        final View container = findViewById(R.id.fragment_container);

        // On MIUI from Lollipop on, the window draws its own bar backgrounds and a translucent
        // navigation bar, so the inset listener below must pad content away from the bars.
        if (Themes.getMiuiVersion() > 0 && Utilities.ATLEAST_LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v,
                    WindowInsetsCompat insets) {
                // Inset types: 1 status bars, 128 display cutout, 2 navigation bars
                Insets i = insets.getInsets(1);
                Insets iNotch = insets.getInsets(128);
                Insets n = insets.getInsets(2);
                // Side navigation bar insets pad the root horizontally; for example, a 48px bar on
                // the right gives right padding 48 and left padding 0.
                v.setPadding(n.left, 0, n.right, 0);
                // The bottom navigation bar height pads only the fragment container, which keeps
                // its other padding from the layout.
                container.setPadding(container.getPaddingLeft(), container.getPaddingTop(),
                        container.getPaddingRight(), n.bottom);
                // Takes the taller of the status bar and cutout tops; for example, status 24 and
                // cutout 80 gives the toolbar a top padding of 80, so it clears the notch.
                int top = Math.max(i.top, iNotch.top);
                toolbarContainer.setPadding(0, top, 0, 0);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });
        // The toolbar is kept in mToolbar so that setActionBarTitle can change it later.
        setSupportActionBar(mToolbar = (Toolbar) findViewById(R.id.toolbar));
        // These two launcher variants paint the container, the toolbar and the toolbar's container
        // in one settings background colour.
        if (Utilities.IS_O_LAUNCHER || Utilities.IS_GS8_LAUNCHER) {
            int color = getResources().getColor(R.color.setting_color_background);
            container.setBackgroundColor(color);
            mToolbar.setBackgroundColor(color);
            toolbarContainer.setBackgroundColor(color);
        }

        Intent data = getIntent();
        if (data != null) {
            mFragmentTitle = data.getStringExtra("fragment_title");
        }
        // Titles must match exactly; any other value, null included, falls to the full launcher
        // settings screen.
        if (TextUtils.equals(mFragmentTitle, "Draw")) {
            topLevelPreferences = new DrawerPreFragment();
        } else if (TextUtils.equals(mFragmentTitle, "Folder")) {
            topLevelPreferences = new FolderPreFragment(0);
        } else if (TextUtils.equals(mFragmentTitle, "Sidebar")) {
            // The sidebar has no settings fragment of its own
        } else if (TextUtils.equals(mFragmentTitle, "gueture")) {
            topLevelPreferences = new GesturePreFragment();
            setTitle(getResources().getString(
                    R.string.setting_guesture_and_buttons));
        } else {
            topLevelPreferences = new LauncherSettingFragment();
            // Only the default screen may open the prime purchase screen, and only when the stored
            // flag allows it.
            if (RatePrefs.isPrefEnabled(this, "pref_setting_show_prime_times")) {
                PrimeActivity.startPrimeActivity(this);
            }
            setTitle(getResources().getString(R.string.launcher_setting));
        }
        // After a restore the framework has already re-added the tagged fragment, so a new one is
        // added only on a fresh start.
        if (getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT") == null) {
            // Inflate the topLevelPreferences fragment into the container
            if (topLevelPreferences != null && !topLevelPreferences.isAdded()) {
                getFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, topLevelPreferences, "SETTINGS_FRAGMENT")
                        .commit();
            }
        }
        // A fragmentID of 1 replaces whatever holds the tag with the new topLevelPreferences, even
        // a restored one; commitAllowingStateLoss lets this run after state was saved.
        int fragmentID = data.getIntExtra("fragmentID", 0);
        if (fragmentID == 1) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, topLevelPreferences, "SETTINGS_FRAGMENT")
                    .commitAllowingStateLoss();
        }
        getFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {

                    @Override
                    public void onBackStackChanged() {
                        // After each push or pop this reads the fragment now holding the tag, so
                        // the toolbar title follows the visible screen; the fragment must be a
                        // SettingPreFragment for the cast to succeed.
                        SettingPreFragment f =
                                (SettingPreFragment) getFragmentManager().findFragmentByTag(
                                        "SETTINGS_FRAGMENT");
                        setActionBarTitle(f.getTitle());
                    }
                });
        Utilities.initSettings(this);
        isCharge = Themes.isPrimeUser(getApplicationContext());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home swaps in a fresh LauncherSettingFragment only when the back stack is empty, the
            // tagged fragment is not already one, and the activity was not opened for one of the
            // four named screens.
            if (getFragmentManager().getBackStackEntryCount() == 0
                    && !(getFragmentManager().findFragmentByTag(
                    "SETTINGS_FRAGMENT") instanceof LauncherSettingFragment) && !TextUtils.equals(
                    "Draw", mFragmentTitle) && !TextUtils.equals("gueture", mFragmentTitle)
                    && !TextUtils.equals("Folder", mFragmentTitle)
                    && !TextUtils.equals("Sidebar", mFragmentTitle)) {
                // Nothing to pop and not on the top level screen:
                // show the top level settings fragment instead of going back
                LauncherSettingFragment newTopLevel = new LauncherSettingFragment();
                getFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, newTopLevel, "SETTINGS_FRAGMENT")
                        .commitAllowingStateLoss();
                setActionBarTitle(newTopLevel.getTitle());
                return true;
            }
            // In every other case home acts like back, then still falls through to super for the
            // same item.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Tells the ad mediation SDK that the activity paused; onResume makes the matching call.
        IronSource.onPause(this);
        mPause = true;
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment caller,
            Preference preference) {
        // Taps are ignored while paused, yet true is still returned, so the preference does not
        // try to open the screen itself.
        if (mPause) {
            return true;
        }
        // titleBuffer holds the fragment class name from the preference, and the extras bundle
        // becomes the new fragment's arguments.
        String titleBuffer = preference.getFragment();
        Bundle extras = preference.getExtras();
        int titleRes = preference.getTitleRes();
        CharSequence title = preference.getTitle();
        if (titleRes != 0) {
            extras.putString(":android:show_fragment_title", getString(titleRes));
        }
        // A literal title overwrites the one taken from the resource id, because it is written
        // second under the same key.
        if (title != null) {
            extras.putString(":android:show_fragment_title", title.toString());
        }
        Fragment f = Fragment.instantiate(this, titleBuffer, extras);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, f, "SETTINGS_FRAGMENT");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back stack entry lets back return to the calling screen and makes the listener
        // update the title.
        transaction.addToBackStack(null);
        // A failed commit is dropped, and the click is still reported as handled.
        try {
            transaction.commit();
        } catch (Exception ignored) {
        }
        // Return true to indicate that we have forwarded execution to the new Fragment.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
        mPause = false;
        RatePrefs.showRateDialogIfNeeded(this);
    }

    /**
     * Does nothing before onCreate has set mToolbar.
     */
    public final void setActionBarTitle(String title) {
        if (this.mToolbar != null) {
            this.mToolbar.setTitle(title);
        }
    }

    /**
     * Returns the label of the launcher-category activity that matches either the given home
     * application or the given default activity. Returns null when any argument is null, when the
     * package query fails, or when nothing matches.
     */
    public static String getDefaultLauncherTitle(Context context, final String homePackage,
            final String homeClass, final String defaultPackage, final String defaultClass) {
        // Bit 1 marks the home pair as given and bit 2 the default pair; for example, both pairs
        // non-null gives 0x03.
        int count = 0;
        if (homePackage != null && homeClass != null) {
            count |= 0x01;
        }
        if (defaultPackage != null && defaultClass != null) {
            count |= 0x02;
        }
        // Only searched when both the home and the default component are given
        if (count != 0x03) {
            return null;
        }

        List<ResolveInfo> result = null;
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager localPackageManager = null;
        try {
            localPackageManager = context.getPackageManager();
            result = localPackageManager.queryIntentActivities(intent, 0);
        } catch (Exception e) {
        }
        if (localPackageManager == null || result == null) {
            return null;
        }
        int size = result.size();
        // The first launcher activity that matches supplies the label, loaded through the same
        // PackageManager.
        for (int index = 0; index < size; index++) {
            ResolveInfo info = result.get(index);
            if (info == null) {
                continue;
            }
            switch (count) {
                case 0x01:
                    if (homePackage.equals(info.activityInfo.applicationInfo.packageName)
                            && homeClass.equals(info.activityInfo.applicationInfo.className)) {
                        return info.activityInfo.loadLabel(localPackageManager).toString();
                    }
                    break;
                case 0x02:
                    if (defaultPackage.equals(info.activityInfo.packageName)
                            && defaultClass.equals(info.activityInfo.name)) {
                        return info.activityInfo.loadLabel(localPackageManager).toString();
                    }
                    break;
                case 0x03:
                    // The home pair is compared with the application's package and class name, and
                    // the default pair with the activity's own package and name.
                    if ((homePackage.equals(info.activityInfo.applicationInfo.packageName)
                            && homeClass.equals(info.activityInfo.applicationInfo.className)) || (
                            defaultPackage.equals(info.activityInfo.packageName) && defaultClass
                                    .equals(info.activityInfo.name))) {
                        return info.activityInfo.loadLabel(localPackageManager).toString();
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * True when the resolved home app's label equals this app's name. If home resolves to the
     * "android" package, no default is chosen, so the placeholder string is compared instead.
     */
    public static boolean isDefaultKKLauncher(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo homeInfo = pm.resolveActivity(i, 0);
        if (homeInfo.activityInfo == null) {
            return false;
        }
        String current;
        if (homeInfo.activityInfo.packageName.equals("android")) {
            current = context.getResources().getString(R.string.more_no_default_selected);
        } else {
            ActivityInfo defaultActivity = homeInfo.activityInfo;
            ApplicationInfo defaultActivityApp = defaultActivity.applicationInfo;
            current = getDefaultLauncherTitle(context, defaultActivityApp.packageName, defaultActivityApp.className,
                    defaultActivity.packageName, defaultActivity.name);
        }
        // A null label from getDefaultLauncherTitle compares unequal and gives false.
        if (context.getResources().getString(R.string.app_name).equals(current)) {
            return true;
        }
        return false;
    }

    /**
     * For non-prime users only, sets the pro layout and wraps the preference's existing listener;
     * prime users and null preferences are left untouched.
     */
    public static void setupPrimePreferenceClick(final Context context, Preference preference) {
        if (Themes.isPrimeUser(context)) {
            return;
        }
        if (preference == null) {
            return;
        }
        preference.setLayoutResource(R.layout.preference_layout_pro);
        // Plain preferences get a click wrapper: the original click listener runs unless the
        // hosting SettingsActivity is finishing, and the click counts as handled.
        if (!(preference instanceof TwoStatePreference) && !(preference instanceof DialogPreference)) {
            final Preference.OnPreferenceClickListener onPreferenceClickListener = preference.getOnPreferenceClickListener();
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    preference.getKey();
                    if (context instanceof SettingsActivity
                            && RatePrefs.isActivityFinishing((Activity) context)) {
                        return false;
                    }
                    if (onPreferenceClickListener != null) {
                        onPreferenceClickListener.onPreferenceClick(preference);
                    }

                    return true;
                }
            });
            return;
        }
        preference.setSummary(R.string.pref_premium_summary);
        final Preference.OnPreferenceChangeListener onPreferenceChangeListener =
                preference.getOnPreferenceChangeListener();
        // Toggles and dialog preferences accept a change only when the context is an activity that
        // is not finishing and the original change listener accepts it; with no original listener,
        // every change is rejected.
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (context instanceof Activity
                        && !RatePrefs.isActivityFinishing((Activity) context)) {
                    if (onPreferenceChangeListener != null) {
                        return onPreferenceChangeListener.onPreferenceChange(preference, newValue);
                    }
                }
                return false;
            }
        });
    }
}
