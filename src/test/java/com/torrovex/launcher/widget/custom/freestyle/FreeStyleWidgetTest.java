/*
 * Drives the free-style widget end to end: it is placed from the launcher's widget list, opened
 * for editing from its long-press menu, changed on the setting screen and confirmed. The test then
 * checks that the home-screen widget shows the new slot count and style. The helper place returns
 * the widget's wrap view, and edit takes that wrap view, so place must run first. Edit checks how
 * the launcher asked for the setting screen, then builds that screen itself from the recorded
 * intent. The last test drives the setting screen alone, using only an app widget id extra.
 */
package com.torrovex.launcher.widget.custom.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.freestyle.FreeStyleSettingActivity;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.widget.custom.ComposeWidgetTest;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FreeStyleWidgetView;
import unnamed.InteractiveThumbnailGrid;

@RunWith(RobolectricTestRunner.class)
public class FreeStyleWidgetTest {

    @Test
    public void aFreeStyleWidgetFromTheListIsEditedFromItsMenu() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        FreeStyleWrapView wrap = place(launcher, 3);
        FreeStyleWidgetView widget = wrap.getFreeStyleWidgetView();
        // A widget placed three rows tall starts with four children.
        assertEquals(4, widget.getChildCount());

        FreeStyleSettingActivity screen = edit(launcher, wrap);
        // Two presses of the plus button take the count from 4 to 6, which the check on the widget
        // below expects.
        screen.findViewById(R.id.freestyle_more).performClick();
        screen.findViewById(R.id.freestyle_more).performClick();
        ((android.view.ViewGroup) screen.findViewById(R.id.freestyle_styles)).getChildAt(2).performClick();
        screen.findViewById(R.id.ok).performClick();
        // Draining the main looper after OK lets the confirmed settings reach the widget before
        // its children are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        assertEquals("the widget shows the slots chosen", 6, widget.getChildCount());
        // The first slot is an ImageView whose GradientDrawable fill must equal the chosen style
        // color.
        assertEquals(InteractiveThumbnailGrid.STYLE_COLORS[2],
                ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) widget.getChildAt(0)).getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void theOneRowWidgetTakesOneRowOfSlots() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        FreeStyleWrapView wrap = place(launcher, 1);
        // Placing the one-row variant yields the 4x1 wrap subclass.
        assertTrue(wrap instanceof FreeStyleWrap4x1View);
        FreeStyleSettingActivity screen = edit(launcher, wrap);
        // Five presses starting from four slots would give nine, but the count stays at 4 for a
        // single row.
        for (int i = 0; i < 5; i++) {
            screen.findViewById(R.id.freestyle_more).performClick();
        }
        assertEquals("+ stops at one row", "4", ((TextView) screen.findViewById(R.id.freestyle_count)).getText().toString());
        screen.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, wrap.getFreeStyleWidgetView().getChildCount());
    }

    /** Places the free-style widget 4 wide and rows tall from the launcher's widget list; its view on the home screen. */
    private static FreeStyleWrapView place(Launcher launcher, int rows) {
        ComposeWidgetTest.idle();
        launcher.showWidgetsView();
        ComposeWidgetTest.idle();
        RecyclerView list = launcher.mWidgetsView.findViewById(R.id.widgets_list_view);
        // A 4000-pixel-tall layout binds many list rows at once, so the wanted entry is among the
        // children without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = null;
        // The loop stops once row is set; rows that do not match set it back to null and the
        // search goes on.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.widget_title);
            TextView dims = list.getChildAt(i).findViewById(R.id.widget_dims);
            // A row matches only if both the title and the size text agree, for example
            // widget_dims_format with 4 and 1 for the one-row widget, because the free-style
            // widget appears in more than one size.
            row = launcher.getString(R.string.free_style_widget).equals(title.getText().toString())
                    && launcher.getString(R.string.widget_dims_format, 4, rows).equals(dims.getText().toString()) ? list.getChildAt(i) : null;
        }
        assertNotNull("the widget list offers the free-style widget", row);
        row.performClick();
        ComposeWidgetTest.idle();
        // The placed widget is looked up by its type anywhere in the workspace tree.
        FreeStyleWrapView wrap = ComposeWidgetTest.find(launcher.mWorkspace, FreeStyleWrapView.class);
        assertNotNull("the free-style widget is on the home screen", wrap);
        return wrap;
    }

    /** Long press on the widget, then Edit: the edit screen it opens, whose preview shows its four slots whole in one row. */
    private static FreeStyleSettingActivity edit(Launcher launcher, FreeStyleWrapView wrap) {
        // The wrap view sits inside the launcher's host view, and the long press that opens the
        // quick action menu goes to the host.
        LauncherAppWidgetHostView host = (LauncherAppWidgetHostView) wrap.getParent();
        host.performLongClick();
        QuickAction menu = launcher.mWorkspace.mQuickAction;
        // The menu entry with tag 105 is clicked by passing its view to the menu's own click
        // handler.
        menu.onClick(QuickAction.getPopupWindow(menu).getContentView().findViewWithTag(105));
        // The launcher starts the setting screen for a result; Robolectric only records that
        // intent, so the screen is built by hand below.
        ShadowActivity.IntentForResult edit = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(FreeStyleSettingActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(4002, edit.requestCode);
        // The static editingView already points at this widget's view before the setting screen
        // exists.
        assertSame(wrap.getFreeStyleWidgetView(), FreeStyleWidgetView.editingView);
        FreeStyleSettingActivity screen = Robolectric.buildActivity(FreeStyleSettingActivity.class, edit.intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        ViewGroup frame = screen.findViewById(R.id.freestyle_preview);
        ViewGroup preview = (ViewGroup) frame.getChildAt(0);
        assertEquals(4, preview.getChildCount());
        // Each of the four preview slots must lie within the frame when offset by the preview's
        // position, must touch the top (the first row) and must have a positive width.
        for (int i = 0; i < 4; i++) {
            View slot = preview.getChildAt(i);
            assertTrue("slot " + (i + 1) + " shows whole, in the first row", preview.getLeft() + slot.getRight() <= frame.getWidth()
                    && preview.getTop() + slot.getBottom() <= frame.getHeight() && slot.getTop() == 0 && slot.getWidth() > 0);
        }
        return screen;
    }

    @Test
    public void theEditScreenKeepsOneToEightSlotsAndCancelStoresNothing() {
        // Only an app widget id is given; no launcher or placed widget is involved.
        Intent intent = new Intent().putExtra("appWidgetId", 7);
        FreeStyleSettingActivity screen = Robolectric.buildActivity(FreeStyleSettingActivity.class, intent).setup().get();
        // Ten presses of plus from the start stop at 8, and ten presses of minus then stop at 1.
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.freestyle_more).performClick();
        }
        assertEquals(8, screen.thumbnailGrid.getCount());
        for (int i = 0; i < 10; i++) {
            screen.findViewById(R.id.freestyle_less).performClick();
        }
        assertEquals(1, screen.thumbnailGrid.getCount());
        screen.findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Cancel finishes with RESULT_CANCELED and leaves the grid's preferences with no entries
        // at all.
        assertEquals(0, InteractiveThumbnailGrid.prefs(screen).getAll().size());
    }
}
