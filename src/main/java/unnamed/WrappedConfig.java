package unnamed;

/**
 * Absent from the first commit; written for it: the value that ConfigWrapper holds and prints.
 */
public interface WrappedConfig {
}
