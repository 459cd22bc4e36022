package unnamed;

/**
 * Absent from the first commit; written for it: the parent that CellFactory.createItem receives.
 */
public interface CellParent {
}
