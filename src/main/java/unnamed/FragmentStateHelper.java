package unnamed;

public abstract class FragmentStateHelper extends FragmentAdapterBase {
    public FragmentStateHelper(androidx.fragment.app.o fragmentManager, String name) {
        super(fragmentManager, name);
    }
}
