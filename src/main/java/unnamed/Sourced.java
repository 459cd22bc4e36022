package unnamed;

/**
 * Absent from the first commit; written for it: AngleSource implements it.
 */
public interface Sourced {
}
