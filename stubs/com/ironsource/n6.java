/* Part of the IronSource stand-in (the SDK is not served): the listener that the SDK's controller hands its internal events (bf) to. */
package com.ironsource;

public interface n6 {
    void a(bf event);
}
