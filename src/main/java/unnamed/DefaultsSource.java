package unnamed;

/**
 * Absent from the first commit; written for it: Defaults implements it.
 */
public interface DefaultsSource {
}
