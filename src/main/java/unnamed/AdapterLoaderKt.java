package unnamed;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import java.lang.reflect.Constructor;

public final class AdapterLoaderKt {

    /**
     * Loads an adapter given a fully qualified adapter class path.
     *
     * @param loader The loader instance.
     * @param adapterClassPath The fully qualified adapter class path.
     * @param isRtbAdapter Indicates whether the adapter is a real-time bidding adapter.
     * @param adFormat The ad format that the adapter is expected to load.
     * @param defaults Bit mask of the arguments that take their default value.
     */
    public static AdapterWrapper loadAdapter(
            AdapterLoaderKt loader,
            String adapterClassPath,
            boolean isRtbAdapter,
            dramerex.dr2 adFormat,
            int defaults) {
        // a mediation adapter is only returned when bit 4 of the mask is set
        int explicitArgument = 0;
        // Set bits mean "use the default": bit 2 sets isRtbAdapter to false and bit 8 sets the
        // format to UNKNOWN.
        if ((defaults & 2) != 0) {
            isRtbAdapter = false;
        }
        if ((defaults & 4) == 0) {
            explicitArgument = 1;
        }
        if ((defaults & 8) != 0) {
            adFormat = dramerex.dr2.UNKNOWN;
        }
        try {
            // Any failure to find or construct the class (a missing class, no no-arg constructor,
            // or a throwing constructor) returns null.
            Class<?> cls = Class.forName(adapterClassPath);
            Constructor<?> cons = cls.getDeclaredConstructor();
            Object newAdapter = cons.newInstance();

            // An RTB request accepts only an RtbAdapter. Otherwise it returns null and does not
            // fall back to Adapter.
            if (isRtbAdapter) {
                if (newAdapter instanceof RtbAdapter) {
                    return new dramerex.nu2((RtbAdapter) newAdapter);
                }
            } else {
                if (newAdapter instanceof MediationAdapter) {
                    MediationAdapter mediationAdapter = (MediationAdapter) newAdapter;
                    // The mediation wrapper needs the adapter to implement the interface for the
                    // requested format. UNKNOWN matches none of them.
                    boolean isAdFormatSupported =
                            (adFormat == dramerex.dr2.BANNER
                                            && (mediationAdapter instanceof MediationBannerAdapter))
                                    || (adFormat == dramerex.dr2.INTERSTITIAL
                                            && (mediationAdapter instanceof MediationInterstitialAdapter))
                                    || (adFormat == dramerex.dr2.NATIVE
                                            && (mediationAdapter instanceof MediationNativeAdapter));

                    if (isAdFormatSupported && explicitArgument == 0) {
                        return new dramerex.z12((MediationAdapter) newAdapter);
                    }
                }
                // Fallback for non-RTB requests: any Adapter is wrapped, even one that also
                // implements MediationAdapter but was not accepted above.
                if (newAdapter instanceof Adapter) {
                    return new dramerex.ll1((Adapter) newAdapter);
                }
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
