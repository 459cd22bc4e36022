package unnamed;

/**
 * Absent from the first commit; written for it: a matcher that LiteralMatcher implements.
 */
public interface TokenMatcher {
    boolean matches(MatchTarget target);
}
