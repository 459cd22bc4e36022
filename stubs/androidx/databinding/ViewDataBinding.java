// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served): the base of the
// binding classes, holding the root view, the bound views found by mapBindings, and the rebind request.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Marks every field dirty and binds them again. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Binds the pending changes on the root's next frame, or at once while the root is not attached. */
    public void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        if (mRoot != null && mRoot.isAttachedToWindow()) {
            mRoot.post(this::executePendingBindings);
        } else {
            executePendingBindings();
        }
    }

    public void executePendingBindings() {
        mPendingRebind = false;
        executeBindings();
    }

    /** The generated classes write their bound values here; a binding with no variables has none. */
    protected void executeBindings() {
    }

    /**
     * Collects the views of a layout into an array: slot 0 is the root, a view whose tag is "binding_N" goes
     * to slot N, and a view whose id viewsWithIds names goes to that slot.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
