package unnamed;

/**
 * Absent from the first commit; written for it: the base that AbstractIndicatorState extends.
 */
public abstract class BaseIndicatorState {
}
