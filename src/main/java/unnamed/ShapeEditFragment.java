/*
 * Builds the shape editing panel inside a ToolPanelSheet: four seek bars for a Background's
 * rotation, horizontal and vertical offset and size, plus a two-row horizontal list of shapes. All
 * setup happens in onCreateView. It turns the background's values into seek bar positions,
 * attaches one listener to every bar and fills the list from shapeNames.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.bean.Background;
import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeEditFragment extends Fragment {
    public LibShapeEditBottomContainerBinding binding;
    public Background background;
    /**
     * Filled in onCreateView, in shapeNames order, with the names that parseShape accepts.
     */
    public final ArrayList<IconShape> shapeItems = new ArrayList<>();
    public final ShapeAdapter shapeAdapter = new ShapeAdapter(0, this);
    /**
     * Keys in display order, 29 in all; any name that parseShape rejects is left out of the list.
     */
    public final ArrayList<String> shapeNames = CollectionsKt.arrayListOf(new String[]{"circle", "squircle", "ios_roundsq", "teardrop", "hexagon", "amber", "stamp", "octagon", "lemon", "hive", "round_pentagon", "round_rectangle", "heart", "star", "shape1", "shape2", "shape3", "shape4", "shape5", "shape6", "shape7", "shape8", "shape9", "shape10", "shape11", "shape12", "shape13", "shape14", "shape15"});

    public final LibShapeEditBottomContainerBinding requireBinding() {
        LibShapeEditBottomContainerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        // This call always throws, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * background must be set before the view is created, or the sheet that holds the panel closes.
     */
    public final Background requireBackground() {
        Background background = this.background;
        if (background != null) {
            return background;
        }
        Intrinsics.throwUninitializedPropertyAccessException("background");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Rebuilt by the system (rotation, restore) without the background it edits, the sheet that holds it closes.
        if (this.background == null) {
            ((ToolPanelSheet) requireParentFragment()).dismissAllowingStateLoss();
            // The parent must be a ToolPanelSheet or the cast throws; returning null leaves the
            // fragment without a view, so none of the setup below runs.
            return null;
        }
        // getClass throws if inflater is null, which makes it a null check; its result is unused.
        inflater.getClass();
        int i = LibShapeEditBottomContainerBinding.layoutVersion;
        LibShapeEditBottomContainerBinding inflated = (LibShapeEditBottomContainerBinding) DataBindingUtil.inflate(inflater, R.layout.lib_shape_edit_bottom_container, viewGroup, false);
        inflated.getClass();
        this.binding = inflated;
        ToolSliderListener wallpaperDelegate = new ToolSliderListener(8, this);
        // Rotation is shifted by 180 after its fraction is dropped, so 30.5 gives 210 and -90.7
        // gives 90.
        requireBinding().rotationBar.getBinding().seekBar.setProgress((int) requireBackground().getRotation() + 180);
        // Offsets are scaled by 100 and centred at 50: dx 0 gives 50, 0.2 gives 70 and -0.5 gives
        // 0. setProgress clamps to the bar's max at that moment, and max is set to 100 only
        // afterwards.
        requireBinding().offsetXBar.getBinding().seekBar.setProgress((int) ((requireBackground().getOffset().getDx() * 100.0f) + 50));
        requireBinding().offsetXBar.getBinding().seekBar.setMax(100);
        requireBinding().offsetYBar.getBinding().seekBar.setProgress((int) ((requireBackground().getOffset().getDy() * 100.0f) + 50));
        requireBinding().offsetYBar.getBinding().seekBar.setMax(100);
        // Size is a fraction times 100, so 0.75 gives 75; it is bounded by the bar's own max,
        // since none is set here.
        requireBinding().sizeBar.getBinding().seekBar.setProgress((int) (requireBackground().getSize() * 100.0f));
        // The listeners are attached only after the initial progress is set, so those starting
        // values never reach the listener.
        requireBinding().rotationBar.setOnSeekbarChangeListener(wallpaperDelegate);
        requireBinding().sizeBar.setOnSeekbarChangeListener(wallpaperDelegate);
        requireBinding().offsetXBar.setOnSeekbarChangeListener(wallpaperDelegate);
        requireBinding().offsetYBar.setOnSeekbarChangeListener(wallpaperDelegate);
        Iterator<String> it = this.shapeNames.iterator();
        while (it.hasNext()) {
            IconShape shape = Checks.parseShape(it.next());
            if (shape != null) {
                this.shapeItems.add(shape);
            }
        }
        requireBinding().shapeList.setAdapter(this.shapeAdapter);
        RecyclerView recyclerView = requireBinding().shapeList;
        getContext();
        // Orientation 0 is horizontal, so a span count of 2 means two rows; reverseLayout is off.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, 0, false));
        return requireBinding().getRoot();
    }
}
