/*
 * Shows every launcher app in a list where the user picks which apps display a badge, with
 * already-chosen apps sorted to the top. The static starter launches the screen and puts the
 * package names of the given apps into an intent extra. onCreate copies the model's all-apps list
 * and loads the saved selection from a preference. It then sorts the copy with a comparator that
 * reads that selection, and hands the sorted list to BadgeAppListAdapter inside a vertical
 * RecyclerView.
 */
package com.torrovex.launcher.appbadge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BaseActivity;
import com.torrovex.launcher.LauncherAppState;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.WordLocaleUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;



public class SetMoreAppsShowBadgeActivity extends BaseActivity {

    private Context mContext;
    private ArrayList<AppInfo> mApps;
    private RecyclerView mMoreAppsList;
    private BadgeAppListAdapter mAdapter;
    private final ArrayList<String> mSelectedPkgs = new ArrayList<>();


    /**
     * Collects one package name per app that has a component; apps with a null componentName are
     * skipped, so a null or empty list still sends an empty extra. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start the screen.
     */
    public static void startMoreAppsActivity(Context context, List<AppInfo> selectedApps) {
        Intent intent = new Intent(context, SetMoreAppsShowBadgeActivity.class);
        ArrayList<String> selectedPkgs = new ArrayList<>();
        if (selectedApps != null && !selectedApps.isEmpty()) {
            for (AppInfo selectedApp : selectedApps) {
                ComponentName componentName = selectedApp.componentName;
                if (componentName != null) {
                    selectedPkgs.add(componentName.getPackageName());
                }
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putStringArrayListExtra("extra_app_list", selectedPkgs);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_more_apps_show_badge);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            }
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        mContext = this.getApplicationContext();
        // Sorting works on this copy, so the order of the model's own list stays as it was.
        mApps = (ArrayList<AppInfo>) LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data.clone();

        // The preference stores package names joined by ';', so "a.b;c.d" yields two entries; an
        // empty value leaves the selection empty and the sort falls back to labels.
        String packages = LauncherPrefs.getStringCustomDefault(mContext, "pref_show_badge_app", "");
        if(!TextUtils.isEmpty(packages)) {
            String[] pkgArray = packages.split(";");
            for(int i = 0; i < pkgArray.length; i++) {
                mSelectedPkgs.add(pkgArray[i]);
            }
        }

        final Collator collator = Collator.getInstance();

        // Selected apps first, then by label (first letter for non-Latin labels), then by component
        Collections.sort(mApps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo app1, AppInfo app2) {
                boolean isContained1 = false;
                boolean isContained2 = false;
                // Each check is a linear indexOf over the selection list, so every comparison
                // costs time proportional to the number of saved packages.
                if(getSelectedPkgs() != null && !getSelectedPkgs().isEmpty()) {
                    if(getSelectedPkgs().indexOf(app1.componentName.getPackageName()) > -1) {
                        isContained1 = true;
                    }

                    if(getSelectedPkgs().indexOf(app2.componentName.getPackageName()) > -1) {
                        isContained2 = true;
                    }
                }

                // An app in the selection always sorts before one that is not; when both or
                // neither are selected, the labels decide.
                if(isContained1 && !isContained2) {
                    return -1;
                }
                else if(isContained2 && !isContained1) {
                    return 1;
                }

                String label1 = app1.title != null ? app1.title.toString().trim() : "";
                // A label whose first character is an ASCII letter is compared whole; any other
                // label is replaced by the getFirstLetter result, and a null or blank title
                // compares as "".
                label1 = (label1.length() == 0 ? "" : (label1.substring(0, 1).matches("[a-zA-Z]+") ? label1 : WordLocaleUtils.getIntance().getFirstLetter(label1)));
                String label2 = app2.title != null ? app2.title.toString().trim() : "";
                label2 = (label2.length() == 0 ? "" : (label2.substring(0, 1).matches("[a-zA-Z]+") ? label2 : WordLocaleUtils.getIntance().getFirstLetter(label2)));
                // The Collator uses the default locale's ordering; equal labels fall back to the
                // component name so ties still get a fixed order.
                int result = collator.compare(label1, label2);
                return result == 0 ? app1.componentName.compareTo(app2.componentName)
                        : result;
            }

        });

        mAdapter = new BadgeAppListAdapter(mContext, true, mApps);
        mAdapter.updateChargeState(true);
        mMoreAppsList = findViewById(R.id.more_badge_apps_list);
        mMoreAppsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMoreAppsList.setAdapter(mAdapter);

        // The flag defaults to true, and this activity never clears it, so the broadcast goes out
        // on each creation while it stays true; setPackage limits delivery to this app's own
        // receivers.
        boolean isFirstOpenPermission = LauncherPrefs.getBooleanCustomDefault(mContext, "pref_first_enable_permission", true);
        if(isFirstOpenPermission) {
            Intent intent = new Intent("com.welrovan.oreo.action_register_notification_listener");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }

        final View sCotnent = findViewById(R.id.toolbar_container);
        // Insets go to the toolbar container through the shared listener, which is why
        // setupWindowInsets is left empty.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(),
                new BadgeSettingActivity.InsetsListener(sCotnent, 1));
    }

    // Insets are applied to the toolbar container in onCreate instead.
    @Override
    public final void setupWindowInsets(final View v, final boolean padBottom) {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button, and the item is still passed to the
        // superclass afterwards.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the live selection list rather than a copy; the comparator reads it on every
     * comparison.
     */
    private ArrayList getSelectedPkgs() {
        return mSelectedPkgs;
    }
}
