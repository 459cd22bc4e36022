/*
 * Robolectric tests of the flip widget: a home-screen widget that holds several widget pages,
 * added from the launcher's widget list and edited in FlipWidgetConfigBottomSheet. Its pages are
 * stored per flip widget id with FlipWidgetView.saveFlipWidget and read back with getFlipWidget as
 * two parallel lists, provider components and widget ids. rowFor lays out a list's RecyclerView at
 * a fixed size so its rows exist, then picks a row by its title. Each test ends by destroying the
 * activity.
 */
package com.torrovex.launcher.flip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.widget.WidgetsContainerView;
import com.torrovex.launcher.widget.custom.DigitalClockWidget;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FlipWidgetTest {

    @Test
    public void flipWidgetFromTheWidgetListTakesAWidgetPageThroughItsConfigSheet() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle();
        // Robolectric's host hands out the id it is given (0 unless set); a flip widget keeps pages under a real id.
        ShadowAppWidgetHost widgetIds = Shadows.shadowOf(launcher.getAppWidgetHost());
        widgetIds.setAppWidgetIdToAllocate(5);
        launcher.showWidgetsView();
        idle();
        // Tapping the flip widget's row places it on the home screen. It is then taken as the
        // first widget in the background model, so the launcher must have had no other widget
        // before.
        rowFor(launcher.mWidgetsView, launcher.getString(R.string.flip_widget_label)).performClick();
        idle();
        LauncherAppWidgetInfo item = (LauncherAppWidgetInfo) LauncherModel.sBgDataModel.appWidgets.get(0);
        ViewGroup host = (ViewGroup) launcher.mWorkspace.getWidgetForAppWidgetId(item.appWidgetId);
        assertNotNull("the flip widget is on the home screen", host);
        // The FlipWidgetView is the host's first child, and its views are its pages.
        FlipWidgetView flip = (FlipWidgetView) host.getChildAt(0);
        assertEquals("only the page that adds", 1, flip.getViews().size());

        // Its empty page opens the config sheet, whose widget list gives the flip widget a clock page.
        flip.getViews().get(0).performClick();
        idle();
        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        assertNotNull(sheet);
        // add_widget makes the widget picker inside the sheet visible.
        sheet.getView().findViewById(R.id.add_widget).performClick();
        idle();
        WidgetsContainerView picker = sheet.getView().findViewById(R.id.flip_widget_container);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // The next allocation hands out 6 to the clock page, so its id differs from the flip
        // widget's 5.
        widgetIds.setAppWidgetIdToAllocate(6);
        rowFor(picker, launcher.getString(R.string.digital_clock)).performClick();
        idle();

        // Picking a row hides the picker again and stores the clock as the first page, ahead of
        // the page that adds.
        assertEquals(View.GONE, picker.getVisibility());
        ArrayList<ComponentName> components = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        FlipWidgetView.getFlipWidget(launcher, components, ids, item.appWidgetId);
        assertEquals(DigitalClockWidget.class.getName(), components.get(0).getClassName());
        assertEquals("the clock, then the page that adds", 2, flip.getViews().size());
        assertTrue(flip.getViews().get(0) instanceof LauncherAppWidgetHostView);

        // A page whose app is gone shows no row in the sheet: the clock's row deletes the clock, that page stays.
        components.add(0, null);
        ids.add(0, 9);
        FlipWidgetView.saveFlipWidget(launcher, components, ids, item.appWidgetId);
        sheet.dismiss();
        // Reopening the sheet makes it read the newly saved lists.
        flip.openFlipWidgetConfig();
        idle();
        sheet = (FlipWidgetConfigBottomSheet) launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        RecyclerView rows = sheet.getView().findViewById(R.id.widget_rv);
        // RecyclerView creates no child views until it is measured and laid out. The width is
        // exactly 1080, and a spec of 0 means UNSPECIFIED height.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // Row 0 is the clock's because the null page has no row. Deleting it leaves only id 9
        // stored.
        rows.getChildAt(0).findViewById(R.id.widget_delete).performClick();
        ids.clear();
        FlipWidgetView.getFlipWidget(launcher, new ArrayList<>(), ids, item.appWidgetId);
        assertEquals(java.util.Collections.singletonList(9), ids);
        // The clock page leaves the time broadcasts it follows.
        controller.pause().stop().destroy();
    }

    @Test
    public void aPageTheWidgetListLacksLeavesEachRowItsOwnWidget() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle();
        // The widgets model is updated with null here, before any flip data is saved.
        launcher.getModel().mBgWidgetsModel.update(launcher, null);
        // a page of a search widget the list no longer offers, then a clock page
        ComponentName clock = new ComponentName(launcher, DigitalClockWidget.class.getName());
        ArrayList<ComponentName> components = new ArrayList<>(java.util.Arrays.asList(
                new ComponentName(launcher, "com.example.OldSearchWidget"), clock));
        // Flip widget 5 gets page ids 7 and 6, one for a provider the list no longer offers and
        // one for the clock.
        FlipWidgetView.saveFlipWidget(launcher, components, new ArrayList<>(java.util.Arrays.asList(7, 6)), 5);
        // A FlipWidgetView built for id 5, and never placed on the workspace, opens the sheet.
        new FlipWidgetView(launcher, 5).openFlipWidgetConfig();
        idle();
        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet)
                launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        RecyclerView rows = sheet.getView().findViewById(R.id.widget_rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        ViewGroup preview = rows.getChildAt(0).findViewById(R.id.widget_preview);
        // The first row previews the clock. The page the list lacks gets no row, and it does not
        // push its widget into the clock's row.
        assertEquals(clock, ((LauncherAppWidgetHostView) preview.getChildAt(0)).getAppWidgetInfo().provider);
        // The clock preview leaves the time broadcasts it follows.
        controller.pause().stop().destroy();
    }

    private static View rowFor(ViewGroup widgets, String label) {
        RecyclerView list = widgets.findViewById(R.id.widgets_list_view);
        // Measured and laid out at exactly 1080 by 3000, so rows within that height are created. A
        // label with no row in that area throws AssertionError.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The widget_title text is compared after toString, with equals.
            if (label.equals(((TextView) row.findViewById(R.id.widget_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + label);
    }

    private static void idle() {
        // The worker looper is drained before the main looper, so results the worker posts to the
        // main thread also run.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
