package unnamed;

/**
 * Absent from the first commit; written for it: the base that AbstractTargetHolder extends.
 */
public abstract class ElementContainer {
}
