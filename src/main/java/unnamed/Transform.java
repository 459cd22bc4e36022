/*
 * A double-to-double function: apply maps a value forward and invert maps it back.
 */
package unnamed;

/** A function of one value with its inverse (ScalarFunction's delegate). Not in the first commit. */
public interface Transform {
    double apply(double value);

    double invert(double value);
}
