package unnamed;

/**
 * Absent from the first commit; written for it: EmptyImplementation implements it.
 */
public interface Capability {
}
