package unnamed;

/** Resolves a value for RenderParams.resolve; the first commit names no member of it. Not in the first commit. */
public interface ValueResolver {
}
