/*
 * Runnable that, when run, passes the held target to one of two static methods of the target's
 * class: mode 0 picks one, and every other mode picks the other.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final com.ironsource.ml target;
    public final int mode;

    public DeferredTask2(com.ironsource.ml target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0 -> com.ironsource.ml.r(target);
            default -> com.ironsource.ml.n(target);
        }
    }
}
