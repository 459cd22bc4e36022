/*
 * A Runnable that acts on a held value according to its kind. Kind 1 logs an AdValue's micros and
 * currency code through AdLog. Any other kind throws IllegalArgumentException naming it, for
 * example "kind 3".
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;

/**
 * A value handed to the main thread; the kind picks what is done with it. Not in the first commit:
 * written from its caller (kind 1, what an ad's impression earned).
 */
public final class ValueTask implements Runnable {
    public final Object value;
    public final int kind;

    public ValueTask(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                AdValue adValue = (AdValue) value;
                // Micros are millionths of the currency unit, so 2500 micros is 0.0025.
                AdLog.log("ad paid " + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
