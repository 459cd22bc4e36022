package com.torrovex.launcher.util;

final class FlagOp$3 extends FlagOp {
    final int val$flag;

    public FlagOp$3(int i) {
        this.val$flag = i;
    }

    @Override
    public final int apply(int i) {
        // Clears only the flag's bits and keeps all the others.
        return (~this.val$flag) & i;
    }
}
