package unnamed;

/**
 * Absent from the first commit; written for it: the owner whose lifecycle event a StateChangeObserver receives.
 */
public interface LifecycleSource {
}
