/*
 * Adds no behaviour; only builds FragmentStateHelper from the host fragment and string.
 */
package unnamed;

public final class FragmentTabAdapter extends FragmentStateHelper {
    public FragmentTabAdapter(androidx.fragment.app.Fragment host, String str) {
        super(host, str);
    }
}
