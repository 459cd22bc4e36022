package unnamed;

/**
 * Absent from the first commit; written for it: the target that an AbstractTargetHolder may hold.
 */
public interface ContainerTarget {
}
