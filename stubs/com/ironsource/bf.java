/* Part of the IronSource stand-in (the SDK is not served): an internal controller event. */
package com.ironsource;

public final class bf {
}
