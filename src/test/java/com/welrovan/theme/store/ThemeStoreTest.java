/*
 * Robolectric tests of the theme store reached from the launcher: its theme page, category page,
 * download screen and prime gate. A ContentServer started once for the class serves the theme
 * config, like counts and theme zips. The store's config service is run by hand from the Intent
 * the page starts, and downloads are awaited by polling the view model's state while idling the
 * main looper. openStore, primeScreen and buy are also used by the other store tests, and the
 * After hook reuses MineTabTest's reset so an applied theme does not carry into the next test.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.torrovex.ad.billing.PrimeActivity;
import com.torrovex.ad.billing.PrimeActivityNew;
import com.torrovex.launcher.Launcher;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.ContentServer;
import unnamed.DownloadCompleted;
import unnamed.DownloadFailed;
import unnamed.DownloadProgress;
import unnamed.DrawableUtils;
import unnamed.ThemeInfo;
import unnamed.ThemeTabFragment;

/** The launcher's overview opens the theme store, whose theme page lists the server's latest themes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class, before any store is opened.
        ContentServer.start();
    }

    @After
    public void newProcessHasNoAppliedTheme() throws Exception {
        MineTabTest.forgetAppliedTheme();
    }

    /** The overview's theme button opens the store through its splash screen, as a user does from the home screen. */
    static KKStoreTabHostActivity openStore(Launcher launcher) {
        // Idles first so the launcher's startup work has run before the long press.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A long press on the workspace shows the overview, whose theme button is then clicked.
        launcher.mWorkspace.performLongClick();
        launcher.findViewById(R.id.theme_button).performClick();

        Intent splash = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(ThemeStoreSplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is asked to open the THEME tab.
        assertEquals("THEME", splash.getStringExtra("EXTRA_TAB_STRING"));
        ThemeStoreSplashActivity splashActivity = Robolectric.buildActivity(ThemeStoreSplashActivity.class, splash).setup().get();
        // The splash starts the store during its own setup, so that Intent is already recorded.
        Intent store = Shadows.shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), store.getComponent().getClassName());
        return Robolectric.buildActivity(KKStoreTabHostActivity.class, store).setup().get();
    }

    @Test
    public void launcherOpensStoreWithLatestThemesAndOneIsDownloadedAndApplied() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        KKStoreTabHostActivity host = openStore(home.get());
        // On entry, the theme tab's radio button is checked and the pager holds three pages.
        assertEquals(R.id.theme_tab, ((RadioGroup) host.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals(3, host.pagerAdapter.getItemCount());
        // The config fetch runs before polling, so the page has data to show.
        fetchConfig(host);

        ThemeTabFragment page = null;
        ArrayList<ThemeInfo> latest = new ArrayList<>();
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, until the latest view has
        // items; page keeps the last f0 fragment seen.
        for (int i = 0; i < 100 && latest.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("f0");
            if (fragment instanceof ThemeTabFragment) {
                page = (ThemeTabFragment) fragment;
                if (page.latestView != null) {
                    latest.addAll(page.latestView.items);
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("the theme page is shown", page);
        // Both labels are TextViews somewhere under the page's tab indicator.
        assertNotNull(find(page.tabIndicator, "Latest"));
        assertNotNull(find(page.tabIndicator, "Categories"));
        ArrayList<String> names = new ArrayList<>();
        for (ThemeInfo info : latest) {
            names.add(info.themeName);
        }
        // the server's config lists Ocean, Meadow and Dusk under "Latest", Ember only under "Cool"
        assertTrue(names.toString(), names.contains("Ocean") && names.contains("Meadow") && names.contains("Dusk"));
        // Exactly three, so nothing beyond the Latest entries is shown.
        assertEquals(3, names.size());
        // One more idle so the grid lays out its cells before they are searched by text.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View ocean = find(page.latestView, "Ocean");
        assertNotNull("the grid shows the theme's cell", ocean);

        // its like button counts the user's like once, and takes it back
        View cell = (View) ocean.getParent().getParent();
        // Two parents up from the title is the cell that holds the like button, the count and the
        // image.
        TextView likes = cell.findViewById(R.id.theme_like_num);
        assertEquals("120", likes.getText().toString());
        cell.findViewById(R.id.theme_like).performClick();
        // 120 becomes 121 on the first tap and goes back to 120 on the second; the liked flag and
        // the stored count follow.
        assertEquals("121", likes.getText().toString());
        assertTrue(IconThemeBase.getThemeIsLike(host, "Ocean"));
        cell.findViewById(R.id.theme_like).performClick();
        assertEquals("120", likes.getText().toString());
        // 0 is the default for a missing count, so 120 shows the value was stored.
        assertEquals(120, IconThemeBase.getThemeLikeNum(host, 0, "Ocean"));

        // the sort button's dialog checks the stored order ("Latest" by default) and stores the one chosen
        page.sortButton.performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView orders = sort.getListView();
        assertEquals(3, orders.getCount());
        // Of the three orders, position 2 is checked. Choosing position 1 must store 1; the getInt
        // default of 2 would show a missing write.
        assertEquals(2, orders.getCheckedItemPosition());
        orders.performItemClick(orders.getChildAt(1), 1, 1);
        assertEquals(1, host.getSharedPreferences("store_pref_file", 0).getInt("theme_latest_sort", 2));

        // the cell opens the download screen, which shows the server's like count; Download fetches and unpacks the
        // theme and the button offers to apply it
        cell.findViewById(R.id.image_view).performClick();
        // The image click records the download screen's Intent; building from it carries the
        // theme.
        ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("120", screen.likeCountView.getText().toString());
        assertTrue(tapDownload(screen) instanceof DownloadCompleted);
        // State 2 is the button's apply offer after a completed download; the wallpaper.jpg on
        // disk shows the zip was unpacked.
        assertEquals(2, screen.downloadButton.getState());
        assertTrue(new File(DrawableUtils.themeDir, "Ocean/wallpaper.jpg").isFile());

        // Apply sets the theme's wallpaper; back home, the launcher takes the theme and starts again
        screen.downloadButton.performClick();
        // Polls up to 100 × 20 ms while the apply dialog is still open; the loop ends once
        // loadingDialog is cleared.
        for (int i = 0; i < 100 && screen.loadingDialog != null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull("the apply dialog closes once the wallpaper is set", screen.loadingDialog);
        assertNotNull(Shadows.shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // pause then resume is enough for the launcher to take the new theme and end its process.
        home.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ocean", IconThemeBase.getThemeFileName(screen));
        assertTrue("the launcher restarts for the theme", ShadowProcess.wasKilled(Process.myPid()));

        // a theme whose zip the server lacks: the screen says so and the button offers the download again
        View dusk = (View) find(page.latestView, "Dusk").getParent().getParent();
        dusk.findViewById(R.id.image_view).performClick();
        screen = Robolectric.buildActivity(ThemeDownloadActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // With no zip for Dusk, the download ends in DownloadFailed, the button falls back to
        // state 0, the toast names the missing file and no folder is left behind.
        assertTrue(tapDownload(screen) instanceof DownloadFailed);
        assertEquals(0, screen.downloadButton.getState());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Dusk.zip"));
        assertFalse(new File(DrawableUtils.themeDir, "Dusk").exists());
    }

    /** Taps the download screen's Download and lets the download run to its end; returns the last state. */
    private static Object tapDownload(ThemeDownloadActivity screen) throws InterruptedException {
        screen.downloadButton.performClick();
        Object state = null;
        // Polls up to 200 × 20 ms, about 4 seconds, until the state is DownloadCompleted or
        // DownloadFailed. On timeout it returns the last state seen, possibly null or a progress,
        // and the caller's instanceof check fails.
        for (int i = 0; i < 200 && !(state instanceof DownloadCompleted || state instanceof DownloadFailed); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            state = screen.viewModel.data.getValue();
        }
        return state;
    }

    @Test
    public void categoryOpensItsThemes() throws Exception {
        // Built directly, without the launcher; fetchConfig then fills the theme page found under
        // tag f0.
        KKStoreTabHostActivity host = Robolectric.buildActivity(KKStoreTabHostActivity.class).setup().get();
        fetchConfig(host);
        ThemeTabFragment page = (ThemeTabFragment) host.getSupportFragmentManager().findFragmentByTag("f0");
        GridView grid = page.categoryView.gridView;
        // getView builds the first category's cell so the click passes a real view for position 0,
        // the Cool category.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        Intent each = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ThemeEachCategoryActivity.class.getName(), each.getComponent().getClassName());
        // The category name travels in the wallpaper_data extra.
        assertEquals("Cool", each.getSerializableExtra("wallpaper_data"));
        ThemeEachCategoryActivity list = Robolectric.buildActivity(ThemeEachCategoryActivity.class, each).setup().get();
        // Only Ember belongs to Cool.
        assertEquals(1, list.adapter.getCount());
        assertEquals("Ember", ((ThemeInfo) list.adapter.getItem(0)).themeName);

        // a theme's cell opens the download screen with that theme
        list.adapter.getView(0, null, list.gridView).findViewById(R.id.image_view).performClick();
        Intent download = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ThemeDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("Ember", ((ThemeInfo) download.getSerializableExtra("theme_data")).themeName);

        // Ember is a prime theme: without prime, Download opens the prime screen and downloads nothing
        ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class, download).setup().get();
        PrimeActivityNew prime = tapDownloadForPrime(screen);
        // No download ran: the view model state is still null and the button still offers the
        // download.
        assertNull(screen.viewModel.data.getValue());
        assertEquals(0, screen.downloadButton.getState());

        // a buy tap the store does not pay for leaves Download sending to the prime screen
        buy(prime, false);
        // Without a paid purchase, Download must open the prime screen again.
        prime = tapDownloadForPrime(screen);

        // bought there (the test's own call stands for the purchase): back on the same screen, Download fetches Ember
        buy(prime, true);
        // Now with prime, the same screen downloads, starts no other activity and offers apply.
        assertTrue(tapDownload(screen) instanceof DownloadCompleted);
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals(2, screen.downloadButton.getState());
        assertTrue(new File(DrawableUtils.themeDir, "Ember/wallpaper.jpg").exists());

        // the button follows a download's progress in whole percent
        screen.viewModel.data.setValue(new DownloadProgress(30, 120));
        // The state is set by hand: 30 of 120 is 25 percent, and state 1 means in progress.
        assertEquals(1, screen.downloadButton.getState());
        assertEquals(25, screen.downloadButton.progress);
    }

    /** Taps Download, which must open the prime screen; returns it. */
    private static PrimeActivityNew tapDownloadForPrime(ThemeDownloadActivity screen) throws Exception {
        // The prime start is posted, so it is read from the recorded Intents after one main looper
        // idle.
        screen.downloadButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return primeScreen(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /** Opens the prime screen that started asks for (the old screen forwards to the new one), in a store that sells prime. */
    static PrimeActivityNew primeScreen(Intent started) throws Exception {
        // The gate starts the prime screen by action rather than by component.
        assertEquals("PrimeActivity", started.getAction());
        // Offers one in-app product before the screen asks what the store sells.
        BillingClient.setTestProducts(Collections.singletonList(new ProductDetails("{\"productId\":\"oreo_o_prime_key\",\"type\":\"inapp\"}")));
        PrimeActivity old = Robolectric.buildActivity(PrimeActivity.class, started).setup().get();
        PrimeActivityNew prime = Robolectric.buildActivity(PrimeActivityNew.class, Shadows.shadowOf(old).getNextStartedActivity()).setup().get();
        // 100 ms lets the product query's result reach the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return prime;
    }

    /** The prime screen's one-time buy (paid: the test's own call sets the purchase), then Back until the screen closes. */
    static void buy(PrimeActivityNew prime, boolean paid) throws Exception {
        if (paid) {
            // The purchase is set before the buy tap so the purchase flow finds it.
            BillingClient.setTestPurchase(BillingClient.ProductType.INAPP, new Purchase("{\"productIds\":[\"oreo_o_prime_key\"],\"purchaseState\":0}", ""));
        }
        prime.findViewById(R.id.one_time_buy_container).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Two Back presses are needed before the screen is finishing, which the assertion checks.
        prime.onBackPressed();
        prime.onBackPressed();
        assertTrue(prime.isFinishing());
    }

    /** The theme page asks the config service for the server's theme config; runs it as Android would. */
    private static void fetchConfig(KKStoreTabHostActivity host) {
        // Idling lets the page start the service; the shadow records the start instead of running
        // it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent fetch = Shadows.shadowOf(host).getNextStartedService();
        assertEquals(ThemeConfigService.class.getName(), fetch.getComponent().getClassName());
        // create and handleIntent run the service's work synchronously on the test thread, so the
        // config is in place when this returns.
        Robolectric.buildIntentService(ThemeConfigService.class, fetch).create().handleIntent();
    }

    private static View find(View view, String text) {
        // contentEquals compares any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first over the children in order: the first match is returned, or null if no
            // TextView in the tree has exactly this text.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
