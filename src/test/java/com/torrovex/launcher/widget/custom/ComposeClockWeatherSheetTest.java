/*
 * Drives the compose clock-weather widget's style sheet through the launcher's own long-press
 * menu. openSheet long-presses the host, chooses edit and waits until the server's two styles are
 * listed, then lays out the list so rows can be clicked. The first test picks the heart style and
 * checks the fetched, unpacked layers, the saved type and the analog clock layer. It then removes
 * the widget through menu action 102 and checks both the page and the Favorites table. The second
 * test renders the view with native graphics and counts pixels, so the dial must appear under one
 * style and vanish under the built-in one, where the time is painted instead.
 */
package com.torrovex.launcher.widget.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherAppWidgetHostView;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.LauncherSettings;
import com.torrovex.launcher.setting.QuickAction;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ComposeClockWeatherSheetTest {

    /**
     * Bounded wait: idles the main looper and sleeps 10 ms, up to 2000 times, returning on success
     * or quietly after about 20 s.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void theWidgetsMenuOpensItsSheetWhoseStyleIsFetchedAndKeptAndRemovesTheWidget() throws Exception {
        standin.ContentServer.start();
        Launcher launcher = CustomWidgetsTest.launchWith(new ComposeClockWeatherWidget());
        ComposeClockWeatherWidgetView view = (ComposeClockWeatherWidgetView) CustomWidgetsTest.hostOf(launcher).getChildAt(0);
        // Before any style is picked, the widget uses its built-in look.
        assertNull("the built-in look has no clock layer", view.findViewById(R.id.analog_clock_dail));

        // The widget's long-press menu: edit opens its sheet.
        LauncherAppWidgetHostView host = CustomWidgetsTest.hostOf(launcher);
        // The sheet is opened the way a user opens it, so it is the instance the launcher itself
        // creates.
        ComposeClockWeatherBottomDialogFragment sheet = openSheet(launcher, host);
        // The sheet must be bound to the very view on the page, or a picked style would be applied
        // elsewhere.
        assertSame(view, sheet.composeWidgetView);
        RecyclerView list = sheet.getView().findViewById(R.id.rv);
        // There are two entries: the downloadable heart style at position 0 and the built-in
        // compose_clock_1 style at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.iv).performClick();

        waitFor(() -> "compose_heart_1".equals(view.widgetType));
        assertEquals("compose_heart_1", view.widgetType);
        assertEquals("compose_heart_1", ColorWidgetBean$Companion.getWidgetType(launcher, view.widgetId));
        File styles = new File(new File(launcher.getExternalFilesDir(null), "res"), "compose_widget");
        assertTrue("the style's layers are where the widget reads them", new File(styles, "compose_heart_1/layer_cfg.json").isFile());
        assertFalse(new File(styles, "compose_heart_1.zip").exists());
        // its analog clock layer shows, with the dial it names
        waitFor(() -> view.findViewById(R.id.analog_clock_dail) != null);
        assertTrue(view.findViewById(R.id.analog_clock_dail) instanceof AnalogClock);
        // The heart style adds exactly one layer, which the view keeps in styleLayers.
        assertEquals(1, view.styleLayers.size());

        // remove takes the widget off its page and out of the database
        sheet.dismiss();
        // With the sheet closed, a fresh long press reopens the menu, and action 102 removes the
        // widget.
        assertTrue(host.performLongClick());
        chooseInMenu(launcher, 102);
        // The database delete runs on the model worker looper, so that looper is drained before
        // the table is queried.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        assertNull(host.getParent());
        // No Favorites row may remain with the widget's appWidgetId.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "appWidgetId = ?", new String[] {String.valueOf(view.widgetId)}, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoStylesPickedInTurnEachShowOnTheScreen() throws Exception {
        standin.ContentServer.start();
        Launcher launcher = CustomWidgetsTest.launchWith(new ComposeClockWeatherWidget());
        LauncherAppWidgetHostView host = CustomWidgetsTest.hostOf(launcher);
        ComposeClockWeatherWidgetView view = (ComposeClockWeatherWidgetView) host.getChildAt(0);
        // openSheet also lays out the list, so its rows exist for clicking.
        RecyclerView list = openSheet(launcher, host).getView().findViewById(R.id.rv);

        // The heart style: its dial covers the widget's middle.
        list.getChildAt(0).findViewById(R.id.iv).performClick();
        // Waits for both the single heart layer and the end of the refresh, so the drawing below
        // sees the finished view.
        waitFor(() -> view.styleLayers.size() == 1 && view.styleRefresh.isCompleted());
        // The dial drawable's pixel at (2, 2) is taken as the colour the heart dial paints.
        int dial = BitmapFactory.decodeResource(launcher.getResources(), R.drawable.clock_freestyle_dial_1).getPixel(2, 2);
        // An 80 x 80 square centred on the widget, reaching 40 pixels each side of the middle.
        Rect middle = new Rect(view.getWidth() / 2 - 40, view.getHeight() / 2 - 40, view.getWidth() / 2 + 40, view.getHeight() / 2 + 40);
        // More than half of the square's 6400 pixels, so over 3200, must have the dial colour.
        assertTrue("the heart dial shows", count(draw(view), middle, dial) > middle.width() * middle.height() / 2);

        // The built-in style: no dial; the time in the clock font.
        list.getChildAt(1).findViewById(R.id.iv).performClick();
        // The second entry switches back to the built-in style, which empties styleLayers.
        waitFor(() -> view.styleLayers.isEmpty() && view.styleRefresh.isCompleted());
        assertEquals("compose_clock_1", view.widgetType);
        Bitmap builtIn = draw(view);
        // Not one dial-coloured pixel is left in the middle square after the switch.
        assertEquals(0, count(builtIn, middle, dial));
        TextView time = (TextView) view.clockView;
        // The time text must be visible, not empty, and set in a typeface other than the default.
        assertTrue(time.isShown() && time.length() > 0 && time.getTypeface() != Typeface.DEFAULT);
        Rect timeRect = new Rect();
        // The text view's own drawing rect is mapped into the widget's coordinates, so it can
        // index the widget's bitmap.
        time.getDrawingRect(timeRect);
        view.offsetDescendantRectToMyCoords(time, timeRect);
        // At least one white pixel inside that rect shows the time was actually painted.
        assertTrue("the time shows", count(builtIn, timeRect, Color.WHITE) > 0);
    }

    /** Edit, in the widget's long-press menu, opens its style sheet, laid out once its list is fetched. */
    private static ComposeClockWeatherBottomDialogFragment openSheet(Launcher launcher, LauncherAppWidgetHostView host) throws InterruptedException {
        // The long press opens the quick-action popup; action 105 in it is edit, which adds the
        // sheet under the tag widget_dialog.
        assertTrue(host.performLongClick());
        chooseInMenu(launcher, 105);
        ShadowLooper.idleMainLooper();
        ComposeClockWeatherBottomDialogFragment sheet = (ComposeClockWeatherBottomDialogFragment)
                launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        RecyclerView list = sheet.getView().findViewById(R.id.rv);
        // Waits for more than one entry, since the callers index both rows.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Rows are created only after measure and layout, here at 1080 x 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return sheet;
    }

    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap, so the view must already
     * be laid out with a non-zero size.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixels of the colour within the rect. */
    private static int count(Bitmap bitmap, Rect rect, int color) {
        // Compares exact ARGB values, so anti-aliased edges with partial alpha are not counted;
        // left and top are inclusive, right and bottom exclusive.
        int n = 0;
        for (int x = rect.left; x < rect.right; x++) {
            for (int y = rect.top; y < rect.bottom; y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Clicks the item tagged with the action in the workspace's quick-action popup, which a long
     * press must already have shown.
     */
    public static void chooseInMenu(Launcher launcher, int action) {
        QuickAction menu = launcher.mWorkspace.mQuickAction;
        menu.onClick(QuickAction.getPopupWindow(menu).getContentView().findViewWithTag(action));
    }
}
