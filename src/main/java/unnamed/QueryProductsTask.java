/*
 * Runnable that asks the billing client for product details: first for the subscription ids, then
 * for the one-time product ids. productsParams builds one request per product type. Both answers
 * are delivered asynchronously to the same BillingListener, so that listener may receive two
 * calls.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the store for the details (names and prices) of the subscriptions and of the one-time
 * products; each answer goes to the listener.
 */
public final class QueryProductsTask implements Runnable {
    public final BillingManager manager;
    public final List<String> inappProductIds;
    public final BillingListener listener;
    public final List<String> subsProductIds;

    public QueryProductsTask(BillingManager manager, List<String> inappProductIds, BillingListener listener, List<String> subsProductIds) {
        this.manager = manager;
        this.inappProductIds = inappProductIds;
        this.listener = listener;
        this.subsProductIds = subsProductIds;
    }

    @Override
    public void run() {
        query(subsProductIds, BillingClient.ProductType.SUBS);
        query(inappProductIds, BillingClient.ProductType.INAPP);
    }

    private void query(List<String> productIds, String productType) {
        // A null or empty id list, or a manager whose client is null, skips that product type, and
        // the listener hears nothing for it.
        if (productIds == null || productIds.isEmpty() || manager.client == null) {
            return;
        }
        // The client is read at call time, so a client set after this task was built is still
        // used.
        manager.client.queryProductDetailsAsync(productsParams(productIds, productType), listener);
    }

    /**
     * Every id in one request gets the same product type, which is why run makes one call for SUBS
     * and another for INAPP. The ids keep their list order.
     */
    public static QueryProductDetailsParams productsParams(List<String> productIds, String productType) {
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }
}
