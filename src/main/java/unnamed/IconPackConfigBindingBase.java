/*
 * An abstract base that keeps the four views a subclass passes in: the new-config button, the
 * bottom bar, the clear-pack button and the list.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding base of the icon pack config layout (IconPackConfigBinding): its buttons, bottom bar and list. */
public abstract class IconPackConfigBindingBase extends ViewDataBinding {
    public final Button newIconConfig;
    public final ConstraintLayout layoutBottom;
    public final Button clearIconPack;
    public final RecyclerView rv;

    protected IconPackConfigBindingBase(DataBindingComponent bindingComponent, View root, Button newIconConfig,
            ConstraintLayout layoutBottom, Button clearIconPack, RecyclerView rv) {
        // No observable fields are declared, so 0 is passed as the local field count.
        super(bindingComponent, root, 0);
        this.newIconConfig = newIconConfig;
        this.layoutBottom = layoutBottom;
        this.clearIconPack = clearIconPack;
        this.rv = rv;
    }
}
