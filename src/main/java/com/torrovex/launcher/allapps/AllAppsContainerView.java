/*
 * Links the drawer's letter ruler to its paged app list. Once attached to the window, this view
 * registers as the ruler's listener. Each letter change scans the apps in page order and snaps to
 * the page that holds the first match, while a lifted finger or an empty letter leaves the page as
 * it is.
 */
package com.torrovex.launcher.allapps;

import android.content.Context;
import android.util.AttributeSet;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.allapps.horizontal.AppsCustomizeLayout;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.view.RulerView;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app drawer with its letter ruler (view.RulerView): a touched letter shows the page of the
 * first app whose name starts with it ("#": a name that starts with no letter; "@": the first page).
 */
public class AllAppsContainerView extends AppsCustomizeLayout implements RulerView.OnRulerChangeListener {

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RulerView ruler = findViewById(R.id.ruler_view);
        if (ruler != null) {
            ruler.setOnRulerChangeListener(this);
        }
    }

    /** The letter under the finger; "cancel_ruler" when the finger is lifted. */
    public void onRulerChange(String letter) {
        if ("cancel_ruler".equals(letter) || letter.isEmpty()) {
            return;
        }
        ArrayList<AppInfo> apps = mAppsCustomizePagedView.getApps();
        // Apps per page come from the drawer grid setting; for example, 4 columns by 5 rows gives
        // 20.
        int perPage = LauncherPrefs.getDrawerGridColumn(getContext()) * LauncherPrefs.getDrawerGridRow(getContext());
        for (int i = 0; i < apps.size(); i++) {
            // Titles are upper-cased in the default locale, and a null title counts as empty, so
            // it matches "#".
            String title = apps.get(i).title == null ? "" : apps.get(i).title.toString().toUpperCase(Locale.getDefault());
            boolean match = "@".equals(letter)
                    || ("#".equals(letter) ? title.isEmpty() || !Character.isLetter(title.charAt(0)) : title.startsWith(letter));
            if (match) {
                // Integer division gives the page: with 20 apps per page, a match at index 45
                // snaps to page 2.
                mAppsCustomizePagedView.snapToPage(i / perPage);
                return;
            }
        }
    }
}
