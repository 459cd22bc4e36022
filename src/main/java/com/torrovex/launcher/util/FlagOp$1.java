package com.torrovex.launcher.util;

/**
 * Keeps the base apply, which returns the mask unchanged.
 */
final class FlagOp$1 extends FlagOp {
    public FlagOp$1() {
    }
}
