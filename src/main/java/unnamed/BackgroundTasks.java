package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread. */
public final class BackgroundTasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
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

    /**
     * Fetches url with params as its query on a background thread and hands the answer's text to callback there,
     * or "" when the request fails.
     */
    public static void fetch(String url, Bundle params, TaskCallback callback) {
        EXECUTOR.execute(() -> {
            String answer = "";
            try {
                StringBuilder query = new StringBuilder();
                if (params != null) {
                    for (String key : params.keySet()) {
                        Object value = params.get(key);
                        query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                    }
                }
                String full = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
                HttpURLConnection connection = (HttpURLConnection) new URL(full).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    if (connection.getResponseCode() == 200) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        answer = out.toString("UTF-8");
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                answer = "";
            }
            callback.back(answer);
        });
    }
}
