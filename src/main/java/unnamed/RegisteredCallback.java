package unnamed;

/**
 * Absent from the first commit; written for it: a callback held by a CallbackRegistry.
 */
public interface RegisteredCallback {
}
