package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * ClickDispatcher2's kind 3 (its default case), carried here while ClickDispatcher2 stays out of the
 * build (kind 1 reaches into the icon studio's DecorationAdapter): a tap on the set screen's first-run
 * tip hides it for good. Point the caller back at {@code new ClickDispatcher2(3, pref, tips)} once
 * ClickDispatcher2 compiles.
 */
public final class WallpaperTipsDismissListener implements View.OnClickListener {
    public final Object first;

    public final Object second;

    public WallpaperTipsDismissListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = (SharedPreferences) first;
        View tipsView = (View) second;
        int defaultValue = WallpaperSetActivity.DEFAULT_VALUE;
        // Written with commit, which is synchronous, before the tips view is hidden.
        sharedPreferences.edit().putBoolean("is_first_wallpaper_tips", false).commit();
        // View.GONE.
        tipsView.setVisibility(8);
    }
}
