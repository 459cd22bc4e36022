/*
 * Continuation that resumes a qr4 suspend routine. It saves the incoming result, sets the sign bit
 * of cachedState and re-enters qr4.s0 with itself.
 */
package unnamed;

public final class ResumableSuspension extends zt0 {
    public int cachedState;
    public Object result;
    public qr4 stateBits;
    public final qr4 this$0;

    public ResumableSuspension(qr4 owner, zt0 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.cachedState |= Integer.MIN_VALUE;
        return qr4.s0(this.this$0, this);
    }
}
