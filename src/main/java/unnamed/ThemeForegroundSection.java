/*
 * Builds a picker section that lists four theme foreground options and records which one is
 * currently applied. createSection inflates the layout and refills the options from scratch. It
 * then sets currentOption to the first option whose isCurrentTheme returns true for the activity,
 * wires a non-swipeable ViewPager2 to a SectionPagerAdapter, and observes ThemeState.foreground
 * through a SectionObserver bound to this section. The lifecycle callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeForegroundSection implements Section {
    /**
     * Null until createSection runs, and still null afterwards if no option reports itself as
     * current.
     */
    public ThemeForegroundOption currentOption;
    public final FragmentActivity activity;
    public final WallpaperModel wallpaperModel;
    /**
     * Cleared and refilled on each createSection, so it holds exactly four options after every
     * call.
     */
    public final ArrayList options = new ArrayList();
    public final ItemSelector selector = new ItemSelector(12);

    public ThemeForegroundSection(FragmentActivity activity, WallpaperModel wallpaperModel, ViewScope viewScope) {
        this.activity = activity;
        this.wallpaperModel = wallpaperModel;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final SectionView createSection(Context context) {
        IconPackSectionView inflate = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, null);
        ArrayList arrayList = this.options;
        arrayList.clear();
        Context applicationContext = this.activity.getApplicationContext();
        // Only this first option passes true as its last argument. The other three pass false.
        ThemeForegroundOption themeForegroundOption = new ThemeForegroundOption("com.sp.launcher.android.S.unity", this.activity.getString(R.string.theme_foreground_s26), R.drawable.icon_foreground_phone_1, true);
        int i = 1;
        ThemeForegroundOption themeForegroundOption2 = new ThemeForegroundOption("com.welrovan.theme.S9", "S9", R.drawable.icon_foreground_phone_2, false);
        ThemeForegroundOption themeForegroundOption3 = new ThemeForegroundOption("com.welrovan.theme.S10", "S10", R.drawable.icon_foreground_phone_3, false);
        ThemeForegroundOption themeForegroundOption4 = new ThemeForegroundOption("com.welrovan.theme.S26_lg", "Glass", R.drawable.icon_foreground_phone_4, false);
        // Each option gets the application context rather than the activity.
        themeForegroundOption.context = applicationContext;
        themeForegroundOption2.context = applicationContext;
        themeForegroundOption3.context = applicationContext;
        themeForegroundOption4.context = applicationContext;
        arrayList.add(themeForegroundOption);
        arrayList.add(themeForegroundOption2);
        arrayList.add(themeForegroundOption3);
        arrayList.add(themeForegroundOption4);
        this.currentOption = null;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ThemeForegroundOption themeForegroundOption5 = (ThemeForegroundOption) it.next();
            // The loop stops at the first match, so list order decides the result when more than
            // one option reports true.
            if (themeForegroundOption5.isCurrentTheme(this.activity)) {
                this.currentOption = themeForegroundOption5;
                break;
            }
        }
        LogHolder.tracer.start("ThemeForeground");
        TracePoints.mark();
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.icon_pack_view_pager);
        SeparatedTabLayout separatedTabLayout = (SeparatedTabLayout) inflate.findViewById(R.id.icon_pack_tabs);
        // The tab strip is hidden only if the layout contains one. The pager, by contrast, is used
        // without a null check.
        if (separatedTabLayout != null) {
            separatedTabLayout.setVisibility(8);
        }
        viewPager2.setAdapter(new SectionPagerAdapter(3, this));
        // User swiping is turned off, so only code can change the page.
        viewPager2.setUserInputEnabled(false);
        // The observer receives this section and the value 1 held in i.
        ThemeState.foreground.observe(this.wallpaperModel, new SectionObserver(this, i));
        return inflate;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }
}
