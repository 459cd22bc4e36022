/*
 * Runs the premium purchase screen: it lays out a paged carousel of features, shows the cached
 * yearly price, and lets the user buy a one-time key or a yearly subscription. A BillingManager is
 * created in onCreate; once setup finishes, onBillingClientSetupFinished queries product details,
 * and onProductDetailsResponse updates and caches the yearly price. Clicking a plan launches the
 * purchase and shows a loading dialog, which closes on back, on a purchase-fail broadcast, or
 * after ten seconds. onPurchasesUpdated records ownership in preferences. Only PrimeActivityNew
 * does this work; the base class forwards to it and finishes.
 */
package com.torrovex.ad.billing;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.oreo.R;
import com.torrovex.launcher.databinding.ActivityPrimeS20BindingImpl;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.Themes;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BillingConnectionTask;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.CoroutineUtils2;
import unnamed.DeviceFlags;
import unnamed.LaunchPurchaseTask;
import unnamed.PrefsStore;
import unnamed.PrimeAdapter;
import unnamed.PrimeItemDecoration;
import unnamed.PrimeScrollListener;
import unnamed.PurchasesCallback;
import unnamed.QueryProductsTask;

public class PrimeActivity extends AppCompatActivity implements BillingListener, View.OnClickListener, PurchasesCallback {

    public BillingManager billingManager;

    /**
     * Created in onCreate. It closes the loading dialog and shows a failure alert when a broadcast
     * with BillingManager's fail action arrives.
     */
    public BroadcastReceiver purchaseFailReceiver;

    public View oneTimeBuyContainer;

    public View yearSubContainer;

    public TextView yearSubTextView;

    /**
     * Non-null only while the dialog is shown; dismissLoadingDialog sets it back to null.
     */
    public AlertDialog loadingDialog;

    /**
     * Lets any sender of a "receiver_finish" broadcast close this screen. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Always targets PrimeActivityNew, never this base class. A failed launch is printed and
     * swallowed, so callers get no error.
     */
    public static void startPrimeActivity(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, (Class<?>) PrimeActivityNew.class));
        intent.setFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    @Override // unnamed.BillingListener
    public final void onProductDetailsResponse(BillingResult billingResponse, QueryProductDetailsResult productQueryResult) {
        List productDetailsList = productQueryResult.getProductDetailsList();
        // Only a zero response code is processed; any other result leaves the label and the cache
        // untouched.
        if (billingResponse.getResponseCode() == 0) {
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                for (int index = 0; index < productDetailsList.size(); index++) {
                    ProductDetails productDetail = (ProductDetails) productDetailsList.get(index);
                    // Only the yearly subscription is priced here; any other product in the same
                    // result is skipped.
                    if (TextUtils.equals("o_launcher_subs_per_year", productDetail.getProductId())) {
                        List subscriptionOfferDetails = productDetail.getSubscriptionOfferDetails();
                        // Requires at least one offer with at least one pricing phase. The first
                        // phase of the first offer supplies the displayed price.
                        if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty() && ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getPricingPhases().getPricingPhaseList().size() > 0) {
                            String priceStr = ((ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0)).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                            // The text is set through runOnUiThread, so the view is touched on the
                            // UI thread whatever thread delivers this callback.
                            runOnUiThread(() -> {
                                if (this.yearSubTextView != null) {
                                    this.yearSubTextView.setText("Yearly plan: " + priceStr + "/year");
                                }
                            });
                            // The cached price lets onCreate show the label on the next visit
                            // before any query returns.
                            try {
                                PrefsStore.getInstance(this).putString(PrefsStore.getPrefsName(this), "pref_year_sub_price", priceStr);
                            } catch (ClassCastException e) {
                                PrefsStore prefsStore = PrefsStore.getInstance(this);
                                prefsStore.removeKey(PrefsStore.getPrefsName(this), "pref_year_sub_price");
                                prefsStore.putString(PrefsStore.getPrefsName(this), "pref_year_sub_price", priceStr);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a showing dialog was dismissed. It returns false when the activity is
     * finishing or destroyed, or when no dialog is up, so callers can tell whether anything was
     * closed.
     */
    public final boolean dismissLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        Dialog dialog = this.loadingDialog;
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        this.loadingDialog.dismiss();
        this.loadingDialog = null;
        return true;
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Back first closes a visible loading dialog; it leaves the screen only when no dialog is
        // showing.
        if (!dismissLoadingDialog()) {
            super.onBackPressed();
        }
    }

    @Override // unnamed.BillingListener
    public final void onBillingClientSetupFinished() {
        ArrayList<String> subscriptionProductIdList = new ArrayList<>();
        subscriptionProductIdList.add("o_launcher_subs_per_year");
        ArrayList<String> purchaseProductIdList = new ArrayList<>();
        purchaseProductIdList.add("oreo_o_prime_key");
        BillingManager billingManager = this.billingManager;
        // One task covers both the in-app key and the yearly subscription ids.
        QueryProductsTask queryTask = new QueryProductsTask(billingManager, purchaseProductIdList, this, subscriptionProductIdList);
        // The task runs at once on a live connection. Otherwise it is wrapped in a
        // BillingConnectionTask and passed to startConnection.
        if (billingManager.isConnected) {
            queryTask.run();
            return;
        }
        billingManager.client.startConnection(new BillingConnectionTask(billingManager, queryTask));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_time_buy_container) {
            // Owners get a toast and return early, so no purchase starts and no loading dialog
            // appears.
            if (Themes.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, 1).show();
                return;
            }
            BillingManager billingManager = this.billingManager;
            // The product type "inapp" marks the one-time key; the subscription branch below uses
            // "subs".
            LaunchPurchaseTask purchaseTask = new LaunchPurchaseTask(billingManager, "oreo_o_prime_key", "inapp");
            if (billingManager.isConnected) {
                purchaseTask.run();
            } else {
                billingManager.client.startConnection(new BillingConnectionTask(billingManager, purchaseTask));
            }
        } else if (id == R.id.year_sub_container) {
            if (Themes.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, 1).show();
                return;
            }
            BillingManager billingManager2 = this.billingManager;
            LaunchPurchaseTask purchaseTask2 = new LaunchPurchaseTask(billingManager2, "o_launcher_subs_per_year", "subs");
            if (billingManager2.isConnected) {
                purchaseTask2.run();
            } else {
                billingManager2.client.startConnection(new BillingConnectionTask(billingManager2, purchaseTask2));
            }
        }
        // Reached after either purchase branch, so the loading dialog covers the wait after a
        // purchase is requested.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_Material3_Light_Dialog_Alert);
        dialogBuilder.setView(R.layout.prime_loading_dialog);
        dialogBuilder.setBackground(new ColorDrawable(0));
        this.loadingDialog = dialogBuilder.show();
        // Taps outside do not close the dialog; back, the fail broadcast or the timeout below do.
        this.loadingDialog.setCanceledOnTouchOutside(false);
        Window window = this.loadingDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -2;
            attributes.height = -2;
            window.setAttributes(attributes);
            window.setDimAmount(0.3f);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Ten-second fallback dismissal. dismissLoadingDialog does nothing if the dialog is
        // already gone or the activity is finishing.
        this.yearSubTextView.postDelayed(this::dismissLoadingDialog, 10000L);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.setup(this);
        // The base class never shows UI itself: it relaunches as PrimeActivityNew and finishes.
        // Everything below therefore runs only in PrimeActivityNew, and the cast cannot fail.
        if (!(this instanceof PrimeActivityNew)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, (Class<?>) PrimeActivityNew.class));
            intent.setFlags(268435456);
            try {
                startActivity(intent);
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
            finish();
            return;
        }
        PrimeActivityNew primeActivityNew = (PrimeActivityNew) this;
        primeActivityNew.setContentView(R.layout.activity_prime_s20);
        // The binding wraps the first child of the content frame, which is the root of the layout
        // just set.
        primeActivityNew.binding = new ActivityPrimeS20BindingImpl(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The adapter is attached 100 ms later, after the decoration, snap helper, layout manager
        // and scroll listener below are already in place.
        primeActivityNew.getBinding().root.postDelayed(() -> primeActivityNew.getBinding().recyclerView.setAdapter(new PrimeAdapter(primeActivityNew)), 100L);
        primeActivityNew.getBinding().recyclerView.addItemDecoration(new PrimeItemDecoration(primeActivityNew));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes the carousel settle on one item at a time.
        snapHelper.attachToRecyclerView(primeActivityNew.getBinding().recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(primeActivityNew, 0, false);
        primeActivityNew.getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        primeActivityNew.getBinding().recyclerView.addOnScrollListener(new PrimeScrollListener(snapHelper, primeActivityNew, linearLayoutManager));
        DeviceFlags.setupRootView(primeActivityNew.getBinding().root, true);
        DeviceFlags.setupStatusBar(getWindow());
        DeviceFlags.setupNavigationBar(getWindow());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receiver_finish");
        try {
            // A registration failure is ignored; onDestroy likewise ignores unregister errors.
            ContextCompat.registerReceiver(this, this.finishReceiver, intentFilter, 4);
        } catch (Exception unused) {
        }
        getWindow().setBackgroundDrawable(null);
        this.oneTimeBuyContainer = findViewById(R.id.one_time_buy_container);
        this.yearSubContainer = findViewById(R.id.year_sub_container);
        TextView textView = (TextView) findViewById(R.id.year_sub_textview);
        this.yearSubTextView = textView;
        textView.setSelected(true);
        String str = "";
        try {
            // On any read failure the key is deleted, and the label keeps the text from the
            // layout.
            str = PrefsStore.getInstance(this).getString(PrefsStore.getPrefsName(this), "pref_year_sub_price", "");
        } catch (Exception unused2) {
            PrefsStore prefsStore = PrefsStore.getInstance(this);
            prefsStore.deleteKey(PrefsStore.getPrefsName(this), "pref_year_sub_price");
        }
        if (!TextUtils.isEmpty(str)) {
            this.yearSubTextView.setText("Yearly plan: " + str + "/year");
        }
        View findViewById = findViewById(R.id.close);
        if (findViewById != null) {
            findViewById.setOnClickListener(v -> primeActivityNew.finish());
        }
        this.oneTimeBuyContainer.setOnClickListener(this);
        this.yearSubContainer.setOnClickListener(this);
        this.billingManager = new BillingManager(this, this);
        this.purchaseFailReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The failure dialog is shown only while a billing manager exists.
                if (primeActivityNew.billingManager != null) {
                    primeActivityNew.dismissLoadingDialog();
                    new MaterialAlertDialogBuilder(primeActivityNew).setTitle(R.string.prime_fail).setMessage(R.string.prime_fail_msg).setNegativeButton(android.R.string.cancel, null).show();
                }
            }
        };
        // Listens for BillingManager.PURCHASE_FAIL_ACTION; the receiver is removed in onDestroy.
        ContextCompat.registerReceiver(this, this.purchaseFailReceiver, new IntentFilter(BillingManager.PURCHASE_FAIL_ACTION), 4);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(this.finishReceiver);
        } catch (Exception unused) {
        }
        BillingManager billingManager = this.billingManager;
        if (billingManager != null) {
            BillingClient client = billingManager.client;
            // The connection is ended only when the client reports ready, and the client field is
            // then cleared. A client that is not ready is left as it is.
            if (client != null && client.isReady()) {
                billingManager.client.endConnection();
                billingManager.client = null;
            }
        }
        // Null when the base class returned early from onCreate, so this check skips unregistering
        // a receiver that was never registered.
        BroadcastReceiver appEventReceiver = this.purchaseFailReceiver;
        if (appEventReceiver != null) {
            try {
                unregisterReceiver(appEventReceiver);
            } catch (Exception unused2) {
            }
        }
    }

    @Override // unnamed.PurchasesCallback
    public final void onPurchasesUpdated(ArrayList arrayList) {
        // isSubUser tracks any of the three subscription periods; purchased tracks any ownership,
        // for the toast.
        boolean isSubUser = false;
        boolean purchased = false;
        if (arrayList != null) {
            for (int index = 0; index < arrayList.size(); index++) {
                Purchase purchase = (Purchase) arrayList.get(index);
                // A subscription sets both flags and stops the scan, so purchases later in the
                // list are not examined.
                if (purchase.getProducts().contains("o_launcher_subs_per_month") || purchase.getProducts().contains("o_launcher_subs_per_half_year") || purchase.getProducts().contains("o_launcher_subs_per_year")) {
                    isSubUser = true;
                    purchased = true;
                    break;
                }
                if (purchase.getProducts().contains("oreo_o_prime_key")) {
                    // This flag is only ever set to true here; it is not cleared when the key is
                    // absent.
                    LauncherPrefs.putBoolean(this, "is_purchased", true);
                    purchased = true;
                }
            }
        }
        if (purchased) {
            Toast.makeText(this, R.string.prime_user, 1).show();
        }
        // Written every time, so a null list or a list with no subscription clears the subscriber
        // flag.
        LauncherPrefs.putBoolean(this, "is_sub_user", isSubUser);
        // Refreshes the shared prime flag from the preferences just written.
        CoroutineUtils2.isPrime = Themes.isPrimeUser(this);
    }
}
