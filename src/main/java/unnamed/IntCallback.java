/*
 * Declares a callback that receives one int index.
 */
package unnamed;

public interface IntCallback {
    void notifyIndex(final int p0);
}
