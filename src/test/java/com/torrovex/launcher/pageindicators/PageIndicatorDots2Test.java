/*
 * Builds a real Launcher and checks that the home-screen page indicator tracks the workspace and
 * reacts to touch. The dot count is compared with the workspace page count after three screens are
 * inserted. The test then lays the indicator out at a fixed 600×40 and works out where the first
 * dot falls from the same dp sizes the view uses. It touches that dot to see the page change, and
 * clicks the all-apps handle the indicator contains to see the global Launcher state switch.
 */
package com.torrovex.launcher.pageindicators;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.Launcher$State;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageIndicatorDots2Test {

    /** The home screen's dots: one a page, and a touch on a dot shows its page; they hold the all-apps handle. */
    @Test
    public void dotsFollowWorkspacePagesAndTouchShowsPage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The expected count is taken before the three inserts, so it stays right whatever page
        // count the launcher starts with.
        int pages = launcher.mWorkspace.getPageCount() + 3;
        launcher.mWorkspace.insertNewWorkspaceScreen(7L);
        launcher.mWorkspace.insertNewWorkspaceScreen(8L);
        launcher.mWorkspace.insertNewWorkspaceScreen(9L);
        PageIndicatorDots2 dots = launcher.findViewById(R.id.page_indicator);
        assertEquals(pages, dots.mNumPages);
        // Snapping away from page 0 first means the later check for page 0 can only pass because
        // of the touch.
        launcher.mWorkspace.snapToPage(2);
        // Exact measure specs pin the view to 600×40, so the centring sum below has fixed numbers
        // to work from.
        dots.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        dots.layout(0, 0, 600, 40);
        // The dots (3dp wide apart by 15dp) sit centred in the width.
        float density = launcher.getResources().getDisplayMetrics().density;
        float radius = Math.round(3 * density);
        float gap = Math.round(15 * density);
        // Dots and gaps are laid out left to right, with a gap before each dot and one after the
        // last. At density 1 with 4 pages: 600 − 4·3·2 − 5·15 = 501, halved to 250.5, plus gap 15
        // and radius 3 puts the first dot's centre at 268.5.
        float firstDotX = (600 - pages * radius * 2 - (pages + 1) * gap) / 2f + gap + radius;
        long now = SystemClock.uptimeMillis();
        dots.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, firstDotX, 20, 0));
        assertEquals(0, launcher.mWorkspace.getCurrentPage());

        dots.findViewById(R.id.all_apps_handle).performClick();
        // mState is static, so it reflects whichever Launcher last changed it.
        assertEquals(Launcher$State.APPS, Launcher.mState);
    }
}
