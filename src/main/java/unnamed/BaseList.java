package unnamed;

/**
 * Absent from the first commit; written for it: the base that AbstractRandomAccessList and DoubleList extend; they add their own members.
 */
public abstract class BaseList {
}
