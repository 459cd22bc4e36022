/*
 * Data-binding class for a layout with a root RelativeLayout, a key_color TextView and a
 * color_key_rv RecyclerView. It binds no variables, so executeBindings only clears the dirty flag
 * that the constructor set before it requested a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

public final class ColorKeyBinding extends ViewDataBinding {
  /**
   * Maps view ids to slots in the three-slot array that mapBindings fills; slot 0 holds the root
   * RelativeLayout, which has no entry here.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();
  /**
   * Starts as -1, with all bits set, so the binding counts as pending until executeBindings stores
   * 0.
   */
  public long pendingFlags = -1L;

  static {
    viewIdToIndex.put(R.id.key_color, 1);
    viewIdToIndex.put(R.id.color_key_rv, 2);
  }

  public ColorKeyBinding(View root) {
    super(null, root, 0);
    Object[] bindings = ViewDataBinding.mapBindings(root, 3, null, viewIdToIndex);
    RecyclerView colorKeyRv = (RecyclerView) bindings[2];
    TextView keyColor = (TextView) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      // Setting 1 keeps hasPendingBindings true until the requested rebind runs executeBindings.
      this.pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags == 0L) {
        return false;
      }
    }
    return true;
  }
}
