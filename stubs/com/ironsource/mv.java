/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal class; its callbacks do nothing, as no ad is shown. */
package com.ironsource;

public final class mv {
    public static void d(com.ironsource.mediationsdk.testSuite.TestSuiteActivity arg0, com.unity3d.mediation.banner.LevelPlayBannerAdView arg1) {
    }
}
