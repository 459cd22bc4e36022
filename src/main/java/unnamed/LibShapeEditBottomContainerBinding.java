/*
 * Abstract base for the shape panel's binding: a subclass finds the four seek bar rows and the
 * shape list and passes them in, and this class only stores them in final fields for callers. The
 * static field holds the layout this binding belongs to.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.welrovan.oreo.R;

/** The binding of lib_shape_edit_bottom_container (the icon studio's shape panel); ShapeEditorBinding fills it. */
public abstract class LibShapeEditBottomContainerBinding extends ViewDataBinding {
    public static final int layoutVersion = R.layout.lib_shape_edit_bottom_container;

    public final SeekbarContainerView rotationBar;
    public final SeekbarContainerView offsetXBar;
    public final SeekbarContainerView offsetYBar;
    public final SeekbarContainerView sizeBar;
    public final RecyclerView shapeList;

    protected LibShapeEditBottomContainerBinding(Object bindingComponent, View root, SeekbarContainerView rotationBar,
            SeekbarContainerView offsetXBar, SeekbarContainerView offsetYBar, SeekbarContainerView sizeBar, RecyclerView shapeList) {
        // Zero local observable fields: the runtime watches nothing for this binding.
        super(bindingComponent, root, 0);
        this.rotationBar = rotationBar;
        this.offsetXBar = offsetXBar;
        this.offsetYBar = offsetYBar;
        this.sizeBar = sizeBar;
        this.shapeList = shapeList;
    }
}
