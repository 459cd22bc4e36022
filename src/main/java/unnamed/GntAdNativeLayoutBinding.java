package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welrovan.oreo.R;

/**
 * Absent from the first commit; written for it: the binding of layout gnt_ad_native_layout (the native ad
 * card that NativeRootView inflates into itself, built by com.da.config's DataBinderMapperImpl): its root
 * (adLayout, which takes the card's clicks) and the included medium template's binding (mediumTemplate).
 */
public final class GntAdNativeLayoutBinding extends ViewDataBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    public final LinearLayout adLayout;
    public final NativeAdBinding mediumTemplate;

    static {
        sIncludes.layouts[0] = new String[] {"gnt_medium_template_view"};
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.gnt_medium_template_view};
    }

    public GntAdNativeLayoutBinding(View[] views) {
        super(null, views[0], 0);
        Object[] bindings = new Object[2];
        for (View view : views) {
            mapBindings(view, bindings, sIncludes, null, true);
        }
        this.adLayout = (LinearLayout) bindings[0];
        this.mediumTemplate = (NativeAdBinding) bindings[1];
        setContainedBinding(this.mediumTemplate);
        this.adLayout.setTag(null);
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    @Override
    protected void executeBindings() {
        mediumTemplate.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return mediumTemplate.hasPendingBindings();
    }
}
