package unnamed;

public final class CallbackFlowContinuation extends ContinuationBase {
    public ChannelSink pending;
    public Object result;
    public int label;
    public final CallbackFlowBuilder owner;

    public CallbackFlowContinuation(CallbackFlowBuilder callbackFlowBuilder, ContinuationBase continuation) {
        super(continuation);
        this.owner = callbackFlowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before collectTo is re-entered with this continuation. The lower
        // bits keep the resume state.
        this.label |= Integer.MIN_VALUE;
        Object objBlock = owner.collectTo(null, this);
        return objBlock;
    }
}
