/*
 * Fills MineWallpaperView.installedWallpapers from the package manager. The list is emptied, or
 * created on first use. Then the activities answering three theme queries are handed, one query at
 * a time, to the view's addInstalledWallpapers.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.welrovan.theme.store.MineWallpaperView;

import java.util.ArrayList;

/**
 * Background loads of the wallpaper tabs; kind 17 reads the installed theme apps that carry a
 * wallpaper into MineWallpaperView.installedWallpapers.
 */
public final class WallpaperLoadTask implements Runnable {
    public final int kind;
    public final Object target;

    public WallpaperLoadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        MineWallpaperView view = (MineWallpaperView) target;
        // Each run starts from an empty list, so entries from an earlier run are dropped rather
        // than repeated.
        if (view.installedWallpapers != null) {
            view.installedWallpapers.clear();
        } else {
            view.installedWallpapers = new ArrayList();
        }
        PackageManager pm = view.activity.getPackageManager();
        view.addInstalledWallpapers(pm, pm.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
        view.addInstalledWallpapers(pm, pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
        // The third query matches by a category on ACTION_MAIN rather than by a custom action like
        // the two above.
        Intent iconPack = new Intent(Intent.ACTION_MAIN);
        iconPack.addCategory("com.anddoes.launcher.THEME");
        view.addInstalledWallpapers(pm, pm.queryIntentActivities(iconPack, 0));
    }
}
