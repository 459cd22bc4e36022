/* Part of the IronSource stand-in (the SDK is not served): an internal provider; b answers a new l6 carrying the flag (no ads are served). */
package com.ironsource;

public final class v5 {
    public static l6 b(v5 provider, boolean z) {
        return new l6(z);
    }
}
