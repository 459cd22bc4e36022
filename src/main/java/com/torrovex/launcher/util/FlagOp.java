package com.torrovex.launcher.util;

/**
 * Utility function to update a flag.
 */
public abstract class FlagOp {

    /**
     * Shared operation that returns the mask unchanged.
     */
    public static final FlagOp NO_OP = new FlagOp$1();

    /**
     * Applies the flag operation on the mask
     */
    public int apply(int mask) {
        return mask;
    }

    /**
     * Returns a FlagRemoveFlag op which removes the flag
     */
    public static FlagOp removeFlag(final int flag) {
        // Clears the flag bits, e.g. removeFlag(4) on 0b111 gives 0b011.
        return new FlagOp$3(flag);
    }

    /**
     * Returns an op which adds the flag
     */
    public static FlagOp addFlag(final int flag) {
        // Sets the flag bits, e.g. addFlag(4) on 0b001 gives 0b101.
        return new FlagOp$2(flag);
    }
}
