/*
 * Reports billing activity as structured events and also holds two untyped slots, primary and
 * secondary, whose contents depend on the constructor used. For logging, primary holds a
 * BillingSink and secondary the client info. The send methods take that client info, optionally
 * set a local id on a copy, attach a purchase, result, state or product details to a new
 * BillingEvent, and hand it to the sink. Other methods read the same slots as a view and list, a
 * padding and listener, or cached screen points, so each method needs the slots filled with its
 * own types. Send failures are logged as a warning and are not thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.welrovan.theme.store.ThemeLatestView;

import java.util.ArrayList;
import java.util.Set;

public final class BillingEventReporter implements BackListener, WindowInsetsListener, BillingActions {
    /**
     * Created on the first getInstance call with the no-argument constructor, so both slots start
     * null.
     */
    public static BillingEventReporter instance;
    public Object primary;
    public Object secondary;

    public static BillingEventReporter getInstance() {
        if (instance == null) {
            instance = new BillingEventReporter();
        }
        return instance;
    }

    @Override
    public void back(String times) {
        // Needs primary to be a ThemeLatestView and secondary an ArrayList. The list and this
        // reporter go to a task posted to the view's queue to run after 1000 ms.
        View view = (ThemeLatestView) this.primary;
        ArrayList<String> threadId = (ArrayList) this.secondary;
        view.postDelayed(new BackgroundTaskRunnable(3, this, threadId), 1000L);
    }

    public float getScreenAspectRatio(Context context) {
        // Height is divided by width of the full display, so 1080 by 2400 gives about 2.22, and in
        // landscape the ratio drops below 1.
        Point screenSize = getRealScreenSize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        return (float) screenSize.y / screenSize.x;
    }

    // Portrait and unknown orientations share one cached point, landscape uses the other.
    public Point getRealScreenSize(Display display) {
        // The orientation comes from the system resources, not from the display passed in.
        int orientation = Resources.getSystem().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // The slot must be null or already a Point; any other object left there makes the
                // cast fail.
                if (secondary == null) {
                    secondary = new Point();
                }
                display.getRealSize((Point) secondary);
                // Callers get a copy, so changing it leaves the cached point alone.
                return new Point((Point) secondary);

            case Configuration.ORIENTATION_LANDSCAPE:
                if (primary == null) {
                    primary = new Point();
                }
                display.getRealSize((Point) primary);
                return new Point((Point) primary);

            default:
                Log.e("ScreenSizeCalculator", "Unknown device orientation: " + Resources.getSystem().getConfiguration().orientation);
                if (secondary == null) {
                    secondary = new Point();
                }
                display.getRealSize((Point) secondary);
                return new Point((Point) secondary);
        }
    }

    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        // Needs primary to be the VersionNumber padding and secondary a WindowInsetsListener2. The
        // listener's result is returned as is.
        WindowInsetsListener2 listener = (WindowInsetsListener2) secondary;
        VersionNumber initialPadding = (VersionNumber) this.primary;
        // The listener gets a copy of the stored values.
        VersionNumber padding = new VersionNumber();
        padding.start = initialPadding.start;
        padding.top = initialPadding.top;
        padding.end = initialPadding.end;
        padding.bottom = initialPadding.bottom;
        return listener.onApplyWindowInsets2(view, windowInsets, padding);
    }

    public BillingEventReporter(Context context, BillingRequestBuilder clientInfo) {
        super();

        BillingSink sink;
        sink = new BillingSink();
        try {
            // Any failure from here on, whether in runtime setup or from the encoding check, lands
            // in the catch below.
            EventRuntime.initialize(context);
            FavoriteDbTask factory = EventRuntime.getInstance().newFactory(EventDestination.DEFAULT);
            PayloadEncoding bytesEncoding = new PayloadEncoding("proto");
            ViewPositionBase transformer = new ViewPositionBase(0);

            Set<PayloadEncoding> supportedEncodings = (Set) factory.encodings;
            // Only the "proto" encoding is accepted. If the factory does not list it, the
            // exception is thrown and caught below.
            if (supportedEncodings.contains(bytesEncoding)) {
                sink.transport = new ImageCache((DeliveryContext) factory.deliveryContext, bytesEncoding, transformer, (EventRuntime) factory.runtime);
            } else {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", bytesEncoding, supportedEncodings));
            }

        } catch (Throwable ex) {
            // Logging stays off when the transport can't be set up.
            sink.disabled = true;
        }

        // The sink is stored even when disabled, so the send methods can always cast primary to
        // BillingSink.
        this.primary = sink;
        this.secondary = clientInfo;
    }

    public void sendPurchaseLog(PurchaseRecord purchase) {
        try {
            // Uses the stored client info unchanged, with no local id.
            sendPurchase(purchase, (BillingRequestBuilder) this.secondary);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    public void sendPurchaseLogWithSampling(PurchaseRecord purchase, int i, long localId) {
        BillingRequestBuilder clientInfo;
        try {
            {
                // A builder copy of the stored client info gets the new sampling value, and the
                // result replaces the stored info, so later sends from this reporter carry it too.
                PurchaseBuilder clientInfoBuilder = (PurchaseBuilder) ((BillingRequestBuilder) this.secondary).toBuilder();
                clientInfoBuilder.ensureMutable();
                BillingRequestBuilder.setSampling((BillingRequestBuilder) clientInfoBuilder.message, i);
                clientInfo = (BillingRequestBuilder) clientInfoBuilder.build();
                this.secondary = clientInfo;
                // Zero means no local id. A nonzero id goes only into this call's client info and
                // is not stored: with 42, this event carries 42, while a following sendPurchaseLog
                // uses the stored info without it.
                if (localId != 0) {
                    {
                        PurchaseBuilder updatedClientInfoBuilder = (PurchaseBuilder) ((BillingRequestBuilder) this.secondary).toBuilder();
                        updatedClientInfoBuilder.setLocalId(localId);
                        clientInfo = (BillingRequestBuilder) updatedClientInfoBuilder.build();
                    }
                }
                sendPurchase(purchase, clientInfo);
            }
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    public void sendPurchaseLogWithFlag(PurchaseRecord purchase, long localId, boolean flag) {
        PurchaseRecord transformed;
        try {
            // A new PurchaseRecord is built from the given one, with its flags message replaced by
            // a copy that carries the new flag value.
            PurchaseRecordBuilder purchaseBuilder = (PurchaseRecordBuilder) purchase.toBuilder();
            PurchaseFlagsBuilder flagsBuilder = (PurchaseFlagsBuilder) purchase.getFlags().toBuilder();
            flagsBuilder.ensureMutable();
            PurchaseFlags.setFlag((PurchaseFlags) flagsBuilder.message, flag);
            purchaseBuilder.ensureMutable();
            PurchaseRecord.setFlags((PurchaseRecord) purchaseBuilder.message, (PurchaseFlags) flagsBuilder.build());
            transformed = (PurchaseRecord) purchaseBuilder.build();
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
            // If the flagged copy cannot be built, nothing is sent.
            return;
        }

        // Unlike the sampling variants, this reads the stored client info without replacing it.
        BillingRequestBuilder clientInfo = (BillingRequestBuilder) this.secondary;
        try {

            if (localId != 0) {
                PurchaseBuilder updatedClientInfoBuilder = (PurchaseBuilder) clientInfo.toBuilder();
                updatedClientInfoBuilder.setLocalId(localId);
                clientInfo = (BillingRequestBuilder) updatedClientInfoBuilder.build();
            }
            sendPurchase(transformed, clientInfo);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    public void sendPurchaseLogWithFlagAndSampling(PurchaseRecord purchase, int i, long localId, boolean flag) {
        PurchaseRecord updatedPurchase;
        try {
            {
                PurchaseBuilder clientInfoBuilder = (PurchaseBuilder) ((BillingRequestBuilder) this.secondary).toBuilder();
                clientInfoBuilder.ensureMutable();
                BillingRequestBuilder.setSampling((BillingRequestBuilder) clientInfoBuilder.message, i);
                // The new sampling is stored before the purchase copy is built, so it stays stored
                // even when a later step throws and nothing is sent.
                this.secondary = (BillingRequestBuilder) clientInfoBuilder.build();
                PurchaseRecordBuilder purchaseBuilder = (PurchaseRecordBuilder) purchase.toBuilder();
                PurchaseFlagsBuilder flagsBuilder = (PurchaseFlagsBuilder) purchase.getFlags().toBuilder();
                flagsBuilder.ensureMutable();
                PurchaseFlags.setFlag((PurchaseFlags) flagsBuilder.message, flag);
                purchaseBuilder.ensureMutable();
                PurchaseRecord.setFlags((PurchaseRecord) purchaseBuilder.message, (PurchaseFlags) flagsBuilder.build());
                updatedPurchase = (PurchaseRecord) purchaseBuilder.build();
            }
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
            return;
        }

        BillingRequestBuilder clientInfo = (BillingRequestBuilder) this.secondary;
        try {

            if (localId != 0) {
                PurchaseBuilder updatedClientInfoBuilder = (PurchaseBuilder) clientInfo.toBuilder();
                updatedClientInfoBuilder.setLocalId(localId);
                clientInfo = (BillingRequestBuilder) updatedClientInfoBuilder.build();
            }
            sendPurchase(updatedPurchase, clientInfo);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    public void sendBillingResult(BillingResponse result, long localId) {
        BillingEventBuilder event;
        MessageBuilder builder;
        try {

            {
                builder = BillingResultBuilder.newBuilder();
                builder.ensureMutable();

                // The result message gets type 4 and the in-app billing result update action
                // before any result details.
                BillingResultBuilder.setType((BillingResultBuilder) builder.message, 4);

                BillingAction type = BillingAction.IN_APP_BILLING_RESULT_UPDATE_ACTION;
                builder.ensureMutable();
                BillingResultBuilder.setAction((BillingResultBuilder) builder.message, type);
                // A null result leaves the result info out, and the event is still sent with its
                // type and action.
                if (result != null) {
                    ResultInfoBuilder resultBuilder = ResultInfo.newBuilder();
                    int code = result.code;
                    resultBuilder.setCode(code);
                    String str = result.message;
                    resultBuilder.ensureMutable();
                    ResultInfo.setMessage((ResultInfo) resultBuilder.message, str);
                    builder.ensureMutable();
                    BillingResultBuilder.setResult((BillingResultBuilder) builder.message, (ResultInfo) resultBuilder.build());
                }
                // A failure while building the result message returns early. The client info and
                // the message are joined to the event in the second block.
                event = BillingEvent.newBuilder();
            }
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
            return;
        }

        BillingRequestBuilder clientInfo = (BillingRequestBuilder) this.secondary;
        try {

            // Same local id rule as the purchase senders: zero keeps the stored client info as it
            // is.
            if (localId != 0) {
                PurchaseBuilder updatedClientInfoBuilder = (PurchaseBuilder) clientInfo.toBuilder();
                updatedClientInfoBuilder.setLocalId(localId);
                clientInfo = (BillingRequestBuilder) updatedClientInfoBuilder.build();
            }
            event.setClientInfo(clientInfo);
            event.ensureMutable();
            BillingEvent.setResultEvent((BillingEvent) event.message, (BillingResultBuilder) builder.build());
            BillingEvent billingEvent = (BillingEvent) event.build();
            ((BillingSink) this.primary).log(billingEvent);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    /**
     * Carries the stored client info with no local id. The result message gets its defaults
     * applied first, then type 2 and the given state.
     */
    public void sendPurchaseState(PurchaseState state) {
        try {
            BillingEventBuilder event = BillingEvent.newBuilder();
            event.setClientInfo((BillingRequestBuilder) this.secondary);
            MessageBuilder builder = BillingResultBuilder.newBuilder();
            builder.ensureMutable();
            BillingResultBuilder.applyDefaults((BillingResultBuilder) builder.message);
            builder.ensureMutable();
            BillingResultBuilder.setType((BillingResultBuilder) builder.message, 2);
            builder.ensureMutable();
            BillingResultBuilder.setPurchaseState((BillingResultBuilder) builder.message, state);
            event.ensureMutable();
            BillingEvent.setResultEvent((BillingEvent) event.message, (BillingResultBuilder) builder.build());
            BillingEvent billingEvent = (BillingEvent) event.build();
            ((BillingSink) this.primary).log(billingEvent);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    /**
     * Setup events carry only the stored client info and the setup state.
     */
    public void sendSetupEvent(SetupState state) {
        try {
            BillingSink sink = (BillingSink) this.primary;
            BillingEventBuilder event = BillingEvent.newBuilder();
            event.setClientInfo((BillingRequestBuilder) this.secondary);
            event.ensureMutable();
            BillingEvent.setSetupState((BillingEvent) event.message, state);
            BillingEvent billingEvent = (BillingEvent) event.build();
            sink.log(billingEvent);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    /**
     * Shared by the purchase senders. A null purchase sends nothing, and the client info passed in
     * is used as given, which lets callers pass a copy that carries a local id.
     */
    public void sendPurchase(PurchaseRecord purchase, BillingRequestBuilder requestBuilder) {
        if (purchase == null) {
            return;
        }
        try {
            BillingEventBuilder event = BillingEvent.newBuilder();
            event.setClientInfo(requestBuilder);
            event.ensureMutable();
            BillingEvent.setPurchase((BillingEvent) event.message, purchase);
            BillingEvent billingEvent = (BillingEvent) event.build();
            ((BillingSink) this.primary).log(billingEvent);
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    /**
     * Works like sendPurchase for product details. A null record sends nothing.
     */
    public void sendProductDetails(ProductDetailsRecord productDetails, BillingRequestBuilder requestBuilder) {
        if (productDetails == null) {
            return;
        }
        try {
            BillingEventBuilder event = BillingEvent.newBuilder();
            event.setClientInfo(requestBuilder);
            event.ensureMutable();
            BillingEvent.setProductDetails((BillingEvent) event.message, productDetails);
            ((BillingSink) this.primary).log((BillingEvent) event.build());
        } catch (Throwable ex) {
            Logger3.warn("BillingLogger");
        }
    }

    /**
     * The boolean only separates this overload from the two-argument one, and its arguments come
     * secondary first.
     */
    public BillingEventReporter(Object secondary, Object primary, boolean swapped) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public BillingEventReporter(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both slots start null, and getRealScreenSize fills them with points on demand.
     */
    public BillingEventReporter() {}
}
