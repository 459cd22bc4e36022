/*
 * Each assertion checks one FlagOp: adding 0b100 to 0b001 gives 0b101, removing 0b100 from 0b111
 * gives 0b011, and NO_OP leaves 0b110 as it is.
 */
package com.torrovex.launcher.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlagOpTest {
    @Test
    public void addAndRemoveChangeOnlyTheirBits() {
        assertEquals(0b101, FlagOp.addFlag(0b100).apply(0b001));
        assertEquals(0b011, FlagOp.removeFlag(0b100).apply(0b111));
        assertEquals(0b110, FlagOp.NO_OP.apply(0b110));
    }
}
