/* Part of the IronSource stand-in (the SDK is not served): the value that a v5 answers for a flag. */
package com.ironsource;

public final class l6 {
    public final boolean flag;

    public l6(boolean flag) {
        this.flag = flag;
    }
}
