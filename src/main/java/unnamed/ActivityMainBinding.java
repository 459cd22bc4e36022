/*
 * Data binding for the icon studio's main layout that only looks up its views by id. It has no
 * variables or expressions, so there is never anything to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrovan.oreo.R;

/** Binding of the icon studio's layout, activity_main. */
public class ActivityMainBinding extends ViewDataBinding {
    public final View addButton;
    public final View applyButton;
    public final View cancelButton;
    public final View emptyState;
    public final View helpButton;
    public final View loadingView;
    public final ImageView previewImage;
    public final View refreshButton;
    public final View resetButton;
    public final View saveButton;
    public final View settingsButton;
    public final TabLayout tabLayout;
    public final View touchArea;
    public final ViewPager viewPager;

    public ActivityMainBinding(View root) {
        // A null binding component and 0 observed fields, since this binding watches no data.
        super((Object) null, root, 0);
        // findViewById returns null for an id absent from the given root, so each field is null
        // when the layout lacks that view.
        addButton = root.findViewById(R.id.add_button);
        applyButton = root.findViewById(R.id.apply_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        emptyState = root.findViewById(R.id.empty_state);
        helpButton = root.findViewById(R.id.help_button);
        loadingView = root.findViewById(R.id.loading_view);
        previewImage = root.findViewById(R.id.preview_image);
        refreshButton = root.findViewById(R.id.refresh_button);
        resetButton = root.findViewById(R.id.reset_button);
        saveButton = root.findViewById(R.id.save_button);
        settingsButton = root.findViewById(R.id.settings_button);
        tabLayout = root.findViewById(R.id.tab_layout);
        touchArea = root.findViewById(R.id.touch_area);
        viewPager = root.findViewById(R.id.view_pager);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there are no bindings to run.
        return false;
    }

    /**
     * Left empty because the binding has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }
}
