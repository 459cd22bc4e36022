/*
 * Builds a table from AdFormat ordinal to a small switch key from 1 to 7. Code that switches on an
 * ad format can read this array instead of relying on the enum ordinals fixed when it was built.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

public abstract class AdFormatMapping {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

    // Maps each ad format to its switch index; constants missing at runtime are skipped
    static {
        // Sized from the enum present at runtime, so every ordinal is in range; formats not
        // assigned below keep the value 0.
        int[] map = new int[AdFormat.values().length];
        try {
            map[AdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdFormat.APP_OPEN_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdFormat.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdFormat.INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdFormat.NATIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdFormat.REWARDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = map;
    }
}
