/*
 * Turns the two low bits of an int into final booleans, each true when its bit is clear.
 */
package unnamed;

public abstract class BitFlagsBase {
    public final boolean flag1;
    public final boolean flag2;

    public BitFlagsBase(int flags) {
       flag1 = (flags & 1) == 0;
       flag2 = (flags & 2) == 0;
    }
}
