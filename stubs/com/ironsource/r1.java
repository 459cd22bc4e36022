/* Part of the IronSource stand-in (the SDK is not served): an internal ad event that com.ironsource.ll receives. */
package com.ironsource;

public final class r1 {
}
