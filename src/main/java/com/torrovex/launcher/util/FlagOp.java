package com.torrovex.launcher.util;

/**
 * Utility function to update a flag.
 */
public abstract class FlagOp {

    /**
     * Shared operation that returns the mask unchanged.
     */
    public static final FlagOp NO_OP = new NoOp();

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
        return new RemoveFlag(flag);
    }

    /**
     * Returns an op which adds the flag
     */
    public static FlagOp addFlag(final int flag) {
        // Sets the flag bits, e.g. addFlag(4) on 0b001 gives 0b101.
        return new AddFlag(flag);
    }

    /**
     * Keeps the base apply, which returns the mask unchanged.
     */
    static final class NoOp extends FlagOp {
        public NoOp() {
        }
    }

    static final class AddFlag extends FlagOp {
        final int val$flag;

        public AddFlag(int i) {
            this.val$flag = i;
        }

        @Override
        public final int apply(int i) {
            // Bitwise OR; bits that are already set stay set.
            return this.val$flag | i;
        }
    }

    static final class RemoveFlag extends FlagOp {
        final int val$flag;

        public RemoveFlag(int i) {
            this.val$flag = i;
        }

        @Override
        public final int apply(int i) {
            // Clears only the flag's bits and keeps all the others.
            return (~this.val$flag) & i;
        }
    }
}
