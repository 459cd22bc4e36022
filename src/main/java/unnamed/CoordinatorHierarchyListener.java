/*
 * Hierarchy listener for a CoordinatorLayout that forwards child additions and removals to the
 * listener held in the layout's field q, when one is set. On removal it first calls the layout's
 * u(2) and only then forwards, so that call always runs before the forwarded callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

   public final CoordinatorLayout coordinatorLayout;

   public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
      this.coordinatorLayout = coordinatorLayout;
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      // Additions trigger nothing on the layout itself, only the forwarding.
      ViewGroup.OnHierarchyChangeListener listener = this.coordinatorLayout.q;
      if (listener != null) {
         listener.onChildViewAdded(parent, child);
      }
   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
      CoordinatorLayout layout = this.coordinatorLayout;
      layout.u(2);
      ViewGroup.OnHierarchyChangeListener listener = layout.q;
      if (listener != null) {
         listener.onChildViewRemoved(parent, child);
      }
   }
}
