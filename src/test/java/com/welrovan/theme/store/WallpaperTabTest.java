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
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import standin.ContentServer;
import unnamed.LiveWallpaperAdapter;
import unnamed.LiveWallpaperGame;
import unnamed.ParticleWallpaperRenderer;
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
        ContentServer.start();
    }

    private static WallpaperTabHolder openWallpaperTab(KKStoreTabHostActivity host) throws Exception {
        host.tabGroup.check(R.id.wallpaper_tab);
        WallpaperTabHolder page = null;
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
        while ((fetch = Shadows.shadowOf(host).getNextStartedService()) != null
                && !WpaperConfigService.class.getName().equals(fetch.getComponent().getClassName())) {
        }
        assertNotNull(fetch);
        Robolectric.buildIntentService(WpaperConfigService.class, fetch).create().handleIntent();

        GridView grid = page.categoryView.categoryGrid;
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
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "is_purchased", true);
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(Robolectric.buildActivity(Launcher.class).setup().get());
        WallpaperTabHolder page = openWallpaperTab(host);
        LiveWallpaperAdapter adapter = awaitLiveList(page);
        assertNotNull("the live list is loaded", adapter);
        ArrayList<String> names = new ArrayList<>();
        for (Object item : adapter.items) {
            names.add(((WallpaperInfo3) item).name);
        }
        assertEquals(new TreeSet<>(Arrays.asList("galaxy", "aurora", "sparks", "tide", "lake", "waves")), new TreeSet<>(names));

        // each is downloaded and unpacked, then Android's preview opens on its service, whose engine draws it
        LiveWallpaperGame space = (LiveWallpaperGame) preview(host, page, adapter, names.indexOf("galaxy"), SpaceWallpaperServices.class);
        SpaceWallpaperScreen stars = (SpaceWallpaperScreen) space.getScreen();
        assertEquals(1, stars.textures.size);
        assertTrue(stars.particleEffect.getEmitters().first().getActiveCount() > 0);
        ParticleWallpaperRenderer sparks = (ParticleWallpaperRenderer) preview(host, page, adapter, names.indexOf("sparks"), ParticleWallpaperServices.class);
        assertEquals(36, sparks.backgroundTexture.getWidth());
        XperiaZWallpaperListener tide = (XperiaZWallpaperListener) preview(host, page, adapter, names.indexOf("tide"), XperiaZ01WallpaperServices.class);
        assertEquals(36, tide.background.getWidth());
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


    /**
     * Taps the live wallpaper at position and waits for Android's live wallpaper preview, which must name
     * service; then runs the service's engine as the preview does and returns its libGDX listener.
     */
    private static Object preview(KKStoreTabHostActivity host, WallpaperTabHolder page, LiveWallpaperAdapter adapter, int position,
            Class<? extends AndroidLiveWallpaperService> service) throws Exception {
        tap(page, adapter, position);
        Intent preview = null;
        for (int i = 0; i < 400 && preview == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            preview = Shadows.shadowOf(host).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the live wallpaper preview opens", preview);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(host, service), preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        WallpaperService.Engine engine = Robolectric.buildService(service).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return Gdx.app.getApplicationListener();
    }

    @Test
    public void liveListSendsUsersWithoutPrimeToPrime() throws Exception {
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        WallpaperTabHolder page = openWallpaperTab(host);
        LiveWallpaperAdapter adapter = awaitLiveList(page);
        assertNotNull(adapter);
        tap(page, adapter, 0);
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("PrimeActivity", next.getAction());
        assertEquals(null, adapter.downloadTask);
    }

    private static void tap(WallpaperTabHolder page, LiveWallpaperAdapter adapter, int position) {
        RecyclerView list = page.liveView.recyclerView;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.iv_preview).performClick();
    }

    /** Waits for the live tab's list to load; null if it does not. */
    private static LiveWallpaperAdapter awaitLiveList(WallpaperTabHolder page) throws InterruptedException {
        LiveWallpaperAdapter adapter = null;
        for (int i = 0; i < 400 && adapter == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            adapter = page.liveView.currentItem;
            Thread.sleep(50);
        }
        return adapter;
    }
}
