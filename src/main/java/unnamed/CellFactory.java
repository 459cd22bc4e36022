/*
 * Declares a factory that builds a cell for an item context, row key and parent.
 */
package unnamed;

public interface CellFactory extends BaseCellFactory {
    BaseCellFactory createItem(ItemContext context, int rowKey, CellParent handler);
}
