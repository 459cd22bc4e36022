/*
 * Abstract list base whose only own member is NOT_SEARCHING, set to 0.
 */
package unnamed;

public abstract class AbstractIndexedList extends IndexedListBase implements SliceContract {
  public static final int NOT_SEARCHING;

  static {
    NOT_SEARCHING = 0;
  }
}
