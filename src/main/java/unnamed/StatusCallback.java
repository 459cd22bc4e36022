/*
 * One-method callback interface, usable as a lambda, for an int status.
 */
package unnamed;

/**
 * Receives an int status; DeferredAction2's kind 2 hands its stored value to it.
 */
public interface StatusCallback {
    void onStatus(int status);
}
