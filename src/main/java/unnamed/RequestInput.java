package unnamed;

/** What ResultProvider.produce takes; the first commit names no member of it. Not in the first commit. */
public interface RequestInput {
}
