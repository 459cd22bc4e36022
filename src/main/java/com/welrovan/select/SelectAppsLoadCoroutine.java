/*
 * A hand-written suspend state machine. With label 0 it starts AppListLoadCoroutine through
 * withContext on Dispatchers.Default and returns COROUTINE_SUSPENDED if that suspends. The resume
 * re-enters with label 1 and the Triple as its result. It then publishes the apps, section names
 * and section positions to the activity and hides the progress view. It shows either a ViewPager2
 * of fixed-height pages or a four-column RecyclerView grid, and wires the scrubber to whichever is
 * shown. Views are changed after the resume, so the caller's scope must run on the main thread.
 */
package com.welrovan.select;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.oreo.R;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppPagerAdapter;
import unnamed.AppSelectAdapter;
import unnamed.DeviceFlags;
import unnamed.ScrubberPageListener;

/**
 * Fills the app picker once its apps are loaded: body 7 of unnamed.LauncherSetupCoroutine, which
 * stays out of the build (its other bodies are Compose gesture and flow internals, not on the class
 * path). Loads the apps on a background dispatcher, then lays them out in pages (or a list) and
 * hands the scrubber their sections.
 */
public final class SelectAppsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAppsActivity first;
    public final String second;
    /**
     * The resume point: 0 before the first run, 1 once the load has started. Any other value means
     * the coroutine was resumed wrongly.
     */
    public int label;

    public SelectAppsLoadCoroutine(SelectAppsActivity first, String second, Continuation continuation) {
        super(2, continuation);
        this.first = first;
        this.second = second;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // The scope is not kept; the same activity and exclusion string are carried over.
        return new SelectAppsLoadCoroutine(first, second, continuation);
    }

    @Override // Function2
    public final Object invoke(Object value, Object continuation) {
        return ((SelectAppsLoadCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        SelectAppsActivity activity = first;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object loaded;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This instance only carries the arguments; when withContext starts it, create
                // makes the running copy with a real continuation.
                AppListLoadCoroutine task = new AppListLoadCoroutine(activity, second, null);
                // Set before the call, so a resume coming back through invokeSuspend takes case 1.
                label = 1;
                // The load runs on the background dispatcher; the code below then runs back in
                // this coroutine's context.
                loaded = BuildersKt.withContext(Dispatchers.getDefault(), task, this);
                // If the load finished without suspending, its value is used straight away below.
                if (loaded == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume, result holds the Triple returned by AppListLoadCoroutine.
                loaded = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }

        Triple load = (Triple) loaded;
        // The activity may have closed while loading; touching its views then is pointless, so
        // the result is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) return Unit.INSTANCE;
        ArrayList apps = (ArrayList) load.getFirst();
        String[] sectionNames = (String[]) load.getSecond();
        HashMap sectionPositions = (HashMap) load.getThird();
        // The next AppListLoadCoroutine reuses this list as long as it is at least as large as the
        // shared list of all apps.
        SelectAppsActivity.appList = apps;
        activity.pkgNames = sectionNames;
        activity.pkgMap = sectionPositions;
        // Read back from the shared static field just assigned; a null there ends setup without
        // showing content.
        ArrayList list = SelectAppsActivity.appList;
        if (list == null) return Unit.INSTANCE;

        if (activity.progressView != null) activity.progressView.setVisibility(View.GONE);
        if (activity.confirmContainer != null) activity.confirmContainer.setVisibility(View.VISIBLE);
        activity.isLoaded = true;
        activity.updateTitleCount();

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Example: a 1080x2400 screen gives 1080, the width in portrait and the height in
        // landscape.
        int shortSide = Math.min(width, height);
        BaseRecyclerViewScrubber scrubber = activity.scrubber;

        if (activity.usePager) {
            ViewPager2 pager = activity.appViewPager;
            if (pager == null) return Unit.INSTANCE;
            if (activity.appRecyclerView != null) activity.appRecyclerView.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);

            activity.columnCount = 5;
            activity.cellDivisor = 4;
            // Taller portrait screens above 1920 px get a sixth row.
            if (height > 1920 && metrics.heightPixels > metrics.widthPixels) {
                activity.columnCount = 6;
            }
            // Phone landscape uses a wide, short grid of 6 by 3; tablets keep their rows but
            // always get 6 columns.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && !activity.getResources().getBoolean(R.bool.is_tablet)) {
                activity.cellDivisor = 6;
                activity.columnCount = 3;
            }
            if (activity.getResources().getBoolean(R.bool.is_tablet)) {
                activity.cellDivisor = 6;
            }

            // Example: 1080 with dpToPx(16) giving 44 is 1080 - 88 = 992.
            int gridHeight = shortSide - DeviceFlags.dpToPx(16f, metrics) * 2;
            // Cell height is cell width x 1.2 x 0.85.
            int baseHeight = (int) ((gridHeight / activity.cellDivisor) * 1.2f * 0.85f) * activity.columnCount;
            // drop rows until the pager fits above the bottom margin; rows never fall below 1,
            // so with one row still too tall this loop does not end.
            while (baseHeight > height - (int) (86f * Resources.getSystem().getDisplayMetrics().density)) {
                activity.columnCount = Math.max(1, activity.columnCount - 1);
                // Each pass takes one off columnCount and computes the height again in the same
                // order as above.
                baseHeight = activity.columnCount * (int) ((gridHeight / activity.cellDivisor) * 1.2f * 0.85f);
            }

            ViewGroup.LayoutParams lp = pager.getLayoutParams();
            // The pager gets exactly the height of its cells, so pages do not stretch.
            lp.height = baseHeight;
            pager.setLayoutParams(lp);

            // Items per page, given to the scrubber so it can map positions to pages.
            int cols = activity.columnCount * activity.cellDivisor;
            // The adapter gets the same columnCount and cellDivisor that make up cols, so its
            // pages match what the scrubber is told. Example: 6 * 4 = 24 apps per page.
            AppPagerAdapter adapter = new AppPagerAdapter(activity, list, activity.columnCount, activity.cellDivisor, activity.darkMode, activity.pagerAdapter);
            pager.setAdapter(adapter);
            // Keeps one page on each side alive for smoother swipes.
            pager.setOffscreenPageLimit(1);

            if (scrubber != null) {
                // The scrubber uses the pager and the page size to move between pages.
                scrubber.pageSource = pager;
                scrubber.itemsPerPage = cols;
                // The first commit hands the listener through a callback wrapper (kind 2) it does
                // not hold; the listener is a page callback itself.
                pager.registerOnPageChangeCallback(new ScrubberPageListener(cols, 2, scrubber));
            }
        } else {
            RecyclerView grid = activity.appRecyclerView;
            if (grid == null) return Unit.INSTANCE;
            if (activity.appViewPager != null) activity.appViewPager.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            // With zero padding and clipping, items fill the recycler's full bounds.
            grid.setPadding(0, 0, 0, 0);
            grid.setClipToPadding(true);
            // Four columns, scrolling vertically, not reversed.
            grid.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));

            AppSelectAdapter adapter = new AppSelectAdapter(activity, list, activity.darkMode);
            // The same listener as in pager mode, so selection works the same in both layouts.
            adapter.itemListener = activity.pagerAdapter;
            grid.setAdapter(adapter);
            if (scrubber != null) scrubber.setRecycler(grid);
        }

        // Section data is applied after either layout has been set up, so the scrubber sees it
        // in both modes.
        if (scrubber != null) {
            // These are the section names and positions stored on the activity just after the
            // load.
            scrubber.sections = activity.pkgNames;
            scrubber.sectionMap = activity.pkgMap;
            // Called once both fields are set, so the scrubber works from the new sections.
            scrubber.refresh();
        }
        // Returning Unit completes the coroutine.
        return Unit.INSTANCE;
    }
}
