package unnamed;

/**
 * Absent from the first commit; written for it: what a DelegateWrapper holds.
 */
public interface Delegate {
}
