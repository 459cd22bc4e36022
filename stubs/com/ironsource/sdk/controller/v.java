/* Part of the IronSource stand-in (the SDK is not served): an SDK-internal class; its callbacks do nothing, as no ad is shown. */
package com.ironsource.sdk.controller;

public final class v {
    public static void i(com.ironsource.sdk.controller.v arg0, String arg1) {
    }

    public static final class r {
        public static void a(com.ironsource.sdk.controller.v.r arg0, String arg1) {
        }
    }
}
