package unnamed;

import androidx.lifecycle.Observer;

import com.welrovan.theme.store.ThemeCategoryView;
import com.welrovan.theme.store.ThemeLatestView;

import kotlin.Unit;

/**
 * ChangeListener's kind 8, carried here while ChangeListener stays out of the build (its other
 * kinds reach into the colour picker, the gallery, the compose widgets and the wallpaper tabs): when
 * the store's theme list changes, the theme page's latest and category lists update. Point the
 * caller back at {@code new ChangeListener(8, fragment)} once ChangeListener compiles.
 */
public final class ThemeListRefreshObserver implements Observer {
    public final Object target;

    public ThemeListRefreshObserver(ThemeTabFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        ThemeTabFragment themeTabFragment = (ThemeTabFragment) this.target;
        Unit unit2 = (Unit) obj;
        themeTabFragment.needsRefresh = true;
        ThemeLatestView themeLatestView = themeTabFragment.latestView;
        if (themeLatestView != null) {
            themeLatestView.update();
        }
        ThemeCategoryView themeCategoryView = themeTabFragment.categoryView;
        if (themeCategoryView != null) {
            themeCategoryView.update();
        }
        themeTabFragment.needsRefresh = false;
    }
}
