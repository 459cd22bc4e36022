/*
 * Tests ResourceLoader against the local content server started before each test. Style lists are
 * requested through a ResultCallback; after the first fetch, the list and its version are kept in
 * SharedPreferences "req_pref_name" under the list name plus "version". Later requests report the
 * kept list at once, then ask the host only for newer versions. Preview packs are downloaded once
 * and unpacked for every waiting ImageView, and DownloadCallback writes a response body to a file
 * before telling the caller. waitFor polls, because the callbacks arrive from other threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.torrovex.launcher.widget.custom.SamsungClockWidgetBean;
import com.welrovan.oreo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.ResponseBody;
import retrofit2.Response;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        standin.ContentServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Records what a style-list request reports. */
    static final class Recorder implements ResultCallback {
        final List<String> calls = new ArrayList<>();
        ArrayList nodes;

        @Override public void onResult(ArrayList results) { calls.add("result"); nodes = results; }
        @Override public void onUpgrade(ArrayList results) { calls.add("upgrade"); nodes = results; }
        @Override public void onUpgrade(String message) { calls.add("text"); }
        @Override public void onFail(Throwable error) { calls.add("fail " + error); }
    }

    /**
     * Up to 2000 rounds of idling the main looper and sleeping 10 ms (about 20 s). It returns
     * quietly on timeout, so the following assertions report the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void styleListIsFetchedThenServedFromCacheAndOnlyNewerVersionsAreAsked() throws Exception {
        // The type each node's resources are parsed into.
        java.lang.reflect.Type type = TypeToken.get(SamsungClockWidgetBean.class).getType();
        Recorder first = new Recorder();
        ResourceLoader.requestNodes(context, "https://assets.example/clock/", "parallax_clock", "oreo-o", first, type);
        // The list and its version are kept after the callback has it (Retrofit calls back on its own thread here).
        waitFor(() -> context.getSharedPreferences("req_pref_name", 0).getInt("parallax_clockversion", 0) != 0);
        // With nothing kept yet, the first fetch arrives through onUpgrade: two nodes, the second
        // named clock_theme_2 at version 2, which is also the stored version.
        assertEquals(List.of("upgrade"), first.calls);
        assertEquals(2, first.nodes.size());
        NodeBean node = (NodeBean) first.nodes.get(1);
        assertEquals("clock_theme_2", node.getName());
        assertEquals(2, ((SamsungClockWidgetBean) node.getResources()).getVersion());
        assertEquals(2, context.getSharedPreferences("req_pref_name", 0).getInt("parallax_clockversion", 0));

        // The kept list comes at once; the host is then asked for what is newer than version 2 and answers "[]",
        // which reports nothing more.
        Recorder second = new Recorder();
        ResourceLoader.requestNodes(context, "https://assets.example/clock/", "parallax_clock", "oreo-o", second, type);
        // Checked straight after the call with no waiting, so the kept list must be reported
        // synchronously.
        assertEquals(List.of("result"), second.calls);
        // The pause and idle give the background request for versions above 2 time to finish; the
        // unchanged calls show that the "[]" answer reported nothing.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("result"), second.calls);
    }

    @Test
    public void aZippedListThatCannotBeUnpackedIsReportedAsAFailure() throws Exception {
        standin.ContentServer.server().createContext("/assets.example/broken/", exchange -> {
            // The header marks the body as zipped, but the three bytes are not a zip archive; the
            // declared length of 3 matches the body.
            exchange.getResponseHeaders().set("Za-Res-Type", "zip");
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        Recorder recorder = new Recorder();
        ResourceLoader.requestNodes(context, "https://assets.example/broken/", "broken", "", recorder,
                TypeToken.get(SamsungClockWidgetBean.class).getType());
        waitFor(() -> !recorder.calls.isEmpty());
        // Exactly one callback, and it is a failure; no result or upgrade comes before it.
        assertEquals(1, recorder.calls.size());
        assertTrue(recorder.calls.get(0), recorder.calls.get(0).startsWith("fail"));
    }

    @Test
    public void previewPackIsDownloadedOnceAndUnpackedForTheWaitingViews() throws Exception {
        String url = "https://assets.example/clock/preview/clock_styles.zip";
        ImageView first = new ImageView(context);
        ImageView second = new ImageView(context);
        ResourceLoader.loadPreview(context, first, "clock_theme_1", url);
        ResourceLoader.loadPreview(context, second, "clock_theme_2", url);
        // While the pack downloads, each view is tagged with the pack's URL; the tag is cleared
        // once its picture is set.
        assertEquals(url, second.getTag(R.id.preview_tag_id));
        waitFor(() -> second.getTag(R.id.preview_tag_id) == null);
        // The first view is cleared too, so one download served both requests.
        assertNull(first.getTag(R.id.preview_tag_id));
        File dir = new File(new File(new File(context.getExternalFilesDir(null), "res"), "preview"), "clock_styles");
        assertTrue(new File(dir, "clock_theme_1.png").isFile());
        assertTrue(new File(dir, "clock_theme_2.png").isFile());
        // Each preview image is unpacked under the pack's name, and no pending request is left in
        // the shared registry.
        assertTrue(RequestRegistry.pendingPreviews.isEmpty());
    }

    /** A download that ends before its first caller has put its callback in the shared list still tells that caller, once. */
    @Test
    public void aDownloadEndingBeforeItsCallerIsListedStillTellsIt() throws Exception {
        List<String> calls = new ArrayList<>();
        ProgressCallback caller = new ProgressCallback() {
            @Override public void onError() { calls.add("error"); }
            @Override public void onProgress(long done, long total) { }
            @Override public void onSuc() { calls.add("done"); }
        };
        File file = new File(context.getCacheDir(), "style.zip");
        // The shared list is empty here, yet the caller is still told "done" once, and the file
        // holds the 2 body bytes.
        new DownloadCallback(file, new ArrayList(), "style", caller).onResponse(null, Response.success(ResponseBody.create(new byte[] {1, 2}, (okhttp3.MediaType) null)));
        assertEquals(List.of("done"), calls);
        assertEquals(2, Files.size(file.toPath()));

        ArrayList listed = new ArrayList(List.of(caller));
        // With the caller already in the list, a second download adds only one more "done", not
        // two.
        new DownloadCallback(file, listed, "style", caller).onResponse(null, Response.success(ResponseBody.create(new byte[] {1}, (okhttp3.MediaType) null)));
        assertEquals(List.of("done", "done"), calls);
    }
}
