/*
 * Checks which page SettingsActivity shows when it opens. The system's application-preferences
 * intent, aimed at this app's own package, resolves to SettingsActivity and puts a
 * LauncherSettingFragment under the tag "SETTINGS_FRAGMENT". An intent that carries only a
 * "fragment_title" extra leaves that tag empty. Both tests build the activity with Robolectric and
 * query its fragment manager after setup.
 */
package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.torrovex.launcher.setting.fragment.LauncherSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void theLaunchersSettingsIntentOpensTheSettingsHome() {
        Intent intent = new Intent(Intent.ACTION_APPLICATION_PREFERENCES)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent is resolved through the package manager to prove the manifest declares the
        // filter; building the activity directly below would not check that.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SettingsActivity.class.getName(), resolved.activityInfo.name);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")
                instanceof LauncherSettingFragment);
    }

    /** The sidebar's settings entry has no page of its own: the screen opens empty instead of crashing. */
    @Test
    public void theSidebarsSettingsOpenWithNoPageOfTheirOwn() {
        // The explicit intent names the class, so resolution plays no part and only the extra
        // decides which page appears.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("fragment_title", "Sidebar");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertNull(settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT"));
    }
}
