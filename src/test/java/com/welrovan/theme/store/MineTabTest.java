/*
 * Robolectric tests drive the theme store's mine page from a running launcher. Each theme test
 * opens the store, switches to the mine tab and polls the main looper until the page's list holds
 * a given package. It then binds that theme's cell, clicks it, and presses the button on the apply
 * screen that opens. restartsHome resumes the stopped launcher and expects the process to be
 * recorded as killed. The @After hook clears ThemeManager.appliedTheme and that kill record, so
 * every test starts with no theme applied. The wallpaper test sets two wallpapers through the
 * picker, then lists, opens and deletes them on the mine page.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovex.launcher.Launcher;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.theme.LauncherThemeUtil;
import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.DrawableUtils;
import unnamed.LauncherInit;
import unnamed.StoreTabHolder;
import unnamed.ThemeGridAdapter2;
import unnamed.ThemeInfo;
import unnamed.ThemeManager;

/** The store's mine tab lists the downloaded themes, one of which it applies, and the set wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @After
    public void newProcessHasNoAppliedTheme() throws Exception {
        // Runs after every test, pass or fail, so an applied theme or a recorded kill never
        // carries into the next test.
        forgetAppliedTheme();
    }

    /** The launcher ended its process for the theme; the next one starts with none applied. */
    static void forgetAppliedTheme() throws Exception {
        // LiveData keeps its value in private fields, so reflection is used. Setting mVersion back
        // to -1, the start version, and mData to the NOT_SET sentinel makes appliedTheme look as
        // if it was never set, and later observers get no old value.
        Field version = LiveData.class.getDeclaredField("mVersion");
        version.setAccessible(true);
        version.setInt(ThemeManager.appliedTheme, -1);
        Field data = LiveData.class.getDeclaredField("mData");
        data.setAccessible(true);
        // NOT_SET is static, which is why it is read with get(null).
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        notSet.setAccessible(true);
        data.set(ThemeManager.appliedTheme, notSet.get(null));
        // Without this, the assertFalse at the start of the next test's restartsHome would fail on
        // this test's kill.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void downloadedThemeIsApplied() throws Exception {
        // the home screen, left for the store
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        // The launcher is paused and stopped after opening the store, so restartsHome can later
        // bring it back as a return to the home screen.
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(home.get());
        home.pause().stop();
        // a theme the store downloaded and unpacked in its folder, with its wallpaper
        File folder = new File(DrawableUtils.themeDir, "Ocean");
        // The mine page is expected to list this folder as package com.welrovan.theme. followed by
        // the folder name, as the lookups below use.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "wallpaper.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MineThemeView view = mineThemes(host, "com.welrovan.theme.Ocean");
        int position = find(view, "com.welrovan.theme.Ocean");
        // the built-in themes, then the downloaded one
        assertTrue("the downloaded theme is listed: " + position, position > 0);
        ThemeInfo ocean = view.mThemeDataList.get(position);

        // applying it makes it the launcher's theme and tells the store's lists
        ThemeApplyActivity screen = apply(host, view, position);
        // The theme file name is the folder name, while the package name comes from the list
        // entry.
        assertEquals("Ocean", IconThemeBase.getThemeFileName(screen));
        assertEquals(ocean.packageName, LauncherThemeUtil.getThemePackageName(screen, true));
        boolean told = false;
        // Scans every broadcast the application sent for the app package plus
        // ".ACTION_APPLY_THEME" carrying this theme's name, so a broadcast for another theme does
        // not count.
        for (Intent sent : Shadows.shadowOf(screen.getApplication()).getBroadcastIntents()) {
            told |= (screen.getPackageName() + ".ACTION_APPLY_THEME").equals(sent.getAction())
                    && "Ocean".equals(sent.getStringExtra("EXTRA_THEME_NAME"));
        }
        assertTrue("the apply broadcast is sent", told);
        // The entry is read again from the list; its applied flag is set by the store's side of
        // the apply.
        assertTrue(view.mThemeDataList.get(position).applied);

        // back home, the launcher takes the theme and starts again, its icons drawn by the theme
        restartsHome(home);
        // The theme file name survives the launcher's restart.
        assertEquals("Ocean", IconThemeBase.getThemeFileName(screen));
    }

    @Test
    public void builtInThemeIsApplied() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(home.get());
        home.pause().stop();
        // the launcher's own round theme, among the built-in ones
        MineThemeView view = mineThemes(host, "com.oro.launcher.o.round");
        // mineThemes has already waited for the package, so find cannot return -1 here.
        apply(host, view, find(view, "com.oro.launcher.o.round"));
        restartsHome(home);
        assertEquals("com.oro.launcher.o.round", LauncherThemeUtil.getThemePackageName(host, true));
        // Applying the round theme also sets the icon shape override; the empty default makes an
        // unset preference fail the check.
        assertEquals("Circle", LauncherPrefs.getStringCustomDefault(host, "pref_override_icon_shape", ""));
    }

    @Test
    public void applyBroadcastNamingOnlyThePackageMarksThatTheme() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(home.get());
        // The launcher stays started here, because this test never restarts it.
        MineThemeView view = mineThemes(host, "com.oro.launcher.o.round");
        ThemeInfo round = view.mThemeDataList.get(find(view, "com.oro.launcher.o.round"));
        assertFalse(round.applied);
        // as the mine page's own apply task sends it: the package and name, no list entry
        host.sendBroadcast(new Intent(host.getPackageName() + ".ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", round.packageName).putExtra("EXTRA_THEME_NAME", round.name)
                .setPackage(host.getPackageName()));
        // Idling the main looper delivers the broadcast; the same ThemeInfo object is then
        // expected to be marked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(round.applied);
    }

    @Test
    public void builtInOppoThemeIsRecordedAtItsListPlace() throws Exception {
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(home.get());
        String oppo = "com.welrovan.theme.Oppo Theme";
        MineThemeView view = mineThemes(host, oppo);
        // mApplyMap maps a package name to its list position; with no entry, the unboxing cast
        // throws instead of failing the assert.
        assertEquals(find(view, oppo), (int) view.mApplyMap.get(oppo));
    }

    /** The store's mine page, once its theme list holds the theme of that package. */
    private static MineThemeView mineThemes(KKStoreTabHostActivity host, String packageName) throws InterruptedException {
        // Polls up to 100 rounds, each running queued main-looper work and sleeping 20 ms (about 2
        // s in all). The page fragment, its tabView and the list entry can each appear in a later
        // round.
        host.tabGroup.check(R.id.mine_tab);
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("f2");
            if (fragment instanceof StoreTabHolder && ((StoreTabHolder) fragment).tabView != null) {
                MineThemeView view = (MineThemeView) ((StoreTabHolder) fragment).tabView;
                if (find(view, packageName) >= 0) {
                    return view;
                }
            }
            Thread.sleep(20);
        }
        // Reached only when all rounds pass without the package showing up.
        throw new AssertionError("the mine page lists " + packageName);
    }

    /**
     * Linear search that returns the first entry with that package, or -1 when there is none; it
     * serves both as the polling condition and as the position lookup.
     */
    private static int find(MineThemeView view, String packageName) {
        for (int j = 0; j < view.mThemeDataList.size(); j++) {
            if (packageName.equals(view.mThemeDataList.get(j).packageName)) {
                return j;
            }
        }
        return -1;
    }

    /** The theme's cell opens its apply screen, whose button applies it. */
    private static ThemeApplyActivity apply(KKStoreTabHostActivity host, MineThemeView view, int position) {
        ThemeGridAdapter2 adapter = view.mMineThemeAdapter;
        // Creates and binds a holder straight from the adapter, so the test does not depend on the
        // RecyclerView having laid out the cell.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(view.mThemeGridvView, 0);
        adapter.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.mine_theme_pic).performClick();
        // The click only records the started intent; the apply screen is then built from that same
        // intent so it gets the cell's extras.
        Intent apply = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ThemeApplyActivity.class.getName(), apply.getComponent().getClassName());
        ThemeApplyActivity screen = Robolectric.buildActivity(ThemeApplyActivity.class, apply).setup().get();
        screen.findViewById(R.id.theme_download_button).performClick();
        // Advances the main looper 200 ms so posted and delayed work from the apply runs before
        // the caller checks results.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    /** Back home, the launcher takes the applied theme and starts again. */
    private static void restartsHome(ActivityController<Launcher> home) {
        // Precondition: no kill yet, so the true check below can only come from this restart.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        home.restart().start().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the launcher restarts for the theme", ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void setWallpapersAreListedAndOpenTheirPicture() throws Exception {
        // a new process: the store has not been opened yet
        LauncherInit.wallpaperDir = null;
        WallpaperSelectActivity select = WallpaperSetTest.openWallpaperPicker();
        RecyclerView grid = select.findViewById(R.id.wallpaper_item_rv);
        // For each of the first two picker cells: open its set screen, wait until the picture has
        // loaded, choose the first option of the set dialog, then wait for one more saved
        // wallpaper.
        for (int cell = 0; cell < 2; cell++) {
            // the cell's set screen sets its wallpaper on the home screen
            grid.getChildAt(cell).performClick();
            Intent open = Shadows.shadowOf(select).getNextStartedActivity();
            WallpaperSetActivity set = Robolectric.buildActivity(WallpaperSetActivity.class, open).setup().get();
            WallpaperSetTest.await(() -> set.progressBar.getVisibility() == View.GONE);
            set.findViewById(R.id.wallpaperset).performClick();
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            options.performItemClick(options.getChildAt(0), 0, 0);
            // A fresh final copy of the count, because the lambda cannot capture the changing loop
            // variable; the first round expects 1, the second 2.
            int saved = cell + 1;
            WallpaperSetTest.await(() -> LauncherInit.loadWallpaperList().size() == saved);
        }

        // the launcher's overview opens the store: its mine page's wallpapers
        KKStoreTabHostActivity host = ThemeStoreTest.openStore(Robolectric.buildActivity(Launcher.class).setup().get());
        host.tabGroup.check(R.id.mine_tab);
        StoreTabHolder page = null;
        // Up to 50 idle rounds without sleeping, ending as soon as the page reports initialized.
        for (int i = 0; i < 50 && page == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = host.getSupportFragmentManager().findFragmentByTag("f2");
            if (fragment instanceof StoreTabHolder && ((StoreTabHolder) fragment).initialized) {
                page = (StoreTabHolder) fragment;
            }
        }
        assertNotNull("the mine page is shown", page);
        // Tab 1 of the mine page holds the wallpapers.
        page.selectTab(1);
        MineWallpaperView wallpapers = page.wallpaperView;
        // the chooser cell, then both wallpapers; one opens the set screen on its full picture
        assertEquals(3, wallpapers.photoGrid.getAdapter().getCount());
        wallpapers.photoGrid.performItemClick(null, 2, 2);
        Intent set = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
        File picture = new File(set.getData().getPath());
        // The intent's data path is the full picture, which must be one of these names and must
        // decode to a bitmap.
        assertTrue(picture.getName(), picture.getName().matches("(Sea|Dusk|Forest)\\.jpg"));
        assertNotNull(BitmapFactory.decodeFile(picture.getPath()));

        // a long press on the last wallpaper, then OK, deletes that one; the other stays
        View last = wallpapers.photoGrid.getChildAt(2);
        // The tag of the cell that stays is the base of the file name expected to remain.
        String kept = (String) wallpapers.photoGrid.getChildAt(1).getTag();
        float x = last.getLeft() + last.getWidth() / 2f, y = last.getTop() + last.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The finger goes down at the centre of the last cell and is held for one second of looper
        // time, past the long-press timeout. OK is pressed on the dialog that opens, and an
        // ACTION_UP with the same down time ends the gesture.
        wallpapers.photoGrid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        wallpapers.photoGrid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ArrayList<String> left = LauncherInit.loadWallpaperList();
        assertEquals(1, left.size());
        assertTrue(left.get(0), left.get(0).endsWith(kept + ".png"));
        // 2 = the chooser cell plus the one wallpaper left.
        assertEquals(2, wallpapers.photoGrid.getAdapter().getCount());
    }
}
