// Stand-in for the content hosts the code fetches from (themes.example, files.example, wallpaper-config.example,
// hotlist.example, feedback.example, ... every host under .example): a small HTTP server on this machine, on a port
// it picks, that serves the files it ships under stubs/content/<host>/<path> and takes posts. Not the real service.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers GET http://127.0.0.1:PORT/HOST/PATH[?QUERY] with the file stubs/content/HOST/PATH?QUERY when one exists,
 * else stubs/content/HOST/PATH; a path ending in .zip that names a folder is answered with that folder zipped.
 * A POST is kept (see {@link #posts()}, and as a file under target/content-posts/HOST/PATH/) and answered with the
 * file at its path, or "ok". Other code may add handlers through {@link #server()}.createContext("/HOST/PATH", h).
 * {@link #start()} also points the code's hosts at this server ({@link ContentHosts}).
 */
public final class ContentServer {
    /** One post taken: the host and path it went to, and its body. */
    public static final class Post {
        public final String path;
        public final String body;

        Post(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    private static HttpServer server;
    private static File root;
    private static final List<Post> posts = new ArrayList<>();

    private ContentServer() {
    }

    /** Starts the server once (data folder: -Doreo.content.dir, default stubs/content) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            root = new File(System.getProperty("oreo.content.dir", "stubs/content")).getAbsoluteFile();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ContentServer::handle);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(ContentHosts.PROPERTY, base);
        ContentHosts.install();
        return base;
    }

    /** Runs the server on its own: prints its base URL and serves until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    public static synchronized HttpServer server() {
        return server;
    }

    /** The posts taken since the start, oldest first. */
    public static List<Post> posts() {
        synchronized (posts) {
            return new ArrayList<>(posts);
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] answer = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                byte[] body = readAll(exchange.getRequestBody());
                keep(path, new String(body, "UTF-8"));
                answer = read(path, query);
                if (answer == null) {
                    answer = "ok".getBytes("UTF-8");
                }
            } else {
                answer = read(path, query);
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type(path));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : answer.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        }
    }

    private static byte[] read(String path, String query) throws IOException {
        File file = new File(root, path);
        if (!file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            return null;
        }
        File withQuery = new File(root, path + "?" + query);
        if (query != null && withQuery.isFile()) {
            return Files.readAllBytes(withQuery.toPath());
        }
        if (file.isFile()) {
            return Files.readAllBytes(file.toPath());
        }
        if (file.isDirectory() && path.endsWith(".zip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zipFolder(zip, file, "");
            }
            return bytes.toByteArray();
        }
        return null;
    }

    private static void zipFolder(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                zipFolder(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    private static void keep(String path, String body) throws IOException {
        int n;
        synchronized (posts) {
            posts.add(new Post(path, body));
            n = posts.size();
        }
        File folder = new File(System.getProperty("oreo.content.posts", "target/content-posts"), path);
        folder.mkdirs();
        Files.write(new File(folder, n + ".txt").toPath(), body.getBytes("UTF-8"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".json") || p.endsWith(".php")) return "application/json";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".zip")) return "application/zip";
        return "text/plain; charset=utf-8";
    }
}
