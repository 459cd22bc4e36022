/*
 * Builds a QuickAction over a bare Activity's decor view, adds two items, shows it, and clicks the
 * second item's row. The listener records every action id it receives, so the test can check that
 * exactly the tapped item's id arrives and that the pop-up is no longer showing.
 */
package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickActionTest {

    /** The search bar's long-press menu: the tapped item's action reaches the listener. */
    @Test
    public void tappedActionReachesTheListenerAndThePopupCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();
        final List<Integer> clicked = new ArrayList<>();
        // The Rect is the anchor area the pop-up is placed against. Its numbers only need to lie
        // inside the window.
        QuickAction quickAction = new QuickAction(activity, anchor, new Rect(100, 300, 300, 360), anchor,
                new QuickAction.onActionListener() {
                    @Override
                    public void onActionClick(int actionId) {
                        clicked.add(actionId);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
        // The item count is set before the items are added.
        quickAction.setItemNum(2);
        quickAction.addItem(105, R.drawable.lo_action_edit_mode, R.string.shortcut_edit_mode);
        quickAction.addItem(102, R.drawable.lo_action_hide_app, R.string.shortcut_hide_app);
        quickAction.show();
        assertTrue(quickAction.isShowing());

        LinearLayout tracks = quickAction.mContentView.findViewById(R.id.tracks);
        assertEquals(2, tracks.getChildCount());
        ((ViewGroup) tracks.getChildAt(1)).findViewById(R.id.deep_shortcut).performClick();
        // Runs work posted to the main looper up to 100 ms ahead, so a delayed callback or
        // dismissal still happens before the checks.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        // Exactly one callback, carrying the tapped item's id and not its row index.
        assertEquals(List.of(102), clicked);
        assertFalse(quickAction.isShowing());
    }
}
