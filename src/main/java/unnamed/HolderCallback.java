package unnamed;

/**
 * Absent from the first commit; written for it: the callback that a CallbackHolder accepts.
 */
public interface HolderCallback {
}
