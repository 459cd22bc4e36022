/*
 * Exercises the launcher's widget list end to end. A tapped row places a widget on the home
 * screen, stores it in LauncherModel.sBgDataModel and opens an AppWidgetResizeFrame over it as the
 * drag layer's last child. The tests cover the launcher's own digital clock and a Notes widget
 * from another app registered through ShadowAppWidgetManager, bound either at once or after the
 * bind request is granted. Helpers lay out the list to find a row by title, drain the model's
 * worker looper and then the main looper, and search the view tree for the first widget host view.
 */
package com.torrovex.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.AppWidgetResizeFrame;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.LauncherAppWidgetInfo;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.folder.FolderTest;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.widget.custom.ComposeClockWeatherSheetTest;
import com.torrovex.launcher.widget.custom.DigitalClockWidget;
import com.torrovex.launcher.widget.custom.DigitalClockWidgetView;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WidgetListTest {

    @Test
    public void aWidgetTappedInTheWidgetListIsAddedToTheHomeScreen() {
        // Opens the list the way a user does: a long press on the workspace, then its widget
        // button.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        launcher.mWorkspace.performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        idle();

        // Tapping the row places the widget at once and hides the list.
        View row = rowFor(launcher, launcher.getString(R.string.digital_clock));
        row.performClick();
        idle();

        assertEquals(View.GONE, launcher.mWidgetsView.getVisibility());
        LauncherAppWidgetHostView host = find(launcher.mWorkspace);
        assertNotNull("the clock is on the home screen", host);
        assertTrue(host.getChildAt(0) instanceof DigitalClockWidgetView);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) host.getTag();
        assertEquals(DigitalClockWidget.class.getName(), info.providerName.getClassName());
        // A positive id means the row was written, and the same object sits in the background
        // model.
        assertTrue("stored", info.id > 0 && LauncherModel.sBgDataModel.appWidgets.contains(info));
        assertEquals(ItemInfo.CONTAINER_DESKTOP, info.container);
        assertEquals(4, info.spanX);
    }

    @Test
    public void aPlacedWidgetsResizeFrameShrinksItByADraggedEdge() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        launcher.mWorkspace.performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        idle();
        rowFor(launcher, launcher.getString(R.string.digital_clock)).performClick();
        idle();
        ShadowLooper.idleMainLooper();

        LauncherAppWidgetHostView host = find(launcher.mWorkspace);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) host.getTag();
        // The resize frame is added as the drag layer's last child and matches the host's width.
        View frame = launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1);
        assertTrue(frame instanceof AppWidgetResizeFrame);
        assertEquals("over the widget", host.getWidth(), frame.getWidth());
        // Width of one cell in px: a 1000 px host 4 cells wide gives 250, so dragging the right
        // edge 250 px left drops one column.
        int cell = host.getWidth() / info.spanX;
        // x = width - 1 puts the touch on the frame's right edge.
        drag(frame, frame.getWidth() - 1, frame.getHeight() / 2, -cell);
        assertEquals(3, info.spanX);
        assertEquals(3, ((CellLayout.LayoutParams) host.getLayoutParams()).cellHSpan);

        long now = SystemClock.uptimeMillis();
        // A down at (1, 1) on the drag layer lies outside the frame, so the frame is taken away.
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("a touch outside takes it away", -1, launcher.mDragLayer.indexOfChild(frame));
    }

    /**
     * Sends only DOWN and UP, both at one time and with no MOVE between, so the resize follows
     * from the UP lying dx px along x from the DOWN.
     */
    private static void drag(View view, float x, float y, float dx) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void aPageWithoutRoomKeepsTheWidgetOut() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // showWidgetsView opens the list directly, without the long press.
        launcher.showWidgetsView();
        idle();
        String label = launcher.getString(R.string.digital_clock);
        // The first page's top row is the search bar's, the next one holds the icon studio's icon.
        int rows = launcher.mWorkspace.getScreenWithId(launcher.mWorkspace.getScreenIdForPageIndex(0)).getCountY() - 2;
        // Each clock placed takes one free row, so rows taps fill the page; a successful tap hides
        // the list, so it is reopened before the next one.
        for (int i = 0; i < rows; i++) {
            rowFor(launcher, label).performClick();
            idle();
            launcher.showWidgetsView();
            idle();
        }
        // Reset so the toast read below can only come from the last tap.
        ShadowToast.reset();
        rowFor(launcher, label).performClick();
        idle();
        assertEquals(launcher.getString(R.string.out_of_space), ShadowToast.getTextOfLatestToast());
        // With no room the list stays open and nothing is added: the model still holds rows
        // widgets.
        assertEquals(View.VISIBLE, launcher.mWidgetsView.getVisibility());
        assertEquals(rows, LauncherModel.sBgDataModel.appWidgets.size());
    }

    @Test
    public void anInstalledAppsWidgetIsBoundAndShownByThePlatform() {
        // Allowed to bind, so the launcher binds the id itself and no request goes to the user.
        AppWidgetProviderInfo provider = installNotesWidget(true);

        Launcher launcher = placeNotesWidgetFromList();

        // The host is looked up by the appWidgetId of the first, and only, widget in the model.
        View host = launcher.mWorkspace.getWidgetForAppWidgetId(((LauncherAppWidgetInfo) LauncherModel.sBgDataModel.appWidgets.get(0)).appWidgetId);
        assertNotNull("the app's widget is on the home screen", host);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) host.getTag();
        assertEquals(provider.provider, info.providerName);
        assertEquals(ItemInfo.ITEM_TYPE_APPWIDGET, info.itemType);
        assertEquals("180 dp take 3 cells, 40 dp one", 3, info.spanX);
        assertEquals(1, info.spanY);
    }

    @Test
    public void aWidgetTheLauncherMayNotBindYetWaitsForTheUsersGrant() {
        AppWidgetProviderInfo provider = installNotesWidget(false);
        Launcher launcher = placeNotesWidgetFromList();
        // Not allowed to bind, so the launcher starts ACTION_APPWIDGET_BIND for result and stores
        // nothing until it comes back.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, request.intent.getAction());
        assertEquals(0, LauncherModel.sBgDataModel.appWidgets.size());

        // The user allows it: the system binds the id and the widget takes its place.
        int id = request.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        // The id is bound on the shadow manager, as the system would do it, before the result is
        // delivered.
        Shadows.shadowOf(AppWidgetManager.getInstance(launcher)).bindAppWidgetId(id, provider.provider);
        // The request intent itself comes back as the result data, so it carries
        // EXTRA_APPWIDGET_ID.
        Shadows.shadowOf(launcher).receiveResult(request.intent, android.app.Activity.RESULT_OK, request.intent);
        idle();
        assertNotNull(launcher.mWorkspace.getWidgetForAppWidgetId(id));
        assertEquals(provider.provider, ((LauncherAppWidgetInfo) LauncherModel.sBgDataModel.appWidgets.get(0)).providerName);
    }

    @Test
    public void anotherAppsWidgetIsResizedByItsFrameMovedAndRemovedFromItsMenu() {
        AppWidgetProviderInfo provider = installNotesWidget(true);
        // RESIZE_BOTH, with the minimum resize width lowered to the 40 dp height, lets the frame
        // make the widget narrower than its 3 placed cells.
        provider.resizeMode = AppWidgetProviderInfo.RESIZE_BOTH;
        provider.minResizeWidth = provider.minHeight;
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_desktop_guide_shown", true);
        Launcher launcher = placeNotesWidgetFromList();
        ShadowLooper.idleMainLooper();
        LauncherAppWidgetHostView host = find(launcher.mWorkspace);
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) host.getTag();
        // The start cell is kept so the moves below can be checked against it.
        int cellX = info.cellX, cellY = info.cellY;

        // Its frame's left edge dragged one cell right makes it a cell narrower.
        View frame = launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1);
        assertTrue(frame instanceof AppWidgetResizeFrame);
        // Dragging the left edge at x = 1 right by one cell width turns spanX 3 into 2 and moves
        // cellX one column right, so the right edge stays put.
        drag(frame, 1, frame.getHeight() / 2, host.getWidth() / info.spanX);
        assertEquals(2, info.spanX);
        assertEquals(cellX + 1, info.cellX);
        ShadowLooper.idleMainLooper();

        // A long press on its first cell shows its menu; moving on drags it two rows down.
        DragLayer dragLayer = launcher.getDragLayer();
        Rect from = new Rect();
        dragLayer.getDescendantRectRelativeToSelf(host, from);
        // x is the centre of the widget's first cell: a 300 px wide, 3-cell rect gives 300 / 3 / 2
        // = 50 px from its left. down is two cell heights, so with spanY 1 and a 120 px rect it is
        // 240.
        int x = from.left + from.width() / info.spanX / 2;
        int y = from.centerY();
        int down = 2 * from.height() / info.spanY;
        FolderTest.touch(dragLayer, MotionEvent.ACTION_DOWN, x, y);
        // Holding the down while the main looper runs a simulated second turns it into a long
        // press.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("its menu shows", launcher.mWorkspace.mQuickAction.isShowing());
        // A move after the menu shows starts a drag, and the up drops the widget two rows lower;
        // the frame is gone once the drag has run.
        FolderTest.touch(dragLayer, MotionEvent.ACTION_MOVE, x, y + down);
        FolderTest.touch(dragLayer, MotionEvent.ACTION_UP, x, y + down);
        idle();
        assertEquals(cellX + 1, info.cellX);
        assertEquals(cellY + 2, info.cellY);
        assertEquals(View.VISIBLE, host.getVisibility());
        assertEquals("the frame went with the drag", -1, dragLayer.indexOfChild(frame));

        // Remove, from its menu, takes it off the page and out of the model.
        assertTrue(host.performLongClick());
        ComposeClockWeatherSheetTest.chooseInMenu(launcher, 102);
        idle();
        assertNull(host.getParent());
        assertEquals(0, LauncherModel.sBgDataModel.appWidgets.size());
    }

    /**
     * Installs a Notes app and registers its widget provider with ShadowAppWidgetManager;
     * allowedToBind decides whether the launcher may bind ids itself or must ask the user.
     */
    private static AppWidgetProviderInfo installNotesWidget(boolean allowedToBind) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.welrovan.oreo.TestApps.install("com.example.notes", "Notes");
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("com.example.notes", "com.example.notes.NotesWidget");
        // Provider sizes are in px, so 180 dp and 40 dp are scaled by density: at 2.0 they become
        // 360 by 80.
        float density = app.getResources().getDisplayMetrics().density;
        provider.minWidth = (int) (180 * density);
        provider.minHeight = (int) (40 * density);
        provider.providerInfo = new ActivityInfo();
        provider.providerInfo.packageName = "com.example.notes";
        provider.providerInfo.name = "com.example.notes.NotesWidget";
        provider.providerInfo.nonLocalizedLabel = "Notes";
        provider.providerInfo.applicationInfo = new ApplicationInfo();
        provider.providerInfo.applicationInfo.packageName = "com.example.notes";
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        widgets.addInstalledProvider(provider);
        widgets.setAllowedToBindAppWidgets(allowedToBind);
        return provider;
    }

    private static View rowFor(Launcher launcher, String label) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its
        // visible rows; only those are searched, so a row below them is reported as missing.
        RecyclerView list = launcher.mWidgetsView.findViewById(R.id.widgets_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.widget_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + label);
    }

    private static void idle() {
        // The worker looper is drained first so anything it posts to the main thread is run by the
        // main drain that follows.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first LauncherAppWidgetHostView in child order, or null
     * if there is none.
     */
    private static LauncherAppWidgetHostView find(View view) {
        if (view instanceof LauncherAppWidgetHostView) {
            return (LauncherAppWidgetHostView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LauncherAppWidgetHostView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the launcher, opens its widget list and taps the Notes app's widget. */
    private static Launcher placeNotesWidgetFromList() {
        // Uses showWidgetsView rather than the long press path.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        launcher.showWidgetsView();
        idle();
        rowFor(launcher, "Notes").performClick();
        idle();
        return launcher;
    }
}
