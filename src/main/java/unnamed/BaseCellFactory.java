package unnamed;

/**
 * Absent from the first commit; written for it: CellFactory extends it and creates one for an item.
 */
public interface BaseCellFactory {
}
