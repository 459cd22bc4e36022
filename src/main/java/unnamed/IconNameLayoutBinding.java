/*
 * An abstract base that keeps the icon and name views a subclass hands in; subclasses add the
 * binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding base of the icon-and-name row (IconNameBinding): its icon and name views. */
public abstract class IconNameLayoutBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView name;

    protected IconNameLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView icon, TextView name) {
        // No observable fields are declared, so 0 is passed as the local field count.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.name = name;
    }
}
