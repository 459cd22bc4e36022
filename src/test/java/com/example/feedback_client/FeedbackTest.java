/*
 * Robolectric tests of the feedback form, opened with the action and product extras the settings
 * pass. One test starts ContentServer, types an issue, submits it and polls until the sent message
 * reaches mMessages. It then checks the last recorded POST: its path and its URL-decoded JSON
 * body. The other test submits with no text and expects a toast, with nothing queued or listed.
 * The post count is taken before the screen opens, so posts recorded earlier do not affect the
 * one-post check.
 */
package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** Opened as the settings' rating bar opens it. */
    private static MainActivity open() {
        Intent intent = new Intent("feedback.intent.openactivity");
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("product_version", "com.welrovan.oreo");
        intent.putExtra("product_version_code", "163");
        // setup() runs the lifecycle up to resumed, so mIssueButton, mMessageEdit and the counter
        // exist when the tests touch them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void postsTheMessageToTheServer() throws Exception {
        ContentServer.start();
        int before = ContentServer.posts().size();
        MainActivity activity = open();
        activity.mIssueButton.setChecked(true);
        activity.mMessageEdit.setText("The dock forgets its icons");
        // The counter shows typed characters over the limit: "The dock forgets its icons" is 26
        // characters, so "26/500".
        assertEquals("26/500", activity.mCountTv.getText().toString());

        activity.findViewById(R.id.feedback_btn_submit).performClick();
        // The submit completes asynchronously. Each round sleeps 50 ms, then drains the main
        // looper so posted results are delivered. The loop stops after 400 rounds, about 20
        // seconds, and the assertions then fail instead of hanging.
        for (int i = 0; i < 400 && activity.mMessages.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        List<ContentServer.Post> posts = ContentServer.posts();
        assertEquals(before + 1, posts.size());
        ContentServer.Post post = posts.get(posts.size() - 1);
        assertEquals("/reports.example/feedback.php", post.path);
        // The body is URL-encoded JSON, so it is decoded as UTF-8 before it is parsed.
        JSONObject sent = new JSONObject(URLDecoder.decode(post.body, "UTF-8"));
        assertEquals("issue", sent.getString("feedback_type"));
        assertEquals("The dock forgets its icons", sent.getString("content"));
        // the sent message heads the list and the form is cleared
        ListView list = activity.findViewById(R.id.feedback_lv_message);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("", activity.mMessageEdit.getText().toString());
        assertEquals(activity.getString(R.string.feedback_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnEmptyMessage() {
        MainActivity activity = open();
        activity.mSuggestionButton.setChecked(true);
        // A feedback type is chosen but the text is empty, so only the missing text can cause the
        // refusal.
        activity.findViewById(R.id.feedback_btn_submit).performClick();
        assertEquals("Please input text", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mPendingFeedbacks.isEmpty());
        assertTrue(activity.mMessages.isEmpty());
    }
}
