/*
 * Robolectric test of the card manager. It lists the search cards that are shown, in the order of
 * the "list" extra, and then the hidden ones, unchecked. The test moves a card through the
 * activity's touchCallback and toggles check boxes. On finish it expects the shown keys, in their
 * new order, both in the result intent and in the "search_card_list" preference of "card", where
 * each key is followed by a semicolon.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CardManagerTest {

    /**
     * Puts the given card keys into the "list" string array extra and drives the activity to
     * resumed.
     */
    private static ActivityController<CardManager> start(String... shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardManager.class);
        intent.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(shown)));
        return Robolectric.buildActivity(CardManager.class, intent).setup();
    }

    /**
     * Reads the title of the card bound at a position. findViewHolderForAdapterPosition returns
     * null for a position with no laid-out holder, so callers lay the list out first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_title))
                .getText().toString();
    }

    @Test
    public void cardsAreShownReorderedAndHidden() {
        CardManager activity = start("hot_word", "recent").get();
        RecyclerView list = activity.viewBinding.recyclerView;
        // Measuring and laying out the list at 1080 by 1920 binds view holders for all three
        // cards, which title() and the check-box lookups need.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // shown cards in their saved order, then the hidden one
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Hot words", title(list, 0));
        assertEquals("Recent apps", title(list, 1));
        assertEquals("Top sites", title(list, 2));
        assertFalse(((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_check)).isChecked());

        // drag the recent card above the hot words, show top sites and hide the hot words
        activity.touchCallback.onMove(list, list.findViewHolderForAdapterPosition(1),
                list.findViewHolderForAdapterPosition(0));
        // onMove only changes the adapter's order, so the list is laid out again before titles are
        // read by position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Recent apps", title(list, 0));
        assertEquals("Hot words", title(list, 1));
        ((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_check)).performClick();
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_check)).performClick();

        // After the swap, position 2 is Top sites, now checked, and position 1 is Hot words, now
        // unchecked, so "recent" then "hot_site" are shown. The result and the preference are read
        // after finish(), so both are written by then.
        activity.finish();
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("recent", "hot_site"), result.getStringArrayListExtra("list"));
        assertEquals("recent;hot_site;", activity.getSharedPreferences("card", 0).getString("search_card_list", null));
        assertTrue(activity.isFinishing());
    }
}
