/*
 * Throwable carrying an int kind; its fillInStackTrace override returns itself without capturing a
 * stack trace.
 */
package unnamed;

public final class StackFreeThrowable extends Throwable {
    public final int kind;

    /**
     * super(str) already calls the override while kind is still 0, so that first call takes case
     * 0.
     */
    public StackFreeThrowable(String str, int i) {
        super(str);
        this.kind = i;
    }

    private final synchronized Throwable lockedSelfA() {
        return this;
    }

    private final synchronized Throwable lockedSelfB() {
        return this;
    }

    private final synchronized Throwable lockedSelfC() {
        return this;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Every branch returns this; default covers all kinds except 0 and 1.
        switch (this.kind) {
            case 0:
                return lockedSelfA();
            case 1:
                return lockedSelfB();
            default:
                return lockedSelfC();
        }
    }
}
