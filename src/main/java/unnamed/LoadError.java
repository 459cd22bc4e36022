package unnamed;

/**
 * Absent from the first commit; written for it: the failure reason that ImageLoadCallback.onLoadFailed receives.
 */
public class LoadError {
}
