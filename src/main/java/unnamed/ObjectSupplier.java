/*
 * Returns an object chosen by the type fixed at construction, evaluated afresh on every get call.
 * Types 0 and 1 return the device build fingerprint and build host strings, and 6 and 13 return
 * fixed Integer values. Type 7 builds a JSON adapter with a Bundle type adapter factory
 * registered. Every other case constructs a new instance, and any type outside 0–14 falls to the
 * default.
 */
package unnamed;

import android.os.Build;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

public final class ObjectSupplier implements Supplier2 {

    public final int type;

    public ObjectSupplier(int type){
        this.type = type;
    }

    @Override
    public final Object get() {

        switch (type){
            case 0: {
                String FINGERPRINT = Build.FINGERPRINT;
                // Each Build string goes through NullChecks.checkNotNull before it is returned.
                NullChecks.checkNotNull(FINGERPRINT);
                return FINGERPRINT; }

            case 1: {
                String exp = Build.HOST;
                NullChecks.checkNotNull(exp);
                return exp; }

            case 2:
                return new dramerex.al3();

            case 3:
                return new ProvidedState();

            case 4:
                return new ProvidedRegistry();

            case 5:
                return new ProvidedStore();

            case 6: {
                int value = 1;
                // Boxed to Integer because get returns Object.
                return value;
            }

            case 7: {
                JsonAdapterBuilder builder = new JsonAdapterBuilder();
                builder.registerFactory(new AndroidBundleTypeAdapterFactory());
                return builder.build(); }

            case 8: {
                return new dramerex.qq2();
            }

            case 9: {
                return new ProvidedCache();
            }
            case 10: {
                return new ProvidedTracker();
            }
            case 11: {
                return new dramerex.t3();
            }

            case 12: {
                return new ProvidedQueue();
            }

            case 13: {
                dramerex.fq unusedFq = dramerex.eq.a;
                int value = 300000000;
                return (value);
            }

            case 14: {
                return new dramerex.o43();
            }

            default:{ return new dramerex.xx1(); }


        }
    }
}
