/* Part of the IronSource stand-in (the SDK is not served): the SDK's web controller; l hands it an internal event, which the stand-in keeps as the last one seen (no ads are served). */
package com.ironsource.sdk.controller;

import com.ironsource.bf;

public final class v {
    public bf lastEvent;

    public static void l(v controller, bf event) {
        controller.lastEvent = event;
    }
}
