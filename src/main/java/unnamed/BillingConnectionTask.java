/*
 * Connection listener that BillingManager passes to BillingClient.startConnection. A successful
 * setup sets the manager's isConnected flag and runs the queued task. A failed setup leaves the
 * flag as it was and never runs the task, and a disconnect clears the flag.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/** Marks the manager connected once the store connection is set up, then runs the waiting task. */
public final class BillingConnectionTask implements BillingClientStateListener {
    public final BillingManager manager;
    public final Runnable task;

    public BillingConnectionTask(BillingManager manager, Runnable task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            manager.isConnected = true;
            // A null task is allowed; only the flag is set then.
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        manager.isConnected = false;
    }
}
