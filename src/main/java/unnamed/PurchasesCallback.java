/*
 * Single-method callback that receives an untyped list of purchases.
 */
package unnamed;

import java.util.ArrayList;

/** Gets the user's completed purchases, after a purchase flow or the query at connection. */
public interface PurchasesCallback {
    void onPurchasesUpdated(ArrayList arrayList);
}
