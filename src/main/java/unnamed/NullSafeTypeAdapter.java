package unnamed;

/**
 * Null-safe type adapter.
 */
public final class NullSafeTypeAdapter extends JsonTypeAdapter {

    public final JsonTypeAdapter delegate;

    public NullSafeTypeAdapter(JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReaderWrapper in) {
        // 9 marks a null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + delegate + "]";
    }

    @Override
    public final void write(JsonWriterWrapper out, Object value) {
        if (value == null) {
            out.writeNull();
            return;
        }
        delegate.write(out, value);
    }
}
