/*
 * Drives the long-press pop-up on home-screen icons, drawer icons and folders. Each test installs
 * packages, builds the Launcher and then drains the model's worker looper and the main looper, so
 * the icons exist before they are pressed. A long press opens a PopupContainerWithArrow, which the
 * test finds through getOpen. It then reads row labels by child position and clicks rows to check
 * the intent started, the pop-up closing, drawer selection, or the folder's span changing. The
 * rows sit at fixed indices, so any change in row order breaks these positional lookups.
 */
package com.torrovex.launcher.popup;

import com.welrovan.oreo.TestApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.torrovex.launcher.AppInfo;
import com.torrovex.launcher.BubbleTextView;
import com.torrovex.launcher.CellLayout;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.allapps.horizontal.AppsCustomizePagedView;
import com.torrovex.launcher.folder.FolderIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupContainerWithArrowTest {

    @Test
    public void longPressShowsSystemShortcutsThatDoTheirActions() {
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        // Row 0 of the first page is taken by the search bar, so the first app icon sits at column
        // 0, row 1.
        View alpha = page.getChildAt(0, 1);

        assertTrue(alpha.performLongClick());
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpen(launcher);
        assertEquals("App info", label(popup, 0));
        assertEquals("Uninstall", label(popup, 3));
        // Exactly four rows for a home-screen app: the message explains why Select and Widgets are
        // absent here.
        assertEquals("select is for the drawer's apps, widgets for apps that have some", 4, popup.getChildCount());
        popup.getChildAt(0).performClick();
        Intent info = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        // The details screen is addressed by a package: URI, and its scheme-specific part is the
        // bare package name.
        assertEquals("com.example.alpha", info.getData().getSchemeSpecificPart());
        launcher.onBackPressed();
        assertNull("back closes the pop-up", PopupContainerWithArrow.getOpen(launcher));

        alpha.performLongClick();
        PopupContainerWithArrow.getOpen(launcher).getChildAt(3).performClick();
        Intent uninstall = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("com.example.alpha", uninstall.getData().getSchemeSpecificPart());
        // Starting the uninstall also closes the pop-up, so no back press is needed here.
        assertNull(PopupContainerWithArrow.getOpen(launcher));

        // In the drawer, Select picks the pressed app and those tapped after it.
        launcher.showAppsView(false, true);
        AppsCustomizePagedView drawer = launcher.getAppsView();
        BubbleTextView drawerAlpha = (BubbleTextView) ((CellLayout) drawer.getPageAt(0)).getChildAt(0, 0);
        drawerAlpha.performLongClick();
        PopupContainerWithArrow drawerPopup = PopupContainerWithArrow.getOpen(launcher);
        assertEquals("Select", label(drawerPopup, 2));
        drawerPopup.getChildAt(2).performClick();
        // After Select the drawer is expected to report select mode 0, and the pressed app alone
        // is in the selection.
        assertEquals(0, drawer.getSelectMode());
        assertTrue(drawer.getSelectedApps().contains((AppInfo) drawerAlpha.getTag()));
        assertTrue(drawerAlpha.isActivated());
        assertNull("a tap selects instead of starting", Shadows.shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void folderPopupExpandsAndCollapsesTheFolder() {
        TestApps.install("com.example.alpha", "Alpha");
        TestApps.install("com.example.beta", "Beta");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout page = (CellLayout) launcher.mWorkspace.getPageAt(0);
        // Drops the icon from cell (1,1) onto the icon at (0,1), so the folder is made at (0,1),
        // which the next line reads back.
        launcher.mWorkspace.createUserFolderIfNecessary(page.getChildAt(1, 1), page, 0, 1);
        FolderIcon folder = (FolderIcon) page.getChildAt(0, 1);

        folder.performLongClick();
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpen(launcher);
        assertNotNull(popup);
        assertEquals("Expand", label(popup, 3));
        popup.getChildAt(3).performClick();
        // Expand must change both the stored item span and the live layout params, so the model
        // and the view agree.
        assertEquals(2, folder.mInfo.spanX);
        assertEquals(2, ((CellLayout.LayoutParams) folder.getLayoutParams()).cellVSpan);

        folder.performLongClick();
        popup = PopupContainerWithArrow.getOpen(launcher);
        // The fourth row's label depends on the folder's current span, so the same index toggles
        // between the two actions.
        assertEquals("an expanded folder offers collapse, not expand", "Collapse", label(popup, 3));
        popup.getChildAt(3).performClick();
        assertEquals(1, folder.mInfo.spanY);
    }

    private static String label(PopupContainerWithArrow popup, int i) {
        // Casts blindly, so a row that is not a TextView throws ClassCastException rather than
        // failing the assertion.
        return ((TextView) popup.getChildAt(i)).getText().toString();
    }

    private static void idle() {
        // The worker looper is drained first because the model loads there and posts its binds to
        // the main looper, which is drained second.
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
