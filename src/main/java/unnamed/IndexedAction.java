/*
 * A Runnable whose behaviour is chosen by the index fixed at construction.
 */
package unnamed;

/**
 * A small action with no payload; the index picks it. Not in the first commit: written from its
 * callers (index 1, an ad's impression).
 */
public final class IndexedAction implements Runnable {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 1:
                AdLog.log("ad impression");
                return;
            default:
                // Any index other than 1 throws when run, not when constructed.
                throw new IllegalArgumentException("index " + index);
        }
    }
}
