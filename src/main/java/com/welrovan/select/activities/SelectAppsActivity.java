/*
 * Hosts the app picker screen. onCreate applies the dark theme when asked, reads the title and
 * count limits, sizes a paged grid to the display, wires the cancel and OK listeners and recolours
 * views for dark mode. It then launches a load coroutine in the lifecycle scope with the package
 * filter, leaving the progress view visible and the list and confirm row hidden. The static
 * appList, read by updateTitleCount, is shared by every instance.
 */
package com.welrovan.select.activities;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.oreo.R;
import com.welrovan.select.SelectAppsCancelListener;
import com.welrovan.select.SelectAppsLoadCoroutine;
import com.welrovan.select.SelectAppsOkListener;
import com.welrovan.select.view.AutoExpandTextView;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ScrollViewListenerHandler;
import unnamed.SelectAppsSetup;
import unnamed.SelectAppsConstants;
import unnamed.AppBean;
import unnamed.ActivityHelper;
import unnamed.DeviceFlags;
import unnamed.ListUtils;
import unnamed.SelectAppsConfig;

public final class SelectAppsActivity extends AppCompatActivity {
    /**
     * Static, so it outlives any single activity instance.
     */
    public static ArrayList appList;
    public RecyclerView appRecyclerView;
    public View confirmContainer;
    public TextView cancelButton;
    /**
     * Divides the usable width into the cell size: 4 by default, and 6 on tablets and on phones in
     * landscape.
     */
    public int cellDivisor;
    /**
     * Serves as the number of rows in the pager height: 5 by default, 6 on tall portrait displays
     * and 3 on phones in landscape, then reduced until the pager fits.
     */
    public int columnCount;
    public boolean darkMode;
    public boolean isLoaded;
    public int minCount;
    public HashMap pkgMap;
    public String[] pkgNames;
    public View progressView;
    public BaseRecyclerViewScrubber scrubber;
    public TextView scrubberIndicatorView;
    public ArrayList selectedItems;
    public ScrollViewListenerHandler pagerAdapter;
    public ViewPager2 appViewPager;
    public String title;
    public TextView titleView;
    /**
     * Set to true in the only constructor, so the pager branch runs and the recycler view is
     * hidden.
     */
    public final boolean usePager;
    public int maxCount;
    public TextView okButton;

    public SelectAppsActivity() {
        this.selectedItems = new ArrayList();
        this.usePager = true;
        this.title = "";
        this.maxCount = Integer.MAX_VALUE;
        this.columnCount = 5;
        this.cellDivisor = 4;
        this.pkgNames = new String[0];
        this.pkgMap = new HashMap();
    }

    /**
     * Runs only with a non-empty title and a non-null list, and each element must be an AppBean.
     * For example, the title "Apps" with 3 of 20 beans selected shows "Apps (3/20)".
     */
    public final void updateTitleCount() {
        ArrayList apps = appList;
        if (!(TextUtils.isEmpty(title) || apps == null)) {
            int count = 0;
            for (int i = 0; i < apps.size(); i++) {
                if (((AppBean) apps.get(i)).selected)
                    count++;
            }

            if (titleView != null) {
                titleView.setText(title + " (" + count + "/" + apps.size() + ")");
            }
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActivityHelper.setup(this);
        super.onCreate(bundle);
        SelectAppsConfig config = SelectAppsSetup.config;
        int constant = SelectAppsConstants.value;
        Intent intent = getIntent();
        // The theme must be set before setContentView so the inflated views use the dark style.
        if (intent.getBooleanExtra("extra_dark_mode", false)) {
            darkMode = true;
            setTheme(R.style.App_Select_Style_Dark);
        }
        setContentView(R.layout.activity_select_apps_layout);
        DeviceFlags.applyToView(getWindow().getDecorView(), true);

        title = intent.getStringExtra("extra_title");
        // maxCount stays unlimited and minCount stays 0 when the extras are absent.
        maxCount = intent.getIntExtra("extra_max_count", maxCount);
        minCount = intent.getIntExtra("extra_min_count", 0);
        titleView = findViewById(R.id.app_select_title);
        if (!TextUtils.isEmpty(title)) {
            if (titleView != null) {
                titleView.setText(title);
            }
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        }

        pagerAdapter = new ScrollViewListenerHandler(this);
        progressView = findViewById(R.id.progress);
        appRecyclerView = findViewById(R.id.select_app_rv);
        appViewPager = findViewById(R.id.select_app_vp);
        okButton = findViewById(R.id.app_select_ok);
        cancelButton = findViewById(R.id.app_select_cancel);
        confirmContainer = findViewById(R.id.app_select_confirm_container);
        scrubber = findViewById(R.id.base_scrubber);
        scrubberIndicatorView = findViewById(R.id.scrubberIndicator);

        // Loading state: the progress view is shown and the confirm row is INVISIBLE, so it still
        // keeps its layout space.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (confirmContainer != null) {
            confirmContainer.setVisibility(View.INVISIBLE);
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;
        // The shorter display side sets the cell width in both orientations.
        int displayMin = Math.min(displayWidth, displayHeight);

        if (usePager) {
            if (appRecyclerView != null) {
                appRecyclerView.setVisibility(View.GONE);
            }
            if (appViewPager != null) {
                appViewPager.setVisibility(View.INVISIBLE);
            }

            columnCount = 5;
            cellDivisor = 4;
            // A portrait display more than 1920 px tall allows a sixth row.
            if (displayHeight > 1920 && displayMetrics.heightPixels > displayMetrics.widthPixels) {
                columnCount = 6;
            }

            // Orientation 2 is landscape; there a phone gets smaller cells and only 3 rows.
            if (getResources().getConfiguration().orientation == 2
                    && !getResources().getBoolean(R.bool.is_tablet)) {
                cellDivisor = 6;
                columnCount = 3;
            }
            // Tablets get the smaller cell size in either orientation but keep the row count
            // chosen above.
            if (getResources().getBoolean(R.bool.is_tablet)) {
                cellDivisor = 6;
            }

            int padding = DeviceFlags.dpToPx(16.0f, displayMetrics) * 2;
            int rows = displayMin - padding;
            Resources resources = Resources.getSystem();
            // Subtracts 86 dp using the system resources' density rather than the activity's. For
            // example, a height of 2400 px at density 3 leaves 2142 px.
            int heightLimit = displayHeight - (int) (86.0f * resources.getDisplayMetrics().density);
            int columns = rows / this.cellDivisor;
            // With displayMin 1080, padding 96 and cellDivisor 4, rows is 984, columns is 246 and
            // itemHeight is (int)(246 × 1.2 × 0.85) = 250, so five rows need 1250 px.
            int itemHeight = (int) (columns * 1.2f * 0.85f);
            int pagerHeight = columnCount * itemHeight;
            // drop rows until the pager fits into the available height
            while (pagerHeight > heightLimit) {
                columnCount = Math.max(1, this.columnCount - 1);
                // Rows keep the first pass's height. The loop never ends if even one row exceeds
                // heightLimit, since the count stays at 1.
                pagerHeight = this.columnCount * (int) (rows / this.cellDivisor * 1.2f * 0.85f);
            }

            ViewGroup.LayoutParams layoutParams = null;
            if (appViewPager != null) {
                layoutParams = appViewPager.getLayoutParams();
            }
            // The computed height is applied only when the pager exists and already has layout
            // params.
            if (layoutParams != null) {
                layoutParams.height = pagerHeight;
                if (appViewPager != null) {
                    appViewPager.setLayoutParams(layoutParams);
                }
            }
        } else {
            if (appViewPager != null) {
                appViewPager.setVisibility(View.GONE);
            }
            if (appRecyclerView != null) {
                appRecyclerView.setVisibility(View.INVISIBLE);
            }
        }

        // The indicator drawable is inflated with the activity's theme, so the dark style set
        // above applies to it.
        VectorDrawableCompat indicatorDrawable = VectorDrawableCompat.create(getResources(), R.drawable.app_select_letter_indicator, getTheme());
        if (scrubberIndicatorView != null) {
            scrubberIndicatorView.setBackground(indicatorDrawable);
        }
        if (scrubberIndicatorView != null && scrubber != null) {
            scrubber.setScrubberIndicator(scrubberIndicatorView);
        }

        ArrayList parcelableList = intent.getParcelableArrayListExtra("extra_selected");
        // selectedItems is non-null after this step whether or not the extra was present.
        selectedItems = parcelableList == null ? new ArrayList<>() : parcelableList;

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new SelectAppsCancelListener(this));
        }
        if (okButton != null) {
            okButton.setOnClickListener(new SelectAppsOkListener(this));
        }
        // Dark mode swaps the button backgrounds and recolours the title, the loading text, the
        // scrubber indicator and the scrubber letters with the dark title colour.
        if (darkMode) {
            if (cancelButton != null) {
                cancelButton.setBackgroundDrawable(getDrawable(R.drawable.app_select_btn_dark));
            }
            if (okButton != null) {
                okButton.setBackgroundDrawable(getDrawable(R.drawable.app_select_btn_dark));
            }
            // The title's parent is tinted only when it is a View.
            ViewParent titleParent = titleView != null ? titleView.getParent() : null;
            View parent = titleParent instanceof View ? (View) titleParent : null;
            if (parent != null) {
                ViewCompat.setBackgroundTintList(parent,
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.windowBackground_dark)));
            }
            if (titleView != null) {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.widget_title_text_color_dark));
            }
            TextView textView = findViewById(R.id.loading_tv);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.widget_title_text_color_dark));
            }
            if (scrubberIndicatorView != null) {
                scrubberIndicatorView
                        .setTextColor(ContextCompat.getColor(this, R.color.widget_title_text_color_dark));
            }
            if (scrubber != null) {
                AutoExpandTextView scrubberText = scrubber.getScrubberText();
                if (scrubberText != null) {
                    scrubberText.setLetterColor(ContextCompat.getColor(this, R.color.widget_title_text_color_dark));
                }
            }
        }

        String filterPkgs = intent.getStringExtra("extra_filter_pkgs");
        // The loading state is set again just before the load begins, with the pager or the
        // recycler made invisible depending on usePager.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (usePager) {
            if (appViewPager != null) {
                appViewPager.setVisibility(View.INVISIBLE);
            }
        } else if (appRecyclerView != null) {
            appRecyclerView.setVisibility(View.INVISIBLE);
        }

        if (confirmContainer != null) {
            confirmContainer.setVisibility(View.INVISIBLE);
        }

        // lifecycleScope cancels the coroutine when the activity is destroyed.
        // CoroutineStart.DEFAULT schedules it at once, and it receives the activity and the filter
        // string.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAppsLoadCoroutine(this, filterPkgs, null));
    }
}
