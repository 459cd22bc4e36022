/*
 * Wraps a literal string as a token matcher; matches rejects every target and toString returns the
 * literal.
 */
package unnamed;

public final class LiteralMatcher implements TokenMatcher {
    public final String value;

    public LiteralMatcher(String value) {
        this.value = value;
    }

    @Override
    public final boolean matches(MatchTarget target) {
        return false;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
