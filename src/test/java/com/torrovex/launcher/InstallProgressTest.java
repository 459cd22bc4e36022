/*
 * Checks that an installer session for an installed app swaps its workspace icon for a
 * PreloadIconDrawable whose level follows the session's progress. It also checks that a successful
 * commit restores the normal icon. Progress and success are set through the shadow installer and
 * picked up after both loopers are idled.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInstaller;

import com.torrovex.launcher.graphics.PreloadIconDrawable;
import com.welrovan.oreo.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InstallProgressTest {

    @Test
    public void anAppBeingInstalledShowsItsProgressOnItsIcon() throws Exception {
        TestApps.install("com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // The icon view is taken once and reused, so the same view must change its drawable in
        // place.
        BubbleTextView alpha = (BubbleTextView) ((CellLayout) launcher.mWorkspace.getPageAt(0)).getChildAt(0, 1);

        PackageInstaller installer = launcher.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.example.alpha");
        int session = installer.createSession(params);
        // A progress of 0.4 is expected as level 40, that is the fraction as a percentage.
        Shadows.shadowOf(installer).setSessionProgress(session, 0.4f);
        idle();
        assertTrue(alpha.getIcon() instanceof PreloadIconDrawable);
        assertEquals(40, alpha.getIcon().getLevel());

        // commit needs an IntentSender, and FLAG_IMMUTABLE satisfies recent platforms. The test
        // never examines the status intent.
        installer.openSession(session).commit(android.app.PendingIntent.getBroadcast(launcher, 0,
                new android.content.Intent("installed"), android.app.PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        // This makes the shadow report the session as finished successfully.
        Shadows.shadowOf(installer).setSessionSucceeds(session);
        idle();
        assertFalse("the installed app's icon is whole again", alpha.getIcon() instanceof PreloadIconDrawable);
    }

    private static void idle() {
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
    }
}
