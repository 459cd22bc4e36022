package com.torrovex.ad.billing;

import android.app.Dialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrovan.oreo.R;
import com.torrovex.launcher.databinding.ActivityPrimeS20Binding;
import com.torrovex.launcher.setting.LauncherPrefs;
import com.torrovex.launcher.util.Themes;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AppAlertDialog;
import unnamed.AppEventReceiver;
import unnamed.BillingConnection;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.BillingResponse;
import unnamed.BindingBase;
import unnamed.BindingInflater;
import unnamed.BroadcastReceiverHandler;
import unnamed.ClickActionListener;
import unnamed.ConnectionTask;
import unnamed.DeviceFlags;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DispatchRunnable5;
import unnamed.LaunchPurchaseTask;
import unnamed.ListUtils;
import unnamed.PageSnapHelper;
import unnamed.PrefsStore;
import unnamed.PricingPhaseInfo;
import unnamed.PrimeItemDecoration;
import unnamed.PrimeScrollListener;
import unnamed.ProductDetailsInfo;
import unnamed.ProductQueryResult;
import unnamed.PurchaseInfo;
import unnamed.PurchasesCallback;
import unnamed.QueryProductsTask;
import unnamed.ReceiverCompat;
import unnamed.ResultFailure;
import unnamed.ResultHelper;
import unnamed.SubscriptionOffer;
import unnamed.TaskRunnable4;
import unnamed.TimeoutRunnable;
import unnamed.UnitValue;

public class PrimeActivity extends AppCompatActivity implements BillingListener, View.OnClickListener, PurchasesCallback {

    public BillingManager billingManager;

    public AppEventReceiver purchaseFailReceiver;

    public View oneTimeBuyContainer;

    public View yearSubContainer;

    public TextView yearSubTextView;

    public AppAlertDialog loadingDialog;

    public final BroadcastReceiverHandler finishReceiver = new BroadcastReceiverHandler(6, this);

    public static void startPrimeActivity(Context context) {
        Object result;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, (Class<?>) PrimeActivityNew.class));
        intent.setFlags(268435456);
        try {
            context.startActivity(intent);
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        Throwable exception = ResultHelper.exceptionOrNull(result);
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override // unnamed.BillingListener
    public final void onProductDetailsResponse(BillingResponse billingResponse, ProductQueryResult productQueryResult) {
        List productDetailsList = productQueryResult.productDetailsList;
        if (billingResponse.responseCode == 0) {
            if (ListUtils.isNotEmpty(productDetailsList)) {
                for (int index = 0; index < productDetailsList.size(); index++) {
                    ProductDetailsInfo productDetail = (ProductDetailsInfo) productDetailsList.get(index);
                    if (TextUtils.equals("o_launcher_subs_per_year", productDetail.productId)) {
                        List subscriptionOfferDetails = productDetail.subscriptionOfferDetails;
                        if (ListUtils.isNotEmpty(subscriptionOfferDetails) && ((SubscriptionOffer) subscriptionOfferDetails.get(0)).pricingPhases.pricingPhaseList.size() > 0) {
                            String priceStr = ((PricingPhaseInfo) ((SubscriptionOffer) subscriptionOfferDetails.get(0)).pricingPhases.pricingPhaseList.get(0)).formattedPrice;
                            runOnUiThread(new DispatchRunnable5(9, this, priceStr));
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
        QueryProductsTask queryTask = new QueryProductsTask(billingManager, purchaseProductIdList, this, subscriptionProductIdList);
        if (billingManager.isConnected) {
            queryTask.run();
            return;
        }
        billingManager.client.startConnection(new ConnectionTask(7, billingManager, queryTask, false));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_time_buy_container) {
            if (Themes.isPrimeUser(this)) {
                Toast.makeText(this, R.string.prime_user, 1).show();
                return;
            }
            BillingManager billingManager = this.billingManager;
            LaunchPurchaseTask purchaseTask = new LaunchPurchaseTask(billingManager, "oreo_o_prime_key", "inapp");
            if (billingManager.isConnected) {
                purchaseTask.run();
            } else {
                billingManager.client.startConnection(new ConnectionTask(7, billingManager, purchaseTask, false));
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
                billingManager2.client.startConnection(new ConnectionTask(7, billingManager2, purchaseTask2, false));
            }
        }
        DialogBuilder dialogBuilder = new DialogBuilder(this, R.style.Theme_Material3_Light_Dialog_Alert);
        DialogParams params = (DialogParams) dialogBuilder.params;
        params.customView = null;
        params.customViewLayoutRes = R.layout.prime_loading_dialog;
        dialogBuilder.background = new ColorDrawable(0);
        this.loadingDialog = dialogBuilder.show();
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
        this.yearSubTextView.postDelayed(new TimeoutRunnable(21, this), 10000L);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.setup(this);
        if (!(this instanceof PrimeActivityNew)) {
            Object result;
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, (Class<?>) PrimeActivityNew.class));
            intent.setFlags(268435456);
            try {
                startActivity(intent);
                result = UnitValue.INSTANCE;
            } catch (Throwable th) {
                result = new ResultFailure(th);
            }
            Throwable exception = ResultHelper.exceptionOrNull(result);
            if (exception != null) {
                exception.printStackTrace();
            }
            finish();
            return;
        }
        PrimeActivityNew primeActivityNew = (PrimeActivityNew) this;
        BindingBase baseBinding = BindingInflater.setContentView(primeActivityNew, R.layout.activity_prime_s20);
        primeActivityNew.binding = (ActivityPrimeS20Binding) baseBinding;
        primeActivityNew.getBinding().root.postDelayed(new TaskRunnable4(29, primeActivityNew), 100L);
        primeActivityNew.getBinding().recyclerView.addItemDecoration(new PrimeItemDecoration(primeActivityNew));
        PageSnapHelper snapHelper = new PageSnapHelper();
        snapHelper.attach(primeActivityNew.getBinding().recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(primeActivityNew, 0, false);
        primeActivityNew.getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        primeActivityNew.getBinding().recyclerView.addOnScrollListener(new PrimeScrollListener(snapHelper, primeActivityNew, linearLayoutManager));
        DeviceFlags.setupRootView(primeActivityNew.getBinding().root, true);
        DeviceFlags.setupStatusBar(getWindow());
        DeviceFlags.setupNavigationBar(getWindow());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receiver_finish");
        try {
            ReceiverCompat.registerReceiver(this, this.finishReceiver, intentFilter, 4);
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
            findViewById.setOnClickListener(new ClickActionListener(6, primeActivityNew));
        }
        this.oneTimeBuyContainer.setOnClickListener(this);
        this.yearSubContainer.setOnClickListener(this);
        this.billingManager = new BillingManager(this, this);
        this.purchaseFailReceiver = new AppEventReceiver(3, primeActivityNew);
        ReceiverCompat.registerReceiver(this, this.purchaseFailReceiver, new IntentFilter("com.welrovan.oreo.SEND_PURCHASE_FAIL_INTENT"), 4);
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
            BillingConnection client = billingManager.client;
            if (client != null && (client.ready ? true : client.isReady())) {
                billingManager.client.endConnection();
                billingManager.client = null;
            }
        }
        AppEventReceiver appEventReceiver = this.purchaseFailReceiver;
        if (appEventReceiver != null) {
            try {
                unregisterReceiver(appEventReceiver);
            } catch (Exception unused2) {
            }
        }
    }

    @Override // unnamed.PurchasesCallback
    public final void onPurchasesUpdated(ArrayList arrayList) {
        boolean isSubUser = false;
        boolean purchased = false;
        if (arrayList != null) {
            for (int index = 0; index < arrayList.size(); index++) {
                PurchaseInfo purchase = (PurchaseInfo) arrayList.get(index);
                if (purchase.getProducts().contains("o_launcher_subs_per_month") || purchase.getProducts().contains("o_launcher_subs_per_half_year") || purchase.getProducts().contains("o_launcher_subs_per_year")) {
                    isSubUser = true;
                    purchased = true;
                    break;
                }
                if (purchase.getProducts().contains("oreo_o_prime_key")) {
                    LauncherPrefs.putBoolean(this, "is_purchased", true);
                    purchased = true;
                }
            }
        }
        if (purchased) {
            Toast.makeText(this, R.string.prime_user, 1).show();
        }
        LauncherPrefs.putBoolean(this, "is_sub_user", isSubUser);
    }
}
