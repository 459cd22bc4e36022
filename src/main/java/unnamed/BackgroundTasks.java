/*
 * Runs work on one shared cached thread pool and returns to the main thread through a handler on
 * the main looper. execute and runAsync post a follow-up to the main thread after the work. fetch
 * and postForm encode a Bundle into a query or a form body and make one HTTP request with
 * 15-second timeouts, handing the response text, or an empty string, to the callback. dpToPx
 * converts by the display density.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread. */
public final class BackgroundTasks {
    /**
     * A cached pool: idle threads are reused and new ones are made on demand, so calls made at the
     * same time each get a thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Anything posted here runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundTasks() {
    }

    /** Runs task on a background thread, then tells callback (when there is one) on the main thread. */
    public static void execute(Runnable task, TaskCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                if (callback != null) {
                    MAIN.post(() -> callback.back(""));
                }
            }
        });
    }

    /** Runs task on a background thread. */
    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Runs work on a background thread, then then on the main thread. */
    public static void runAsync(Runnable work, Runnable then) {
        EXECUTOR.execute(() -> {
            // If work throws, then is never posted.
            work.run();
            MAIN.post(then);
        });
    }

    /** GETs url with params as its query on a background thread and tells callback (when there is one) the answer, "" on failure. */
    public static void fetch(String url, Bundle params, TaskCallback callback) {
        String query = encode(params);
        // Joins with & when url already has a query, otherwise with ?; for example "a?x=1" with
        // "k=v" gives "a?x=1&k=v". An empty or null Bundle leaves url unchanged.
        request(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, callback);
    }

    /** POSTs params form-encoded to url on a background thread and tells callback (when there is one) the answer, "" on failure. */
    public static void postForm(String url, Bundle params, TaskCallback callback) {
        // An empty or null Bundle encodes to "", which is not null, so this still makes a POST,
        // with an empty body.
        request(url, encode(params), callback);
    }

    private static void request(String url, String form, TaskCallback callback) {
        EXECUTOR.execute(() -> {
            String answer = "";
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                // A null form means GET; any form that is not null, even an empty one, makes a
                // POST.
                if (form != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Only status 200 reads the body; any other status, like an IOException, leaves
                // answer empty.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, n);
                        }
                        // The bytes are gathered first and decoded once, so a multi-byte character
                        // split across two reads still decodes correctly.
                        answer = bytes.toString("UTF-8");
                    }
                }
            } catch (IOException e) {
                answer = "";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Here the callback runs on the pool thread, not on the main thread.
            if (callback != null) {
                callback.back(answer);
            }
        });
    }

    private static String encode(Bundle params) {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            // Keys come in the Bundle's key-set order. Keys and values are URL-encoded as UTF-8,
            // and a null value becomes the text "null" through String.valueOf.
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
            }
        }
        return form.toString();
    }

    /** The size in pixels of dp density-independent pixels on the context's screen. */
    public static int dpToPx(android.content.Context context, float dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
