/*
 * Has a single shared instance, created when the class loads; the private constructor means no
 * other instance can be made.
 */
package unnamed;

/**
 * Absent from the first commit; written for it: the shared default that Defaults2.DEFAULT names.
 */
public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    private DefaultValues() {
    }
}
