package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.torrovex.launcher.setting.LauncherPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceDoubleTapTest {

    @Test
    public void aDoubleTapOnTheWorkspaceDoesTheChosenGestureAction() {
        // Action 5 of the gesture settings opens the app drawer.
        LauncherPrefs.putString(RuntimeEnvironment.getApplication(), "pref_gesture_desktop_double_tap", "5");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        assertEquals(Launcher$State.WORKSPACE, Launcher.mState);

        long t = SystemClock.uptimeMillis();
        tap(launcher.mWorkspace, t);
        tap(launcher.mWorkspace, t + 150);
        ShadowLooper.idleMainLooper();
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }

    private static void tap(Workspace workspace, long down) {
        MotionEvent ev = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0);
        workspace.dispatchTouchEvent(ev);
        ev.recycle();
        ev = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 20, 20, 0);
        workspace.dispatchTouchEvent(ev);
        ev.recycle();
    }
}
