// Stand-in's one setting: with the system property oreo.content.server set (ContentServer.start() sets it), every
// request of the code to a host under .example goes to that server instead: URL.openConnection through a
// URLStreamHandlerFactory installed once, OkHttp through interceptor(). Other hosts are left as they are.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class ContentHosts {
    public static final String PROPERTY = "oreo.content.server";
    private static boolean installed;

    private ContentHosts() {
    }

    /** The URL the request goes to: on the stand-in server for a host under .example, else url itself. */
    public static String rewrite(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        try {
            URL u = new URL(url);
            String host = u.getHost().toLowerCase();
            if (!host.endsWith(".example")) {
                return url;
            }
            String file = u.getFile().isEmpty() ? "/" : u.getFile();
            return server + "/" + host + file.replace(" ", "%20");
        } catch (MalformedURLException e) {
            return url;
        }
    }

    /** Points URL.openConnection of http and https at rewrite(); once a JVM. */
    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        try {
            // URLs made before the factory keep the JDK's own handlers; a URL made against them inherits them.
            final URL plainHttp = new URL("http://localhost/");
            final URL plainHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> {
                if (!"http".equals(protocol) && !"https".equals(protocol)) {
                    return null;
                }
                final URL plain = "http".equals(protocol) ? plainHttp : plainHttps;
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return openConnection(u, null);
                    }

                    @Override
                    protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
                        String to = rewrite(u.toString());
                        if (to.equals(u.toString())) {
                            URL same = new URL(plain, u.toString());
                            return proxy == null ? same.openConnection() : same.openConnection(proxy);
                        }
                        HttpURLConnection conn = (HttpURLConnection) new URL(plainHttp, to).openConnection();
                        return "https".equals(protocol) ? new Https(u, conn) : conn;
                    }
                };
            });
        } catch (MalformedURLException | Error e) {
            // another factory is already set: requests keep going where it sends them
        }
    }

    /** For an OkHttpClient the code builds: sends its requests to rewrite(). */
    public static okhttp3.Interceptor interceptor() {
        return chain -> {
            okhttp3.Request request = chain.request();
            String to = rewrite(request.url().toString());
            if (to.equals(request.url().toString())) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().url(to).build());
        };
    }

    /** An https connection of the code carried over the stand-in's plain http one. */
    static final class Https extends HttpsURLConnection {
        /**
         * Every call goes through this plain http connection, so a hostname verifier or SSL socket
         * factory set on the wrapper is stored but never used.
         */
        private final HttpURLConnection c;

        Https(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        /**
         * There is no TLS under this connection, so the cipher suite is the fixed "NONE" and the
         * server chain is empty, where a real HttpsURLConnection reports those of its handshake.
         */
        @Override public String getCipherSuite() { return "NONE"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        /**
         * This always gives false, even when a proxy was passed in, since a rewritten request is
         * opened without that proxy.
         */
        @Override public boolean usingProxy() { return false; }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public void setRequestMethod(String m) throws java.net.ProtocolException { c.setRequestMethod(m); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String k, String v) { c.setRequestProperty(k, v); }
        @Override public void addRequestProperty(String k, String v) { c.addRequestProperty(k, v); }
        @Override public String getRequestProperty(String k) { return c.getRequestProperty(k); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean b) { c.setInstanceFollowRedirects(b); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(int n) { c.setFixedLengthStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
        @Override public String getHeaderField(String k) { return c.getHeaderField(k); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return c.getHeaderFields(); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public String getContentEncoding() { return c.getContentEncoding(); }
        @Override public long getLastModified() { return c.getLastModified(); }
    }
}
