package unnamed;

/** What ScopeProvider.getScope() hands back; the first commit names no member of it. Not in the first commit. */
public interface ScopeResult {
}
