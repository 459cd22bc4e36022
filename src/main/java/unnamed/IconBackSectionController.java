/*
 * Drives an icon-back options section. createView inflates the layout, sets the title, attaches an
 * adapter to the pager, draws one indicator dot per page and scrolls to the page holding the first
 * selected option. onChanged then takes new option lists: it rebuilds visibleOptions, queues a
 * reload on the presenter's executor, and redraws the dots, adapter and title. createView must run
 * before onChanged, since onChanged uses sectionView and titleView, which only createView assigns.
 * selectedOptions, visibleOptions and pageSize are shared by both paths.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.picker.iconback.IconBackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.welrovan.oreo.R;

import java.util.ArrayList;

public final class IconBackSectionController
        implements SectionController, ChangeObserver {
    /**
     * Number of options per pager page; it is used as a divisor, so it must be above zero.
     */
    public int pageSize;
    public WallpaperModel model;
    public ViewPager2 pager;
    public View editView;
    public FragmentActivity activity;
    /**
     * Picked options; their count feeds the title, and the first entry chooses the starting page.
     */
    public ArrayList selectedOptions;
    public ArrayList visibleOptions;
    public IconBackPresenter presenter;
    public IconBackSectionView sectionView;
    public LazyHolder viewModelHolder;
    public MultiTypeAdapter adapter;
    public TextView titleView;
    public IconBackOption selectedOption;
    public MultiHandler dataSource;
    public ViewScope lifecycle;
    public Context context;

    /**
     * Does nothing while selectedOptions is null; otherwise the presenter loads those options with
     * a click listener bound to this controller.
     */
    public static void updateFromList(IconBackSectionController controller) {
        ArrayList selectedOptions = controller.selectedOptions;
        if (selectedOptions != null) {
            controller.presenter.loadOptions(selectedOptions, new ItemClickListener(1, controller));
        }
    }

    @Override
    public final void onChanged(Object arg1) {
        // The argument must be an ArrayList, or the cast throws ClassCastException.
        ArrayList list = (ArrayList) arg1;
        ArrayList selectedOptions = this.selectedOptions;
        int pageSize = this.pageSize;
        Context context2 = this.context;
        ArrayList visibleOptions = this.visibleOptions;
        // visibleOptions is emptied first, and each list item that passes IconBackFilter is then
        // handed to a consumer built around this controller.
        visibleOptions.clear();
        list.stream().filter(new IconBackFilter(0)).forEach(new IconBackConsumer(this));
        // The emptiness check keeps get(0) from running when no option passed the filter.
        if (ListUtils.isNotEmpty(visibleOptions)) {
            ((IconBackOption) visibleOptions.get(0)).setPrimeTag(false);
        }
        IconBackPresenter presenter = this.presenter;
        ReloadTask task = new ReloadTask(5, this);
        // The reload runs on the presenter's static executor rather than on this thread.
        IconBackPresenter.executor.submit(new BitmapPostTask(24, presenter, task));
        // Round up so a partly filled last page still gets an indicator dot.
        int pageCount = visibleOptions.size() / pageSize + (visibleOptions.size() % pageSize > 0 ? 1 : 0);
        ViewGroup indicator = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        int width = (int) context2.getResources().getDimension(R.dimen.preview_indicator_width);
        int height = (int) context2.getResources().getDimension(R.dimen.preview_indicator_height);
        // Old dots are removed first so that repeated updates do not stack indicators.
        indicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context2);
            indicator.addView(imageView, new ViewGroup.LayoutParams(width, height));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context2.getResources().getColor(R.color.colorPrimary)));
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        // adapter stays null until createView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The counted title is shown only when more than one option may be picked and the
        // multi-select resource flag is set.
        if (context2.getResources().getInteger(R.integer.icon_back_max_count) > 1
                && context2.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            int size = selectedOptions.size();
            // A lone selection that is the first visible option counts as nothing selected.
            int count = size == 1 && !visibleOptions.isEmpty() && selectedOptions.get(0) == visibleOptions.get(0) ? 0 : size;
            TextView textView = this.titleView;
            String string = context2.getResources().getString(R.string.icon_back_section_title_up_to,
                    Integer.valueOf(count),
                    Integer.valueOf(context2.getResources().getInteger(R.integer.icon_back_max_count)));
            textView.setText(string);
        }
    }

    /**
     * The lifecycle callbacks through onStop have empty bodies, so nothing is saved or released in
     * them.
     */
    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final SectionView createView(Context ctx) {
        int pageSize = this.pageSize;
        ArrayList selectedOptions = this.selectedOptions;
        ArrayList visibleOptions = this.visibleOptions;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        IconBackSectionView view = (IconBackSectionView) inflater.inflate(R.layout.icon_back_section_layout, null);
        this.sectionView = view;
        this.titleView = (TextView) view.findViewById(R.id.icon_back_section_title);
        int i = ctx.getResources().getInteger(R.integer.icon_back_max_count);
        if (i > 1 && ctx.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            // Here the count is the raw selection size, without the first-option rule that
            // onChanged applies.
            this.titleView.setText(ctx.getResources().getString(R.string.icon_back_section_title_up_to,
                    Integer.valueOf(selectedOptions.size()),
                    Integer.valueOf(ctx.getResources().getInteger(R.integer.icon_back_max_count))));
        }
        this.editView = this.sectionView.findViewById(R.id.section_edit);
        ViewPager2 pager = (ViewPager2) this.sectionView.findViewById(R.id.icon_back_rv);
        this.pager = pager;
        ((ThemeLogger) this.viewModelHolder.delegate.getValue()).addObserver(this.model, this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(this);
        this.adapter = adapter;
        this.pager.setAdapter(adapter);
        // Round up so a partly filled last page still gets an indicator dot.
        int pageCount = visibleOptions.size() / pageSize + (visibleOptions.size() % pageSize > 0 ? 1 : 0);
        View view2 = this.sectionView.findViewById(R.id.indicator);
        ViewGroup linearLayout = (LinearLayout) view2;
        int size = (int) ctx.getResources().getDimension(R.dimen.preview_indicator_width);
        int size2 = (int) ctx.getResources().getDimension(R.dimen.preview_indicator_height);
        linearLayout.removeAllViews();
        for (i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(ctx);
            ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(size, size2);
            linearLayout.addView(imageView, layoutParam);
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.colorPrimary)));
        }
        IconBackPresenter presenter = this.presenter;
        // loading is set before the task runs, and the task then runs synchronously on this thread
        // rather than on the executor.
        presenter.loading = true;
        DeferredAction3 task = new DeferredAction3(13, presenter);
        task.run();
        this.pager.b(new IndicatorPageCallback(0, linearLayout));
        // Finds the first visible option whose backTitle matches the first selection and scrolls
        // to its page; with pageSize 4, a match at index 9 gives page 2. When nothing matches, the
        // pager stays where it is.
        if (ListUtils.isNotEmpty(selectedOptions)) {
            IconBackOption selected = (IconBackOption) selectedOptions.get(0);
            int i2 = 0;
            while (i2 < visibleOptions.size()) {
                boolean equal = TextUtils.equals(selected.backTitle, ((IconBackOption) visibleOptions.get(i2)).backTitle);
                if (equal) {
                    // i is reused from the dot loop to hold the target page.
                    i = i2 / pageSize;
                    if (i < pageCount) {
                        this.pager.setCurrentItem(i);
                        break;
                    }
                }
                i2++;
            }
        }
        View view3 = this.editView;
        // The edit view is looked up by id and may be absent, so the click handler is attached
        // only when it exists.
        if (view3 != null) {
            ClickDispatcher onClickListener = new ClickDispatcher(11, this);
            view3.setOnClickListener(onClickListener);
        }
        return this.sectionView;
    }
}
