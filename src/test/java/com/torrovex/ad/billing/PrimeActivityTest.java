/*
 * Robolectric tests of the Prime purchase screens. BillingClient.setTestProducts sets which
 * products the store sells, and setTestPurchase sets which purchase it reports; the screen reads
 * both when it opens and when a buy button is clicked. The tests cover how PrimeActivity forwards
 * to PrimeActivityNew, the shown price, buying once, restoring a subscription at opening, a
 * product that is not on sale, and the upgrade dialog's two buttons. Prime status is read through
 * Themes.isPrimeUser.
 */
package com.torrovex.ad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.torrovex.launcher.util.Themes;
import com.welrovan.oreo.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {

    private static ProductDetails product(String json) throws Exception {
        // Builds a ProductDetails from the product JSON the store returns.
        return new ProductDetails(json);
    }

    private static void storeSellsPrime() throws Exception {
        // Two products: a yearly subscription with one pricing phase of "$9.99" per P1Y, and a
        // one-time product at "$19.99".
        BillingClient.setTestProducts(Arrays.asList(
                product("{\"productId\":\"o_launcher_subs_per_year\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerToken\":\"t1\",\"pricingPhases\":[{\"formattedPrice\":\"$9.99\",\"billingPeriod\":\"P1Y\"}]}]}"),
                product("{\"productId\":\"oreo_o_prime_key\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$19.99\"}}")));
    }

    private static PrimeActivityNew openPrimeScreen() {
        PrimeActivityNew activity = Robolectric.buildActivity(PrimeActivityNew.class).setup().get();
        // Running 100 ms of main-looper time lets the product query started at opening deliver its
        // results before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void primeScreenShowsThePriceAndAPurchaseSetByTheTestUnlocksPrime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The static starter on PrimeActivity launches PrimeActivityNew directly, through the
        // application context.
        PrimeActivity.startPrimeActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PrimeActivityNew.class.getName(), started.getComponent().getClassName());
        // The theme store opens the screen by its action; the old screen forwards to the new one.
        Intent byAction = new Intent("PrimeActivity").setPackage(app.getPackageName());
        // The "PrimeActivity" action resolves to the old class. Building that class shows it only
        // starts the new screen and finishes itself.
        assertEquals(PrimeActivity.class.getName(), app.getPackageManager().resolveActivity(byAction, 0).activityInfo.name);
        PrimeActivity old = Robolectric.buildActivity(PrimeActivity.class, byAction).setup().get();
        assertTrue(old.isFinishing());
        assertEquals(PrimeActivityNew.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());

        storeSellsPrime();
        PrimeActivityNew activity = openPrimeScreen();
        // The yearly text combines the subscription's formatted price with its yearly period.
        assertEquals("Yearly plan: $9.99/year", ((TextView) activity.findViewById(R.id.year_sub_textview)).getText().toString());
        assertEquals(7, activity.getBinding().recyclerView.getAdapter().getItemCount());

        // Unpaid: the purchase flow starts, the store's flow ends without a purchase.
        activity.findViewById(R.id.one_time_buy_container).performClick();
        // With no purchase set, the click starts the flow and a dialog shows, but Prime stays off.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(Themes.isPrimeUser(activity));

        // A one-time purchase in purchaseState 0 is now reported. The loading dialog from the
        // first attempt is closed before the second click.
        BillingClient.setTestPurchase(BillingClient.ProductType.INAPP, new Purchase("{\"productIds\":[\"oreo_o_prime_key\"],\"purchaseState\":0}", ""));
        activity.dismissLoadingDialog();
        activity.findViewById(R.id.one_time_buy_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The completed purchase turns Prime on and shows the prime_user toast.
        assertTrue(Themes.isPrimeUser(activity));
        assertEquals(activity.getString(R.string.prime_user), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeQueryAtOpeningRestoresASubscriptionAndFindsNothingWhenUnpaid() throws Exception {
        storeSellsPrime();
        PrimeActivityNew unpaid = openPrimeScreen();
        assertFalse(Themes.isPrimeUser(unpaid));

        // A subscription in purchaseState 0 is found by the query at opening, so Prime is restored
        // without any click.
        BillingClient.setTestPurchase(BillingClient.ProductType.SUBS, new Purchase("{\"productIds\":[\"o_launcher_subs_per_year\"],\"purchaseState\":0}", ""));
        PrimeActivityNew subscribed = openPrimeScreen();
        assertTrue(Themes.isPrimeUser(subscribed));

        // A pending purchase is not a paid one.
        BillingClient.setTestPurchase(BillingClient.ProductType.SUBS, new Purchase("{\"productIds\":[\"o_launcher_subs_per_year\"],\"purchaseState\":4}", ""));
        // Reopening with purchaseState 4 turns Prime off. The check still passes the earlier
        // activity, because the status is not tied to one screen.
        openPrimeScreen();
        assertFalse(Themes.isPrimeUser(subscribed));
    }

    @Test
    public void aProductTheStoreDoesNotSellEndsInTheFailureDialog() {
        PrimeActivityNew activity = openPrimeScreen();
        // This test sets no products, so the yearly text falls back to the plain prime_year_plan
        // string.
        assertEquals(activity.getString(R.string.prime_year_plan), ((TextView) activity.findViewById(R.id.year_sub_textview)).getText().toString());
        activity.findViewById(R.id.year_sub_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The failure dialog's title is read from appcompat's alertTitle view.
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.prime_fail), title.getText().toString());
        assertFalse(Themes.isPrimeUser(activity));
    }

    @Test
    public void upgradeDialogLeadsToThePrimeScreenAndLaterKeepsTheNoShowChoice() {
        UpgradePrimeDialogActivity dialog = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();
        dialog.findViewById(R.id.upgrade).performClick();
        // Upgrade starts PrimeActivityNew and finishes the dialog activity.
        assertEquals(PrimeActivityNew.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());

        UpgradePrimeDialogActivity later = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();
        ((android.widget.CheckBox) later.findViewById(R.id.no_show_popup_prime)).setChecked(true);
        // With the no-show box checked, Later finishes without starting anything and stores
        // no_show_popup_prime as true in "launcher_extra_pre_name".
        later.findViewById(R.id.latter).performClick();
        assertTrue(later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());
        assertTrue(later.getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));
    }
}
