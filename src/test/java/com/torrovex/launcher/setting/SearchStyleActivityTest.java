/*
 * Checks that SearchStyleActivity saves the chosen search-bar background and logo when it is left,
 * and shows them checked again. The first instance starts on the round background. Radio clicks
 * switch the live preview at once. Ending the activity's lifecycle stores the two choices in
 * LauncherPrefs. A second instance built from the same intent reads them back into its radio
 * buttons.
 */
package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchStyleActivityTest {

    /** The search bar's style page, opened as the search bar's menu opens it: a chosen style is stored on leaving and shown again. */
    @Test
    public void chosenBackgroundAndLogoAreStoredAndShownAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchStyleActivity.class);
        ActivityController<SearchStyleActivity> controller = Robolectric.buildActivity(SearchStyleActivity.class, intent).setup();
        SearchStyleActivity activity = controller.get();
        assertTrue(((RadioButton) activity.findViewById(R.id.search_round_bg)).isChecked());

        ((RadioButton) activity.findViewById(R.id.search_no_bg)).performClick();
        // The preview swaps views immediately on the click, before anything is stored.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_no_bg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_search).getVisibility());
        ((RadioButton) activity.findViewById(R.id.search_google_logo)).performClick();
        // The choices are saved on leaving, so the activity's lifecycle is run to its end before
        // the preferences are read.
        controller.pause().stop().destroy();

        // The defaults 1 and 0 differ from the expected values, so passing shows the values were
        // actually stored. A missing key would fail.
        assertEquals(5, LauncherPrefs.getIntCustomDefault(activity, 1, "ui_desktop_search_bar_background"));
        assertEquals(3, LauncherPrefs.getIntCustomDefault(activity, 0, "ui_desktop_search_bar_logo"));
        SearchStyleActivity again = Robolectric.buildActivity(SearchStyleActivity.class, intent).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.search_no_bg)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.search_google_logo)).isChecked());
    }
}
