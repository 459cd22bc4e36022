/*
 * An abstract data binding base that stores ten views, given by its subclass, in final fields. It
 * adds no behaviour of its own.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** The binding base of the icon settings layout (IconSettingsBinding): the views it is given, under the names its subclass gives them. */
public abstract class ViewDataBinding2 extends ViewDataBinding {
    /**
     * Field names do not follow the widget types: for example, isAutoRotate is a
     * SeekbarContainerView and angleBinding is a button. Go by the declared type.
     */
    public final SeekbarContainerView selectTextLayout;
    public final TextView textClick;
    public final CheckBox alphaSb;
    public final SwitchMaterial cbFombiPreview;
    public final SeekbarContainerView isAutoRotate;
    public final SwitchMaterial isOverlapping;
    public final SwitchMaterial isDynamicReflection;
    public final SeekbarContainerView scaleContainer;
    public final AppCompatButton angleBinding;
    public final RecyclerView touchLayout;

    /**
     * The subclass must pass the views in exactly this order. Three SwitchMaterial and three
     * SeekbarContainerView parameters share types, so swapping two of them still compiles.
     */
    protected ViewDataBinding2(DataBindingComponent bindingComponent, View root, SeekbarContainerView selectTextLayout,
            TextView textClick, CheckBox alphaSb, SwitchMaterial cbFombiPreview, SeekbarContainerView isAutoRotate,
            SwitchMaterial isOverlapping, SwitchMaterial isDynamicReflection, SeekbarContainerView scaleContainer,
            AppCompatButton angleBinding, RecyclerView touchLayout) {
        // The 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        this.selectTextLayout = selectTextLayout;
        this.textClick = textClick;
        this.alphaSb = alphaSb;
        this.cbFombiPreview = cbFombiPreview;
        this.isAutoRotate = isAutoRotate;
        this.isOverlapping = isOverlapping;
        this.isDynamicReflection = isDynamicReflection;
        this.scaleContainer = scaleContainer;
        this.angleBinding = angleBinding;
        this.touchLayout = touchLayout;
    }
}
