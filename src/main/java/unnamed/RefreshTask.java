/*
 * Runs off the main thread, building one ThemeInfo for each subfolder of the theme folder and then
 * posting the finished list to MineThemeView on the main looper. The target is always cast to
 * MineThemeView and kind is never read, so every kind gets this same work. Each entry is marked
 * downloaded and internal, and it is marked applied when its folder name equals the theme name
 * reported for the view's context.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welrovan.theme.IconThemeBase;
import com.welrovan.theme.store.MineThemeView;

import java.io.File;
import java.util.ArrayList;

/**
 * Reloads a list off the main thread (kind 20: the mine page's downloaded themes, each a folder
 * under DrawableUtils.themeDir, shown after the built-in ones with the applied one marked).
 */
public final class RefreshTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final int kind;
    public final Object target;

    public RefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MineThemeView view = (MineThemeView) target;
        String applied = IconThemeBase.getThemeFileName(view.getContext());
        ArrayList<ThemeInfo> themes = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; an empty list is still
        // posted in that case.
        File[] dirs = new File(DrawableUtils.themeDir).listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                if ("wallpaper".equals(dir.getName())) {
                    continue;
                }
                ThemeInfo theme = new ThemeInfo();
                theme.name = dir.getName();
                theme.themeName = dir.getName();
                theme.title = dir.getName();
                theme.path = DrawableUtils.themeDir;
                // The store names its themes so (ThemeEachCategoryActivity); ThemeAppliedObserver takes the name after it.
                theme.packageName = "com.welrovan.theme." + dir.getName();
                theme.downloaded = true;
                // A theme unpacked in the store's folder is applied from its files (ThemeApplyActivity).
                theme.internal = true;
                theme.applied = TextUtils.equals(applied, dir.getName());
                themes.add(theme);
            }
        }
        // Sorts by name ignoring case, so "alpha", "Beta", "gamma" keep that order whatever order
        // listFiles returned.
        themes.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        MAIN.post(() -> MineThemeView.setThemeList(view, themes));
    }
}
