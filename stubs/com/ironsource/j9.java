/* Part of the IronSource stand-in (the SDK is not served): holder of the provider interface d, which answers an l6 for a flag. */
package com.ironsource;

public final class j9 {
    public interface d {
        l6 a(boolean z);
    }
}
