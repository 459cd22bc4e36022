/*
 * BillingManager calls onBillingClientSetupFinished once its connection succeeds, just before it
 * queries existing purchases.
 */
package unnamed;

import com.android.billingclient.api.ProductDetailsResponseListener;

/**
 * What the purchase screen hears from its BillingManager: the store connection is up, and the
 * product details it asked for.
 */
public interface BillingListener extends ProductDetailsResponseListener {
    void onBillingClientSetupFinished();
}
