/*
 * A Runnable that calls one of two static methods, chosen by runnableAction and given the stored
 * payload and target. Action 0 calls bt.l. Any other value calls ct.h.
 */
package unnamed;

public final class DelayedRunnable2 implements Runnable {
    
    public final com.ironsource.ts target;
    public final com.ironsource.ns payload;
    /**
     * Only 0 is matched explicitly; every other value takes the default branch.
     */
    public final int runnableAction;

    public DelayedRunnable2(com.ironsource.ts target, com.ironsource.ns payload, int i) {
        this.runnableAction = i;
        this.target = target;
        this.payload = payload;
    }

    @Override 
    public final void run() {
        int i = this.runnableAction;
        com.ironsource.ns payload = this.payload;
        com.ironsource.ts target = this.target;

        switch (i) {
            case 0: 
            {
                // Both calls take payload first and target second, the reverse of the
                // constructor's order.
                com.ironsource.bt.l(payload, target);
                return;
            }
            default:
            {
                com.ironsource.ct.h(payload, target);
                return;
            }
        }
    }
}
