/*
 * A single-method predicate that tests an int value.
 */
package unnamed;

public interface IntFilter {
    boolean matches(int value);
}
