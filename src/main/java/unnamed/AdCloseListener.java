/*
 * A callback run once a shown ad has been closed.
 */
package unnamed;

/** Told when a shown ad is closed. */
public interface AdCloseListener {
    void onAdClosed();
}
