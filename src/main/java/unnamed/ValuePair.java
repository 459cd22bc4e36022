package unnamed;

/**
 * Holds two invokables, fixed when built.
 */
public final class ValuePair {
    public final Invokable first;
    public final Invokable second;

    public ValuePair(Invokable first, Invokable second) {
        this.first = first;
        this.second = second;
    }
}
