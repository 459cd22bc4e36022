package unnamed;

/**
 * Absent from the first commit; written for it: AbstractIndexedList implements it.
 */
public interface SliceContract {
}
