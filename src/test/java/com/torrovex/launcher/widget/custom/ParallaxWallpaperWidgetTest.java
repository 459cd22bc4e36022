/*
 * Checks that the parallax wallpaper widget, when picked from the launcher's widget list, is
 * placed on the workspace and fills its pager from the content server. The test adds the widget
 * through the list, then finds the widget's view inside the host view for the new app widget id.
 * It waits for the adapter to fill, checks the title and the page dots, and lays out the widget.
 * Finally it scrolls off the first page and shows the window again, then waits until the first dot
 * is lit once more. The idle helper must run after each launcher step, because model work is
 * posted to the worker looper and its results go to the main looper.
 */
package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherModel;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ParallaxWallpaperWidgetTest {

    @Test
    public void theParallaxWidgetAddedFromTheListShowsTheServersWallpapers() throws Exception {
        // The server is started before the launcher is built, since the assertions below expect
        // the widget to load three wallpapers.
        standin.ContentServer.start();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        launcher.showWidgetsView();
        idle();
        RecyclerView list = launcher.mWidgetsView.findViewById(R.id.widgets_list_view);
        // Laying out 1080 by 1920 makes the RecyclerView bind the rows that fit; only bound
        // children are searched below.
        layOut(list, 1920);
        String label = launcher.getString(R.string.parallax_wallpaper_display_widget);
        View row = null;
        // The loop does not stop at the first hit, so if two rows had the parallax title the last
        // one would be clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.widget_title)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        idle();

        // The clicked widget is expected to be the first app widget in the background data model.
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) LauncherModel.sBgDataModel.appWidgets.get(0);
        assertEquals(ParallaxWallpaperDisplayWidget.class.getName(), info.providerName.getClassName());
        // The workspace returns a host view for the id; the widget's own view is that host's first
        // child.
        ParallaxWallpaperDisplayWidgetView widget = (ParallaxWallpaperDisplayWidgetView)
                ((ViewGroup) launcher.mWorkspace.getWidgetForAppWidgetId(info.appWidgetId)).getChildAt(0);
        RecyclerView pages = widget.findViewById(R.id.parallax_display_rv);
        // Loading is asynchronous, so this polls up to 400 times at 50 ms each (about 20 seconds),
        // draining the main looper each time until the adapter has items.
        for (int i = 0; i < 400 && pages.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("the three wallpapers of parallax.txt", 3, pages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.title).getVisibility());
        assertEquals("a dot a page", 3, ((LinearLayout) widget.findViewById(R.id.page_indicator)).getChildCount());
        // The widget is measured and laid out so that the pager creates child views; before this,
        // getChildCount would be 0.
        layOut(widget, 1400);
        assertEquals(3, pages.getChildCount());
        assertTrue("pages sized in onMeasure", pages.getChildAt(0).getWidth() > 0);

        // a swipe settles on another page; shown again, the widget takes new pages from the first
        LinearLayout dots = widget.findViewById(R.id.page_indicator);
        // The filter a lit dot carries; PorterDuffColorFilter compares by value, so a new instance
        // can be compared with the dots' filters.
        android.graphics.ColorFilter lit = new android.graphics.PorterDuffColorFilter(-12503585, android.graphics.PorterDuff.Mode.SRC_ATOP);
        pages.smoothScrollBy(10, 0);
        pages.stopScroll();
        // After the scroll stops on another page, the first dot must not be lit, which proves the
        // later re-lighting comes from the visibility change.
        assertNotEquals(lit, ((ImageView) dots.getChildAt(0)).getColorFilter());
        widget.onWindowVisibilityChanged(View.VISIBLE);
        // Polls the same way as above until the first dot carries the lit filter again.
        for (int i = 0; i < 400 && !lit.equals(((ImageView) dots.getChildAt(0)).getColorFilter()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 1; i < dots.getChildCount(); i++) {
            assertNotEquals("only the first page's dot lit", lit, ((ImageView) dots.getChildAt(i)).getColorFilter());
        }
    }

    /**
     * Measures exactly 1080 wide and the given height, then lays out at the origin, so the view's
     * size does not depend on any parent.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /**
     * The worker looper is drained before the main looper, so results that the worker posts to the
     * main thread are run in the same call.
     */
    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
