/* Part of the IronSource stand-in (the SDK is not served): the SDK's web controller; l hands it an internal event, which the stand-in keeps as the last one seen (no ads are served). i and r.a take its messages, which do nothing here. */
package com.ironsource.sdk.controller;

import com.ironsource.bf;

public final class v {
    public bf lastEvent;

    public static void l(v controller, bf event) {
        controller.lastEvent = event;
    }

    public static void i(v controller, String message) {
    }

    public static final class r {
        public static void a(r receiver, String message) {
        }
    }
}
