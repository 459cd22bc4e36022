/*
 * A singleton size that means no value. Its value is NaN, its packed form is
 * ScaleChangeUtils.UNSPECIFIED and it has no text unit.
 */
package unnamed;

public final class UnspecifiedSize implements Size {
    public static final UnspecifiedSize INSTANCE = new UnspecifiedSize();

    @Override
    public float getValue() {
        // NaN never equals itself, so callers must test this value with Float.isNaN.
        return Float.NaN;
    }

    @Override
    public Size mergeWith(Size size) {
        return Interpolator2.merge(this, size);
    }

    @Override
    public Size resolve(ValueSupplier valueSupplier) {
        // Only the shared INSTANCE is replaced by the supplier's result; any other instance
        // returns itself.
        if (this != INSTANCE) {
            return this;
        }
        return (Size) valueSupplier.invoke();
    }

    @Override
    public TextUnit getTextUnit() {
        return null;
    }

    @Override
    public long getPackedValue() {
        return ScaleChangeUtils.UNSPECIFIED;
    }
}
