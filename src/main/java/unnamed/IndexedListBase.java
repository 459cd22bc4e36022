package unnamed;

/**
 * Absent from the first commit; written for it: the base that AbstractIndexedList extends.
 */
public abstract class IndexedListBase {
}
