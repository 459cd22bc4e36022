/*
 * Maps forward to delegate.apply and inverse to delegate.invert; delegate must be set first.
 */
package unnamed;

public final class ScalarFunction extends TransformFunction {
    public Transform delegate;

    @Override
    public final double transformForward(double d) {
        return this.delegate.apply(d);
    }

    @Override
    public final double transformInverse(double d) {
        return this.delegate.invert(d);
    }
}
