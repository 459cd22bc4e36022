/*
 * Maps the cell's views once at construction and keeps them in final fields; the static id table
 * tells mapBindings which slot each view lands in.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.oreo.R;

/**
 * Binding of one widget theme cell (layout libs_widget_themes_item_layout, built by
 * com.welrovan.cmnwidgetsdk's DataBinderMapperImpl): its preview and its selection mark. Nothing
 * is bound by expression, so a binding pass has nothing to do.
 */
public final class LibsWidgetThemesItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ShapeableImageView ivImg;
    public final ImageView ivSelect;

    static {
        // Id to slot: iv_img goes to slot 1 and iv_select to slot 2, the indexes the constructor
        // reads back.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
    }

    public LibsWidgetThemesItemBinding(View root) {
        super((Object) null, root, 0);
        // Three slots cover indexes up to 2; a view whose id is absent leaves its slot null, and
        // the cast then gives a null field.
        Object[] bindings = mapBindings(root, 3, null, sViewsWithIds);
        this.ivImg = (ShapeableImageView) bindings[1];
        this.ivSelect = (ImageView) bindings[2];
        // Tags the root so data binding can find this binding from the view later.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
