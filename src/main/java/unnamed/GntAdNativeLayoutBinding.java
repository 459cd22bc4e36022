/*
 * Matches a generated data binding class. It maps the layout's views by id and include into one
 * array, keeps the ad frame and the included template's binding, and forwards pending-binding
 * checks and execution to that template.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Binding of the native ad card (layout gnt_ad_native_layout, built by com.da.config's
 * DataBinderMapperImpl for NativeRootView): the clickable ad frame and the included medium
 * template's binding. Nothing is bound by expression, so a binding pass has nothing to do.
 */
public final class GntAdNativeLayoutBinding extends ViewDataBinding {
    /**
     * Three binding slots: slot 1 is the ad frame by id and slot 2 the included template, matching
     * the casts in the constructor.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout adLayout;
    public final NativeAdBinding mediumTemplate;

    static {
        sIncludes.layouts[1] = new String[] {"gnt_medium_template_view"};
        // The template is included inside the view at slot 1, the ad frame, and its binding lands
        // in slot 2.
        sIncludes.indexes[1] = new int[] {2};
        sIncludes.layoutIds[1] = new int[] {R.layout.gnt_medium_template_view};
        sViewsWithIds.put(R.id.ad_layout, 1);
    }

    public GntAdNativeLayoutBinding(View[] roots) {
        super((Object) null, roots[0], 0);
        Object[] bindings = new Object[3];
        for (View root : roots) {
            // Every root is mapped into the same array, so views spread over several roots fill
            // one table.
            mapBindings(root, bindings, sIncludes, sViewsWithIds, true);
        }
        this.adLayout = (FrameLayout) bindings[1];
        this.mediumTemplate = (NativeAdBinding) bindings[2];
        setContainedBinding(mediumTemplate);
        setRootTag(roots[0]);
    }

    @Override
    public boolean hasPendingBindings() {
        return mediumTemplate.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        mediumTemplate.executePendingBindings();
    }
}
