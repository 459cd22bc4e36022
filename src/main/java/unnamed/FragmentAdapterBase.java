/*
 * An abstract pair of a fragment and its name, both fixed at construction. Nothing here reads
 * either field; that is left to subclasses.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the base of FragmentStateHelper: a fragment with a name.
 */
public abstract class FragmentAdapterBase {
    public final androidx.fragment.app.Fragment fragment;
    public final String name;

    public FragmentAdapterBase(androidx.fragment.app.Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }
}
