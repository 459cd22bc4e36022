/*
 * Checks which asset page HelpActivity loads into its WebView. A "switch_webview_select" extra of
 * 205 selects the privacy page and its title. Without the extra, the activity falls back to the
 * help page.
 */
package com.torrovex.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.welrovan.oreo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /** The welcome guide's terms links open the page they name, the help page by default. */
    @Test
    public void opensThePageTheCallerNames() {
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("switch_webview_select", 205);
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, privacy).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // The shadow WebView records the last URL handed to it, so this is the page the activity
        // asked to load.
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Privacy policy", activity.getTitle().toString());

        // Built with no intent extras, so the default branch is the one taken.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("file:///android_asset/help.html",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
