/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal class; its callbacks do nothing, as no ad is shown. */
package com.ironsource;

public final class nj {
    public static void b(com.ironsource.mediationsdk.logger.IronSourceError arg0, com.ironsource.nj arg1) {
    }
}
