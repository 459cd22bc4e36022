/*
 * Registers billing broadcast actions with BillingRegistry as a side effect of initializing this
 * interface's constant fields, which Java does once.
 */
package unnamed;

public interface BillingActions {
    int DEFAULT_FLAG = defaultFlag();

    static int defaultFlag() {
        return 0;
    }

    boolean registered = registerActions();

    static boolean registerActions() {
        // The array alternates an action string with its BillingActionNames constant.
        BillingRegistry.register(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", BillingActionNames.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", BillingActionNames.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", BillingActionNames.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
