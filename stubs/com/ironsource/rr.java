/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal class; its callbacks do nothing, as no ad is shown. */
package com.ironsource;

public final class rr {
    public static void b(com.ironsource.rr arg0, com.ironsource.mediationsdk.logger.IronSourceError arg1) {
    }
}
