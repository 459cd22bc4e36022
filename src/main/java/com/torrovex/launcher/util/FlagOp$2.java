package com.torrovex.launcher.util;

final class FlagOp$2 extends FlagOp {
    final int val$flag;

    public FlagOp$2(int i) {
        this.val$flag = i;
    }

    @Override
    public final int apply(int i) {
        // Bitwise OR; bits that are already set stay set.
        return this.val$flag | i;
    }
}
