package unnamed;

/**
 * Absent from the first commit; written for it: EmptyCallback2 implements it.
 */
public interface OptionalCallback {
}
