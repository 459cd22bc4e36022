package com.torrovex.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingActivityTest {

    /** First run: the terms view's accept opens the guide for result 28; its last step ends it with OK. */
    @Test
    public void acceptingTermsOpensGuideWhichEndsWithOk() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherLoadingTermsView terms = new LauncherLoadingTermsView(host, null);
        terms.setLauncher(host);
        new unnamed.MultiCallbackAdapter(11, terms).onComplete(); // the go button's ripple-complete listener
        assertEquals(View.GONE, terms.getVisibility());

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(28, started.requestCode);
        assertEquals(QuickSettingActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<QuickSettingActivity> controller =
                Robolectric.buildActivity(QuickSettingActivity.class, started.intent).setup();
        QuickSettingActivity guide = controller.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(LauncherPrefs.getBooleanCustomDefault(guide, "pref_first_run_welcome", true));
        assertNotNull(guide.getSupportFragmentManager().findFragmentByTag("function"));
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.left_btn).getVisibility());

        guide.findViewById(R.id.right_btn).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }
}
