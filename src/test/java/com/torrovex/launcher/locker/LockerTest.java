/*
 * Checks the pattern lock screens by feeding real touch streams into their LockPatternView. draw
 * turns cell numbers into a DOWN, MOVE and UP gesture on a 3×3 grid, so each test drives the same
 * input path a finger would. startedFor launches UnlockPatternActivity through its own static
 * starter and hands back the recorded intent, so the activity under test gets the extras a real
 * caller builds. The unlock test seeds the stored pattern in LauncherPrefs first. The choose test
 * reads the same preference key back to see what ChooseLockPattern saved.
 */
package com.torrovex.launcher.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    /** Draws the cells on the view by touch, as a finger does. */
    private static void draw(LockPatternView view, int... cells) {
        // Every event shares this one timestamp as both down time and event time.
        long t = SystemClock.uptimeMillis();
        // Cell size comes from the laid-out view, so the view must already have a size. With width
        // and height 0, every cell maps to (0,0).
        float cw = view.getWidth() / 3f;
        float ch = view.getHeight() / 3f;
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cell numbers run row by row, 0 to 8. Cell 5 is column 2, row 1; on a 300×300 view
            // that gives x = 2.5 × 100 = 250 and y = 1.5 × 100 = 150.
            float x = (cells[i] % 3 + 0.5f) * cw;
            float y = (cells[i] / 3 + 0.5f) * ch;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // The UP at (0,0) only ends the gesture. The cells passed in are the ones already drawn.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static Intent startedFor(int requestCode) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnlockPatternActivity.startUnlockActivity(host, requestCode, null, null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The request code must survive the static starter unchanged.
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void wrongPatternIsRefusedAndTheStoredOneUnlocks() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored pattern is the drawn cells written as a digit string, so "0125" is cells 0,
        // 1, 2 and 5.
        LauncherPrefs.putString(context, "pref_common_change_unlock_pattern", "0125");
        UnlockPatternActivity activity = Robolectric.buildActivity(UnlockPatternActivity.class,
                startedFor(1101)).setup().get();
        LockPatternView view = activity.findViewById(R.id.unlockPattern);

        // A stroke that is only a prefix of the stored pattern must leave the screen open.
        draw(view, 0, 1, 2);
        assertFalse(activity.isFinishing());

        draw(view, 0, 1, 2, 5);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void newPatternIsStoredOnlyWhenDrawnTwiceAlike() {
        Context context = RuntimeEnvironment.getApplication();
        ChooseLockPattern activity = Robolectric.buildActivity(ChooseLockPattern.class).setup().get();
        LockPatternView view = activity.findViewById(R.id.unlockPattern);

        draw(view, 0, 1);
        draw(view, 0, 4, 8, 7);
        draw(view, 0, 4, 8, 6);
        assertFalse(activity.isFinishing());
        assertEquals("", LauncherPrefs.getStringCustomDefault(context, "pref_common_change_unlock_pattern", ""));

        draw(view, 3, 4, 5, 8);
        draw(view, 3, 4, 5, 8);
        assertTrue(activity.isFinishing());
        assertEquals("3458", LauncherPrefs.getStringCustomDefault(context, "pref_common_change_unlock_pattern", ""));
    }
}
