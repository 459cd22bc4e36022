/*
 * Builds a GET URL from a base and a bundle of parameters and opens an HttpURLConnection with
 * 8-second connect and read timeouts. It returns the whole body decoded as UTF-8; a non-200 status
 * or an I/O failure comes out as IOException.
 */
package unnamed;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Plain HTTP reads for code that already runs off the main thread. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** GETs url with params as its query and returns the body; IOException when it fails. */
    public static String fetch(String url, Bundle params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (String key : params.keySet()) {
            // The first parameter joins with ? unless the URL already has one, then with &. For
            // example, url "a?x=1" with {q: "b c"} gives "a?x=1&q=b+c".
            query.append(query.length() == 0 ? (url.contains("?") ? "&" : "?") : "&")
                    .append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(params.get(key)), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        try (InputStream in = connection.getInputStream()) {
            // getInputStream already throws for statuses of 400 and up; this check also rejects
            // other non-200 codes, such as 204.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            // disconnect runs after try-with-resources has closed the stream, whether the read
            // succeeded or threw.
            connection.disconnect();
        }
    }
}
