package unnamed;

/**
 * Filter over throwables that is also a releasable handle with a parent node.
 */
public interface ThrowableFilter extends ReleasableHandle {
    boolean accepts(Throwable exception);

    ParentNode getParent();
}
