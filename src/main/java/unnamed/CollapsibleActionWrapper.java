/*
 * Adapts a view that implements the platform CollapsibleActionView to the appcompat interface by
 * hosting it in a FrameLayout and forwarding collapse and expand calls to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {

    public final CollapsibleActionView actionView;

    public CollapsibleActionWrapper(View actionView) {
        super(actionView.getContext());
        // A view that doesn't implement the platform interface fails this cast, before it is ever
        // added.
        this.actionView = (CollapsibleActionView) actionView;

        addView(actionView);
    }

    @Override
    public final void onActionViewCollapsed() {
        actionView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        actionView.onActionViewExpanded();
    }
}
