/*
 * Tests the search bar that sits in the first workspace page's top cell. After the model loads,
 * the bar's QsbBlockerView occupies cell (0,0) and app icons begin on the next row. The bar's
 * widget id is kept in the shared preference store. A click starts the search activity, and a long
 * press builds the QsbFragment's QuickAction menu, whose items are found by their numeric tags.
 * The second test shows that pausing SearchStyleActivity is what pushes a stored background choice
 * onto the live bar, and that the menu's remove item clears the cell.
 */
package com.torrovex.launcher.qsb;

import com.welrovan.oreo.R;
import com.welrovan.oreo.TestApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.QuickAction;
import com.torrovex.launcher.setting.SearchStyleActivity;

import unnamed.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QsbContainerViewTest {

    @Test
    public void firstPageSearchBarIsBoundOpensSearchAndItsStyleMenu() {
        TestApps.install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        View blocker = page.getChildAt(0, 0);
        assertTrue(blocker instanceof QsbBlockerView);
        // Alpha's icon is expected in row 1 because row 0 belongs to the bar.
        assertEquals("apps start below the search bar", "com.example.alpha",
                ((com.torrovex.launcher.ItemInfo) page.getChildAt(0, 1).getTag()).getTargetComponent().getPackageName());

        ShadowActivity shadow = Shadows.shadowOf(launcher);
        QsbContainerView.QsbFragment fragment = (QsbContainerView.QsbFragment)
                launcher.getFragmentManager().findFragmentByTag("qsb_view");
        // -1 is the default passed in, so any other value means a widget id was stored for the
        // bar.
        assertTrue("the bar keeps its widget id", PrefsStore.getInstance(launcher)
                .getInt("com.welrovan.oreo_preferences", "qsb_widget_id", -1) != -1);
        View search = blocker.findViewById(R.id.search_content);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        assertEquals(com.example.search.SearchActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        // The menu is created lazily by the long press, so mQuickAction is read only after it.
        assertTrue(search.performLongClick());
        QuickAction menu = fragment.mQuickAction;
        assertNotNull(menu);
        // Menu items are found by the tag they were added with. This one is expected to open the
        // style screen.
        menu.onClick(QuickAction.getPopupWindow(menu).getContentView().findViewWithTag(105));
        assertEquals(SearchStyleActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheStyleScreenRestylesTheBarAndRemoveTakesItOff() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        View blocker = page.getChildAt(0, 0);
        assertEquals(View.VISIBLE, blocker.findViewById(R.id.search_content).getVisibility());

        // The value comes before the key in this putInt. Background 5 is the style whose bar uses
        // search_no_bg_content instead of search_content.
        LauncherPrefs.putInt(launcher, 5, "ui_desktop_search_bar_background");
        // Only building and pausing the style activity is enough: leaving it is what restyles the
        // bar. The main looper is then drained so the posted update runs.
        Robolectric.buildActivity(SearchStyleActivity.class).setup().pause();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, blocker.findViewById(R.id.search_content).getVisibility());
        assertEquals(View.VISIBLE, blocker.findViewById(R.id.search_no_bg_content).getVisibility());

        QsbContainerView.QsbFragment fragment = (QsbContainerView.QsbFragment)
                launcher.getFragmentManager().findFragmentByTag("qsb_view");
        // Once restyled, only the no-background content is visible, so the long press must go to
        // that view.
        blocker.findViewById(R.id.search_no_bg_content).performLongClick();
        QuickAction menu = fragment.mQuickAction;
        menu.onClick(QuickAction.getPopupWindow(menu).getContentView().findViewWithTag(102));
        // The item tagged 102 removes the bar itself, leaving cell (0,0) empty.
        assertNull(page.getChildAt(0, 0));
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
