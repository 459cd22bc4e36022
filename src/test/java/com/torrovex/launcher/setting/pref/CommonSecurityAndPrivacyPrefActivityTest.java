/*
 * Follows the security and privacy entry from the settings home to its own activity. With no
 * pattern set, tapping the entry shows a dialog whose negative button leads on to start
 * CommonSecurityAndPrivacyPrefActivity. The test builds that activity from the started intent and
 * recreates it. It then checks that the container still holds a single
 * CommonSecurityAndPrivacyPreFragment, whose hidden-app lock switch is written to LauncherPrefs as
 * soon as it is clicked.
 */
package com.torrovex.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.widget.ListView;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;
import com.torrovex.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommonSecurityAndPrivacyPrefActivityTest {

    /** The settings' security entry, with no pattern yet, confirms and opens the page; the hidden-app lock switched on there is stored. */
    @Test
    public void opensFromTheSettingsAndStoresTheHiddenAppLock() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment top = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        click(top, "pref_common_security_and_privacy");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(CommonSecurityAndPrivacyPrefActivity.class.getName(), started.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<CommonSecurityAndPrivacyPrefActivity> controller =
                Robolectric.buildActivity(CommonSecurityAndPrivacyPrefActivity.class, started).setup();
        // recreated (a rotation): the page it had comes back alone, not under a second one
        controller.recreate();
        CommonSecurityAndPrivacyPrefActivity page = controller.get();
        // One child in the container means the restored fragment was not joined by a second copy
        // after recreation.
        assertEquals(1, ((android.view.ViewGroup) page.findViewById(com.welrovan.oreo.R.id.fragment_container)).getChildCount());
        PreferenceFragment fragment = (PreferenceFragment) page.getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
        assertTrue(fragment instanceof CommonSecurityAndPrivacyPreFragment);
        // The stored value is false before the click, so the true read after it can only come from
        // this click.
        assertFalse(LauncherPrefs.getBooleanCustomDefault(page, "pref_common_lock_hidden_app", false));
        click(fragment, "pref_common_lock_hidden_app");
        assertTrue(((TwoStatePreference) fragment.findPreference("pref_common_lock_hidden_app")).isChecked());
        assertTrue(LauncherPrefs.getBooleanCustomDefault(page, "pref_common_lock_hidden_app", false));
    }

    /**
     * Matches the adapter item by identity against findPreference, then calls the screen's
     * onItemClick with position i and id 0; a preference missing from the list fails the test.
     */
    private static void click(PreferenceFragment fragment, String key) {
        PreferenceScreen screen = fragment.getPreferenceScreen();
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == fragment.findPreference(key)) {
                screen.onItemClick(list, null, i, 0);
                return;
            }
        }
        throw new AssertionError(key + " is not shown");
    }
}
