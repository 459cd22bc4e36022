/*
 * Sends form-encoded POST requests and returns the body. requestString decodes it as UTF-8 text,
 * requestConfig returns the raw bytes from the configured address, and decodeResponse turns such
 * bytes into text. All of them go through post, which blocks the calling thread and throws
 * IOException on any failure or on any status other than 200.
 */
package unnamed;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The config requests that BootTask makes on the caller's thread: the ad config (case 2) and the
 * recommended apps (case 1). Not in the first commit: written from that caller.
 */
public final class CommonUtils {
    /** Where the recommended apps' config is asked for. */
    public static String recommendConfigUrl = "https://config.example/personal/config.php";

    private CommonUtils() {
    }

    /** POSTs params form-encoded to url and answers the body; throws on a failed request. */
    public static String requestString(String url, Bundle params) throws IOException {
        return new String(post(url, params), StandardCharsets.UTF_8);
    }

    /** POSTs params to the recommended apps' config; the answer's bytes. */
    public static byte[] requestConfig(Bundle params) throws IOException {
        return post(recommendConfigUrl, params);
    }

    /** The answer's text. */
    public static String decodeResponse(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static byte[] post(String url, Bundle params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (String key : params.keySet()) {
            // A null value is sent as an empty string and other values through String.valueOf; for
            // example, key "a b" with value 3 gives a+b=3.
            Object value = params.get(key);
            // Ampersands go only between pairs, and an empty Bundle posts an empty body.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        // The cast expects an http or https address; any other scheme fails here.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each limit is 15 seconds, and passing one throws a SocketTimeoutException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body is fully written and closed before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 counts as a failure, including 201 and 204.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // Reads 8 KB at a time until -1 marks the end of the stream.
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            // Runs on success and on every throw, releasing the connection either way.
            connection.disconnect();
        }
    }
}
