/*
 * Finds the card manager's toolbar and list once, by id, in the constructor; with no bound
 * expressions, the binding hooks report nothing pending and do nothing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

/** Binding of layout/card_manager: the toolbar and the list of cards. */
public final class CardManagerBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public CardManagerBinding(View root) {
        // A null component and no observed fields, so no field change ever queues a rebind.
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerview);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
