package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.torrovex.launcher.welcomeguide.ThemeSelectFragment;
import com.torrovex.launcher.welcomeguide.WallpaperSelectFragment;
import com.unity3d.ironsourceads.InitListener;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs one of several actions picked by type on target; target must be of the type the case casts
 * to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        ExpandedMenuItem expandedItem = null;

        switch (this.type) {
            case 0:
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) this.target;
                int state = ThemeDownloadActivity.INITIAL_STATE;
                themeDownloadActivity.getClass();
                Context context = themeDownloadActivity.activity;
                String themeDir = DrawableUtils.themeDir;
                String themeName = themeDownloadActivity.theme.name;
                context.getClass();
                // listFiles returns null when the theme folder is missing or unreadable, and
                // nothing is saved then.
                File[] listFiles = new File(themeDir, themeName).listFiles();
                if (listFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    for (File file : listFiles) {
                        String name = file.getName();
                        name.getClass();
                        String name2 = file.getName();
                        name2.getClass();
                        // Matches files whose names start with "wallpaper" and end with "png",
                        // with letter case ignored.
                        if (StringExtensions.startsWith(name, "wallpaper", false) &
                                StringExtensions.endsWith(name2, "png", false)) {
                            arrayList.add(file);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((File) it.next()).getAbsolutePath());
                    }
                    int size = arrayList2.size();
                    // Paths are saved only when there are two or more; with one or none the stored
                    // entries are left alone.
                    if (size > 1) {
                        StringBuilder prefsName = new StringBuilder();
                        prefsName.append(context.getPackageName());
                        prefsName.append("_preferences");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName.toString(), 4);
                        sharedPreferences.getClass();
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.getClass();
                        int index = 0;
                        for (Iterator it2 = arrayList2.iterator(); it2.hasNext(); it2 = it2) {
                            int nextIndex = index + 1;
                            // A negative index means the int counter overflowed, which stops the
                            // loop.
                            if (index < 0) {
                                ScreenInfo.throwIndexOverflow();
                                throw null;
                            }
                            // Keys run picPreURL_0, picPreURL_1 and on, in the order listFiles
                            // returned.
                            edit.putString("picPreURL_" + index, (String) it2.next());
                            index = nextIndex;
                        }
                        // The count is written alongside the paths so readers know how many keys
                        // to read.
                        edit.putInt("picPreURL_size", size);
                        // commit writes synchronously, which suits running off the main thread.
                        edit.commit();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) this.target;
                // The gradient wallpaper is applied only while WallpaperState reports nothing
                // applied yet.
                if (!WallpaperState.isApplied()) {
                    WallpaperApplier.applyDrawable(R.drawable.ic_wallpaper_gradient_1, themeSelectFragment.getActivity(), themeSelectFragment.getResources());
                    return;
                }
                return;
            case 2:
                ((TimeChangeListener) this.target).onTimeChange();
                return;
            case 3:
                Toolbar toolbar = (Toolbar) this.target;
                Toolbar.ExpandedActionViewMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                if (presenter != null) {
                    expandedItem = presenter.mCurrentExpandedItem;
                }
                // A collapse happens only when the presenter exists and currently has an expanded
                // item.
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 4:
                ((VisibilityTarget) this.target).setVisible(false);
                return;
            case 5:
                ((WallpaperChangeListener) this.target).onWallpaperChange();
                return;
            case 6:
                WallpaperSelectFragment.refresh((WallpaperSelectFragment) this.target);
                return;
            case 7:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                // The weather view is hidden before the refresh starts.
                widgetWeatherActivity.weatherView.setVisibility(4);
                widgetWeatherActivity.refreshWeather();
                return;
            case 8:
                Tracker tracker = (Tracker) this.target;
                ((TaskQueue) tracker.queue).post(new MultiCallbackAdapter(18, tracker));
                return;
            case 9:
                com.ironsource.lifecycle.b.c((com.ironsource.lifecycle.b) this.target);
                return;
            case 10:
                com.ironsource.bw.k((com.ironsource.bw) this.target);
                return;
            case 11:
                com.ironsource.ck.c((InitListener) this.target);
                return;
            case 12:
                com.ironsource.ct.k((IronSourceError) this.target);
                return;
            case 13:
                com.ironsource.go.P((com.ironsource.go) this.target);
                return;
            case 14:
                ((dramerex.h02) this.target).c();
                return;
            case 15:
                com.ironsource.hm.i((com.ironsource.hm) this.target);
                return;
            case 16:
                ((dramerex.ls0) this.target).b();
                return;
            case 17:
                com.ironsource.ml.i((com.ironsource.ml) this.target);
                return;
            case 18:
                com.ironsource.od.e((com.ironsource.od) this.target);
                return;
            case 19:
                com.ironsource.p6.d((com.ironsource.p6) this.target);
                return;
            case 20:
                com.ironsource.qd.i((com.ironsource.qd) this.target);
                return;
            case 21:
                com.ironsource.rl.b((com.ironsource.rl) this.target);
                return;
            case 22:
                com.ironsource.ul.b((com.ironsource.ul) this.target);
                return;
            case 23:
                com.ironsource.wv.f((com.ironsource.wv) this.target);
                return;
            // Every type not listed above, including out-of-range values, falls through to this
            // call.
            default:
                com.ironsource.x5.M((com.ironsource.x5) this.target);
                return;
        }
    }
}
