/*
 * Abstract data-binding class for a bound view that also keeps a RecyclerView reference; the 0
 * passed to ViewDataBinding declares no observed local fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolderBase extends ViewDataBinding {
   public static final int VIEW_TYPE = 0;
   public final RecyclerView sharedHolder;

   public RecyclerViewHolderBase(final DataBindingComponent component, final View view, final RecyclerView sharedHolder) {
      super(component, view, 0);
      this.sharedHolder = sharedHolder;
   }
}
