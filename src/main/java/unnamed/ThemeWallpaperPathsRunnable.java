package unnamed;

import android.content.SharedPreferences;

import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * DispatchRunnable's case 0, carried here while DispatchRunnable stays out of the build: after a
 * downloaded theme is applied, its wallpaper pictures (wallpaper*.png in its folder) are kept as
 * picPreURL_0, picPreURL_1, ... with their count, when there are two or more. Point
 * ThemeDownloadClickListener back at {@code new DispatchRunnable(0, activity)} once
 * DispatchRunnable compiles.
 */
public final class ThemeWallpaperPathsRunnable implements Runnable {
    public final ThemeDownloadActivity target;

    public ThemeWallpaperPathsRunnable(ThemeDownloadActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        File[] listFiles = new File(DrawableUtils.themeDir, target.themeInfo.themeName).listFiles();
        // listFiles returns null when the theme folder is missing or unreadable; nothing is saved then.
        if (listFiles == null) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (File file : listFiles) {
            String name = file.getName();
            if (name.startsWith("wallpaper") && name.endsWith("png")) {
                paths.add(file.getAbsolutePath());
            }
        }
        // With one or no picture the stored entries are left alone.
        if (paths.size() > 1) {
            SharedPreferences.Editor edit = target.activity.getSharedPreferences(target.activity.getPackageName() + "_preferences", 4).edit();
            for (int i = 0; i < paths.size(); i++) {
                edit.putString("picPreURL_" + i, paths.get(i));
            }
            edit.putInt("picPreURL_size", paths.size());
            edit.commit();
        }
    }
}
