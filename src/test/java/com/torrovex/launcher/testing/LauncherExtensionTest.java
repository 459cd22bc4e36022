package com.torrovex.launcher.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.LauncherModel;
import com.torrovex.launcher.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherExtensionTest {

    /** The extended launcher shows its grey page left of the home screen, which stays the page shown. */
    @Test
    public void customPageSitsLeftOfTheHomeScreen() {
        Launcher plain = Robolectric.buildActivity(Launcher.class).setup().get();
        idleLoader();
        int plainPages = plain.mWorkspace.getPageCount();
        org.robolectric.android.controller.ActivityController<LauncherExtension> controller =
                Robolectric.buildActivity(LauncherExtension.class).setup().windowFocusChanged(true);
        LauncherExtension launcher = controller.get();
        idleLoader();
        Workspace workspace = launcher.mWorkspace;
        assertEquals(plainPages + 1, workspace.getPageCount());
        assertEquals(Workspace.CUSTOM_CONTENT_SCREEN_ID, workspace.getScreenIdForPageIndex(0));
        ViewGroup custom = (ViewGroup) workspace.getPageAt(0);
        assertTrue(custom.getChildAt(0) instanceof FrameLayout);
        assertEquals(1, workspace.getCurrentPage());

        // Home, pressed while the launcher shows (its window has the focus), comes back to the home screen, not to the grey page
        workspace.setCurrentPage(0);
        controller.newIntent(new android.content.Intent(android.content.Intent.ACTION_MAIN));
        ShadowLooper.idleMainLooper();
        assertEquals(1, workspace.getCurrentPage());
    }

    /** The model loads on its own thread: let it and the main thread finish before the pages are counted. */
    private static void idleLoader() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
