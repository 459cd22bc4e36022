/*
 * Stand-in for Google Play Billing's BillingClient, which no registry serves. No store is
 * reached: the client connects at once, knows only the products and the purchase that a test
 * sets with its static hooks, and answers unpaid otherwise (no purchases; a purchase flow ends
 * as cancelled by the user).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /**
     * Lacks some of the library's codes, such as FEATURE_NOT_SUPPORTED and ITEM_NOT_OWNED; the
     * codes present keep the library's values.
     */
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private static Purchase testPurchase;
    private static String testPurchaseType;

    /** Test hook: the products the store would list. */
    public static void setTestProducts(List<ProductDetails> products) {
        testProducts.clear();
        if (products != null) {
            testProducts.addAll(products);
        }
    }

    /** Test hook: the purchase the store holds (of productType); a flow for its product completes with it. */
    public static void setTestPurchase(String productType, Purchase purchase) {
        testPurchaseType = productType;
        testPurchase = purchase;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is dropped; the library's builder keeps it, and its build rejects a null one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        List<QueryProductDetailsParams.Product> unfetched = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails match = null;
            for (ProductDetails details : testProducts) {
                if (details.getProductId().equals(product.getProductId()) && details.getProductType().equals(product.getProductType())) {
                    match = details;
                }
            }
            if (match != null) {
                found.add(match);
            } else {
                unfetched.add(product);
            }
        }
        QueryProductDetailsResult queryResult = new QueryProductDetailsResult(found, unfetched);
        handler.post(() -> responseListener.onProductDetailsResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED), queryResult));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        Purchase purchase = testPurchase;
        if (purchase != null && params.getProductType().equals(testPurchaseType)) {
            owned.add(purchase);
        }
        // Answers OK even before startConnection or after endConnection; the library reports
        // SERVICE_DISCONNECTED when it is not connected.
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // Only the first product is read and the activity is unused, so no purchase screen opens,
        // unlike the library, which shows Google Play's purchase screen over that activity.
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        Purchase purchase = testPurchase;
        if (purchase != null && purchase.getProducts().contains(productId)) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.OK);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Keeps nothing, so build works without it; the library's build throws unless pending
         * purchases were enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
