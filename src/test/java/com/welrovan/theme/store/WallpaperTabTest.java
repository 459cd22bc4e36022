/*
 * Robolectric tests of the store's wallpaper tab. Category tests run the config service by hand,
 * follow a category into its list and then to the set screen. Live wallpaper tests tap each entry
 * of the live list, wait for the download to finish and for Android's live wallpaper preview
 * intent to name the expected service, then create that service's engine themselves, give it a
 * surface and look at the libGDX listener it builds. watchDraws wraps the global GL so that the
 * width of each drawn quad is recorded per texture. ContentServer runs once for the whole class;
 * tests that need the paid content set "is_purchased" first.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.wave.WaveLiveWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.ContentServer;
import unnamed.LiveWallpaperAdapter;
import unnamed.LiveWallpaperGame;
import unnamed.ParticleWallpaperRenderer;
import unnamed.ScaledTextureRegion;
import unnamed.SpaceWallpaperScreen;
import unnamed.WallpaperData;
import unnamed.WallpaperInfo3;
import unnamed.WallpaperTabHolder;
import unnamed.WaterRippleWallpaper;
import unnamed.XperiaZWallpaperListener;

/** The store's wallpaper tab: a category opens its wallpapers; the live list opens each live wallpaper, drawn from its download. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for all tests; a test that changes what it serves removes its change in a
        // finally block, so the other tests see the default files.
        ContentServer.start();
    }

    private static WallpaperTabHolder openWallpaperTab(KKStoreTabHostActivity host) throws Exception {
        // Checking the tab only schedules the page; the fragment attaches over later looper
        // passes.
        host.tabGroup.check(R.id.wallpaper_tab);
        WallpaperTabHolder page = null;
        // Up to 50 idle passes, stopping once the page is found and initialized.
        for (int i = 0; i < 50 && (page == null || !page.initialized); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("f1");
            if (fragment instanceof WallpaperTabHolder) {
                page = (WallpaperTabHolder) fragment;
            }
        }
        assertNotNull("the wallpaper page is shown", page);
        return page;
    }

    @Test
    public void categoryOpensItsWallpapers() throws Exception {
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        WallpaperTabHolder page = openWallpaperTab(host);
        // the page asks the config service for the server's wallpaper config; run it as Android would
        Intent fetch;
        // Drains the recorded service starts until the config service's intent; if there is none,
        // fetch ends null and the next assertion fails.
        while ((fetch = Shadows.shadowOf(host).getNextStartedService()) != null
                && !WpaperConfigService.class.getName().equals(fetch.getComponent().getClassName())) {
        }
        assertNotNull(fetch);
        Robolectric.buildIntentService(WpaperConfigService.class, fetch).create().handleIntent();

        GridView grid = page.categoryView.categoryGrid;
        // The first category cell is Scenery; its intent carries just the category name, as a
        // String, under the same "wallpaper_data" key the set screen uses for records.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent each = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperEachCategoryActivity.class.getName(), each.getComponent().getClassName());
        assertEquals("Scenery", each.getSerializableExtra("wallpaper_data"));

        // the config lists Sea and Dusk under Scenery, Forest under Plants
        WallpaperEachCategoryActivity list = Robolectric.buildActivity(WallpaperEachCategoryActivity.class, each).setup().get();
        assertEquals(2, list.adapter.getCount());
        assertEquals("Sea", ((WallpaperData) list.adapter.getItem(0)).name);
        assertEquals("Dusk", ((WallpaperData) list.adapter.getItem(1)).name);

        // a wallpaper's cell opens the set screen with it
        list.onItemClick(list.gridView, list.adapter.getView(1, null, list.gridView), 1, 1);
        Intent set = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("https://files.example/wallpaper/dusk.png", ((WallpaperData) set.getSerializableExtra("wallpaper_data")).url);
    }

    @Test
    public void eachLiveWallpaperOfTheListDrawsWhatItDownloaded() throws Exception {
        // Marked as purchased before the store opens, so live entries download instead of leading
        // to the prime screen.
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "is_purchased", true);
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(Robolectric.buildActivity(Launcher.class).setup().get());
        WallpaperTabHolder page = openWallpaperTab(host);
        LiveWallpaperAdapter adapter = awaitLiveList(page);
        assertNotNull("the live list is loaded", adapter);
        ArrayList<String> names = new ArrayList<>();
        for (Object item : adapter.items) {
            names.add(((WallpaperInfo3) item).name);
        }
        // Compared as sets, so the list's order is not part of the test.
        assertEquals(new TreeSet<>(Arrays.asList("galaxy", "aurora", "sparks", "tide", "lake", "waves")), new TreeSet<>(names));

        // each is downloaded and unpacked, then Android's preview opens on its service, whose engine draws it
        LiveWallpaperGame space = (LiveWallpaperGame) preview(host, page, adapter, names.indexOf("galaxy"), SpaceWallpaperServices.class);
        SpaceWallpaperScreen stars = (SpaceWallpaperScreen) space.getScreen();
        // The default galaxy download yields exactly one star texture, and after 200 ms the effect
        // has live particles.
        assertEquals(1, stars.textures.size);
        assertTrue(stars.particleEffect.getEmitters().first().getActiveCount() > 0);
        ParticleWallpaperRenderer sparks = (ParticleWallpaperRenderer) preview(host, page, adapter, names.indexOf("sparks"), ParticleWallpaperServices.class);
        // The sizes asserted here are those of the pictures these wallpapers download.
        assertEquals(36, sparks.backgroundTexture.getWidth());
        XperiaZWallpaperListener tide = (XperiaZWallpaperListener) preview(host, page, adapter, names.indexOf("tide"), XperiaZ01WallpaperServices.class);
        assertEquals(36, tide.background.getWidth());
        // totalRenderCalls counts flushes since the batch was made; more than five means frames
        // kept being drawn during the idle time.
        assertTrue(tide.batch.totalRenderCalls > 5);
        WaterRippleWallpaper lake = (WaterRippleWallpaper) preview(host, page, adapter, names.indexOf("lake"), WaveLiveWallpaperService.class);
        assertEquals(64, lake.background.getHeight());
        assertTrue(lake.batch.totalRenderCalls > 5);
        // the gradient downloads nothing
        preview(host, page, adapter, names.indexOf("aurora"), GradientWallpaperService.class);

        // the video wallpaper, not downloaded yet, opens its preview screen
        tap(page, adapter, names.indexOf("waves"));
        Intent video = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("waves", video.getStringExtra("video_name"));
        assertEquals("https://files.example/video/waves.mp4", video.getStringExtra("video_url"));
    }

    @Test
    public void spaceWallpaperDrawsTheStarsOfItsZipEachAtItsScale() throws Exception {
        // a galaxy zip of our own: the same 8 px star named for scales 0.5 and 3, and once with no scale in its name
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // Three entries with the same picture; only the name's suffix differs.
            for (String name : new String[]{"galaxy/dust_0.5.png", "galaxy/giant_3.png", "galaxy/nebula.png"}) {
                out.putNextEntry(new ZipEntry(name));
                // The asset is opened again for each entry, because transferTo uses up the stream.
                try (InputStream star = RuntimeEnvironment.getApplication().getAssets().open("space/particles/star.png")) {
                    star.transferTo(out);
                }
            }
        }
        String galaxy = "/files.example/livewp/galaxy.zip";
        // The more specific path wins over any broader context on the server, so only the galaxy
        // download changes; the body length is sent up front.
        ContentServer.server().createContext(galaxy, exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            zip.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        try {
            LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "is_purchased", true);
            KKStoreTabHostActivity host = ThemeStoreTest.openStore(Robolectric.buildActivity(Launcher.class).setup().get());
            WallpaperTabHolder page = openWallpaperTab(host);
            LiveWallpaperAdapter adapter = awaitLiveList(page);
            // A linear search; if galaxy is missing, get throws before the preview is opened.
            int position = 0;
            while (!"galaxy".equals(((WallpaperInfo3) adapter.items.get(position)).name)) {
                position++;
            }
            // openPreview rather than preview, so watchDraws wraps the engine's GL after it exists
            // but before any frame is drawn.
            WallpaperService.Engine engine = openPreview(host, page, adapter, position, SpaceWallpaperServices.class);
            Map<Integer, List<Float>> widths = watchDraws();
            engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
            engine.onVisibilityChanged(true);
            // A full second of looper time, so that many quads are drawn and checked.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

            // nebula.png gives no scale and is left out; the effect draws its stars 4 to 12 px wide, these at their scale's times that
            SpaceWallpaperScreen screen = (SpaceWallpaperScreen) ((LiveWallpaperGame) Gdx.app.getApplicationListener()).getScreen();
            assertEquals(2, screen.textures.size);
            float[] scales = {0.5f, 3f};
            for (int i = 0; i < scales.length; i++) {
                ScaledTextureRegion star = screen.textures.get(i);
                // Textures come in zip order, 0.5 then 3, and their scales are compared exactly.
                assertEquals(scales[i], star.scale, 0f);
                // Draws are looked up by the GL handle that was bound when they were drawn.
                List<Float> drawn = widths.get(star.getTexture().getTextureObjectHandle());
                assertNotNull("the star of scale " + scales[i] + " is drawn", drawn);
                for (float width : drawn) {
                    // At scale 3 each width must lie in 12..36 px, at 0.5 in 2..6 px; 0.01 allows
                    // for float error.
                    assertTrue(width + " px at scale " + scales[i], width >= 4 * scales[i] - 0.01f && width <= 12 * scales[i] + 0.01f);
                }
            }
        } finally {
            ContentServer.server().removeContext(galaxy);
        }
    }

    /**
     * Watches the GL stand-in that the engine just made: it now reports the batch's vertex position to shaders,
     * and each quad drawn (a sprite batch's 4 vertices of x, y, color, u, v) is kept as its width under its texture.
     */
    private static Map<Integer, List<Float>> watchDraws() {
        // The engine's GL at this moment; every call still goes to it first, and only some answers
        // are changed afterwards.
        GL20 standIn = Gdx.gl;
        Map<Integer, List<Float>> widths = new HashMap<>();
        // One-element arrays, so the lambda can update the bound texture and the vertex buffer
        // between calls.
        int[] texture = new int[1];
        FloatBuffer[] vertices = new FloatBuffer[1];
        // Both globals are replaced, so code that uses either one goes through the proxy.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            Object answer = method.invoke(standIn, args);
            switch (method.getName()) {
                case "glGetProgramiv":
                    // Reports one active attribute, so the shader asks for exactly one name below.
                    if ((Integer) args[1] == GL20.GL_ACTIVE_ATTRIBUTES) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    break;
                case "glGetActiveAttrib":
                    // Naming that attribute the position makes the batch bind its vertex buffer
                    // through glVertexAttribPointer, which is captured next.
                    return ShaderProgram.POSITION_ATTRIBUTE;
                case "glBindTexture":
                    // args[0] is the target; args[1] is the texture handle that draws are filed
                    // under.
                    texture[0] = (Integer) args[1];
                    break;
                case "glVertexAttribPointer":
                    // Keeps the last FloatBuffer seen; calls that pass no FloatBuffer leave the
                    // captured one in place.
                    vertices[0] = args[5] instanceof FloatBuffer ? (FloatBuffer) args[5] : vertices[0];
                    break;
                case "glDrawElements":
                    // Six indices per quad and 20 floats per quad; width is the x at float 10
                    // (third vertex) minus the x at float 0. For example, a 12-index draw reads
                    // floats 0 and 10, then 20 and 30.
                    for (int quad = 0; quad < (Integer) args[1] / 6; quad++) {
                        widths.computeIfAbsent(texture[0], t -> new ArrayList<>()).add(vertices[0].get(quad * 20 + 10) - vertices[0].get(quad * 20));
                    }
                    break;
            }
            return answer;
        });
        return widths;
    }

    /**
     * Taps the live wallpaper at position and waits for Android's live wallpaper preview, which must name
     * service; then runs the service's engine as the preview does and returns its libGDX listener.
     */
    private static Object preview(KKStoreTabHostActivity host, WallpaperTabHolder page, LiveWallpaperAdapter adapter, int position,
            Class<? extends AndroidLiveWallpaperService> service) throws Exception {
        WallpaperService.Engine engine = openPreview(host, page, adapter, position, service);
        // The same 1080 x 1920 surface in every preview, then made visible so the render loop
        // runs.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // 200 ms of looper time lets a few frames be drawn before the listener is returned.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return Gdx.app.getApplicationListener();
    }

    /** As preview, up to the engine that the preview creates on service, before its surface is there. */
    private static WallpaperService.Engine openPreview(KKStoreTabHostActivity host, WallpaperTabHolder page, LiveWallpaperAdapter adapter,
            int position, Class<? extends AndroidLiveWallpaperService> service) throws Exception {
        tap(page, adapter, position);
        Intent preview = null;
        // Up to 400 passes of 50 ms, about 20 s, for the download and unpacking to finish and the
        // preview intent to appear.
        for (int i = 0; i < 400 && preview == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            preview = Shadows.shadowOf(host).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the live wallpaper preview opens", preview);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        // The preview must name exactly the expected service class, with this host's package.
        assertEquals(new ComponentName(host, service), preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // create runs the service's onCreate first, then the engine is created and given its
        // surface holder.
        WallpaperService.Engine engine = Robolectric.buildService(service).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void liveListSendsUsersWithoutPrimeToPrime() throws Exception {
        // The controller is kept so the host can be stopped and restarted around the purchase.
        ActivityController<KKStoreTabHostActivity> store = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup();
        KKStoreTabHostActivity host = store.get();
        WallpaperTabHolder page = openWallpaperTab(host);
        LiveWallpaperAdapter adapter = awaitLiveList(page);
        assertNotNull(adapter);
        // Switches the page's inner tab to index 2 and idles so the RecyclerView lays out its
        // rows.
        page.selectTab(2);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        RecyclerView list = page.liveView.recyclerView;
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.prime_icon).getVisibility());
        tap(page, adapter, 0);
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("PrimeActivity", next.getAction());
        // Without prime no download starts, so downloadTask stays null.
        assertEquals(null, adapter.downloadTask);

        // bought on that prime screen (the test's own call stands for the purchase): back, the list drops its prime marks
        // and its gradient opens Android's live wallpaper preview
        store.pause().stop();
        ThemeStoreTest.buy(ThemeStoreTest.primeScreen(next), true);
        store.restart().start().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // All six rows are laid out, so each row's prime mark can be checked.
        assertEquals(6, list.getChildCount());
        int aurora = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.prime_icon).getVisibility());
            aurora = "aurora".equals(((WallpaperInfo3) adapter.items.get(i)).name) ? i : aurora;
        }
        // Aurora downloads nothing, so its click opens Android's preview at once, with no waiting.
        list.getChildAt(aurora).findViewById(R.id.iv_preview).performClick();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, Shadows.shadowOf(host).getNextStartedActivity().getAction());
    }

    private static void tap(WallpaperTabHolder page, LiveWallpaperAdapter adapter, int position) {
        RecyclerView list = page.liveView.recyclerView;
        // Binds a fresh holder outside the RecyclerView, so any position can be clicked even if
        // its row was never laid out; the click goes through the adapter's own listener.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.iv_preview).performClick();
    }

    /** Waits for the live tab's list to load; null if it does not. */
    private static LiveWallpaperAdapter awaitLiveList(WallpaperTabHolder page) throws InterruptedException {
        LiveWallpaperAdapter adapter = null;
        // Up to 400 passes of 50 ms; currentItem becomes non-null once the list has loaded.
        for (int i = 0; i < 400 && adapter == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            adapter = page.liveView.currentItem;
            Thread.sleep(50);
        }
        // Returns null rather than failing, so each caller makes its own assertion.
        return adapter;
    }
}
