/*
 * Robolectric tests for the app recommendation screen, which is launched with a RecommendItem in
 * the "extra_data" extra. The first test checks the title, summary and picture, then the store
 * button and the close button. The second launches with no item and expects the screen to finish
 * at once. Before launching, the first test writes a one-byte big_resource.png into the folder
 * RecommendStore.getFolder gives for the package, so the picture is already on disk when the
 * screen starts and the media view's visibility is checked in that case.
 */
package com.da.config.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.RecommendItem;
import unnamed.RecommendStore;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {

    @Test
    public void showsTheRecommendedAppAndOpensItsStorePage() throws Exception {
        // the app's big picture was downloaded before
        File folder = RecommendStore.getFolder(RuntimeEnvironment.getApplication(), "com.example.notes");
        // FileOutputStream does not create missing parent folders, so without mkdirs the write
        // below would throw FileNotFoundException.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "big_resource.png"))) {
            out.write(new byte[] {1});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppRecommendActivity.class);
        intent.putExtra("extra_data", new RecommendItem("Notes", "", "com.example.notes", "", "Write things down", ""));
        // setup() drives create, start and resume, so the views are filled before the assertions
        // read them.
        AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get();

        assertEquals("Notes", ((TextView) activity.findViewById(R.id.recommend_title)).getText().toString());
        assertEquals("Write things down", ((TextView) activity.findViewById(R.id.recommend_sum)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.media_iv).getVisibility());

        // no store app here: the store's web page opens
        activity.findViewById(R.id.go_to_gp).performClick();
        // getNextStartedActivity returns the intent the click started, without running it, so only
        // its data string is checked.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", opened.getDataString());
        // The click also adds the package to the "pref_last_click_pkg" string set in
        // "mix_ad_pref".
        assertTrue(activity.getSharedPreferences("mix_ad_pref", 0).getStringSet("pref_last_click_pkg", null)
                .contains("com.example.notes"));

        activity.findViewById(R.id.recommend_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAnApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppRecommendActivity.class);
        // With no RecommendItem extra, the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(AppRecommendActivity.class, intent).setup().get().isFinishing());
    }
}
