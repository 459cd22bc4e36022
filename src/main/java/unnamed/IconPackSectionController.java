/*
 * Builds the icon-pack picker section. It inflates the view, adds four built-in options and hands
 * the option config source to a loader with a callback bound to this controller. It then lays the
 * options out eight per page in a ViewPager2, with one dot indicator per page. The pack name saved
 * in preferences picks the matching option into selectedOptions. updateApplyState reads
 * selectedOptions to set the view model's custom-pack flag. setDebounce2 posts through titleView,
 * so createSectionView must have run first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.welrovan.oreo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class IconPackSectionController implements SectionController {
    /**
     * Names counted as built-in by updateApplyState. It holds three of the four built-in names, so
     * "Default furry" is not among them and selecting it counts as custom.
     */
    public static final ArrayList PRESET_NAMES;

    static {
        ArrayList names = new ArrayList<>();
        PRESET_NAMES = names;
        names.add("Default");
        names.add("Cube 3d");
        names.add("Cube 3d 2");
    }

    /**
     * The fields below from sectionView on stay null until createSectionView assigns them.
     */
    public IconPackSectionView sectionView;
    public final CustomizationViewModel viewModel;
    public final IconPackSettings settings;
    public final TaskDispatcher dispatcher;

    /**
     * Every option shown in the pager, built-ins first; selectedOptions holds those whose name
     * equals the saved pack name.
     */
    public final ArrayList options = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    public ViewPager2 viewPager;
    public int pageCount;
    public TextView titleView;
    public IconPackAdapter adapter;
    public Context context;

    public IconPackOptionsHolder optionsHolder;

    public IconPackSectionController(IconPackSettings settings, CustomizationViewModel viewModel, TaskDispatcher dispatcher) {
        this.settings = settings;
        this.viewModel = viewModel;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final SectionView createSectionView(Context context) {
        this.context = context;
        this.sectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_2_view, null);

        this.titleView = (TextView) sectionView.findViewById(R.id.section_title);
        // Runs before the saved name is matched below, so on a first call selectedOptions is still
        // empty and the flag is set to false.
        updateApplyState();

        this.viewPager = (ViewPager2) sectionView.findViewById(R.id.icon_style_rv);
        IconPackSettings settings = this.settings;
        // Marks settings as changed, then runs tagged task 13 on it on this thread, because run is
        // called directly rather than posted.
        settings.changed = true;
        new TaggedRunnable(13, settings).run();
        // The saved pack name, or an empty string when none is stored, which skips the
        // preselection below.
        String pname = BitmapLoader.getPreferences(context).getString("theme_icon_pack", "");

        // Built-in options, each with empty second and third strings and a bundled preview
        // drawable.
        options.add(new IconPack2Option("Default", "", "", R.drawable.theme_defualt_phone));
        options.add(new IconPack2Option("Cube 3d", "", "", R.drawable.theme_cube_3d_default));
        options.add(new IconPack2Option("Cube 3d 2", "", "", R.drawable.theme_cube_3d_2_default));
        options.add(new IconPack2Option("Default furry", "", "", R.drawable.theme_cube_3d_3_default));

        Type configType = GenericTypeToken.get(IconPack2Option.class).getType();
        TaggedHolder cfgConsumer = new TaggedHolder(21, this);
        HashMap requestCache = RequestCache.entries;

        // Passes the config source, the "configs" key, an empty string, the option type and
        // cfgConsumer to the loader; cfgConsumer holds this controller for the callback.
        ResourceLoader.loadCachedThenFetch(sectionView.getContext(), "https://config.example/test/250919/icon_pack_config.json", "configs", "", cfgConsumer, configType);


        // Only options already in the list at this point can be preselected.
        if (!TextUtils.isEmpty(pname)) {
            for (IconPack2Option opt : (ArrayList<IconPack2Option>) options) {
                final String name = opt.name;
                if (!TextUtils.isEmpty(name)) {
                    // Exact match, so "Cube 3d 2" does not also select "Cube 3d".
                    if (pname.equals(name)) {
                        selectedOptions.add(opt);
                    }
                }
            }
        }

        adapter = new IconPackAdapter(this, context);
        viewPager.setAdapter(adapter);
        // Rounds up to whole pages of eight. With the four built-ins, 4 / 8 = 0 and 4 % 8 = 4, so
        // there is 1 page; with 9 options it is 1 + 1 = 2.
        int pageCount = options.size() / 8;
        if (options.size() % 8 > 0) {
            pageCount += 1;
        }

        //创建点的布局
        LinearLayout indicators = (LinearLayout) sectionView.findViewById(R.id.indicator);
        //统一的布局参数
        int indicatorWidth = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int indicatorHeight = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        // Adds one same-sized dot per page, each tinted with the primary color.
        for (int i = 0; i < pageCount; i++) {
            ImageView iv = new ImageView(context);
            indicators.addView(iv, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            iv.setImageResource(R.drawable.major_a_b);
            iv.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }

        // Registers a tagged page callback that holds the indicator row, so page changes can reach
        // the dots.
        viewPager.b(new IndicatorPageCallback(1, indicators));
        return this.sectionView;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    public static void setDebounce2(IconPackSectionController self, ArrayList configs) {
        // The early return compares configs against options.size() - 1. With the four built-ins
        // that is 3, so a list of 3 configs posts nothing.
        int count = self.options.size() - 1;
        if (configs.size() == count) {
            return;
        }

        ArrayList results = new ArrayList<>();
        // Posts tagged runnable 8 to the UI thread through titleView, with a fresh results list
        // and the incoming configs.
        self.titleView.post(new DispatchRunnable6(self, results, configs, 8));
    }

    // Enabled only when the first selected pack is not one of the presets
    public final void updateApplyState() {
        // Only the first selected option decides. An empty selection or a preset name sets false;
        // a saved name of "Default furry" selects that option, which is not a preset, so the flag
        // becomes true.
        if (selectedOptions.isEmpty()) {
            ((ObservableValue) this.viewModel.customPackSelected.getValue()).setValue(false);
        } else {
            IconPack2Option opt = (IconPack2Option) selectedOptions.get(0);
            final String name = opt.name;
            if (PRESET_NAMES.contains(name)) {
                ((ObservableValue) this.viewModel.customPackSelected.getValue()).setValue(false);
            } else {
                ((ObservableValue) this.viewModel.customPackSelected.getValue()).setValue(true);
            }
        }
    }
}
