package unnamed;

/**
 * Absent from the first commit; written for it: the options of Registry.resolve.
 */
public interface ResolveOptions {
}
