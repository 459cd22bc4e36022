/*
 * Runs the two billing-library steps of a purchase in order: an async product-details query for
 * the single productId and type, then, in its callback, launchBillingFlow on the manager's
 * activity. Both steps read manager.client, so the manager owns the connection and this task only
 * borrows it. A failure at either step goes to manager.sendPurchaseFail; a flow that starts
 * reports nothing here.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts the store's purchase flow for one product: fetches its details, then launches the flow
 * (with the first offer for a subscription). A product the store does not know, or a flow that
 * does not start, is announced as a failed purchase.
 */
public final class LaunchPurchaseTask implements Runnable {
    public final BillingManager manager;
    public final String productId;
    public final String productType;

    public LaunchPurchaseTask(BillingManager manager, String productId, String productType) {
        this.manager = manager;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public void run() {
        // With no client, run returns quietly, and no failure is reported for this attempt.
        if (manager.client == null) {
            return;
        }
        manager.client.queryProductDetailsAsync(QueryProductsTask.productsParams(Collections.singletonList(productId), productType), this::onDetails);
    }

    private void onDetails(BillingResult billingResult, QueryProductDetailsResult result) {
        List<ProductDetails> detailsList = result.getProductDetailsList();
        // The client is checked again because this callback runs later than the query; a non-OK
        // code, no matching product or a lost client each report a failure.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList.isEmpty() || manager.client == null) {
            manager.sendPurchaseFail();
            return;
        }
        ProductDetails details = detailsList.get(0);
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // Only subscriptions need an offer token, and the first offer is taken; an in-app product,
        // or a subscription with no offers, launches without one.
        if (BillingClient.ProductType.SUBS.equals(productType) && details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
            params.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        ArrayList<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        list.add(params.build());
        BillingResult launch = manager.client.launchBillingFlow(manager.activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build());
        if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            manager.sendPurchaseFail();
        }
    }
}
