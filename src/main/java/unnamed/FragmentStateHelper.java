/*
 * Abstract FragmentAdapterBase subclass that passes its fragment and name unchanged to the base
 * constructor.
 */
package unnamed;

public abstract class FragmentStateHelper extends FragmentAdapterBase {
    public FragmentStateHelper(androidx.fragment.app.Fragment fragmentManager, String name) {
        super(fragmentManager, name);
    }
}
