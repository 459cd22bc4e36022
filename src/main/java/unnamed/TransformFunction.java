/*
 * An abstract base for a double function; subclasses supply transformForward and transformInverse.
 */
package unnamed;

/** A function of one value, forward and inverse (ScalarFunction). Not in the first commit. */
public abstract class TransformFunction {
    public abstract double transformForward(double value);

    public abstract double transformInverse(double value);
}
