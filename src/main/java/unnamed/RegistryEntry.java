package unnamed;

/**
 * Absent from the first commit; written for it: what a Registry resolves a key to.
 */
public interface RegistryEntry {
}
