/*
 * Checks the launcher's guide overlay, a Cling added as a direct child of the drag layer. The
 * first test shows it on a fresh launch, dismisses it, then builds a second launcher in the same
 * test to show it does not come back. The second test, which starts afresh, lays the guide out at
 * an exact size and checks its content's top position. find returns the first Cling among the drag
 * layer's direct children, or null if there is none.
 */
package com.torrovex.launcher.desktopguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClingTest {

    @Test
    public void guideShowsOnFirstRunOnlyAndDismisses() {
        // This test starts with nothing stored, so this launcher counts as the first run.
        Launcher first = Robolectric.buildActivity(Launcher.class).setup().get();
        Cling cling = find(first.getDragLayer());
        assertNotNull(cling);
        first.findViewById(R.id.cling_dismiss_button).performClick();
        // The dismiss button removes the Cling from the drag layer.
        assertNull(find(first.getDragLayer()));

        // A second launcher in the same test reads whatever state the dismissal left behind.
        Launcher second = Robolectric.buildActivity(Launcher.class).setup().get();
        assertNull("shown once", find(second.getDragLayer()));
    }

    @Test
    public void holdBackgroundGuideSitsBelowTheTopBy25dp() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Cling cling = find(launcher.getDragLayer());
        // The guide is measured and laid out at exactly 1000 by 2000 px, so the content's top
        // depends only on its margin and offset.
        cling.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cling.layout(0, 0, 1000, 2000);
        View content = cling.getChildAt(0);
        int margin = ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin;
        float density = launcher.getResources().getDisplayMetrics().density;
        // The content's top is its top margin plus 25 dp converted to pixels and rounded. At a
        // density of 1.5 that is the margin plus 38 px (37.5 rounded).
        assertEquals(margin + Math.round(25 * density), content.getTop());
    }

    private static Cling find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Cling) {
                return (Cling) group.getChildAt(i);
            }
        }
        return null;
    }
}
