package unnamed;

/** A factory that must never be used to create adapters. */
public class ThrowingFactory implements AdapterFactory {

    private ThrowingFactory() {
    }

    @Override
    public final JsonTypeAdapter create(q42 gson, TypeDescriptor type) {
        throw new AssertionError("Factory should not be used");
    }

    /**
     * The int argument is ignored; it only reaches the private constructor.
     */
    public ThrowingFactory(int i) {
        this();
    }
}
