package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.welrovan.theme.store.WallpaperLocalView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * LayoutRunnable's kind 5, carried here while LayoutRunnable stays out of the build (its other kinds
 * reach into ThemeApplyActivity and the weather settings): the local wallpapers' tab reads the
 * installed theme apps (GO, ADW, Oplus, Fede and Apex themes) and copies each one's theme_wallpaper
 * drawable to the file its entry names. Point WallpaperLocalView and BroadcastReceiverHandler's
 * kind 9 back at {@code new LayoutRunnable(5, this)} once LayoutRunnable compiles.
 */
public final class ThemeAppWallpaperScanRunnable implements Runnable {
    public final Object target;

    public ThemeAppWallpaperScanRunnable(WallpaperLocalView localView) {
        this.target = localView;
    }

    @Override
    public void run() {
        WallpaperLocalView localView = (WallpaperLocalView) this.target;
        Context context = localView.activity;

        if (localView.appEntries != null) {
            localView.appEntries.clear();
        } else {
            localView.appEntries = new ArrayList<>();
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent("com.gau.go.launcherex.theme");
            localView.addAppEntries(pm, pm.queryIntentActivities(intent, 0));
            Intent intent2 = new Intent("org.adw.launcher.THEMES");
            localView.addAppEntries(pm, pm.queryIntentActivities(intent2, 0));
            Intent intent3 = new Intent("com.oplus.launcher.themes");
            localView.addAppEntries(pm, pm.queryIntentActivities(intent3, 0));
            Intent fedeApkIntent = new Intent(Intent.ACTION_MAIN);
            fedeApkIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
            localView.addAppEntries(pm, pm.queryIntentActivities(fedeApkIntent, 0));
            Intent badgeProvider = new Intent(Intent.ACTION_MAIN);
            badgeProvider.addCategory("com.anddoes.launcher.THEME");
            localView.addAppEntries(pm, pm.queryIntentActivities(badgeProvider, 0));
        } catch (Exception e) {
        } catch (OutOfMemoryError e2) {
        }

        for (ThemeInfo appInfo : (ArrayList<ThemeInfo>) localView.appEntries) {
            InputStream in = null;
            FileOutputStream fileOutputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                Context packageCtx = context.createPackageContext(appInfo.packageName, 2);
                Resources res = packageCtx.getResources();
                int stringIdentifier = res.getIdentifier("theme_wallpaper", "string", appInfo.packageName);
                if (stringIdentifier <= 0) {
                    continue;
                }
                String resourceName = res.getString(stringIdentifier);
                int drawableIdentifier = res.getIdentifier(resourceName, "drawable", appInfo.packageName);
                if (drawableIdentifier <= 0) {
                    continue;
                }
                in = res.openRawResource(drawableIdentifier);
                fileOutputStream = new FileOutputStream(new File(appInfo.wallpaperPath));
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                while (in.available() >= 1024) {
                    bufferedOutputStream.write(in.read());
                }
                while (true) {
                    int b = in.read();
                    if (b == -1) {
                        break;
                    }
                    bufferedOutputStream.write(b);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            } catch (Throwable t) {
                DrawableUtils.closeInputStream(in);
                DrawableUtils.closeOutputStream(bufferedOutputStream);
                DrawableUtils.closeOutputStream(fileOutputStream);
                throw t;
            }
            DrawableUtils.closeInputStream(in);
            DrawableUtils.closeOutputStream(bufferedOutputStream);
            DrawableUtils.closeOutputStream(fileOutputStream);
        }
        return;
    }
}
