/*
 * Robolectric tests of the search screen. The first test starts ContentServer, installs two apps
 * through TestApps, saves all three cards and polls until the server's hot words and top sites
 * arrive. It checks that typing lists matching installed apps in place of the cards, that the
 * search button opens the engine saved under "engine_style" with the query, and that clearing the
 * query brings the cards back. The second test saves a card list without "recent" and checks that
 * app search still finds apps. Card lists are written to the preference before the activity is
 * built, so the screen reads them at start.
 */
package com.example.search;

import com.welrovan.oreo.TestApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.ContentServer;
import unnamed.AppItem;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void findsAppsShowsServerCardsAndSearchesTheWeb() throws Exception {
        ContentServer.start();
        TestApps.install("com.example.notes", "Notes");
        TestApps.install("com.example.camera", "Camera");
        // the card manager saved all three cards
        RuntimeEnvironment.getApplication().getSharedPreferences("card", 0).edit()
                .putString("search_card_list", "recent;hot_word;hot_site").commit();

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Hot words and top sites load asynchronously. Each round sleeps 50 ms, then advances the
        // main looper by 100 ms and runs the tasks that come due. After 400 rounds, a list that is
        // still empty fails the assertions below.
        for (int i = 0; i < 400 && (activity.hotWords.isEmpty() || activity.topSites.isEmpty()); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // the server's hot words (six at a time) and top sites
        assertEquals(6, activity.hotWords.size());
        assertEquals(5, activity.topSitesAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.cardContainer.getVisibility());

        // typing lists the matching installed apps
        activity.searchInput.setText("not");
        // Idling lets work started by the text change finish before the result list is checked.
        ShadowLooper.idleMainLooper();
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_result).getVisibility());
        assertEquals(View.GONE, activity.binding.cardContainer.getVisibility());
        // "not" matches the label Notes but not Camera, so exactly one result is listed.
        assertEquals(1, results.getAdapter().getItemCount());
        results.measure(0, 0);
        // Laying out the result list binds the first holder, so its label can be read.
        results.layout(0, 0, 1080, 600);
        assertEquals("Notes", ((TextView) results.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.search_app_label)).getText().toString());

        // the search button opens the chosen engine with the query
        activity.getSharedPreferences("engine_style", 0).edit().putString("engine_style", "duckduckgo").commit();
        // The engine is changed after the activity started and still takes effect, so it is read
        // from "engine_style" when the button is clicked.
        activity.findViewById(R.id.top_search).performClick();
        Intent web = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The typed query "not" becomes the q parameter of the engine's address.
        assertEquals("https://i.duckduckgo.com/?q=not", web.getDataString());

        // an empty query brings the start state back
        activity.binding.clearButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.cardContainer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_result).getVisibility());
        // After the clear, allApps still holds entries with non-empty labels.
        assertTrue(((AppItem) activity.allApps.get(0)).label.length() > 0);
    }

    @Test
    public void findsAppsWithTheRecentCardHidden() {
        TestApps.install("com.example.notes", "Notes");
        // the card manager saved the cards without the recent apps
        RuntimeEnvironment.getApplication().getSharedPreferences("card", 0).edit()
                .putString("search_card_list", "hot_word;").commit();

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.searchInput.setText("not");
        ShadowLooper.idleMainLooper();
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        // With the recent card hidden, typing "not" still lists the one installed app.
        assertEquals(1, results.getAdapter().getItemCount());
    }
}
