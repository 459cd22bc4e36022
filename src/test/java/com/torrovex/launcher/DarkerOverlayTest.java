/*
 * Checks that the desktop darker overlay follows its two preferences. With the switch on and an
 * opacity of 50 stored, the opacity-change broadcast gives the overlay view a half-opaque black
 * background. With the switch off, the same broadcast clears it to fully transparent. Each
 * broadcast is followed by a main-looper idle before the colour is read.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DarkerOverlayTest {

    @Test
    public void theDesktopSettingsDarkenTheWallpaperUnderTheHomeScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Both preferences are written before the broadcast, so whatever is read when it is
        // delivered already holds the new values.
        LauncherPrefs.putBoolean(launcher, "pref_desktop_darker_overlay_enable", true);
        LauncherPrefs.putInt(launcher, 50, "pref_desktop_darker_overlay");
        // setPackage limits delivery to this app's own receivers.
        launcher.sendBroadcast(new Intent("action_change_desktop_darker_overlay_opacity").setPackage(launcher.getPackageName()));
        // Robolectric keeps the main looper paused until it is idled, so without this the
        // background would still hold the old colour.
        ShadowLooper.idleMainLooper();
        View overlay = launcher.findViewById(R.id.darker_overlay);
        // The stored 50 is expected to become alpha 0x80 (128 of 255) over black RGB 0.
        assertEquals(0x80000000, ((ColorDrawable) overlay.getBackground()).getColor());

        LauncherPrefs.putBoolean(launcher, "pref_desktop_darker_overlay_enable", false);
        launcher.sendBroadcast(new Intent("action_change_desktop_darker_overlay_opacity").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        // With the switch off, the stored 50 has no effect and the colour is 0, fully transparent.
        assertEquals(0, ((ColorDrawable) overlay.getBackground()).getColor());
    }
}
