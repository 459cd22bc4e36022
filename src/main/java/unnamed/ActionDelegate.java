package unnamed;

/**
 * Absent from the first commit; written for it: what ActionFactory.createDelegate returns.
 */
public interface ActionDelegate {
}
