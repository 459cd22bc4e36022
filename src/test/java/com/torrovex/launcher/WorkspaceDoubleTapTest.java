/*
 * Drives the launcher workspace with synthetic touch input and checks that each gesture runs the
 * action chosen for it in the prefs. Each test writes its gesture prefs before start() builds the
 * launcher and drains the worker and main loopers. The helpers tap and fingers then build
 * MotionEvents and dispatch them to the workspace. fingers passes the shared gesture pause through
 * pastGesturePause, and send advances the main looper's clock to each event's time so timed
 * handlers see a consistent clock. tap, fingers and pastGesturePause are public static so other
 * tests can reuse them.
 */
package com.torrovex.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkspaceDoubleTapTest {

    @Test
    public void aDoubleTapOnTheWorkspaceDoesTheChosenGestureAction() {
        // Action 5 of the gesture settings opens the app drawer.
        LauncherPrefs.putString(RuntimeEnvironment.getApplication(), "pref_gesture_desktop_double_tap", "5");
        Launcher launcher = start();
        // The launcher starts on the workspace, so the APPS state checked below can only come from
        // the taps.
        assertEquals(Launcher$State.WORKSPACE, Launcher.mState);

        // Without this, a gesture run by an earlier test could still hold the pause and swallow
        // the double tap.
        pastGesturePause();
        long t = SystemClock.uptimeMillis();
        tap(launcher.mWorkspace, t);
        // Each tap lifts 50 ms after going down, so the taps span t to t+50 and t+150 to t+200,
        // leaving a 100 ms gap between the first up and the second down.
        tap(launcher.mWorkspace, t + 150);
        // Runs whatever the double tap posted, such as opening the drawer, before the state is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }

    /** Two fingers moved up or down and turned either way each do their own action, on the workspace's pages only. */
    @Test
    public void twoFingerMovesAndTurnsDoTheActionsOfTheirDirections() {
        Context context = RuntimeEnvironment.getApplication();
        // 4 opens the launcher's settings, 13 their gesture page, 10 the recent apps, 9 the overview.
        LauncherPrefs.putString(context, "pref_gesture_two_fingers_up", "4");
        LauncherPrefs.putString(context, "pref_gesture_two_fingers_rotate_ccw", "13");
        LauncherPrefs.putString(context, "pref_gesture_two_fingers_rotate_cw", "10");
        LauncherPrefs.putString(context, "pref_gesture_two_fingers_down", "9");
        Launcher launcher = start();
        ShadowActivity shadow = Shadows.shadowOf(launcher);
        View workspace = launcher.mWorkspace;

        // Both fingers keep their 120 px spacing and rise by 150 px, so this is a pure two-finger
        // move up, which runs action 4.
        fingers(workspace, new float[][]{{100, 250}, {220, 250}}, new float[][]{{100, 100}, {220, 100}});
        Intent started = shadow.getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // The settings open with no fragment title, which means they show their own first page
        // rather than a sub-page.
        assertNull(started.getStringExtra("fragment_title"));

        // The line from the first finger to the second starts pointing right and ends pointing up
        // on screen, a quarter turn counterclockwise, so action 13 runs.
        fingers(workspace, new float[][]{{100, 200}, {220, 200}}, new float[][]{{160, 260}, {160, 140}});
        assertEquals("gueture", shadow.getNextStartedActivity().getStringExtra("fragment_title"));
        // The mirror of the turn above: the line ends pointing down, a clockwise turn, which
        // starts the recent apps in the system UI package.
        fingers(workspace, new float[][]{{100, 200}, {220, 200}}, new float[][]{{160, 140}, {160, 260}});
        assertEquals("com.android.systemui", shadow.getNextStartedActivity().getComponent().getPackageName());

        // Both fingers drop by 150 px, a move down, which runs action 9 and puts the workspace
        // into overview.
        fingers(workspace, new float[][]{{100, 100}, {220, 100}}, new float[][]{{100, 250}, {220, 250}});
        assertEquals(Workspace.State.OVERVIEW, launcher.mWorkspace.mState);
        // Over the overview the gestures are not the workspace's.
        fingers(workspace, new float[][]{{100, 250}, {220, 250}}, new float[][]{{100, 100}, {220, 100}});
        // The same upward move that started the settings at the top of this test starts nothing
        // here.
        assertNull(shadow.getNextStartedActivity());
    }

    /** A pinch in from fingers a usual 30 mm apart to 5 mm does its action; a small two-finger wobble does none. */
    @Test
    public void aPinchInFrom30mmTo5mmDoesTheChosenActionAndAWobbleNone() {
        // Action 5 opens the app drawer.
        LauncherPrefs.putString(RuntimeEnvironment.getApplication(), "pref_gesture_pinch_in", "5");
        Launcher launcher = start();
        View workspace = launcher.mWorkspace;
        // Pixels per millimetre: xdpi is pixels per inch, and an inch is 25.4 mm.
        float mm = workspace.getResources().getDisplayMetrics().xdpi / 25.4f;

        // The fingers go from 30 mm apart to 26 mm apart and tilt by 3 px each. That change is too
        // small to count as a pinch.
        fingers(workspace, new float[][]{{160 - 15 * mm, 200}, {160 + 15 * mm, 200}},
                new float[][]{{160 - 13 * mm, 203}, {160 + 13 * mm, 197}});
        assertEquals(Launcher$State.WORKSPACE, Launcher.mState);
        // Here the fingers close from 30 mm apart to 5 mm apart, which is enough to count as a
        // pinch in.
        fingers(workspace, new float[][]{{160 - 15 * mm, 200}, {160 + 15 * mm, 200}},
                new float[][]{{160 - 2.5f * mm, 200}, {160 + 2.5f * mm, 200}});
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }

    /** The gestures' 800 ms pause (its last time kept across gestures and tests) is passed. */
    public static void pastGesturePause() {
        // The field is static, so it outlives a single gesture and a single test. It is reset
        // before each gesture rather than once per test.
        ReflectionHelpers.setStaticField(UserFonts.class, "lastTriggerTime", 0L);
    }

    /**
     * Builds the launcher through its full setup lifecycle. It then drains the worker looper
     * before the main looper, because binding the loaded items onto the main thread is only queued
     * once the worker has run.
     */
    private static Launcher start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Shadows.shadowOf(LauncherModel.sWorker.getLooper()).idle();
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    /**
     * A single-finger tap at (20, 20): down at the given time and up 50 ms later, both dispatched
     * straight to the view.
     */
    public static void tap(View workspace, long down) {
        MotionEvent ev = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0);
        workspace.dispatchTouchEvent(ev);
        ev.recycle();
        ev = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 20, 20, 0);
        workspace.dispatchTouchEvent(ev);
        ev.recycle();
    }

    /**
     * One or two fingers go down on the view at their from points and move in ten steps to their to points within
     * 120 ms, then lift; the gesture's action runs, past the gestures' pause.
     */
    public static void fingers(View view, float[][] from, float[][] to) {
        fingers(view, from, to, 120);
    }

    /** As above, spread over ms, with the clock going on as the fingers move. */
    public static void fingers(View view, float[][] from, float[][] to, long ms) {
        pastGesturePause();
        // What is due runs first (an animation's frames move the clock on), so the events' times are the clock's.
        ShadowLooper.idleMainLooper();
        long down = SystemClock.uptimeMillis();
        int n = from.length;
        // Only the first finger is down at first, so this event carries a single pointer.
        send(view, down, 0, MotionEvent.ACTION_DOWN, from, to, 0, 1);
        if (n == 2) {
            // The pointer index of 1 is shifted into the action, which marks the second finger as
            // the one going down. The event carries both fingers.
            send(view, down, 5 * ms / 120, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, from, to, 0, 2);
        }
        for (int step = 1; step <= 10; step++) {
            // done goes from 0.1 to 1.0, so the tenth move puts every finger exactly on its to
            // point.
            send(view, down, (10 + step * 10) * ms / 120, MotionEvent.ACTION_MOVE, from, to, step / 10f, n);
        }
        if (n == 2) {
            // The second finger lifts at its end point while both fingers are still reported.
            send(view, down, 115 * ms / 120, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, from, to, 1, 2);
        }
        // Only finger 0 is left, at its to point.
        send(view, down, ms, MotionEvent.ACTION_UP, from, to, 1, 1);
        // Runs whatever the gesture's end posted, so the action has happened when fingers returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds one event with count pointers, ids 0 to count−1. Each pointer sits the fraction done
     * of the way from its from point to its to point. For example, an x going from 100 to 160 with
     * done = 0.5 gives 130.
     */
    private static void send(View view, long down, long at, int action, float[][] from, float[][] to, float done, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = from[i][0] + (to[i][0] - from[i][0]) * done;
            coords[i].y = from[i][1] + (to[i][1] - from[i][1]) * done;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Moves the main looper's clock on by the gap between the event's time and the current
        // time, running whatever falls due along the way, so the handlers see the event's time as
        // now.
        ShadowLooper.idleMainLooper(down + at - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // Meta and button state are 0, x and y precision are 1, device id, edge flags and flags
        // are 0, and the source is the touchscreen.
        MotionEvent ev = MotionEvent.obtain(down, down + at, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }
}
