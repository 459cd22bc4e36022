/*
 * Robolectric tests of launcher folders and desktop drags, run against a real Launcher activity
 * and its stored database. Most tests install apps, build the launcher, drain the model's worker
 * thread and the main looper through idle(), and then drive the drag layer with synthetic touch
 * events. They check the views at once, then build a second Launcher to prove that folders, names,
 * colours and positions were written to the database. The remaining tests build folders straight
 * from a FolderInfo through FolderIcon.fromXml, to check grid size, paging, preview layout rules,
 * page dots and colour swatches without touching the desktop.
 */
package com.torrovex.launcher.folder;

import com.welrovan.oreo.TestApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.FolderInfo;
import com.torrovex.launcher.ItemInfo;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.ShortcutInfo;
import com.torrovex.launcher.dragndrop.DragLayer;
import com.torrovex.launcher.popup.PopupContainerWithArrow;
import com.torrovex.launcher.setting.LauncherPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    @Test
    public void iconDraggedOntoIconMakesStoredFolderThatOpensIsRenamedAndStartsItsApp() {
        // Both apps are installed before the launcher is built, so its first load places them as
        // icons on page 0.
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        // The guide preference is stored before the activity starts, as in each test here that
        // drives the desktop by touch.
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_desktop_guide_shown", true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        BubbleTextView alpha = find(page, "Alpha");
        BubbleTextView beta = find(page, "Beta");
        ShortcutInfo alphaInfo = (ShortcutInfo) alpha.getTag();
        int[] cell = {alphaInfo.cellX, alphaInfo.cellY}; // in the folder its cell becomes its place there

        // A long press on Beta shows its pop-up; moving on drags Beta, which closes the pop-up.
        Rect from = new Rect();
        Rect to = new Rect();
        DragLayer dragLayer = launcher.getDragLayer();
        dragLayer.getDescendantRectRelativeToSelf(beta, from);
        dragLayer.getDescendantRectRelativeToSelf(alpha, to);
        touch(dragLayer, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        // Advancing the main clock by one second lets the pending long-press fire while the finger
        // is still down, which both starts the drag and shows Beta's pop-up, as the two asserts
        // that follow require.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(launcher.getDragController().isDragging());
        assertNotNull(PopupContainerWithArrow.getOpen(launcher));
        // This first move stops halfway across at the target's height, so the pop-up can be
        // checked as closed before the icon reaches Alpha.
        touch(dragLayer, MotionEvent.ACTION_MOVE, (from.centerX() + to.centerX()) / 2, to.centerY());
        assertNull("the drag closed the pop-up", PopupContainerWithArrow.getOpen(launcher));
        touch(dragLayer, MotionEvent.ACTION_MOVE, to.centerX(), to.centerY());
        touch(dragLayer, MotionEvent.ACTION_UP, to.centerX(), to.centerY());
        assertFalse(launcher.getDragController().isDragging());

        // The new folder icon takes Alpha's cell, so the cell saved before the drag is where it is
        // looked up.
        FolderIcon icon = (FolderIcon) page.getChildAt(cell[0], cell[1]);
        assertEquals(2, icon.mInfo.contents.size());
        assertNull("the dropped icon left its cell", find(page, "Beta"));

        // Clicking the folder icon opens its Folder, which is added to the launcher's drag layer,
        // as the parent check shows.
        icon.performClick();
        Folder folder = icon.getFolder();
        assertTrue(folder.isOpen());
        assertSame(launcher.getDragLayer(), folder.getParent());
        assertEquals(2, folder.getItemsInReadingOrder().size());

        // The name field needs focus before the text is set, and the editor action with
        // IME_ACTION_DONE is what commits the text to the FolderInfo and to the icon's label.
        folder.mFolderName.requestFocus();
        folder.mFolderName.setText("Work");
        folder.onEditorAction(folder.mFolderName, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("Work", icon.mInfo.title.toString());
        assertEquals("Work", icon.mFolderName.getText().toString());

        ((View) folder.getItemsInReadingOrder().get(0)).performClick();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"), started.getComponent());

        folder.findViewById(com.welrovan.oreo.R.id.folder_color_3).performClick();
        // A swatch of the colour list tints the open folder and is kept for this folder.
        com.torrovex.launcher.views.ColorView swatch = (com.torrovex.launcher.views.ColorView)
                ((android.view.ViewGroup) folder.findViewById(com.welrovan.oreo.R.id.folder_color_list)).getChildAt(2);
        assertEquals(View.VISIBLE, ((View) swatch.getParent()).getVisibility());
        swatch.performClick();
        // The colour is kept under a preference key built from the folder's database id, so each
        // folder stores its own colour; 0 is the fallback when nothing was stored.
        assertEquals(swatch.getColor(), android.preference.PreferenceManager.getDefaultSharedPreferences(launcher)
                .getInt("pref_folder_background_color_" + icon.mInfo.id, 0));
        assertEquals(swatch.getColor(), ((android.graphics.drawable.GradientDrawable) folder.getBackground()).getColor().getDefaultColor());
        // Back closes the open folder; the one-second idle lets its closing animation end so it is
        // also detached from the drag layer.
        launcher.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(folder.isOpen());
        assertNull(folder.getParent());

        // The launcher started again loads the folder, its name, colour and apps from its database.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        View loaded = ((CellLayout) again.mWorkspace.getPageAt(0)).getChildAt(cell[0], cell[1]);
        assertTrue(loaded instanceof FolderIcon);
        FolderInfo info = ((FolderIcon) loaded).mInfo;
        assertEquals("Work", info.title.toString());
        // The stored icon colour is the FOLDER_COLOR_3 value picked before the swatch, while the
        // folder background below must still carry the swatch colour.
        assertEquals(Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_3), info.mFolderIconColor);
        assertEquals(swatch.getColor(), ((android.graphics.drawable.GradientDrawable) ((FolderIcon) loaded).getFolder()
                .getBackground()).getColor().getDefaultColor());
        assertEquals(2, info.contents.size());
        // Alpha stays first in the reloaded contents, matching the order it had before Beta was
        // dropped onto it.
        assertEquals("Alpha", info.contents.get(0).title.toString());
        assertNull(find((CellLayout) again.mWorkspace.getPageAt(0), "Beta"));
    }

    @Test
    public void shortPressKeepsPopupAndDropsMoveIconToFreeCellAndDock() {
        TestApps.install("com.example.alpha", "Alpha");
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_desktop_guide_shown", true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        BubbleTextView alpha = find(page, "Alpha");
        DragLayer dragLayer = launcher.getDragLayer();
        Rect from = new Rect();
        dragLayer.getDescendantRectRelativeToSelf(alpha, from);
        touch(dragLayer, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        // The idle makes the long-press fire so the pop-up opens, and the release two pixels away
        // stands for a press that barely moves, which must not count as a drag.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(dragLayer, MotionEvent.ACTION_UP, from.centerX() + 2, from.centerY());
        assertNotNull("a press without a move keeps the pop-up", PopupContainerWithArrow.getOpen(launcher));
        assertEquals(View.VISIBLE, alpha.getVisibility());
        // The pop-up is closed without animation so the next long-press starts from a clean state.
        PopupContainerWithArrow.getOpen(launcher).close(false);

        int lastX = page.getCountX() - 1;
        int lastY = page.getCountY() - 1;
        // x adds lastX whole cells to Alpha's centre, so it lands in the last column when Alpha is
        // in column 0; y adds only the rows between Alpha's row and the last. For example, with 4
        // columns, cells 100 wide and a centre at 50, x is 350, the middle of column 3.
        int x = from.centerX() + lastX * page.mCellWidth;
        int y = from.centerY() + (lastY - ((ShortcutInfo) alpha.getTag()).cellY) * page.mCellHeight;
        touch(dragLayer, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(dragLayer, MotionEvent.ACTION_MOVE, x, y);
        touch(dragLayer, MotionEvent.ACTION_UP, x, y);
        assertSame(alpha, page.getChildAt(lastX, lastY));
        assertEquals(View.VISIBLE, alpha.getVisibility());

        // On to the dock's first place.
        CellLayout dock = launcher.getHotseat().getLayout();
        Rect dockRect = new Rect();
        dragLayer.getDescendantRectRelativeToSelf(dock, dockRect);
        dragLayer.getDescendantRectRelativeToSelf(alpha, from);
        // dockX is the middle of the dock's first cell: the dock's left edge plus its padding plus
        // half a cell, e.g. 0 + 8 + 60 gives 68 for cells 120 wide.
        int dockX = dockRect.left + dock.getPaddingLeft() + dock.mCellWidth / 2;
        // The vertical middle of the dock rectangle is used, so the drop lands in the dock's
        // single row.
        int dockY = dockRect.centerY();
        touch(dragLayer, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(dragLayer, MotionEvent.ACTION_MOVE, dockX, dockY);
        touch(dragLayer, MotionEvent.ACTION_UP, dockX, dockY);
        assertSame(alpha, dock.getChildAt(0, 0));
        // The move to the dock leaves the desktop cell it came from empty.
        assertNull(page.getChildAt(lastX, lastY));

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertEquals("Alpha", ((BubbleTextView) again.getHotseat().getLayout().getChildAt(0, 0)).getText().toString());
    }

    @Test
    public void appDraggedOutOfOpenFolderLeavesItForAFreeCell() {
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_desktop_guide_shown", true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        BubbleTextView alpha = find(page, "Alpha");
        ShortcutInfo alphaInfo = (ShortcutInfo) alpha.getTag();
        int[] cell = {alphaInfo.cellX, alphaInfo.cellY};
        // The folder is made directly from Beta and Alpha's cell, without a drag, so this test
        // covers only the drag out of the folder.
        launcher.mWorkspace.createUserFolderIfNecessary(find(page, "Beta"), page, cell[0], cell[1]);
        FolderIcon icon = (FolderIcon) page.getChildAt(cell[0], cell[1]);
        // Opening takes an animation, hence the idle before the folder's items are measured.
        icon.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DragLayer dragLayer = launcher.getDragLayer();
        // Index 1 in reading order is Beta, the item added to Alpha's cell; the text check on the
        // drop cell confirms it.
        View inFolder = icon.getFolder().getItemsInReadingOrder().get(1);
        ShortcutInfo beta = (ShortcutInfo) inFolder.getTag();
        Rect from = new Rect();
        dragLayer.getDescendantRectRelativeToSelf(inFolder, from);
        Rect pageRect = new Rect();
        dragLayer.getDescendantRectRelativeToSelf(page, pageRect);
        int lastX = page.getCountX() - 1;
        int lastY = page.getCountY() - 1;
        // x and y are the centre of the page's last cell: page origin plus padding plus whole
        // cells plus half a cell. With left 0, padding 10, lastX 3 and cells 100 wide, x is 10 +
        // 300 + 50 = 360.
        int x = pageRect.left + page.getPaddingLeft() + lastX * page.mCellWidth + page.mCellWidth / 2;
        int y = pageRect.top + page.getPaddingTop() + lastY * page.mCellHeight + page.mCellHeight / 2;
        touch(dragLayer, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(dragLayer, MotionEvent.ACTION_MOVE, x, y);
        // The folder closes on the first move of the drag, while the app is still held.
        assertFalse("the folder closed once the drag started", icon.getFolder().isOpen());
        touch(dragLayer, MotionEvent.ACTION_UP, x, y);
        // Idling after the release lets the folder finish closing, after which the app is taken
        // out of its contents and saved as a desktop item.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("the app left the folder once it had closed", 1, icon.mInfo.contents.size());
        assertEquals("Beta", ((BubbleTextView) page.getChildAt(lastX, lastY)).getText().toString());
        assertEquals(ItemInfo.CONTAINER_DESKTOP, beta.container);

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout reloaded = (CellLayout) again.mWorkspace.getPageAt(0);
        assertEquals("Beta", ((BubbleTextView) reloaded.getChildAt(lastX, lastY)).getText().toString());
        assertEquals(1, ((FolderIcon) reloaded.getChildAt(cell[0], cell[1])).mInfo.contents.size());
    }

    public static void touch(View view, int action, int x, int y) {
        // Down time 0 and the current uptime are used for every event, and meta state 0 means no
        // modifier keys; the event is recycled once dispatched because the view has already
        // handled it.
        MotionEvent ev = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void folderGridGrowsWithItsAppsAndPagesPastTwelve() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        // Five shortcuts are added to the info before any icon exists, so the folder lays them out
        // when it is built.
        for (int i = 0; i < 5; i++) {
            info.add(shortcut("App " + i), false);
        }
        Folder folder = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info).getFolder();
        FolderPagedView content = folder.getContent();
        // Five apps give a 3 by 2 grid; in reading order the fifth app, index 4, is at column 4 %
        // 3 = 1 and row 4 / 3 = 1.
        assertEquals(3, content.mGridCountX);
        assertEquals(2, content.mGridCountY);
        assertEquals("the fifth app on the second row", 1, info.contents.get(4).cellX);
        assertEquals(1, info.contents.get(4).cellY);

        for (int i = 5; i < 13; i++) {
            // Adding through the folder icon rather than the info makes the folder lay itself out
            // again as it grows.
            folder.mFolderIcon.addItem(shortcut("App " + i));
        }
        // With 13 apps the grid grows to 3 by 4, twelve per page, so a second page opens and app
        // index 12 is first on it at 0, 0.
        assertEquals(2, content.getPageCount());
        assertEquals(4, content.mGridCountY);
        assertEquals(0, info.contents.get(12).cellX);
        assertEquals(0, info.contents.get(12).cellY);

        // Option flag 4 starts clear on a new FolderInfo and must be set by opening the folder of
        // two pages.
        assertFalse(info.hasOption(4));
        folder.animateOpen();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("a folder of two pages played its dots' entry animation once", info.hasOption(4));
    }

    @Test
    public void previewRuleFollowsFolderStyleAndShowsAtMostItsGrid() {
        Context context = RuntimeEnvironment.getApplication();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        for (int i = 0; i < 10; i++) {
            info.add(shortcut("App " + i), false);
        }
        FolderIcon square = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info);
        assertTrue(square.getLayoutRule() instanceof SquareFolderIconLayoutRule);
        // A layout rule must be initialised before it can report items or positions.
        square.getLayoutRule().init(100, 48, false, context);
        // With ten apps, the default square style shows four of them.
        assertEquals("2x2 by default", 4, square.getLayoutRule().getItemsToDisplay(square.getFolder()).size());

        // The style and preview grid preferences are stored before the second icon is built, and
        // that new icon then uses the round rule with a 3 by 3 preview.
        LauncherPrefs.putString(context, "ui_folder_style", "folder_circle_style");
        LauncherPrefs.putString(context, "ui_folder_preview_grid_layout", "3x3");
        FolderIcon round = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info);
        assertTrue(round.getLayoutRule() instanceof RoundFolderIconLayoutRule);
        round.getLayoutRule().init(100, 48, false, context);
        assertEquals(9, round.getLayoutRule().getItemsToDisplay(round.getFolder()).size());
        FolderIcon.PreviewItemDrawingParams first = round.getLayoutRule().computePreviewItemDrawingParams(0, 9, null);
        FolderIcon.PreviewItemDrawingParams second = round.getLayoutRule().computePreviewItemDrawingParams(1, 9, null);
        // The first two of nine preview items share a row, so only their horizontal offset
        // differs; their vertical offsets are compared within 0.001.
        assertTrue("the second app sits right of the first", second.transX > first.transX);
        assertEquals(first.transY, second.transY, 0.001f);
    }

    @Test
    public void tappedPageDotScrollsToItsPage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        for (int i = 0; i < 13; i++) {
            info.add(shortcut("App " + i), false);
        }
        Folder folder = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info).getFolder();
        // Measuring and laying out at 1000 by 1500 gives the page dots a real size; without it no
        // x would map to page 1 and the scan below would not end.
        folder.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        folder.layout(0, 0, 1000, 1500);
        com.torrovex.launcher.pageindicators.PageIndicatorDots dots = folder.findViewById(com.welrovan.oreo.R.id.folder_page_indicator);
        float x = 0;
        // The scan moves one pixel at a time from the left edge until the dots report page 1 under
        // that x.
        while (dots.getPageAt(x) != 1) {
            x++;
        }
        // The dots act on release, so a single ACTION_UP at the chosen x and mid-height is the
        // tap.
        dots.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, dots.getHeight() / 2f, 0));
        assertEquals(1, folder.getContent().getCurrentPage());
        // The main looper is not advanced after the tap, so a scrolling move still sits at scroll
        // 0 while the current page is already 1.
        assertEquals("the tap scrolls there rather than jumping", 0, folder.getContent().getScrollX());
    }

    @Test
    public void previewAppsFitTheirCellsWhenThePreviewIsLargerThanAnIcon() {
        Context context = RuntimeEnvironment.getApplication();
        SquareFolderIconLayoutRule square = new SquareFolderIconLayoutRule();
        square.init(100, 50, false, context);
        // With a 100 pixel preview and 50 pixel icons, 100 * 0.91 / 2 is 45.5, so the square
        // rule's scale for four items must be at most 0.91.
        assertTrue(50 * square.computePreviewItemDrawingParams(0, 4, null).scale <= 100 * 0.91f / 2);
        RoundFolderIconLayoutRule round = new RoundFolderIconLayoutRule();
        round.init(100, 50, false, context);
        // The round rule has a tighter bound: 100 * 0.75 / 2 is 37.5, so its scale must be at most
        // 0.75.
        assertTrue(50 * round.computePreviewItemDrawingParams(0, 4, null).scale <= 100 * 0.75f / 2);
    }

    @Test
    public void colourSwatchTintsTheFolderIconAndIsKept() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderInfo info = new FolderInfo();
        // The id 42 is part of the key the colour is stored under, which the last assert reads
        // back.
        info.id = 42;
        info.add(shortcut("App"), false);
        FolderIcon icon = FolderIcon.fromXml(com.welrovan.oreo.R.layout.folder_icon, launcher, launcher.mWorkspace, info);
        Folder folder = icon.getFolder();
        folder.findViewById(com.welrovan.oreo.R.id.folder_color_picker_button).performClick();
        assertTrue(folder.isColorPickerShown());

        folder.findViewById(com.welrovan.oreo.R.id.folder_color_3).performClick();
        int third = Folder$FolderColor.getColorValue(Folder$FolderColor.FOLDER_COLOR_3);
        assertEquals(third, info.mFolderIconColor);
        // The chosen colour reaches both the FolderInfo and the icon's background drawable.
        assertEquals(third, icon.mBackground.getBgColor());
        assertFalse("picking a colour closes the picker", folder.isColorPickerShown());
        // Idling lets the picker finish closing before it is opened again; the second idle lets it
        // finish opening before row 2 is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        folder.findViewById(com.welrovan.oreo.R.id.folder_color_picker_button).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("opened again, both rows of swatches show", View.VISIBLE,
                folder.findViewById(com.welrovan.oreo.R.id.folder_color_row_2).getVisibility());
        assertEquals(third, unnamed.PrefsStore.getInstance(launcher).getInt("pref_folder_preview_icon", "42folder_icon_color_", 0));
    }

    private static ShortcutInfo shortcut(String title) {
        ShortcutInfo info = new ShortcutInfo();
        info.title = title;
        // Each shortcut gets its own component, built from the title with spaces taken out, so
        // "App 3" becomes class com.example.App3.
        info.intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example", "com.example." + title.replace(" ", "")));
        return info;
    }

    private static BubbleTextView find(CellLayout page, String title) {
        // Only the page's direct children are searched, the first with matching text wins, and
        // null is returned when no icon has that title.
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child instanceof BubbleTextView && title.contentEquals(((BubbleTextView) child).getText())) {
                return (BubbleTextView) child;
            }
        }
        return null;
    }

    private static void idle() {
        // The worker looper is drained before the main one because the model loads on the worker
        // and then posts its results to the main thread.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
