/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal class; its callbacks do nothing, as no ad is shown. */
package com.ironsource;

public final class wv {
    public static void g(com.ironsource.wv arg0, String arg1) {
    }
}
