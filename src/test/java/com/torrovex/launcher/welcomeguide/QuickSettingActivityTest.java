/*
 * Walks the first-run flow across two activities. Launcher shows its terms panel over a hidden
 * drag layer, and a tap on go starts QuickSettingActivity for result. Finishing that guide clears
 * the first-run flag. The drag layer shows again only after the guide is destroyed and the main
 * looper drained.
 */
package com.torrovex.launcher.welcomeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingActivityTest {

    /** First start: the terms hide the home screen; go opens the guide (request 28), whose end brings the home screen back. */
    @Test
    public void firstStartShowsTermsWhoseGuideBringsBackTheHomeScreen() {
        // Setting the first-run flag before the launcher starts is what makes it show the terms
        // panel.
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "pref_first_run_welcome", true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The terms panel is taken to be go's parent view.
        View terms = (View) launcher.findViewById(R.id.terms_go).getParent();
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.GONE, launcher.mDragLayer.getVisibility());

        // A tap on go starts its ripple, whose end (the frames it draws) opens the guide.
        View go = launcher.findViewById(R.id.terms_go);
        // A down and an up 50 ms apart at (5, 5) make one tap; the events go straight to the view.
        long t = SystemClock.uptimeMillis();
        go.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        go.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Each draw advances the ripple one frame; 21 draws onto a throwaway 10 by 10 bitmap carry
        // it to its end.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame <= 20; frame++) {
            go.draw(canvas);
        }
        assertEquals(View.GONE, terms.getVisibility());
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(28, started.requestCode);
        assertEquals(QuickSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        // The guide is started as for a new user, which is why its left button is hidden below.
        assertTrue(started.intent.getBooleanExtra("extra_from_new_user", false));

        ActivityController<QuickSettingActivity> controller =
                Robolectric.buildActivity(QuickSettingActivity.class, started.intent).setup();
        QuickSettingActivity guide = controller.get();
        // Draining the main looper lets the fragment set up during setup be added before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        assertNotNull(guide.getSupportFragmentManager().findFragmentByTag("function"));
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.left_btn).getVisibility()); // a new user can't skip
        // The right button finishes the guide with RESULT_OK and writes the first-run flag false.
        guide.findViewById(R.id.right_btn).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertFalse(LauncherPrefs.getBooleanCustomDefault(guide, "pref_first_run_welcome", true));
        // The drag layer is checked only after the guide is torn down and the main looper drained.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, launcher.mDragLayer.getVisibility());
    }
}
