/*
 * Stand-in for AndroidX Data Binding's ViewDataBinding (databinding-runtime is not served): the
 * base of the generated binding classes, with the members they call. mapBindings collects the
 * root and the views whose ids the binding lists; a rebind runs executeBindings on the next frame.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;
    private boolean pendingRebind;

    /**
     * Both constructors drop bindingComponent and localFieldCount; the library keeps the component
     * and makes that many slots for observed fields.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void requestRebind() {
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        // Posts to the root's message queue, where the library waits for a Choreographer frame on
        // newer platforms.
        root.post(this::executePendingBindings);
    }

    public void setRootTag(View view) {
        // Uses the plain tag, replacing any layout tag there; the library stores the binding under
        // its own tag id from API 14.
        view.setTag(this);
    }

    /** A binding whose layout includes others has its pass run theirs; nothing more is kept. */
    protected void setContainedBinding(ViewDataBinding binding) {
    }

    /**
     * The layouts a binding's layout includes: per row, their names, the slots their bindings
     * take and their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    /**
     * Slot 0 holds the root; each view whose id viewsWithIds lists goes to that id's slot; an
     * included layout's root (tagged "layout/name_0") goes bound to its include's slot.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, includes instanceof IncludedLayouts ? (IncludedLayouts) includes : null, viewsWithIds);
        return bindings;
    }

    /** Fills bindings from root down: the root in slot 0 when isRoot, each listed view in its slot. */
    protected static void mapBindings(View root, Object[] bindings, Object includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot && bindings[0] == null) {
            bindings[0] = root;
        }
        mapChildren(root, bindings, includes instanceof IncludedLayouts ? (IncludedLayouts) includes : null, viewsWithIds);
    }

    private static void mapChildren(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includes != null && bindInclude(child, bindings, includes)) {
                continue;
            }
            // Only ids pick slots here; the library also reads binding_N tags.
            int index = viewsWithIds == null ? 0 : viewsWithIds.get(child.getId(), 0);
            if (index > 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, includes, viewsWithIds);
        }
    }

    private static boolean bindInclude(View child, Object[] bindings, IncludedLayouts includes) {
        if (!(child.getTag() instanceof String) || !((String) child.getTag()).startsWith("layout/")) {
            return false;
        }
        String tag = (String) child.getTag();
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_') > 0 ? tag.lastIndexOf('_') : tag.length());
        for (int row = 0; row < includes.layouts.length; row++) {
            String[] names = includes.layouts[row];
            for (int j = 0; names != null && j < names.length; j++) {
                if (names[j].equals(name) && bindings[includes.indexes[row][j]] == null) {
                    bindings[includes.indexes[row][j]] = DataBindingUtil.bind(child, includes.layoutIds[row][j]);
                    return true;
                }
            }
        }
        return false;
    }
}
