/*
 * Starts a background fetch each time a client binds. The user id is read on the calling thread,
 * and the replies are fetched over HTTP on a new thread. A non-empty result is broadcast to this
 * app's own package only. The returned Binder carries no methods, so binding serves only to
 * trigger the fetch.
 */
package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import unnamed.WithContextHelper;

/**
 * Bound by the feedback screen while it shows: fetches the replies to this user's feedback and broadcasts them
 * (ACTION, the reply list's JSON in EXTRA_MESSAGES).
 */
public class GetFeedBackService extends Service {
    public static final String ACTION = "com.example.feedback_client.action.FEEDBACK_REPLIES";
    public static final String EXTRA_MESSAGES = "messages";
    static final String REPLIES_URL = "https://reports.example/getfeedback.php?uid=";

    @Override
    public IBinder onBind(Intent intent) {
        final String uid = WithContextHelper.getUserId(this);
        new Thread(() -> {
            String replies = fetch(uid);
            // A null or empty body sends no broadcast, so receivers never see an empty reply list.
            if (!TextUtils.isEmpty(replies)) {
                // setPackage limits delivery to receivers inside this app.
                sendBroadcast(new Intent(ACTION).setPackage(getPackageName()).putExtra(EXTRA_MESSAGES, replies));
            }
        }).start();
        return new Binder();
    }

    /**
     * Returns the body as UTF-8 text, or null on any exception or on a status other than 200;
     * connecting and reading each give up after five seconds.
     */
    private static String fetch(String uid) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(REPLIES_URL + URLEncoder.encode(uid, "UTF-8")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
