package unnamed;

public final class ValueHolder3<T> {
    public final HttpRequest key;
    public final Object value;

    public ValueHolder3(HttpRequest key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Shows only the key; the value is left out.
     */
    @Override
    public final String toString() {
        return this.key.toString();
    }
}
