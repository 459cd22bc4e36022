package unnamed;

/**
 * Absent from the first commit; written for it: what a ResourceFactory builds.
 */
public interface ResourceValue {
}
