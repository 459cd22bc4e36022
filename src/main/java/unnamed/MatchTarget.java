package unnamed;

/**
 * Absent from the first commit; written for it: what a TokenMatcher is matched against.
 */
public interface MatchTarget {
}
