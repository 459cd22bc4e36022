/*
 * The concrete premium screen that PrimeActivity relaunches into. It holds the view binding
 * assigned in PrimeActivity.onCreate and two parallel arrays describing features.
 */
package com.torrovex.ad.billing;

import com.welrovan.oreo.R;
import com.torrovex.launcher.databinding.ActivityPrimeS20Binding;

import kotlin.jvm.internal.Intrinsics;

public final class PrimeActivityNew extends PrimeActivity {
    public ActivityPrimeS20Binding binding;
    /**
     * Entry i here pairs with featureTitles[i]; both arrays hold seven entries and must stay the
     * same length.
     */
    public final Integer[] featureIcons = {Integer.valueOf(R.drawable.prime_feature_1), Integer.valueOf(R.drawable.prime_feature_2), Integer.valueOf(R.drawable.prime_feature_3), Integer.valueOf(R.drawable.prime_feature_4), Integer.valueOf(R.drawable.prime_feature_5), Integer.valueOf(R.drawable.prime_feature_6), Integer.valueOf(R.drawable.prime_feature_7)};
    public final String[] featureTitles = {"Ad-Free", "Amazing theme", "Security & privacy", "Handy gestures", "Unread counter", "Color mode", "Dock background"};

    public final ActivityPrimeS20Binding getBinding() {
        ActivityPrimeS20Binding activityPrimeS20Binding = this.binding;
        if (activityPrimeS20Binding != null) {
            return activityPrimeS20Binding;
        }
        // Reading the binding before onCreate has assigned it throws instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
