/*
 * Wraps a Play Billing client for one activity and listener. The constructor builds the client
 * with itself as purchase listener, enables pending one-time purchases and connects. Both the
 * purchase query and the store's purchase updates end in onPurchasesUpdated, which keeps only
 * purchased items.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the purchase screen's connection to the store. It connects at once, tells the listener
 * when the connection is up, and hands the user's completed purchases (found at connection or
 * after a purchase flow) to the listener when it is a PurchasesCallback. A failed purchase flow
 * is announced with the SEND_PURCHASE_FAIL_INTENT broadcast.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static final String PURCHASE_FAIL_ACTION = "com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT";

    public final Activity activity;
    public final BillingListener listener;
    public BillingClient client;
    /**
     * Written by BillingConnectionTask: true after a successful setup, false after a disconnect.
     */
    public boolean isConnected;

    public BillingManager(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.client = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // The queued task runs only if setup returns OK; otherwise the listener is never told and
        // no purchases are queried.
        this.client.startConnection(new BillingConnectionTask(this, () -> {
            listener.onBillingClientSetupFinished();
            queryPurchases();
        }));
    }

    /** Asks for the one-time purchases, then the subscriptions, and hands on both together. */
    public void queryPurchases() {
        QueryPurchasesParams inapp = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        client.queryPurchasesAsync(inapp, (inappResult, inappPurchases) -> {
            // The subscription query is skipped if client has been set to null by the time the
            // first result arrives.
            if (client == null) {
                return;
            }
            QueryPurchasesParams subs = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            client.queryPurchasesAsync(subs, (subsResult, subsPurchases) -> {
                // Example: one one-time purchase and two subscriptions give a list of three, with
                // the one-time purchase first. Only the subscription query's result code is passed
                // on; the one-time query's code is not checked.
                ArrayList<Purchase> all = new ArrayList<>(inappPurchases);
                all.addAll(subsPurchases);
                onPurchasesUpdated(subsResult, all);
            });
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // Only PURCHASED items pass, so pending purchases are dropped; an OK code with a null list
        // does nothing at all.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            ArrayList<Purchase> completed = new ArrayList<>();
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    completed.add(purchase);
                }
            }
            if (listener instanceof PurchasesCallback) {
                ((PurchasesCallback) listener).onPurchasesUpdated(completed);
            }
        } else if (code != BillingClient.BillingResponseCode.OK && code != BillingClient.BillingResponseCode.USER_CANCELED) {
            // Any error other than the user cancelling sends the failure broadcast; a cancel stays
            // silent.
            sendPurchaseFail();
        }
    }

    public void sendPurchaseFail() {
        // setPackage limits delivery to receivers in this app's own package.
        activity.sendBroadcast(new Intent(PURCHASE_FAIL_ACTION).setPackage(activity.getPackageName()));
    }
}
