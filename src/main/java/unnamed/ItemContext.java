package unnamed;

/**
 * Absent from the first commit; written for it: the context that CellFactory.createItem receives.
 */
public interface ItemContext {
}
