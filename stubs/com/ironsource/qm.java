/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal class; its callbacks do nothing, as no ad is shown. */
package com.ironsource;

public final class qm {
    public static void h(com.ironsource.qm arg0, String arg1) {
    }
    public static void i(com.ironsource.qm arg0, com.unity3d.mediation.LevelPlayAdError arg1) {
    }
}
