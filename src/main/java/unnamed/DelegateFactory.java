package unnamed;

/**
 * Absent from the first commit; written for it: the base that ActionFactory extends.
 */
public abstract class DelegateFactory {
}
