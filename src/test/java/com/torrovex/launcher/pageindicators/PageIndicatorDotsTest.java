package com.torrovex.launcher.pageindicators;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageIndicatorDotsTest {

    @Test
    public void dotsFollowWorkspacePagesAndTapShowsPage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        int pages = launcher.mWorkspace.getPageCount() + 3;
        launcher.mWorkspace.insertNewWorkspaceScreen(7L);
        launcher.mWorkspace.insertNewWorkspaceScreen(8L);
        launcher.mWorkspace.insertNewWorkspaceScreen(9L);
        PageIndicatorDots dots = launcher.findViewById(R.id.page_indicator);
        assertEquals(pages, dots.mNumPages);

        launcher.mWorkspace.snapToPage(2);
        assertEquals(2, dots.mActivePage);

        dots.layout(0, 0, 600, 40);
        float firstDotX = dots.getWidth() / 2f - (pages - 1) * (dots.mDotRadius * 5) / 2f;
        assertEquals(0, dots.getPageAt(firstDotX));
        assertEquals("between the dots' reach", -1, dots.getPageAt(5));
        long now = SystemClock.uptimeMillis();
        dots.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, firstDotX, 20, 0));
        assertEquals(0, launcher.mWorkspace.getCurrentPage());
        assertEquals(0, dots.mActivePage);
    }
}
