package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.setting.LauncherPrefs;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.WpaperConfigService;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;

import standin.ContentServer;
import unnamed.LiveWallpaperAdapter;
import unnamed.WallpaperData;
import unnamed.WallpaperInfo3;
import unnamed.WallpaperTabHolder;

/** The store's wallpaper tab: a category opens its wallpapers; the live list opens the space and video wallpapers. */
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
    public void liveListOpensSpaceAndVideoWallpapers() throws Exception {
        LauncherPrefs.putBoolean(RuntimeEnvironment.getApplication(), "is_purchased", true);
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        WallpaperTabHolder page = openWallpaperTab(host);
        LiveWallpaperAdapter adapter = awaitLiveList(page);
        assertNotNull("the live list is loaded", adapter);
        ArrayList<String> names = new ArrayList<>();
        for (Object item : adapter.items) {
            names.add(((WallpaperInfo3) item).name);
        }
        assertTrue(names.toString(), names.contains("galaxy") && names.contains("waves"));
        assertEquals(2, names.size());

        // the space wallpaper is downloaded and unpacked, then Android's preview opens on its service
        tap(page, adapter, names.indexOf("galaxy"));
        Intent preview = null;
        for (int i = 0; i < 400 && preview == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            preview = Shadows.shadowOf(host).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the live wallpaper preview opens", preview);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(host, SpaceWallpaperServices.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        WallpaperInfo3 galaxy = (WallpaperInfo3) adapter.items.get(names.indexOf("galaxy"));
        assertTrue(new File(galaxy.zipPath).isFile());
        assertTrue(new File(galaxy.folderPath, "star.png").isFile());
        assertEquals(galaxy.folderPath, host.getSharedPreferences("live_wallpaper_shared_preferences", 0)
                .getString("pace_wallpaper_res_dir_path", ""));

        // the video wallpaper, not downloaded yet, opens its preview screen
        tap(page, adapter, names.indexOf("waves"));
        Intent video = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("waves", video.getStringExtra("video_name"));
        assertEquals("https://files.example/video/waves.mp4", video.getStringExtra("video_url"));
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
