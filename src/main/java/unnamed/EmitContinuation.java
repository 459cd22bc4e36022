package unnamed;

public final class EmitContinuation extends zt0 {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public EmitContinuation(ValueCollector owner, yt0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
