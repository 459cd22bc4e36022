/*
 * Wrapper on dramerex.xs0 whose setTimestamp calls b() first, ORs 524288 (bit 19) into the
 * message's integer field and then stores the value.
 */
package unnamed;

public final class TimestampWrapper extends dramerex.xs0 {

    public final void setTimestamp(long value) {
        b();
        dramerex.id message = (dramerex.id) this.b;
        dramerex.id.D(message, dramerex.id.o(message) | 524288);
        dramerex.id.c0(message, value);
    }

    public TimestampWrapper(dramerex.zs0 state) {
        super(state);
    }
}
